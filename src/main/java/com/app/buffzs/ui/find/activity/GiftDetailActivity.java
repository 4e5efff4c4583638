/*
 * Loads one gift through GiftDetailPresenter, shows it as a one-row RecyclerView, and lets a
 * logged-in user claim its code. initData reads the id and requests the detail. showGiftDetail
 * stores mGiftInfo and, when sign is 1, reveals the code it already holds. A tap on the receive
 * button asks for a code only when mGiftInfo is loaded and mGiftCode is still null; showGiftCode
 * then shows the code and posts the event. mGiftCode is the shared state that blocks a second
 * claim and feeds the copy button.
 */
package com.app.buffzs.ui.find.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.GiftDetailBean;
import com.app.buffzs.bean.GiftGetBean;
import com.app.buffzs.bean.event.GiftGetEvent;
import com.app.buffzs.presenter.GiftDetailPresenter;
import com.app.buffzs.ui.adapter.GiftDetailAdapter;
import com.app.buffzs.ui.find.GiftDetailContract;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼包详情: one gift (extra "id") with its content and use, and its code once the user has
 * received it; receiving a code tells the gift lists through GiftGetEvent.
 */
public class GiftDetailActivity extends BaseActivity<GiftDetailPresenter> implements GiftDetailContract.Display {

    @BindView(R.id.custom_toolbar)
    RelativeLayout mToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.rv_gift_detail)
    RecyclerView mGiftDetailRv;
    @BindView(R.id.ll_gift_code)
    LinearLayout mGiftCodeLl;
    @BindView(R.id.tv_gift_code)
    TextView mGiftCodeTv;
    @BindView(R.id.tv_get_gift)
    TextView mGetGiftTv;

    /**
     * Read from the "id" extra in initData, defaulting to 0 when absent; also sent in
     * GiftGetEvent.
     */
    private int mGiftId;
    /**
     * Null until showCode runs, which is the only place it is set.
     */
    private String mGiftCode;
    /**
     * Null until the detail response arrives, so a tap on receive before then does nothing.
     */
    private GiftDetailBean.GiftDetailBeanInfo mGiftInfo;
    private List<GiftDetailBean.GiftDetailBeanInfo> mDatas = new ArrayList<>();
    private GiftDetailAdapter mGiftDetailAdapter;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_get_gift)
    void getGiftClick() {
        // An empty stored user id is treated as not logged in: the login screen opens and no
        // request is sent.
        if (StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Once received, the button stays as it is; the code is shown above it.
        if (mGiftInfo != null && mGiftCode == null) {
            mPresenter.getGiftCode(mGiftInfo.getGameId(), mGiftInfo.getUniqueId());
        }
    }

    @OnClick(R.id.tv_copy)
    void copyClick() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the raw code in a plain-text clip labelled giftCode, without the 礼包码： prefix
        // shown on screen.
        clipboard.setPrimaryClip(ClipData.newPlainText("giftCode", mGiftCode));
        Toast.makeText(this, "礼包码已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GiftDetailPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mToolbarRv);
        mToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mToolbarRv);
        mTitleTv.setText("礼包详情");

        // The adapter is attached before the request so the response has a list to fill.
        mGiftDetailAdapter = new GiftDetailAdapter(this, mDatas);
        mGiftDetailRv.setLayoutManager(new LinearLayoutManager(this));
        mGiftDetailRv.setAdapter(mGiftDetailAdapter);

        mGiftId = getIntent().getIntExtra("id", 0);
        mPresenter.getGiftDetailData(mGiftId);
    }

    @Override
    public void showGiftDetail(GiftDetailBean giftDetailBean) {
        mGiftInfo = giftDetailBean.getData();
        // The list is cleared and given one item, so a repeated response replaces the row instead
        // of adding a second one.
        mDatas.clear();
        mDatas.add(mGiftInfo);
        mGiftDetailAdapter.notifyDataSetChanged();
        // sign 1: this user has received the gift already.
        if (mGiftInfo.getSign() == 1) {
            showCode(mGiftInfo.getGiftCode());
        }
    }

    @Override
    public void showGiftCode(GiftGetBean giftGetBean) {
        showCode(giftGetBean.getData().getGiftCode());
        Toast.makeText(this, "领取成功", Toast.LENGTH_SHORT).show();
        // The event carries mGiftId from the intent, not an id taken from the response.
        EventBus.getDefault().post(new GiftGetEvent(mGiftId));
    }

    /**
     * Shared by the already-received path and the just-received path. For example, code ABC shows
     * as 礼包码：ABC, and the button then reads 已领取.
     */
    private void showCode(String code) {
        mGiftCode = code;
        mGiftCodeTv.setText("礼包码：" + code);
        mGiftCodeLl.setVisibility(View.VISIBLE);
        mGetGiftTv.setText("已领取");
    }
}
