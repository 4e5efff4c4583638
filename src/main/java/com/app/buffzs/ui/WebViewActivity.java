/*
 * Shows a web page in a WebView under a custom toolbar, with the URL and a fallback title passed
 * in as intent extras. Callers go through openActivity, which refuses an empty URL and otherwise
 * puts both extras and starts the activity. initData reads the extras, styles the toolbar, enables
 * JavaScript, wide viewport and pinch zoom without on-screen controls, attaches the two clients
 * and loads the URL. The chrome client replaces the toolbar title with the page's own title once
 * it arrives, but keeps the intent title when the page title is empty or contains http.
 */
package com.app.buffzs.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";
    /**
     * Extra keys shared by openActivity and initData; if only one side changes, mUrl or mTitle
     * comes back null.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;

    private String mTitle;
    private String mUrl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        Intent intent = getIntent();

        mUrl = intent.getStringExtra(URL);
        mTitle = intent.getStringExtra(TITLE);
        mTitleTv.setText(mTitle);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mWebView.setWebViewClient(mClient);
        mWebView.setWebChromeClient(mChromeClient);
        mWebView.loadUrl(mUrl);
    }

    private WebViewClient mClient = new WebViewClient() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Delegates to the default, which returns false and lets the WebView load the
            // requested URL itself.
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    private WebChromeClient mChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title containing http is treated as a bare address rather than a real page title,
            // so the caller's title is shown instead.
            if (StringUtil.isEmpty(title) || title.contains("http") ||title.contains("https")){
                mTitleTv.setText(mTitle);
            }else {
                mTitleTv.setText(title);
            }
        }
    };

    @OnClick(R.id.tv_back)
    void backClick(){
        finish();
    }



    public static void openActivity(Context context,String url,String title){
        // An empty URL never starts the activity; the user gets a toast instead.
        if (StringUtil.isEmpty(url)){
            Toast.makeText(context, context.getString(R.string.url_cannot_empty), Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(URL,url);
            intent.putExtra(TITLE,title);
            context.startActivity(intent);
        }
    }

}
