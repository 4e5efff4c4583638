/*
 * Shows a list of game recharge cards with a full-width rounded image, a name, a value and an
 * optional country label, and routes a tap to login or to the item's detail screen. The
 * constructor fixes the country flag, the image options and the image height for all rows.
 * onCreateViewHolder inflates a row whose holder binds its views, and onBindViewHolder fills that
 * row from the list entry at its position. Whether the country shows is one choice for the whole
 * adapter, not a choice per item.
 */
package com.app.buffzs.ui.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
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
 * 游戏充值
 */
public class GameRechargeAdapter extends RecyclerView.Adapter<GameRechargeAdapter.GameRechargeHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<RechargeCardBean> mDatas;
    private RequestOptions mRequestOptions;
    private DisplayMetrics mDm;
    private LinearLayout.LayoutParams mLayoutParams;
    //是否显示国家
    private boolean mShowCountry;

    /**
     * showCountry applies to every row this adapter binds. The list is stored by reference and
     * read on each bind and each count.
     */
    public GameRechargeAdapter(Context context, List<RechargeCardBean> datas, boolean showCountry) {
        mContext = context;
        mDatas = datas;
        mShowCountry = showCountry;

        mInflater = LayoutInflater.from(context);
        // Crops the image to fill the view, then rounds its corners by 5 dp in pixels; the banner
        // default image covers loading and failed loads.
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(context, 5))))
                .placeholder(R.mipmap.home_banner_default).error(R.mipmap.home_banner_default);

        mDm = context.getResources().getDisplayMetrics();
        // The height is 15% of the screen width, truncated, at full parent width: a
        // 1080-pixel-wide screen gives 162 pixels.
        mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mDm.widthPixels * 0.15));
    }

    @NonNull
    @Override
    public GameRechargeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_game_recharge_card, viewGroup, false);

        return new GameRechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameRechargeHolder gameRechargeHolder, int i) {
        final RechargeCardBean rechargeCardBean = mDatas.get(i);
        // One shared params object sizes the image in every row.
        gameRechargeHolder.cardBgIv.setLayoutParams(mLayoutParams);
        Glide.with(mContext).load(rechargeCardBean.getBackgroundUrl()).apply(mRequestOptions).into(gameRechargeHolder.cardBgIv);
        gameRechargeHolder.nameTv.setText(rechargeCardBean.getName());
        gameRechargeHolder.valueTv.setText(rechargeCardBean.getValue() + "B币");
        gameRechargeHolder.countryTv.setText(rechargeCardBean.getCountry());

        // GONE, unlike INVISIBLE, frees the label's space in the row. VISIBLE is also set
        // explicitly, so a row never depends on the layout's default visibility.
        if (mShowCountry)
            gameRechargeHolder.countryTv.setVisibility(View.VISIBLE);
        else
            gameRechargeHolder.countryTv.setVisibility(View.GONE);

        gameRechargeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing stored under the ID key, the user goes to login. Otherwise the
                // detail screen gets this card's id and the recharge-card type.
                if (StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, MallDetailActivity.class);
                    intent.putExtra("goods_id", rechargeCardBean.getId());
                    intent.putExtra("type", MallDetailActivity.TYPE_RECHARGE_CARD);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the current list size on each call, so the list passed to the constructor must not
        // be null.
        return mDatas.size();
    }

    public static class GameRechargeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card_bg)
        ImageView cardBgIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_value)
        TextView valueTv;
        @BindView(R.id.tv_country)
        TextView countryTv;
        @BindView(R.id.tv_buy_now)
        TextView buyNowTv;

        public GameRechargeHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
