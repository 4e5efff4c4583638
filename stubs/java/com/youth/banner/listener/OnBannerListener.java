package com.youth.banner.listener;

/**
 * Stand-in for youth Banner's OnBannerListener (com.youth.banner), which no registry serves: told
 * the position, in the order given to setImages, of the image that was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
