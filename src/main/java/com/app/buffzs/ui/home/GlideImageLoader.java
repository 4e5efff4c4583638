/*
 * Loads banner images through Glide, centre-cropped first and then rounded by a corner radius
 * given in dp when the loader is built. A missing image and a failed load both show the default
 * home banner picture.
 */
package com.app.buffzs.ui.home;

import android.content.Context;
import android.widget.ImageView;

import com.app.buffzs.R;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * banner加载图片
 */
public class GlideImageLoader extends ImageLoader {
    /**
     * Corner radius in dp; displayImage converts it to pixels through DensityUtil.dp2px with the
     * context of each call.
     */
    private float cornerValue;

    public GlideImageLoader(float cornerValue) {
        this.cornerValue = cornerValue;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),
                new RoundedCorners(DensityUtil.dp2px(context,cornerValue))))
                .placeholder(R.mipmap.home_banner_default)
                .error(R.mipmap.home_banner_default);
        // Using the application context ties the Glide request to the app's lifetime rather than
        // to the activity that shows the banner.
        Glide.with(context.getApplicationContext())
                .load(path)
                .apply(requestOptions)
                .into(imageView);

    }

}
