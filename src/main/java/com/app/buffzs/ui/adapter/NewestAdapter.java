/*
 * Shows a list of game gifts, each with a rounded icon, a gift name, a game name, the gift content
 * and a claim label, and opens a detail screen for the tapped gift. The constructor prepares one
 * shared set of Glide options. onBindViewHolder fills a NewestHolder from the GameGiftBean at that
 * position and sets its tap handler. The list passed in is kept by reference, not copied, and
 * positions index straight into it.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.app.buffzs.bean.GameGiftBean;
import com.app.buffzs.ui.find.activity.GiftDetailActivity;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewestAdapter extends RecyclerView.Adapter<NewestAdapter.NewestHolder> {

    private Context mContext;
    private List<GameGiftBean> mDatas;
    private LayoutInflater inflater;
    private RequestOptions mRequestOptions;
    public NewestAdapter(Context mContext, List<GameGiftBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater= (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Center-crop, then round the corners by 5 dp converted to pixels. The default icon shows
        // while loading and when the load fails.
        mRequestOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(DensityUtil.dp2px(mContext,5))
                )
        ).placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);
    }

    /**
     * Row views found by ButterKnife in the constructor. Its context field is the TextView for the
     * gift content, not an Android Context.
     */
    public class NewestHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.game_icon)
        ImageView game_icon;

        @BindView(R.id.greenhand_gift)
        TextView greenhand_gift;

        @BindView(R.id.game_name)
        TextView game_name;

        @BindView(R.id.context)
        TextView context;

        @BindView(R.id.tv_get)
        TextView get;

        public NewestHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @NonNull
    @Override
    public NewestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_giftcenter_newest,null);
        return new NewestHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewestHolder holder, int position) {

        // Declared final so the click listener below can capture it and open the gift that was
        // bound here.
        final GameGiftBean gameGiftBean = mDatas.get(position);

        Glide.with(mContext)
                .load(gameGiftBean.getIcon())
                .apply(mRequestOptions)
                .into(holder.game_icon);

        holder.greenhand_gift.setText(gameGiftBean.getGiftName());
        holder.game_name.setText(gameGiftBean.getGameName());
        holder.context.setText(gameGiftBean.getGiftContent());

        // A sign of 0 shows the claim label and 1 shows the claimed label. Any other value leaves
        // whatever text the view already had.
        if (gameGiftBean.getSign() ==0){
            holder.get.setText("领取");
        }

        if (gameGiftBean.getSign() ==1){
            holder.get.setText("已领取");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GiftDetailActivity with the gift's id under the id extra, logging the id
                // first.
                Intent intent = new Intent(mContext, GiftDetailActivity.class);
                Log.d("NewestAdapter","gameGiftBean.getId():"+gameGiftBean.getId());
                intent.putExtra("id",gameGiftBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is read from the held list on each call.
        return mDatas.size();
    }
}
