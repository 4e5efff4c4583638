package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for youth Banner's ImageLoader (com.youth.banner), which no registry serves: the banner
 * hands each page's ImageView and image to displayImage.
 */
public abstract class ImageLoader {
    /**
     * This stub declares only displayImage; Banner's own ImageLoader also provides
     * createImageView(Context).
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
