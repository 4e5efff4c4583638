package com.app.buffzs.ui.mine.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.OrderBean;
import com.app.buffzs.presenter.OrderPresenter;
import com.app.buffzs.ui.mine.contract.PayContract;
import com.app.buffzs.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * The WeChat payment page of a recharge order ("url" from PayActivity). Leaving it asks the
 * backend for the order's state (wxpay/checkOrder, the user's latest order), tells the user and
 * returns PayActivity.PAYWEB so the recharge screen reloads the balance.
 */
public class PayWebViewActivity extends BaseActivity<OrderPresenter> implements PayContract.ShowOrderID {

    @BindView(R.id.custom_toolbar)
    RelativeLayout mToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Set by the first leave() and never cleared. Later back presses while the order check is
     * pending send no second request, so the screen only closes through show or fail.
     */
    private boolean mLeaving;

    @OnClick(R.id.tv_back)
    void backClick() {
        leave();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mToolbarRv);
        mToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mToolbarRv);
        mTitleTv.setText("微信支付");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The payment page hands over to the WeChat client through its own scheme.
                if (url.startsWith("weixin://")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // ActivityNotFoundException means no installed app handles the scheme; the
                        // user gets a toast and the payment page stays open.
                        Toast.makeText(PayWebViewActivity.this, getString(R.string.wechat_is_not_installed), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    private void leave() {
        if (mLeaving) {
            return;
        }
        mLeaving = true;
        // Sends an empty parameter map. The reply arrives through show or fail, and both of them
        // finish the activity.
        mPresenter.get(new HashMap<String, String>());
    }

    @Override
    public void show(OrderBean model) {
        OrderBean.Date order = model.getData();
        // When the data object is missing, the order counts as unpaid and the user sees "订单未支付".
        if (order != null && order.getPaySuccess()) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "订单未支付", Toast.LENGTH_SHORT).show();
        }
        finishWithResult();
    }

    @Override
    public void fail(String title) {
        // A failed check closes the screen without a toast, but still returns PAYWEB so the caller
        // refreshes.
        finishWithResult();
    }

    private void finishWithResult() {
        // setResult must run before finish(), or the caller's onActivityResult would not receive
        // PAYWEB.
        setResult(PayActivity.PAYWEB);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy() so it releases its page and resources
        // while the activity still exists.
        mWebView.destroy();
        super.onDestroy();
    }
}
