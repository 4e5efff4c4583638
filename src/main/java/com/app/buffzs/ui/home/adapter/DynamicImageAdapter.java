/*
 * RecyclerView adapter for a grid of image thumbnails given as URL strings. Each cell's height is
 * computed from the screen width when the cell is created, and images are center-cropped with
 * rounded corners. Tapping a thumbnail opens ViewPagerActivity with the whole URL list and the
 * tapped index, so the viewer can page through every image starting from that one.
 */
package com.app.buffzs.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class DynamicImageAdapter extends RecyclerView.Adapter<DynamicImageAdapter.DynamicImageHolder> {

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * Image URLs, kept by reference and passed on unchanged to the viewer.
     */
    private List<String> mDatas;

    private RequestOptions mRequestOptions;

    /**
     * Display metrics from the Activity's default display, read once in the constructor; they are
     * filled only when the context is an Activity.
     */
    private DisplayMetrics dm;

    public DynamicImageAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);

        // MultiTransformation applies CenterCrop first and then RoundedCorners, so the 5dp corners
        // are cut on the already cropped image.
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCorners(DensityUtil.dp2px(context, 5))))
                .placeholder(R.mipmap.firendcircle_img_defult)
                .error(R.mipmap.firendcircle_img_defult);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
    }

    @NonNull
    @Override
    public DynamicImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_dynamic_image, null);
        ImageView imageView = itemView.findViewById(R.id.iv_dynamic);

        // Fits three cells in the screen width minus 80dp. For example, a 1080 px screen where
        // dp2px returns 240 for 80dp gives (1080 - 240) / 3 = 280 px; integer division drops any
        // remainder.
        int width = (dm.widthPixels - DensityUtil.dp2px(mContext, 80)) / 3;
        // The computed value becomes the cell height while the width fills the cell.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, width);
        imageView.setLayoutParams(params);
        return new DynamicImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicImageHolder holder, final int position) {
        final String url = mDatas.get(position);
        Glide.with(mContext).load(url).apply(mRequestOptions).into(holder.dynamicIv);
        holder.dynamicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                // The cast holds only when the caller supplied an ArrayList; the viewer gets the
                // full list, not only the tapped URL.
                intent.putStringArrayListExtra(ViewPagerActivity.IMAGE_URLS, (ArrayList<String>) mDatas);
                // The captured bind-time position becomes the viewer's starting page.
                intent.putExtra(ViewPagerActivity.IMAGE_POSITION, position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class DynamicImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_dynamic)
        ImageView dynamicIv;

        public DynamicImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
