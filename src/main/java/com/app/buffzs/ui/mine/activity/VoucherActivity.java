/*
 * Shows the user's current vouchers in a RecyclerView, with a placeholder layout when there are
 * none. initData sets the placeholder text and image, styles the toolbar, attaches a
 * VoucherAdapter over the shared mDatas list and asks the presenter for the vouchers.
 * showUserVouchers replaces the list contents and toggles the placeholder. Clicks on the
 * right-hand title and the back view are wired by annotation, opening HistoryVoucherActivity or
 * closing the screen.
 */
package com.app.buffzs.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.VoucherBean;
import com.app.buffzs.bean.VoucherListInfo;
import com.app.buffzs.presenter.VoucherListPresenter;
import com.app.buffzs.ui.adapter.VoucherAdapter;
import com.app.buffzs.ui.mine.contract.VoucherListContract;
import com.app.buffzs.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:代金券
 */
public class VoucherActivity extends BaseActivity<VoucherListPresenter> implements VoucherListContract.Display {

    /**
     *Describe:自定义ToolBar
    */
    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_right)
    TextView mRightTv;

    /**
     *Describe:代金券展示
    */
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;
    @BindView(R.id.rv_voucher)
    RecyclerView mVoucherRv;
    /**
     * The adapter is built over this same list instance, so it is only cleared and refilled in
     * place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<VoucherBean> mDatas = new ArrayList<>();
    private VoucherAdapter mVoucherAdapter;


    @Override
    protected void initPresenter() {
        mPresenter = new VoucherListPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_voucher;
    }

    @Override
    protected void initData() {

        // The placeholder is filled in up front; its visibility is decided only once a response
        // arrives.
        mDescribeTv.setText(getString(R.string.there_no_voucher));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);

        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);

        mTitleTv.setText(getString(R.string.voucher));
        mRightTv.setText(getString(R.string.history));

        mVoucherAdapter = new VoucherAdapter(this, mDatas);
        mVoucherRv.setLayoutManager(new LinearLayoutManager(this));
        mVoucherRv.setAdapter(mVoucherAdapter);

        // The request needs no parameters; the response arrives in showUserVouchers.
        mPresenter.getUserVouchers();
    }

    @Override
    public void showUserVouchers(VoucherListInfo voucherListInfo) {
        List<VoucherBean> list = voucherListInfo.getData();
        // Clear-then-add replaces the whole set each time, so a repeated response does not
        // duplicate rows.
        mDatas.clear();
        mDatas.addAll(list);
        mVoucherAdapter.notifyDataSetChanged();
        // The placeholder is shown only when the response held no vouchers, e.g. 0 items makes it
        // visible and 3 items hides it.
        if(mDatas.size()>0){
            noDataLayout.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used and expired lists are not shown on this screen, so these callbacks do nothing.
     */
    @Override
    public void showUsedVouchers(VoucherListInfo voucherListInfo) {

    }

    @Override
    public void showInvalidVouchers(VoucherListInfo voucherListInfo) {

    }

    /**
     * Bound to the tv_right view by the binding class, which also fills mRightTv from that same
     * view.
     */
    @OnClick(R.id.tv_right)
    void rightClick(){
        startActivity(new Intent(this,HistoryVoucherActivity.class));
    }

    /**
     * tv_back has no field here; only this click method is bound to it.
     */
    @OnClick(R.id.tv_back)
    void backClick(){
        this.finish();
    }
}
