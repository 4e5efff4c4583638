/*
 * Shows one label for each GiftDetailBeanInfo, giving its remaining share as a percentage. Each
 * label uses a fixed text color and an outline in the same color. The holder's TextView is bound
 * by ButterKnife in the holder constructor. The list is used by reference, so its current size
 * sets the item count.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.bean.GiftDetailBean;
import com.app.buffzs.utils.DensityUtil;

import java.util.List;

/**
 * 礼包剩余比重标签
 */
public class GiftNumLabelAdapter extends RecyclerView.Adapter<GiftNumLabelAdapter.GiftNumLableHolder> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<GiftDetailBean.GiftDetailBeanInfo> mDatas;


    public GiftNumLabelAdapter(Context context, List<GiftDetailBean.GiftDetailBeanInfo> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public GiftNumLableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_giftnum_label, parent, false);
        return new GiftNumLableHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftNumLableHolder holder, int position) {
        GiftDetailBean.GiftDetailBeanInfo item = mDatas.get(position);
        // The prefix means "remaining:", so a surplus of 40 shows as 剩余：40%.
        holder.giftnumLabelTv.setText("剩余："+item.getGiftSurplus() + "%");
        holder.giftnumLabelTv.setTextColor(mContext.getResources().getColor(R.color.color_263B73));
        // The cast assumes the label's background is a GradientDrawable. mutate gives this view
        // its own drawable state, so changing the stroke does not alter other views that share the
        // same background resource.
        GradientDrawable myGrad = (GradientDrawable) holder.giftnumLabelTv.getBackground().mutate();
        // The stroke width is 1dp, converted to pixels by DensityUtil, and it uses the same color
        // as the text.
        myGrad.setStroke(DensityUtil.dp2px(mContext,1.0F), mContext.getResources().getColor(R.color.color_263B73));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class GiftNumLableHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_giftnum_label)
        TextView giftnumLabelTv;

        public GiftNumLableHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
