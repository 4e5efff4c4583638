/*
 * Shows a ranked list of GameBean entries, each with a position badge, a rounded icon and a name.
 * Tapping a row opens GameDetailActivity with the game's id. The constructor builds one shared
 * Glide RequestOptions, and each bind reuses it. Rows are inflated from item_hot_game, and the
 * holder's views are bound through ButterKnife.
 */
package com.app.buffzs.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import com.app.buffzs.R;
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HotGameAdapter extends RecyclerView.Adapter<HotGameAdapter.HotGameHolder> {
    private Context mContext;
    private List<GameBean> mDatas;
    private LayoutInflater mInflater;

    private RequestOptions mRequestOptions;

    public HotGameAdapter(Context context, List<GameBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);

        // Center-crops first, then rounds corners by 5dp in pixels; MultiTransformation applies
        // them in that order, so the rounding fits the cropped square.
        RequestOptions centerCrop = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(mContext, 5.0f))));
        mRequestOptions = centerCrop
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);
    }

    @NonNull
    @Override
    public HotGameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_hot_game, parent, false);
        HotGameHolder holder = new HotGameHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HotGameHolder holder, int position) {
        GameBean gameBean = mDatas.get(position);

        // mutate() keeps the colour change on this badge's own drawable rather than on every badge
        // sharing the background; the cast requires a shape background.
        GradientDrawable drawable = (GradientDrawable) holder.rankingTv.getBackground().mutate();
        // The first three rows get a gold badge and all later rows a light grey one; for example,
        // position 2 is gold and position 3 is grey.
        if (position == 0 || position == 1 || position == 2) {
            drawable.setColor(Color.rgb(248, 175, 64));
        } else {
            drawable.setColor(Color.rgb(225, 225, 225));
        }

        // position is zero-based, so position 2 shows "3"; adding "" turns the int into text,
        // which avoids the setText(int) resource-id overload.
        holder.rankingTv.setText((position + 1) + "");

        // Loads the icon URL asynchronously; the default icon shows while loading and when the
        // load fails.
        Glide.with(mContext).load(gameBean.getIcon()).apply(mRequestOptions).into(holder.gameIconIv);
        holder.gameNameTv.setText(gameBean.getName());

        // The click is attached to the row container and rebound on each bind, so it always uses
        // the bean currently shown.
        holder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GameDetailActivity.class);
                intent.putExtra("gameId", gameBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Inner (non-static) holder class, so each instance keeps a reference to its adapter.
     */
    class HotGameHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ranking)
        TextView rankingTv;
        @BindView(R.id.iv_game_icon)
        ImageView gameIconIv;
        @BindView(R.id.tv_game_name)
        TextView gameNameTv;
        @BindView(R.id.ll_item)
        LinearLayout itemLl;

        public HotGameHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
