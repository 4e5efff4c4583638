/*
 * Recharge screen: PayPresenter loads the user's account info, the recharge options and a banner.
 * The user picks an amount, a payment type and, if wanted, vouchers in UseVoucherActivity, and
 * then asks for a payment URL, which opens in PayWebViewActivity. Presenter results come back
 * through PayInfo, ShowBanner, PayUrl and failure. Several values are shared across these steps:
 * Money and MoneyID hold the chosen option, VoucherMoney holds the discount from the last voucher
 * result, and the static CheckVoucherView.CheckMap holds the chosen vouchers. The amount buttons
 * exist only after PayInfo has run.
 */
package com.app.buffzs.ui.mine.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.FindBannerBean;
import com.app.buffzs.bean.PayInfoBean;
import com.app.buffzs.bean.PayUrlBean;
import com.app.buffzs.presenter.PayPresenter;
import com.app.buffzs.ui.WebViewActivity;
import com.app.buffzs.ui.home.GlideImageLoader;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.InformationDetailActivity;
import com.app.buffzs.ui.mine.contract.PayContract;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.CheckVoucherView;
import com.app.buffzs.widget.MineButtonLineManager;
import com.app.buffzs.widget.PayButtonView;
import com.app.buffzs.widget.PayTypeView;
import com.app.buffzs.widget.RadioViewManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.Display, View.OnClickListener {

    @BindView(R.id.custom_toolbar)
    RelativeLayout custom_toolbar;
    @BindView(R.id.tv_back)
    TextView close;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.manager)
    MineButtonLineManager manager;
    @BindView(R.id.type_manager)
    MineButtonLineManager type_manager;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.ll_voucher)
    LinearLayout ll_voucher;
    @BindView(R.id.tv_reduce_money)
    TextView tv_reduce_money;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * A circular crop with the default head image as placeholder and error image; it is built in
     * initData before PayInfo can use it.
     */
    private RequestOptions mRequestOptions;
    /**
     * The chosen amount; 0 means nothing is chosen yet, and onClick then refuses both the voucher
     * and pay actions.
     */
    private int Money = 0;
    /**
     * The value from the chosen button's getId, sent to the server as rechargeProportionId.
     */
    private int MoneyID = 0;
    /**
     * The discount from the last voucher result, taken away from Money in onActivityResult.
     */
    private int VoucherMoney = 0;

    /**
     * Result codes that onActivityResult compares with resultCode; the request codes used when
     * starting activities are 11 and 12.
     */
    public final static int VOUCHER = 10000;
    public final static int PAYWEB = 10001;
    /**
     * Sent as moduleId so the banner request gets this screen's banners.
     */
    private final String BANNERID = "10002";


    @Override
    protected void initPresenter() {
        mPresenter = new PayPresenter();
    }

    @Override
    protected void initData() {
        close.setOnClickListener(this);
        ll_voucher.setOnClickListener(this);
        ll_pay.setOnClickListener(this);
        title.setText("充值");
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, custom_toolbar);
        custom_toolbar.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, custom_toolbar);

        mRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.icon_default_head)
                .error(R.mipmap.icon_default_head);

        // The banner request reuses this map, so it carries the user id entry as well as moduleId.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", App.spu.get(SharedPreferencesUtil.ID));
        mPresenter.getPayInfo(maps);

        maps.put("moduleId", BANNERID);
        mPresenter.getBanner(maps);

        // The payment type buttons are built at once, but the amount buttons wait for the PayInfo
        // callback.
        PayTypeButton();
    }


    /**
     * The four arrays run in parallel: index i of each describes one recharge option, so they must
     * all be the same length.
     */
    private void PayButton(int[] PayText, int[] systemMoney, int[] payID, int[] systemType) {
        RadioViewManager radioViewManager = new RadioViewManager(new RadioViewManager.CheckListener() {
            @Override
            public void callback(Object check) {
                PayButtonView payButtonView = (PayButtonView) check;
                tv_money.setText(payButtonView.getMoney() + "");
                Money = payButtonView.getMoney();
                MoneyID = payButtonView.getId();
                // Choosing a new amount resets the shown discount to 0 and replaces the static
                // voucher map, so vouchers picked for an earlier amount are not sent with this
                // one.
                tv_reduce_money.setText("0");
                CheckVoucherView.CheckMap = new HashMap<Integer, CheckVoucherView>();
            }
        });
        PayButtonView[] payButtonViews = new PayButtonView[PayText.length];
        for (int i = 0; i < PayText.length; i++) {
            payButtonViews[i] = new PayButtonView(this, PayText[i], systemMoney[i], payID[i], systemType[i], radioViewManager);
        }
        manager.ShowView(this, payButtonViews, PayText, 3, null);
    }

    /**
     * Builds one payment type, WeChat; choosing it sets the label to its text followed by the word
     * for payment.
     */
    private void PayTypeButton() {
        RadioViewManager radioViewManager = new RadioViewManager(new RadioViewManager.CheckListener() {
            @Override
            public void callback(Object check) {
                PayTypeView payButtonView = (PayTypeView) check;
                tv_pay_type.setText(payButtonView.getTv_pay_type().getText() + "支付");
            }
        });
        PayTypeView[] payTypeViews = new PayTypeView[]{
                new PayTypeView(this, R.mipmap.icon_wx_pay, "微信", radioViewManager)
        };

        // One zero value per type view is passed in place of amounts.
        int[] Money = new int[]{0};
        type_manager.ShowView(this, payTypeViews, Money, 3, null);
        // Checks the only option at once, so a type is selected without the user tapping it.
        payTypeViews[0].CheckThis();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == close.getId()) {
            finish();
        } else if (view.getId() == ll_voucher.getId()) {
            // Without an amount there is nothing to apply a voucher to, so the user is told to
            // pick one first.
            if (Money == 0) {
                Toast.makeText(PayActivity.this, "请选择您的充值金额", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(PayActivity.this, UseVoucherActivity.class);
            intent.putExtra("rechargeProportionId", MoneyID);
            intent.putExtra("PayMoney", Money);
            // The voucher screen gets the option id and the full amount; its answer is read in
            // onActivityResult by resultCode.
            startActivityForResult(intent, 11);
        } else if (view.getId() == ll_pay.getId()) {
            if (Money == 0) {
                Toast.makeText(PayActivity.this, "请选择您的充值金额", Toast.LENGTH_LONG).show();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // Only the voucher ids of non-null entries are sent, and the map keys are dropped;
            // with no vouchers chosen, the voucherId entry is left out.
            if (CheckVoucherView.CheckMap.size() > 0) {
                List<Integer> list = new ArrayList<>();
                for (int key : CheckVoucherView.CheckMap.keySet()) {
                    if (CheckVoucherView.CheckMap.get(key) != null) {
                        list.add(CheckVoucherView.CheckMap.get(key).getVoucherID());
                    }
                }
                map.put("voucherId", list);
            }

            map.put("rechargeProportionId", MoneyID + "");
            // totalFee is the shown text, not Money; after a voucher result with Money 100 and
            // VoucherMoney 30, it is "70".
            map.put("totalFee", tv_money.getText().toString());
            mPresenter.getPayUrl(map);
        }
    }

    @Override
    public void PayInfo(PayInfoBean bean) {
        tv_nickname.setText(bean.getData().getBuffUser().getUsername());
        tv_number.setText(bean.getData().getBuffUser().getBuffB() + "");
        Glide.with(this).load(App.spu.get(SharedPreferencesUtil.ICON)).apply(mRequestOptions).into(iv_head);
        List<PayInfoBean.Data.RechargeProportion> rechargeProportionList = bean.getData().getRechargeProportionList();
        int[] PayText = new int[rechargeProportionList.size()];
        int[] systemMoney = new int[rechargeProportionList.size()];
        int[] payID = new int[rechargeProportionList.size()];
        int[] systemType = new int[rechargeProportionList.size()];
        int num = 0;
        for (PayInfoBean.Data.RechargeProportion rechargeProportion : rechargeProportionList) {
            PayText[num] = rechargeProportion.getPrice();
            systemMoney[num] = rechargeProportion.getSystemMoney();
            payID[num] = rechargeProportion.getId();
            systemType[num] = rechargeProportion.getType();
            num++;
        }
        PayButton(PayText, systemMoney, payID, systemType);
    }

    @Override
    public void ShowBanner(final FindBannerBean data) {
        List<FindBannerBean.ModuleBanner> BannerBean = data.getData();
        if (BannerBean == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        for (FindBannerBean.ModuleBanner element : BannerBean) {
            images.add(element.getImageUrl());
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            titles.add("");
        }

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes data.getData(), in the same order the images were added.
                // consultionId is the target id for type 1 (game) and type 2 (information); type 3
                // opens the item's URL, and other types do nothing.
                FindBannerBean.ModuleBanner BannerBean = data.getData().get(position);
                int consultionId = BannerBean.getConsultionId();
                switch (BannerBean.getType()) {
                    case 1:
                        Intent intent_game = new Intent(PayActivity.this, GameDetailActivity.class);
                        intent_game.putExtra("gameId", consultionId);
                        startActivity(intent_game);
                        break;
                    case 2:
                        Intent intent_Information = new Intent(PayActivity.this, InformationDetailActivity.class);
                        intent_Information.putExtra("information_id", consultionId);
                        startActivity(intent_Information);
                        break;
                    case 3:
                        WebViewActivity.openActivity(PayActivity.this, BannerBean.getUrl(), "");
                        break;
                }
            }
        });
        // Images are loaded through GlideImageLoader, and the banner turns to the next image every
        // 3600 ms.
        mBanner.setImages(images)
                .setBannerTitles(titles)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setImageLoader(new GlideImageLoader(10)).setDelayTime(3600).start();
    }

    @Override
    public void PayUrl(PayUrlBean bean) {
        Intent intent = new Intent(PayActivity.this, PayWebViewActivity.class);
        intent.putExtra("url", bean.getData());
        // The web page's result returns with request code 12; PAYWEB as resultCode makes
        // onActivityResult recreate the screen.
        startActivityForResult(intent, 12);
    }


    @Override
    public void failure(String message) {
        Toast.makeText(PayActivity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("kk", requestCode + "  " + resultCode);
        if (resultCode == VOUCHER) {
            VoucherMoney = 0;
            if (data != null) {
                VoucherMoney = data.getIntExtra("VoucherMoney", 0);
            }
        } else if (resultCode == PAYWEB) {
            // recreate rebuilds the activity, and the code below still updates this instance's
            // views.
            recreate();
        }
        if (Money > VoucherMoney) {
            tv_money.setText((Money - VoucherMoney) + "");
            tv_reduce_money.setText((VoucherMoney) + "");
        } else {
            tv_money.setText("0");
            tv_reduce_money.setText(Money + "");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay;
    }
}
