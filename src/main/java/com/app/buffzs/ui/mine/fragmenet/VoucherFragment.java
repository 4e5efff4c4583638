/*
 * Shows one page of voucher history, either used or expired, chosen by the position argument that
 * newInstance stores. initData reads that argument, attaches a HistoryVoucherAdapter over the
 * fragment's own list, and asks VoucherListPresenter for the matching list. The presenter answers
 * through showUsedVouchers or showInvalidVouchers. Both callbacks refill the shared list in place
 * and switch between the list and the empty-state layout.
 */
package com.app.buffzs.ui.mine.fragmenet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.VoucherBean;
import com.app.buffzs.bean.VoucherListInfo;
import com.app.buffzs.presenter.VoucherListPresenter;
import com.app.buffzs.ui.mine.adapter.HistoryVoucherAdapter;
import com.app.buffzs.ui.mine.contract.VoucherListContract;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VoucherFragment extends BaseFragment<VoucherListPresenter> implements VoucherListContract.Display {
    private static final String TAG = "VoucherFragment";
    /**
     * Bundle key for the page index. initData reads it from getArguments(), so the fragment should
     * be created through newInstance.
     */
    public static final String POSITION = "position"; //vp位置

    /**
     * Index 0 loads used vouchers and index 1 loads expired ones. Any other value loads nothing.
     */
    public static final int POSITION_USED = 0; //使用记录
    public static final int POSITION_INVALID = 1; //失效记录

    @BindView(R.id.rv_voucher)
    XRecyclerView mVoucherRv;
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;
    private int mPosition;
    /**
     * The adapter holds this same list object, so the callbacks clear and refill it instead of
     * replacing it.
     */
    private List<VoucherBean> mDatas = new ArrayList<>();
    private HistoryVoucherAdapter mHistoryVoucherAdapter;

    public static VoucherFragment newInstance(int position) {
        VoucherFragment fragment = new VoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void initView(View rootView) {
        // The empty-state text and image appear only when a result list is empty.
        mDescribeTv.setText(getString(R.string.there_no_voucher));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new VoucherListPresenter();
    }

    @Override
    protected void initData() {
        // Without arguments, getArguments() returns null and this line throws.
        mPosition = getArguments().getInt(POSITION);
        mHistoryVoucherAdapter = new HistoryVoucherAdapter(getActivity(), mDatas);
        mVoucherRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVoucherRv.setAdapter(mHistoryVoucherAdapter);
        // With pull-to-refresh off, no gesture triggers a reload.
        mVoucherRv.setPullRefreshEnabled(false); // 关闭顶部刷新
        switch (mPosition) {
            case POSITION_USED:
                mPresenter.getUsedVouchers();
                break;
            case POSITION_INVALID:
                mPresenter.getInvalidVouchers();
                break;
            default:
                break;
        }
    }

    /**
     * This page does not display available vouchers, so the callback does nothing.
     */
    @Override
    public void showUserVouchers(VoucherListInfo userVouchers) {

    }

    @Override
    public void showUsedVouchers(VoucherListInfo usedVouchers) {
        // data must be non-null, because addAll throws on null.
        List<VoucherBean> data = usedVouchers.getData();
        mDatas.clear();
        mDatas.addAll(data);
        // Notifying after the refill lets getItemCount report the new size.
        mHistoryVoucherAdapter.notifyDataSetChanged();
        // For example, three vouchers hide the empty layout, and zero vouchers show it.
        if (mDatas.size() > 0){
            noDataLayout.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInvalidVouchers(VoucherListInfo invalidVouchers) {
        // Same steps as showUsedVouchers, applied to the expired page.
        List<VoucherBean> data = invalidVouchers.getData();
        mDatas.clear();
        mDatas.addAll(data);
        mHistoryVoucherAdapter.notifyDataSetChanged();
        if (mDatas.size() > 0){
            noDataLayout.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
