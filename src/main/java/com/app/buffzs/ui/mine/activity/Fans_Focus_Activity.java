/*
 * Pages through the users who follow, or are followed by, a given user and shows them in a
 * pull-to-refresh list. The Intent title selects which list: getFansFous matches it against four
 * exact strings, records isFous, asks FansFousPresenter for the current page, then advances Page.
 * Replies land in showFansList or showFousList, which hand the users to showFansFous. Page 1
 * replaces the list and builds a new adapter and loading listener; later pages append to the same
 * list. Page and totalPages carry over between requests and are reset by pull-to-refresh.
 */
package com.app.buffzs.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.FansFocusBean;
import com.app.buffzs.presenter.FansFousPresenter;
import com.app.buffzs.ui.mine.contract.FansFousContract;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.MyXRecycleAdapter;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Fans_Focus_Activity extends BaseActivity<FansFousPresenter> implements View.OnClickListener, FansFousContract.ShowView {

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.custom_toolbar)
    RelativeLayout custom_toolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_describe)
    TextView tv_content;

    @BindView(R.id.layout_no_data)
    ConstraintLayout layout_no_data;

    @BindView(R.id.rv_list)
    XRecyclerView rv_list;

    /**
     * Backing list for the adapter. It is replaced on page 1 and appended to afterward, so the
     * adapter built on page 1 sees the appended items.
     */
    private List<FansFocusBean.Data.BuffUser> list = new ArrayList<>();

    private MyXRecycleAdapter myXRecycleAdapter;

    /**
     * Next page to request, counting from 1. A totalPages of 0 means the count is not yet known,
     * which lets the first request through.
     */
    private int Page = 1;
    private int PageSize = 10;
    private int totalPages = 0;

    /**
     * Set in getFansFous before the request goes out, and read when the page-1 adapter is built.
     */
    private boolean isFous;

    private int id;

    /**
     * Static, so the contents are shared by every instance and outlive this screen.
     */
    public static Set<Integer> Fans = new HashSet<>();
    public static Set<Integer> Fous = new HashSet<>();
    @Override
    protected int setLayoutId() {
        return R.layout.activity_fans_focus;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FansFousPresenter();
    }

    @Override
    protected void initData() {
        // A missing id becomes 0. A missing title matches none of the four strings, so no request
        // is made.
        try {
            Intent intent = getIntent();
            tv_title.setText(intent.getStringExtra("title"));
            id = intent.getIntExtra("id", 0);
        } catch (Exception e) {
        }
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, custom_toolbar);
        custom_toolbar.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, custom_toolbar);

        tv_back.setOnClickListener(this);

        //请求数据
        getFansFous();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tv_back.getId()) {
            finish();
        }
    }

    /**
     * Each reply's totalPages bounds later load-more calls. A reply with currentPage 1 rebuilds
     * the list; any other page appends. The empty state depends on the total across all pages, not
     * on the size of this page.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void showFansList(FansFocusBean bean) {
        totalPages = bean.getData().getTotalPages();
        if (bean.getData().getCurrentPage() == 1) {
            showFansFous(true, bean.getData().getBuffUsers());
        } else {
            showFansFous(false, bean.getData().getBuffUsers());
        }
        Log.e("kk", ""+bean.getData().getTotal());
        if (bean.getData().getTotal() == 0) {
            layout_no_data.setVisibility(View.VISIBLE);
            tv_content.setText("您暂时还没有粉丝哦~");
        } else {
            layout_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as showFansList, with the empty-state text for the follow list.
     */
    @Override
    public void showFousList(FansFocusBean bean) {
        totalPages = bean.getData().getTotalPages();
        if (bean.getData().getCurrentPage() == 1) {
            showFansFous(true, bean.getData().getBuffUsers());
        } else {
            showFansFous(false, bean.getData().getBuffUsers());
        }
        if (bean.getData().getTotal() == 0) {
            layout_no_data.setVisibility(View.VISIBLE);
            tv_content.setText("您暂时还没有关注别人哦~");
        } else {
            layout_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Ends any pending load-more spinner first, then stops once the known page count is exceeded.
     * With totalPages 3, requests go out for pages 1, 2 and 3, Page becomes 4, and the next
     * load-more returns because 3 < 4. Page advances as soon as a request is sent, before any
     * reply.
     */
    private void getFansFous() {
        rv_list.loadMoreComplete();
        if (totalPages != 0 && totalPages < Page) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + Page);
        map.put("pageSize", "" + PageSize);
        map.put("userId", "" + id);
        // id is the signed-in user from stored preferences; userId is the profile being viewed.
        map.put("id", App.spu.get(SharedPreferencesUtil.ID));
        if (tv_title.getText().toString().equals("我的粉丝")) {
            isFous = false;
            mPresenter.getFansList(map);
        } else if (tv_title.getText().toString().equals("我的关注")) {
            isFous = true;
            mPresenter.getFousList(map);
        } else if (tv_title.getText().toString().equals("TA的粉丝")) {
            isFous = false;
            mPresenter.getFansList(map);
        } else if (tv_title.getText().toString().equals("TA的关注")) {
            isFous = true;
            mPresenter.getFousList(map);
        }
        Page++;
    }

    @SuppressLint("WrongConstant")
    private void showFansFous(boolean refresh, List<FansFocusBean.Data.BuffUser> list) {
        if (refresh) {
            rv_list.refreshComplete();
            // Keeps the reply's own list as the backing list, so later appends modify it in place.
            this.list = list;
            myXRecycleAdapter = new MyXRecycleAdapter(
                    this,
                    this.list,
                    isFous, id);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_list.setLayoutManager(layoutManager);
            rv_list.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            // Refresh resets paging so getFansFous starts again at page 1; load-more just requests
            // the next Page.
            rv_list.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    Page = 1;
                    totalPages = 0;
                    getFansFous();
                }

                @Override
                public void onLoadMore() {
                    getFansFous();
                }
            });
            rv_list.setAdapter(myXRecycleAdapter);
        } else {
            rv_list.loadMoreComplete();
            // Items are added to the shared list, then the adapter is notified.
            for (int i = 0; i < list.size(); i++) {
                this.list.add(list.get(i));
            }
            myXRecycleAdapter.notifyDataSetChanged();
        }
    }
}
