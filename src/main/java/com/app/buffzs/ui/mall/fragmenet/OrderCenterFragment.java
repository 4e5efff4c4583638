/*
 * Shows one tab of the user's mall orders, either all orders or only unpaid ones, in a
 * pull-to-refresh list with paging. The order type comes from the fragment arguments. initData
 * sets up the list and asks the presenter for page 1, refresh asks for page 1 again and load-more
 * asks for the next page. The presenter answers through showOrderList, which replaces or extends
 * mDatas. EventBus events keep the list current: a delete reloads the all-orders tab, and a cancel
 * or payment either updates the matching row in place or drops it from the unpaid tab.
 */
package com.app.buffzs.ui.mall.fragmenet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.BMallOrderBean;
import com.app.buffzs.bean.OrderListBean;
import com.app.buffzs.bean.event.CancelOrderEvent;
import com.app.buffzs.bean.event.DeleteOrderEvent;
import com.app.buffzs.bean.event.PaySuccessEvent;
import com.app.buffzs.common.OrderStatusConstant;
import com.app.buffzs.ui.mall.adapter.OrderCenterAdapter;
import com.app.buffzs.ui.mall.presenter.OrderCenterContract;
import com.app.buffzs.ui.mall.presenter.OrderCenterPresenter;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.widget.ItemDecorationPowerful;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCenterFragment extends BaseFragment<OrderCenterPresenter> implements OrderCenterContract.Display {

    private static final String TAG = "OrderCenterFragment";

    @BindView(R.id.rv_voucher) XRecyclerView mVoucherRv;

    @BindView(R.id.layout_no_data) ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default) ImageView mDefaultIv;
    @BindView(R.id.tv_describe) TextView mDescribeTv;

    /**
     * Values passed as the order type argument and to the presenter as the list filter.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_UNPAID = 1;

    public static final String ORDER_TYPE = "order_type";

    private int mOrderType;
    private List<BMallOrderBean> mDatas = new ArrayList<>();
    private OrderCenterAdapter mOrderCenterAdapter;
    /**
     * mPage is the last page requested, starting at 1; showOrderList reads it to tell a fresh load
     * from an appended one.
     */
    private int mPage = 1;
    private int mPageSize = 10;


    /**
     * Callers should create the fragment here so initData finds the order type in its arguments; a
     * fragment built without arguments would get null from getArguments() there.
     */
    public static OrderCenterFragment newInstance(int orderType) {
        OrderCenterFragment fragment = new OrderCenterFragment();
        Bundle args = new Bundle();
        args.putInt(ORDER_TYPE, orderType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderCenterPresenter();
    }

    @Override
    protected void initView(View view) {
        mDescribeTv.setText(getString(R.string.there_no_voucher));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
    }

    @Override
    protected void initData() {
        // The empty-state text set here is the order message, unlike the voucher message set in
        // initView.
        mDescribeTv.setText(getString(R.string.there_no_order_on_here));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
        mOrderType = getArguments().getInt(ORDER_TYPE);
        mOrderCenterAdapter = new OrderCenterAdapter(getActivity(), mDatas);
        mVoucherRv.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, getResources().getColor(R.color.color_F5F5F5), DensityUtil.dp2px(getActivity(), 8)));
        mVoucherRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVoucherRv.setAdapter(mOrderCenterAdapter);
        // Load-more starts enabled, and showOrderList turns it off once the last page has arrived.
        mVoucherRv.setLoadingMoreEnabled(true);
        mVoucherRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mVoucherRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mVoucherRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mVoucherRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mVoucherRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 so the reply replaces the list instead of appending to
                // it.
                mPage = 1;
                switch (mOrderType) {
                    case TYPE_UNPAID:
                        mPresenter.getOrderList(mPage, mPageSize, TYPE_UNPAID);
                        break;
                    case TYPE_ALL:
                        mPresenter.getOrderList(mPage, mPageSize, TYPE_ALL);
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so when the reply arrives mPage already
                // holds the new page number.
                mPage++;
                switch (mOrderType) {
                    case TYPE_UNPAID:
                        mPresenter.getOrderList(mPage, mPageSize, TYPE_UNPAID);
                        break;
                    case TYPE_ALL:
                        mPresenter.getOrderList(mPage, mPageSize, TYPE_ALL);
                        break;
                }
            }
        });

        // An order type other than the two constants matches no case, and nothing is loaded.
        switch (mOrderType) {
            case TYPE_UNPAID:
                mPresenter.getOrderList(mPage, mPageSize, TYPE_UNPAID);
                break;
            case TYPE_ALL:
                mPresenter.getOrderList(mPage, mPageSize, TYPE_ALL);
                break;
        }
    }


    @Override
    public void showOrderList(OrderListBean orderListBean) {
        // For page 1 the list is cleared and refilled, and the empty-state layout is shown or
        // hidden depending on the result. For later pages rows are appended and the empty-state
        // layout is left as it is.
        List<BMallOrderBean> resultList = orderListBean.getData().getResultList();
        if (mPage == 1) {
            // Each branch ends its own spinner: the refresh header for page 1, the load-more
            // footer otherwise.
            mVoucherRv.refreshComplete();
            mDatas.clear();
            mDatas.addAll(resultList);
            mOrderCenterAdapter.notifyDataSetChanged();
            if (mDatas.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mVoucherRv.loadMoreComplete();
            mDatas.addAll(resultList);
            mOrderCenterAdapter.notifyDataSetChanged();
        }

        // Example: with 3 total pages, after page 3 loads mPage is 3, so 3 >= 3 turns load-more
        // off; a refresh back to page 1 turns it on again.
        if (mPage >= orderListBean.getData().getTotalPages()) {
            mVoucherRv.setLoadingMoreEnabled(false);
        } else {
            mVoucherRv.setLoadingMoreEnabled(true);
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so the handlers below receive events for that
        // whole span. ThreadMode.MAIN delivers them on the main thread, where views may be
        // changed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteOrderSuccess(DeleteOrderEvent deleteOrderEvent) {
        // Only the all-orders tab reloads from page 1 after a delete; the unpaid tab ignores the
        // event.
        if (mOrderType == TYPE_ALL) {
            mPage = 1;
            mPresenter.getOrderList(mPage, mPageSize, TYPE_ALL);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderSuccess(CancelOrderEvent cancelOrderEvent) {

        BMallOrderBean bMallOrderBean = cancelOrderEvent.getbMallOrderBean();
        if (mOrderType == TYPE_ALL) {
            // Rows are matched by order number. On the all-orders tab the cancelled order's fields
            // are copied into the existing row object, so the row keeps its position in the list.
            for (BMallOrderBean bMallOrderBean1 : mDatas) {
                if (bMallOrderBean1.getOrderNumber().equals(bMallOrderBean.getOrderNumber())) {
                    bMallOrderBean1.setBackgroundUrl(bMallOrderBean.getBackgroundUrl());
                    bMallOrderBean1.setCount(bMallOrderBean.getCount());
                    bMallOrderBean1.setCountry(bMallOrderBean.getCountry());
                    bMallOrderBean1.setGoodsId(bMallOrderBean.getGoodsId());
                    bMallOrderBean1.setGoodsType(bMallOrderBean.getGoodsType());
                    bMallOrderBean1.setId(bMallOrderBean.getId());
                    bMallOrderBean1.setName(bMallOrderBean.getName());
                    bMallOrderBean1.setOrderStatus(bMallOrderBean.getOrderStatus());
                    bMallOrderBean1.setSellNumber(bMallOrderBean.getSellNumber());
                    bMallOrderBean1.setUpdateTime(bMallOrderBean.getUpdateTime());
                    mOrderCenterAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (mOrderType == TYPE_UNPAID) {
            for (BMallOrderBean bMallOrderBean1 : mDatas) {
                if (bMallOrderBean1.getOrderNumber().equals(bMallOrderBean.getOrderNumber())) {
                    // On the unpaid tab a cancelled order no longer belongs, so its row is
                    // removed, and the loop stops right after the first match.
                    mDatas.remove(bMallOrderBean1);
                    mOrderCenterAdapter.notifyDataSetChanged();
                    if (mDatas.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayOrderSuccess(PaySuccessEvent paySuccessEvent) {

        String orderNumber = paySuccessEvent.getOrderNumber();
        if (mOrderType == TYPE_ALL) {
            for (BMallOrderBean bMallOrderBean : mDatas) {
                if (bMallOrderBean.getOrderNumber().equals(orderNumber)) {
                    // On the all-orders tab a payment changes only the status and update time; the
                    // row's other fields keep their values.
                    bMallOrderBean.setOrderStatus(OrderStatusConstant.PAID);
                    bMallOrderBean.setUpdateTime(paySuccessEvent.getUpdateTime());
                    mOrderCenterAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (mOrderType == TYPE_UNPAID) {
            for (BMallOrderBean bMallOrderBean : mDatas) {
                if (bMallOrderBean.getOrderNumber().equals(orderNumber)) {
                    // A paid order leaves the unpaid tab, and the empty-state layout shows if it
                    // was the last row.
                    mDatas.remove(bMallOrderBean);
                    mOrderCenterAdapter.notifyDataSetChanged();
                    if (mDatas.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }

}
