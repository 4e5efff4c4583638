/*
 * RecyclerView adapter that lists games, each row showing a rounded, center-cropped icon and the
 * game name. Tapping anywhere on a row starts GameDetailActivity with the game's id under the
 * "gameId" extra. One shared RequestOptions object is built in the constructor and reused for
 * every icon load.
 */
package com.app.buffzs.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class EveryonePlayingAdapter extends RecyclerView.Adapter<EveryonePlayingAdapter.EveryonePalyingHolder> {

    /**
     * Caller's list, kept by reference; rows read from it at bind time.
     */
    private List<GameBean> mDatas;

    private Context mContext;

    private LayoutInflater mInflater;

    private RequestOptions mRequestOptions;

    public EveryonePlayingAdapter(Context context, List<GameBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);

        // CenterCrop runs before the 5dp RoundedCorners, and the default icon covers both loading
        // and failed loads.
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCorners(DensityUtil.dp2px(context, 5))))
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);
    }

    @NonNull
    @Override
    public EveryonePalyingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; RecyclerView attaches the row itself.
        View itemView = mInflater.inflate(R.layout.item_playing_game, parent, false);
        return new EveryonePalyingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EveryonePalyingHolder holder, int position) {

        final GameBean gameBean = mDatas.get(position);

        Glide.with(mContext).load(gameBean.getIcon()).apply(mRequestOptions).into(holder.iconIv);
        holder.gameNameTv.setText(gameBean.getName());
        // The listener is set on the whole row and replaced on each bind, so a reused holder opens
        // the game it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GameDetailActivity.class);
                // The detail screen reads the game id from the "gameId" extra.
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
     * Fields are filled through ButterKnife.bind in the constructor.
     */
    static class EveryonePalyingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iconIv;

        @BindView(R.id.tv_game_name)
        TextView gameNameTv;

        public EveryonePalyingHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
