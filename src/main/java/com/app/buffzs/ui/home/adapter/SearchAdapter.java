/*
 * A RecyclerView adapter that shows a list of strings, one text row each. Rows are inflated from
 * item_search. Each bind sets the row's text and a click handler that passes the bound position
 * and row view to the listener set through setOnItemClickListener. The listener is read at click
 * time, so it may be set or replaced after rows are bound.
 */
package com.app.buffzs.ui.home.adapter;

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

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept as the caller's list, not a copy, so the count and texts follow what that list holds
     * when the RecyclerView asks.
     */
    private List<String> mDatas;
    private  OnItemClickListener mItemClickListener;

    public SearchAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull SearchViewHolder holder, final int position) {
        holder.searchNameTv.setText(mDatas.get(position));
        // A new click handler on each bind replaces the one left from the item the recycled row
        // showed before.
        holder.searchNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(position, holder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_name)
        TextView searchNameTv;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills searchNameTv through the matching binding class, so the row layout must
            // contain tv_search_name.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
