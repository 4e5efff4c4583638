/*
 * Shows the result of a mall purchase. initData reads a serialized MallPayResultBean from the
 * launching Intent under PAY_RESULT and uses its pay-result code to choose the icon, title, status
 * text, bottom button label and which detail rows appear. It then fills the product, amount,
 * order, code and time fields for every outcome. The code is kept in mPayResult so that
 * returnMallClick can either close the screen or send the user to PayActivity.
 * PayResultActivity_ViewBinding fills the @BindView fields and wires the two click handlers.
 */
package com.app.buffzs.ui.mall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.MallPayResultBean;
import com.app.buffzs.ui.mine.activity.PayActivity;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;
import com.bumptech.glide.Glide;

/**
 * 商城支付结果
 */
public class PayResultActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_result;
    }

    /**
     * Intent extra key. initData casts the extra and calls getData() on it with no null check, so
     * the caller must put a MallPayResultBean whose data is set under this key.
     */
    public static final String PAY_RESULT = "pay_result";
    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.iv_icon)
    ImageView mIconIv;
    @BindView(R.id.tv_status)
    TextView mStatusTv;
    @BindView(R.id.ll_product_name)
    LinearLayout mProductNameLl;
    @BindView(R.id.ll_transaction_amount)
    LinearLayout mTransactionAmountLl;
    @BindView(R.id.ll_order_number)
    LinearLayout mOrderNumberLl;
    @BindView(R.id.ll_recharge_card_number)
    LinearLayout mRechargeCardNumberLl;
    @BindView(R.id.ll_gift_bag_code)
    LinearLayout mGiftBagCodeLl;
    @BindView(R.id.ll_trading_manner)
    LinearLayout mTradingMannerLl;
    @BindView(R.id.ll_trading_hour)
    LinearLayout mTradingHourLl;
    @BindView(R.id.tv_return_the_mall)
    TextView mReturnTheMallTv;
    @BindView(R.id.tv_product_name)
    TextView mProductNameTv;
    @BindView(R.id.tv_transaction_amount)
    TextView mTransactionAmountTv;
    @BindView(R.id.tv_order_number)
    TextView mOrderNumberTv;
    @BindView(R.id.tv_recharge_card_number)
    TextView mRechargeCardNumberTv;
    @BindView(R.id.tv_gift_bag_code)
    TextView mGiftBagCodeTv;
    @BindView(R.id.tv_trading_manner)
    TextView mTradingMannerTv;
    @BindView(R.id.tv_trading_hour)
    TextView mTradingHourTv;

    /**
     * Holds the result code copied in initData and read later by returnMallClick. It stays at 0
     * (PAYMENT_SUCCESS) until initData assigns it.
     */
    private int mPayResult;
    /**
     * These codes are compared with getPayResult(). A value outside these three matches no case,
     * so the switch in initData leaves the icon and labels as the layout set them, and the button
     * does nothing.
     */
    public static final int PAYMENT_SUCCESS = 0;//0：支付成功
    public static final int NOT_SUFFICIENT_FUNDS = 1;//1：余额不足
    public static final int SERVER_EXCEPTION = 2;//2：服务器异常

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_return_the_mall)
    void returnMallClick() {
        // Success and server error both just close this screen. Only insufficient funds opens
        // recharge.
        switch (mPayResult) {
            case PAYMENT_SUCCESS:
            case SERVER_EXCEPTION:
                finish();
                break;
            case NOT_SUFFICIENT_FUNDS:
                Intent intent = new Intent(this, PayActivity.class);
                startActivity(intent);
                // Finishing after startActivity removes this result screen from the back stack, so
                // leaving PayActivity does not return here.
                finish();
                break;
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        // 设置状态栏高度
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        // 渐变色设置在状态栏 padding 之后
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        // 重新设置渐变色
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);

        MallPayResultBean mallPayResultBean = (MallPayResultBean) getIntent().getSerializableExtra(PAY_RESULT);
        // Every field shown below comes from this inner bean.
        MallPayResultBean.OrderPayResultBean resultBean = mallPayResultBean.getData();
        mPayResult = resultBean.getPayResult();
        // This switch sets the icon, status, title and button text. Its recharge-card and
        // gift-code visibility is provisional, because the country check after it sets those two
        // rows again.
        switch (mPayResult) {
            case PAYMENT_SUCCESS:
                Glide.with(this).load(R.mipmap.icon_pay_success).into(mIconIv);
                mStatusTv.setText(getString(R.string.transaction_success));

                // Success turns on both code rows here, and the country check below narrows this
                // to one. The trading-manner row is shown only in this branch.
                mRechargeCardNumberLl.setVisibility(View.VISIBLE);
                mGiftBagCodeLl.setVisibility(View.VISIBLE);
                mTradingMannerLl.setVisibility(View.VISIBLE);
                mTradingMannerTv.setText(resultBean.getDealWay());

                mTitleTv.setText(getString(R.string.transaction_success));
                mReturnTheMallTv.setText(getString(R.string.return_the_mall));
                break;
            case NOT_SUFFICIENT_FUNDS:
                Glide.with(this).load(R.mipmap.icon_pay_failure).into(mIconIv);
                mStatusTv.setText(getString(R.string.not_sufficient_funds));

                mRechargeCardNumberLl.setVisibility(View.GONE);
                mGiftBagCodeLl.setVisibility(View.GONE);
                mTradingMannerLl.setVisibility(View.GONE);

                mTitleTv.setText(getString(R.string.not_sufficient_funds));
                // Only this failure relabels the bottom button as recharge, which matches the
                // PayActivity jump in returnMallClick.
                mReturnTheMallTv.setText(getString(R.string.go_to_recharge));
                break;
            case SERVER_EXCEPTION:
                Glide.with(this).load(R.mipmap.icon_pay_failure).into(mIconIv);
                mStatusTv.setText(getString(R.string.server_exception));

                mRechargeCardNumberLl.setVisibility(View.GONE);
                mGiftBagCodeLl.setVisibility(View.GONE);
                mTradingMannerLl.setVisibility(View.GONE);

                mTitleTv.setText(getString(R.string.server_exception));
                mReturnTheMallTv.setText(getString(R.string.return_the_mall));
                break;
        }
        // This runs after the switch and overrides the recharge-card and gift-code rows it set.
        // Unless the payment failed, exactly one of the two rows is shown. A non-empty country shows
        // the card row, and an empty one shows the gift-code row.
        boolean failed = mPayResult == NOT_SUFFICIENT_FUNDS || mPayResult == SERVER_EXCEPTION;
        // For example, goods name "Card" with country "US" shows "Card(US)", and the code goes
        // into the recharge-card row. An empty country shows just "Card", and the code goes into
        // the gift-code row. On failure the chosen row is hidden, but its text is still set.
        if (!StringUtil.isEmpty(resultBean.getCountry())) {
            mProductNameTv.setText(resultBean.getGoodsName() + "(" + resultBean.getCountry() + ")");
            mRechargeCardNumberLl.setVisibility(failed ? View.GONE : View.VISIBLE);
            mGiftBagCodeLl.setVisibility(View.GONE);
            mRechargeCardNumberTv.setText(resultBean.getCode());
        } else {
            mProductNameTv.setText(resultBean.getGoodsName());
            mRechargeCardNumberLl.setVisibility(View.GONE);
            mGiftBagCodeLl.setVisibility(failed ? View.GONE : View.VISIBLE);
            mGiftBagCodeTv.setText(resultBean.getCode());
        }

        // The amount, order number and time rows are never hidden in any branch. The fee is shown
        // with the suffix B币, so a fee of 100 displays as "100B币".
        mTransactionAmountTv.setText(resultBean.getTotalFee() + "B币");
        mOrderNumberTv.setText(resultBean.getOrderNumber());
        mTradingHourTv.setText(resultBean.getDealTime());
    }
}
