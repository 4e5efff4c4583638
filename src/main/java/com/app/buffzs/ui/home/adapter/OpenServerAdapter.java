/*
 * Shows a read-only list of OpenServerBean entries as rows holding a server name and an opening
 * date, inflated from item_open_server. Rows have no click handling. The list passed in is used
 * directly.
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
import com.app.buffzs.bean.OpenServerBean;

import java.util.List;

public class OpenServerAdapter extends RecyclerView.Adapter<OpenServerAdapter.OpenServerHolder> {

    private Context mContext;
    private List<OpenServerBean> mDatas;
    private LayoutInflater mInflater;

    public OpenServerAdapter(Context context, List<OpenServerBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public OpenServerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_open_server, parent, false);
        OpenServerHolder holder = new OpenServerHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OpenServerHolder holder, int position) {
        // Both values go into TextViews exactly as the bean returns them; no formatting is applied
        // here.
        OpenServerBean openServerBean = mDatas.get(position);
        holder.serverNameTv.setText(openServerBean.getServerName());
        holder.openDateTv.setText(openServerBean.getOpenDate());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Static holder whose two TextViews are filled by ButterKnife when it is constructed.
     */
    public static class OpenServerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_server_name)
        TextView serverNameTv;
        @BindView(R.id.tv_open_date)
        TextView openDateTv;

        public OpenServerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
