/*
 * Shows a list of gift-bag cards, each with a rounded image, a name and a value, and opens a
 * detail or login screen when a row is tapped. The constructor prepares the image options and one
 * square size taken from the screen width. onCreateViewHolder inflates a row whose holder binds
 * its own views, and onBindViewHolder fills that row from the list entry at its position and sets
 * its click handler.
 */
package com.app.buffzs.ui.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.bean.RechargeCardBean;
import com.app.buffzs.ui.mall.activity.MallDetailActivity;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 礼包
 */
public class GameGiftBagAdapter extends RecyclerView.Adapter<GameGiftBagAdapter.GiftBagHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Only the reference is stored, so the row count and contents follow this list as it stands
     * whenever the view asks.
     */
    private List<RechargeCardBean> mDatas;
    private RequestOptions mRequestOptions;
    private DisplayMetrics mDm;
    private LinearLayout.LayoutParams mLayoutParams;

    public GameGiftBagAdapter(Context context, List<RechargeCardBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
        // Crops the image to fill the view, then rounds its corners by 5 dp converted to pixels;
        // the default icon shows while loading and when a load fails.
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(context, 5))))
                .placeholder(R.mipmap.icon_img_default).error(R.mipmap.icon_img_default);

        mDm = context.getResources().getDisplayMetrics();
        // The square side is 18% of the screen width, truncated: a 1080-pixel-wide screen gives
        // 194 by 194 pixels.
        mLayoutParams = new LinearLayout.LayoutParams((int) (mDm.widthPixels * 0.18), (int) (mDm.widthPixels * 0.18));
        mLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    }

    @NonNull
    @Override
    public GiftBagHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_game_gift_bag, viewGroup, false);
        return new GiftBagHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftBagHolder giftBagHolder, int i) {
        final RechargeCardBean rechargeCardBean = mDatas.get(i);
        // The same params object is set on every row's image, so each card image gets this size.
        giftBagHolder.cardBgIv.setLayoutParams(mLayoutParams);
        Glide.with(mContext).load(rechargeCardBean.getBackgroundUrl()).apply(mRequestOptions).into(giftBagHolder.cardBgIv);
        giftBagHolder.nameTv.setText(rechargeCardBean.getName());
        // A value of 100 is shown as "100B币".
        giftBagHolder.valueTv.setText(rechargeCardBean.getValue() + "B币");

        giftBagHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty value under the stored ID key sends the user to login. Otherwise the
                // detail screen opens with this item's id and the gift-bag type.
                if (StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, MallDetailActivity.class);
                    intent.putExtra("goods_id", rechargeCardBean.getId());
                    intent.putExtra("type", MallDetailActivity.TYPE_GIFT_BAG);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class GiftBagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card_bg)
        ImageView cardBgIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_value)
        TextView valueTv;
        @BindView(R.id.tv_buy_now)
        TextView buyNowTv;

        public GiftBagHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the annotated fields from itemView; until this runs they hold null.
            ButterKnife.bind(this, itemView);
        }
    }
}
