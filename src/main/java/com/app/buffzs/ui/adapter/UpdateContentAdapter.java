/*
 * Lists plain strings as one text row per entry, taken from the list given to the constructor;
 * each bind copies the string at that position into the row's text view, which ButterKnife finds
 * when the holder is created.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;

import java.util.List;

public class UpdateContentAdapter extends RecyclerView.Adapter<UpdateContentAdapter.UpdateContentHolder> {
    private Context mContext;
    private List<String> mDatas;
    private LayoutInflater mInflater;

    public UpdateContentAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public UpdateContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the item root's layout params be
        // resolved for this parent, while RecyclerView itself does the attaching.
        View view = mInflater.inflate(R.layout.item_update_text, parent, false);
        return new UpdateContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpdateContentHolder holder, int position) {
        String text = mDatas.get(position);
        holder.textTv.setText(text);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Static nested class, so a holder holds no reference to the adapter instance.
     */
    public static class UpdateContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView textTv;

        public UpdateContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
