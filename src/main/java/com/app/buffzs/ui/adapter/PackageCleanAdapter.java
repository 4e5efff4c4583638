/*
 * RecyclerView adapter over the caller's list of PackageBean. Selection lives on each bean, so it
 * survives view recycling and the owner can read it straight from the list. A row tap flips it,
 * rebinds that row and reports the change.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.buffzs.R;
import com.app.buffzs.bean.PackageBean;
import com.app.buffzs.utils.PackageUtil;

import java.util.List;

/**
 * The apk files found by the clean-up scan: icon, name, version, size and whether the app is
 * installed. A tap on a row ticks or unticks it and tells the OnSelecteClick.
 */
public class PackageCleanAdapter extends RecyclerView.Adapter<PackageCleanAdapter.PackageHolder> {

    private Context mContext;
    private List<PackageBean> mDatas;
    /**
     * Optional; taps still toggle selection when no listener is set.
     */
    private OnSelecteClick mOnSelecteClick;

    public PackageCleanAdapter(Context mContext, List<PackageBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnSelecteClick(OnSelecteClick onSelecteClick) {
        mOnSelecteClick = onSelecteClick;
    }

    @NonNull
    @Override
    public PackageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_package_clean, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PackageHolder holder, int position) {
        final PackageBean bean = mDatas.get(position);
        // The icon is a drawable the bean already holds, so no image loading is needed.
        holder.iconIv.setImageDrawable(bean.getIcon());
        holder.labelTv.setText(bean.getLabel());
        // The info line joins the version, the size converted by PackageUtil.fileSizeByteToM and
        // the installed flag.
        holder.infoTv.setText("版本：" + bean.getVersionName() + "  " + PackageUtil.fileSizeByteToM(bean.getSize())
                + "  " + (bean.isInstalled() ? "已安装" : "未安装"));
        holder.selectIv.setImageResource(bean.isSelected() ? R.mipmap.icon_package_selected : R.mipmap.icon_package_unselect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip first; notifyItemChanged then rebinds the row so the tick icon shows the
                // new state.
                bean.setSelected(!bean.isSelected());
                notifyItemChanged(holder.getAdapterPosition());
                if (mOnSelecteClick != null) {
                    // getAdapterPosition gives the row's current place rather than the position
                    // captured at bind time, and isSelected is the value just set.
                    mOnSelecteClick.OnSelect(holder.getAdapterPosition(), bean.isSelected());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Receives the row position and its new selected state after each tap.
     */
    public interface OnSelecteClick {
        void OnSelect(int position, boolean isSelect);
    }

    static class PackageHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView labelTv;
        TextView infoTv;
        ImageView selectIv;

        PackageHolder(@NonNull View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.iv_icon);
            labelTv = itemView.findViewById(R.id.tv_label);
            infoTv = itemView.findViewById(R.id.tv_info);
            selectIv = itemView.findViewById(R.id.iv_select);
        }
    }
}
