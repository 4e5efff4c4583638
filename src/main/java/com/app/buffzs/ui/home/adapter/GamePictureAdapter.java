/*
 * Shows a list of game screenshot URLs, loading each into its row with Glide as a center-cropped
 * image with rounded corners. Tapping a row opens ViewPagerActivity at that image. The list passed
 * in is both the rows shown and the list handed to the pager, so its order decides both.
 */
package com.app.buffzs.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.ui.home.activity.ViewPagerActivity;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:游戏介绍--游戏截图列表Adapter
 */
public class GamePictureAdapter extends RecyclerView.Adapter<GamePictureAdapter.GamePictureHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Screenshot URLs; the row count and the pager contents both come from this list.
     */
    private List<String> mDatas;
    private RequestOptions mRequestOptions;

    public GamePictureAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);

        // Built once and reused for every row: crop to fill, then 5 dp corners, with the same
        // default image shown while loading and on error.
        mRequestOptions = RequestOptions
                .bitmapTransform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(DensityUtil.dp2px(mContext, 5)))) //圆角    注意此处可以配置多个变换，即一次性执行两个或更多转换
                .placeholder(R.mipmap.icon_game_introduce_default)
                .error(R.mipmap.icon_game_introduce_default);
    }

    @NonNull
    @Override
    public GamePictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false takes layout params from the RecyclerView without attaching
        // the view; RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.item_game_picture, parent, false);
        return new GamePictureHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GamePictureHolder holder, final int position) {
        String imageUrl = mDatas.get(position);
        Glide.with(mContext)
                .load(imageUrl)
                .apply(mRequestOptions)
                .into(holder.mGamePicIv);

        // A tap opens the pager at this row's index with the whole list; for example, the third
        // screenshot opens at image_position 2.
        holder.mGamePicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) mDatas);
                intent.putExtra("image_position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class GamePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_pic)
        ImageView mGamePicIv;

        public GamePictureHolder(@NonNull View itemView) {
            super(itemView);
            // Fills mGamePicIv through GamePictureAdapter$GamePictureHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
