/*
 * Shows the details of one mall item and turns them into a purchase order. initData reads the item
 * id and kind from the launching intent, disables the buy button, asks the presenter for the
 * details and sizes the image for the kind. When the presenter calls back showMallDetail, the
 * views are filled, a signed order parameter map is built and the button is enabled. onBuyClick
 * hands that map to the presenter, and showCreateOrder opens ConfirmOrderActivity with the
 * returned order number and closes this page.
 */
package com.app.buffzs.ui.mall.activity;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.CreateOrderBean;
import com.app.buffzs.bean.MallDetailBean;
import com.app.buffzs.bean.RechargeCardBean;
import com.app.buffzs.ui.mall.presenter.MallDetailContract;
import com.app.buffzs.ui.mall.presenter.MallDetailPresenter;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.MD5Util;
import com.app.buffzs.utils.StatusBarUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商城详情页面
 */
public class MallDetailActivity extends BaseActivity<MallDetailPresenter> implements MallDetailContract.Display{

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.iv_icon)
    ImageView mIconIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_value)
    TextView mValueTv;
    @BindView(R.id.tv_sold_num)
    TextView mSoldNumTv;
    @BindView(R.id.tv_specification)
    TextView mSspecificationTv;
    @BindView(R.id.tv_detail)
    TextView mDetailTv;
    @BindView(R.id.tv_total_value)
    TextView mTotalValueTv;
    @BindView(R.id.tv_buy_now)
    TextView mBuyNowTv;
    /**日志标签*/
    private static final String TAG = MallDetailActivity.class.getSimpleName();

    /**商品id*/
    public static final String GOODS_ID = "goods_id";

    /**种类 */
    public static final String TYPE = "type";

    /** 充值卡 */
    public static final int TYPE_RECHARGE_CARD = 0;

    /** 福利礼包 */
    public static final int TYPE_GIFT_BAG = 1;

    /**商品id*/
    private  int goodsId;

    /**种类*/
    private int type;

    /**
     * Holds the order parameters plus their sign; stays null until details arrive, which is what
     * onBuyClick checks.
     */
    private Map<String, Object> mHashMap;

    /**
     * Glide options for the wide card image with 5 dp corners and the square gift image with 10 dp
     * corners; both are center-cropped and show a default placeholder and error image.
     */
    private RequestOptions mRequestOptions1;
    private RequestOptions mRequestOptions2;

    private DisplayMetrics mDm;
    private LinearLayout.LayoutParams mLayoutParams1;
    private LinearLayout.LayoutParams mLayoutParams2;


    @Override
    protected void initPresenter() {
        mPresenter = new MallDetailPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mall_detail;
    }

    @Override
    protected void initData() {
        // The button stays off until showMallDetail has built and signed the order map.
        mBuyNowTv.setEnabled(false);

        Intent intent = getIntent();
        // Missing extras give -1; a type of -1 matches neither kind, so the image keeps its layout
        // size and showMallDetail sets no image or name.
        goodsId = intent.getIntExtra(GOODS_ID, -1);
        type = intent.getIntExtra(TYPE, -1);
        mPresenter.getMallDetail(goodsId, type);

        mTitleTv.setText(getString(R.string.goods_details));

        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);

        mRequestOptions1 = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((DensityUtil.dp2px(this, 5)))))
                .placeholder(R.mipmap.home_banner_default)
                .error(R.mipmap.home_banner_default);

        mRequestOptions2 = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((DensityUtil.dp2px(this, 10)))))
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);

        // 获取屏幕宽度、设置图标宽高
        mDm = getResources().getDisplayMetrics();
        int width = mDm.widthPixels;//获取屏幕的宽
        // Sizes follow the screen width, and the int cast truncates: on a 1080 px wide screen the
        // card image is 788 x 453 px and the gift image 453 x 453 px.
        mLayoutParams1 = new LinearLayout.LayoutParams((int) (width * 0.73), (int) (width * 0.42));//高会根据宽变化
        mLayoutParams1.topMargin = DensityUtil.dp2px(this, 10);
        mLayoutParams1.gravity = Gravity.CENTER_HORIZONTAL;

        mLayoutParams2= new LinearLayout.LayoutParams((int) (width * 0.42), (int) (width * 0.42));//高会根据宽变化
        mLayoutParams2.topMargin = DensityUtil.dp2px(this, 10);
        mLayoutParams2.gravity = Gravity.CENTER_HORIZONTAL;

        if (type == TYPE_RECHARGE_CARD) {
            mIconIv.setLayoutParams(mLayoutParams1);
        } else if (type == TYPE_GIFT_BAG) {
            mIconIv.setLayoutParams(mLayoutParams2);
        }
    }


    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @Override
    public void showMallDetail(MallDetailBean mallDetailBean) {
        RechargeCardBean rechargeCardBean = mallDetailBean.getData();

        // The image style and the name format depend on the kind: cards show the country in
        // parentheses after the name, while gift bags show the name alone.
        switch (type) {
            case TYPE_RECHARGE_CARD:
                Glide.with(this).load(rechargeCardBean.getBackgroundUrl()).apply(mRequestOptions1).into(mIconIv);
                mNameTv.setText(rechargeCardBean.getName() + "(" + rechargeCardBean.getCountry() + ")");
                break;
            case TYPE_GIFT_BAG:
                Glide.with(this).load(rechargeCardBean.getBackgroundUrl()).apply(mRequestOptions2).into(mIconIv);
                mNameTv.setText(rechargeCardBean.getName());
                break;
            default:
                break;
        }

        mValueTv.setText(rechargeCardBean.getValue() + "B币");
        mSoldNumTv.setText("已售" + rechargeCardBean.getSellNumber() + "件");
        mSspecificationTv.setText(rechargeCardBean.getSpecifications());
        mDetailTv.setText(rechargeCardBean.getShopDetail());
        mTotalValueTv.setText(rechargeCardBean.getValue() + "B币");

        // A fresh map is built on each call, so an old sign is never carried over.
        mHashMap = new HashMap<>();
        mHashMap.put("goodsId", goodsId);
        mHashMap.put("goodsType", type);
        mHashMap.put("sellNumber", 1);
        mHashMap.put("totalFee", rechargeCardBean.getValue());

        // The TreeMap orders keys alphabetically as goodsId, goodsType, sellNumber, totalFee; with
        // id 5, kind 0 and value 100 the joined text is
        // goodsId=5goodsType=0sellNumber=1totalFee=100, with no separators between pairs.
        Map<String, Object> map = new TreeMap<>(mHashMap);
        // 第一个步骤：把所有参数名和参数值串在一起
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Any sign key is left out so the signature never covers itself.
            if (!"sign".equals(entry.getKey())) {
                query.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        // A fixed suffix is appended before hashing; the log line below records only the joined
        // parameters, without the suffix.
        String signContent = query + "xxx_123";
        Log.d(TAG, "签名校验,加密前签名:" + query);
        String sign = MD5Util.md5Decode32(signContent);
        Log.d(TAG, "签名校验,加密后签名:" + sign);

        // The sign is added after the TreeMap copy was made, so it ends up in the map handed to
        // createOrder but not in the signed text.
        mHashMap.put("sign", sign);

        mBuyNowTv.setEnabled(true);
    }

    @OnClick(R.id.tv_buy_now)
    void onBuyClick() {
        // Guards against taps before details have loaded; afterwards the button is disabled so one
        // tap makes one order request.
        if(mHashMap!=null){
            mPresenter.createOrder(mHashMap);
            mBuyNowTv.setEnabled(false);
        }
    }

    @Override
    public void showCreateOrder(CreateOrderBean createOrderBean) {
        String orderNumber = createOrderBean.getData().getOrderNumber();
        Intent intent = new Intent(MallDetailActivity.this, ConfirmOrderActivity.class);
        intent.putExtra("order_number", orderNumber);
        startActivity(intent);
        // The detail page closes after opening the confirmation page, so going back skips it.
        finish();
    }
}
