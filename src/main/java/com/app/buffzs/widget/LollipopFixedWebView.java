/*
 * A WebView whose constructors all pass their context through getFixedContext before calling the
 * superclass. On API 21 and 22 that context is replaced by one made from a fresh Configuration. On
 * other versions the caller's context is used as is.
 */
package com.app.buffzs.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 在 Android 5.x（API 21-22）上用新的 Configuration 创建 Context 后再构造 WebView
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context ctx) {
        super(getFixedContext(ctx));
    }

    public LollipopFixedWebView(Context ctx, AttributeSet attrs) {
        super(getFixedContext(ctx), attrs);
    }

    public LollipopFixedWebView(Context ctx, AttributeSet attrs, int defStyle) {
        super(getFixedContext(ctx), attrs, defStyle);
    }

    public static Context getFixedContext(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // An empty Configuration sets no overrides, so the result keeps the caller's settings
            // but is a new Context object.
            return ctx.createConfigurationContext(new Configuration());
        }
        return ctx;
    }

    /**
     * The four-argument WebView constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context ctx, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(getFixedContext(ctx), attrs, defStyle, defStyleRes);
    }
}
