/*
 * Shows search history strings as a list and reports taps to one optional listener. Each bind sets
 * the row's text and attaches a click listener. That listener forwards the bound position and the
 * row view to whichever listener is set at the time of the click.
 */
package com.app.buffzs.ui.mall.adapter;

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

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryHolder> {
    private Context mContext;
    private List<String> mDatas;
    private LayoutInflater mInflater;
    /**
     * May stay null, in which case clicks are ignored. It can be set before or after rows are
     * bound, because it is read again on each click.
     */
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public static class SearchHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_name)
        TextView searchNameTv;

        public SearchHistoryHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SearchHistoryAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mDatas = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public SearchHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search_history, parent, false);
        SearchHistoryHolder viewHolder = new SearchHistoryHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryHolder holder, int position) {
        String title = mDatas.get(position);
        holder.searchNameTv.setText(title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener != null){
                    // position is the value passed to this bind, so the third row reports 2. The
                    // caller can use it to look up the string in its own list.
                    mItemClickListener.onItemClick(position, holder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the caller's list as it is now; the adapter keeps no copy.
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mItemClickListener = listener;
    }
}
