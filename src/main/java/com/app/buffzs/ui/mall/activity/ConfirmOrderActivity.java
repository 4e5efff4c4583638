/*
 * Shows one order, looked up by the order number passed in the intent, and pays for it when the
 * user asks. initData sets up the toolbar, disables the pay button and asks the presenter for the
 * order detail. showOrderDetail fills in the views and enables the button. A click on the button
 * disables it again and asks the presenter to pay. showPayResult opens the result screen, posts an
 * event when payment succeeded and then finishes. The back key and the back button both open a
 * confirmation dialog rather than closing the screen at once.
 */
package com.app.buffzs.ui.mall.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.BMallOrderBean;
import com.app.buffzs.bean.MallPayResultBean;
import com.app.buffzs.bean.OrderDetailBean;
import com.app.buffzs.bean.event.PaySuccessEvent;
import com.app.buffzs.ui.home.dialog.YesOrNoDialog;
import com.app.buffzs.ui.mall.presenter.ConfirmOrderContract;
import com.app.buffzs.ui.mall.presenter.ConfirmOrderPresenter;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单界面
 */

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.Display {

    /**
     * Intent extra key under which callers pass the order number that initData reads.
     */
    public static final String ORDER_NUMBER = "order_number";
    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.iv_icon_bg)
    ImageView mIconBgIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_value)
    TextView mValueTv;
    @BindView(R.id.tv_total_value)
    TextView mTotalValueTv;
    @BindView(R.id.tv_confirm_payment)
    TextView mConfirmPaymentTv;
    /**
     * Built once in initData and reused for the product image: the image is centre-cropped, then
     * given 5dp rounded corners, and the default icon is shown while loading and on error.
     */
    private RequestOptions mRequestOptions;
    private String mOrderNumber;

    @Override
    protected void initPresenter() {
        mPresenter = new ConfirmOrderPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {

        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);

        mTitleTv.setText(getString(R.string.confirm_order));
        // The button stays disabled until showOrderDetail runs, so no payment can be requested
        // before the order has loaded.
        mConfirmPaymentTv.setEnabled(false);
        //圆角圆框
        mRequestOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(this, 5.0F))))
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);

        // Kept for the later pay request in confirmPaymentClick. If the extra is missing this is
        // null, and it is passed to the presenter as it is.
        mOrderNumber = getIntent().getStringExtra(ORDER_NUMBER);
        mPresenter.getOrderDetail(mOrderNumber);
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {

        mConfirmPaymentTv.setEnabled(true);

        BMallOrderBean data = orderDetailBean.getData();
        Glide.with(this).load(data.getBackgroundUrl()).apply(mRequestOptions).into(mIconBgIv);

        // For a recharge card, name "A" and country "B" give "A(B)". A gift bag shows the name
        // alone. Any other type leaves the name view as the layout set it.
        switch (data.getGoodsType()){
            case MallDetailActivity.TYPE_RECHARGE_CARD:
                mNameTv.setText(data.getName() + "(" + data.getCountry() + ")");
                break;
            case MallDetailActivity.TYPE_GIFT_BAG:
                mNameTv.setText(data.getName());
                break;
        }

        // The unit value and the total show the same count with the "B币" suffix, so a count of 100
        // gives "100B币" in both.
        mValueTv.setText(data.getCount() + "B币");
        mTotalValueTv.setText(data.getCount() + "B币");

    }

    @Override
    public void showPayResult(MallPayResultBean resultBean) {

        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("pay_result", resultBean);
        startActivity(intent);

        MallPayResultBean.OrderPayResultBean data = resultBean.getData();
        // Only a successful result posts a PaySuccessEvent carrying the order number and deal
        // time. The result screen is opened and this activity finishes in every case.
        if (data.getPayResult() == PayResultActivity.PAYMENT_SUCCESS) {//成功
            EventBus.getDefault().post(new PaySuccessEvent(data.getOrderNumber(),data.getDealTime()));
        }

        finish();

    }

    @OnClick(R.id.tv_confirm_payment)
    void confirmPaymentClick() {
        // Disabling the button before the request means repeated taps cannot send duplicate pay
        // requests while one is pending.
        mConfirmPaymentTv.setEnabled(false);
        mPresenter.orderPay(mOrderNumber);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按的是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            toBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_back)
    void backClick(){
        toBack();
    }

    /**
     * Confirming the dialog finishes the activity, and cancelling leaves the user on this screen.
     * The button labels are not set before show(). They are set 100 ms later through a Handler
     * bound to the calling thread's looper.
     */
    private void toBack(){
        final YesOrNoDialog yesOrNoDialog= YesOrNoDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.order_time_out_warn), new YesOrNoDialog.OnYesOrNoClickListener(){

            @Override
            public void confirm() {
                finish();
            }
            @Override
            public void cancel() {

            }
        });
        yesOrNoDialog.show(getSupportFragmentManager(), "YesOrNoDialog");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                yesOrNoDialog.setCancelText(getString(R.string.continue_pay));
                yesOrNoDialog.setConfirmText(getString(R.string.cruel_leave));
            }
        },100L);
    }

}
