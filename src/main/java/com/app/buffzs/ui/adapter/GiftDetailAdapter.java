/*
 * Shows gift-pack detail rows in a RecyclerView. Each row inflates the gift_detail_head layout,
 * and its holder binds the views through ButterKnife. The row is then filled from the
 * GiftDetailBeanInfo at the same index in the list passed to the constructor. The list is kept by
 * reference, so the item count and contents follow later changes to it, but the adapter sends no
 * change notifications itself. Every icon loads through Glide with one shared circular-crop option
 * set.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.bean.GiftDetailBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 礼包详情
 */
public class GiftDetailAdapter extends RecyclerView.Adapter<GiftDetailAdapter.GiftDetailHoder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Not copied, and it must be non-null because getItemCount calls size on it.
     */
    private List<GiftDetailBean.GiftDetailBeanInfo> mDatas;
    private RequestOptions mRequestOptions; //圆形裁剪


    public GiftDetailAdapter(Context context, List<GiftDetailBean.GiftDetailBeanInfo> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
        // Built once and reused for every icon. The default image shows while an icon loads and
        // again if the load fails.
        mRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);
    }

    @NonNull
    @Override
    public GiftDetailHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gift_detail_head, parent, false);
        return new GiftDetailHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftDetailHoder holder, int position) {
        GiftDetailBean.GiftDetailBeanInfo item = mDatas.get(position);
        // Glide uses the holder's ImageView as the target, so a recycled row's earlier request is
        // replaced instead of finishing into the wrong row.
        Glide.with(mContext).load(item.getIcon()).apply(mRequestOptions).into(holder.game_icon);
        holder.gift_name.setText(item.getGiftName());
        holder.game_name.setText(item.getGameName());
        // The count gets a percent sign appended, so 30 shows as 30%.
        holder.gift_num.setText(item.getGiftNum() + "%");
        holder.gift_content.setText(item.getGiftContent());
        holder.start_time.setText(item.getAddTime());
        holder.stop_time.setText(item.getExpirationTime());
        holder.gift_use_specification.setText(item.getGiftUseDesc());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class GiftDetailHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView game_icon;
        @BindView(R.id.gift_name)
        TextView gift_name;
        @BindView(R.id.game_name)
        TextView game_name;
        @BindView(R.id.gift_num)
        TextView gift_num;
        @BindView(R.id.gift_content)
        TextView gift_content;
        @BindView(R.id.start_time)
        TextView start_time;
        @BindView(R.id.stop_time)
        TextView stop_time;
        @BindView(R.id.gift_use_specification)
        TextView gift_use_specification;

        public GiftDetailHoder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through GiftDetailAdapter$GiftDetailHoder_ViewBinding.
            // The returned Unbinder is discarded here.
            ButterKnife.bind(this, itemView);
        }
    }
}
