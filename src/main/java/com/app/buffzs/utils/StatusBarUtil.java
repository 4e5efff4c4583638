package com.app.buffzs.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets the screens draw their toolbar under a transparent status bar.
 */
public class StatusBarUtil {

    /**
     * Makes the status bar transparent and lets the content draw behind it.
     */
    public static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        // Below Lollipop nothing changes, since setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour takes effect only with the translucent flag cleared and the
            // bar-background flag set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets the content start at the top of the screen under the bar.
            // LAYOUT_STABLE keeps the insets the same when system bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Pads the top of the toolbar by the status bar's height, so its content stays below it.
     */
    public static void setPaddingTop(Activity activity, View toolbar) {
        if (toolbar == null) {
            return;
        }
        int height = getStatusBarHeight(activity);
        // Adds to the padding already there, so a second call on the same toolbar pads it twice.
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + height,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // Only a fixed height grows with the padding. wrap_content and match_parent are negative
        // and a height of 0 stays as is, so those are skipped.
        if (toolbar.getLayoutParams() != null && toolbar.getLayoutParams().height > 0) {
            toolbar.getLayoutParams().height += height;
        }
    }

    /**
     * Lets the toolbar's own (gradient) background show behind the transparent status bar.
     */
    public static void setGradientColor(Activity activity, View toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Reads the platform's own dimension by name. If it is absent the height is 0 and the
        // toolbar is left as it was.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
