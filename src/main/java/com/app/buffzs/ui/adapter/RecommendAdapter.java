/*
 * Shows information items as rows with a rounded cover image, a title, a read count and a coloured
 * tag label, and opens a detail screen when a row is tapped. The constructor prepares one Glide
 * request option set that every bind reuses. onBindViewHolder reads the item at the adapter
 * position from the list passed in. That list is held by reference, so changes to it show once the
 * adapter is notified. RecommendHolder gets its views through ButterKnife when it is created.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.app.buffzs.bean.InformationBean;
import com.app.buffzs.ui.home.activity.InformationDetailActivity;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendHolder> {
    private Context mContext;
    private List<InformationBean> mDatas;
    private LayoutInflater inflater;
    private RequestOptions mRequestOptions;

    public RecommendAdapter(Context context, List<InformationBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built once for all rows: images are centre-cropped before the corners are rounded with a
        // 5 dp radius converted to pixels, and the default icon fills in both while loading and
        // when loading fails.
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCorners(DensityUtil.dp2px(context, 5)))).placeholder(R.mipmap.icon_img_default).error(R.mipmap.icon_img_default);
    }

    @NonNull
    @Override
    public RecommendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout_ attributes on the item layout's root element
        // are ignored rather than resolved against the RecyclerView.
        View view = inflater.inflate(R.layout.item_information_recommend, null);
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendHolder holder, int position) {
        final InformationBean informationBean = mDatas.get(position);
        String icon = informationBean.getIcon();
        Glide.with(mContext).load(icon).apply(mRequestOptions).into(holder.gameIconIv);
        holder.titleTv.setText(informationBean.getTitle());
        // Appending an empty string turns the count into a String for setText.
        holder.readingNumTv.setText(informationBean.getAmountRead() + "");
        int tag = informationBean.getTag();
        // Tags 1 to 5 each pick a label string and one of two background colours. Tags 1, 3 and 5
        // share one colour and tags 2 and 4 share the other. No other value changes the label.
        switch (tag) {
            case 1:
                holder.tagTv.setText(mContext.getString(R.string.ad));
                ((GradientDrawable) holder.tagTv.getBackground().mutate()).setColor(Color.rgb(247, 133, 60));
                break;
            case 2:
                holder.tagTv.setText(mContext.getString(R.string.news));
                ((GradientDrawable) holder.tagTv.getBackground().mutate()).setColor(Color.rgb(98, 188, 248));
                break;
            case 3:
                holder.tagTv.setText(mContext.getString(R.string.green_hand));
                ((GradientDrawable) holder.tagTv.getBackground().mutate()).setColor(Color.rgb(247, 133, 60));
                break;
            case 4:
                holder.tagTv.setText(mContext.getString(R.string.special_column));
                ((GradientDrawable) holder.tagTv.getBackground().mutate()).setColor(Color.rgb(98, 188, 248));
                break;
            case 5:
                holder.tagTv.setText(mContext.getString(R.string.evaluating));
                ((GradientDrawable) holder.tagTv.getBackground().mutate()).setColor(Color.rgb(247, 133, 60));
                break;
        }
        // A new listener is set on every bind, so the click uses the item captured for the current
        // position; the item's id is passed under the information_id extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, InformationDetailActivity.class);
                intent.putExtra("information_id", informationBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Inner class, not static, so each holder keeps a reference to its adapter; ButterKnife.bind
     * fills the four fields in the constructor, and the matching binding's unbind clears them.
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView gameIconIv;
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_reading_num)
        TextView readingNumTv;
        @BindView(R.id.tv_tag)
        TextView tagTv;

        public RecommendHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
