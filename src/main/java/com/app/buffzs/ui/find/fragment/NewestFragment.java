/*
 * Shows a paged list of gifts and a search mode that pages through results for a typed name, using
 * two lists on one screen with only one visible at a time. Pull-to-refresh and load-more on each
 * list call the presenter with a page number kept in mPage or mPage2. The presenter answers
 * through showGift or showSearchGift, which replace the rows on page 1, append them on later
 * pages, and turn load-more off at the last page. A search switches to the second list, and
 * emptying the field or tapping clear switches back. Both lists share one empty-state layout whose
 * text and image depend on the mode, and a gift event received over EventBus marks the matching
 * gift in both lists.
 */
package com.app.buffzs.ui.find.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.GameGiftBean;
import com.app.buffzs.bean.GiftCenterNewestBean;
import com.app.buffzs.bean.event.GiftGetEvent;
import com.app.buffzs.presenter.GiftCenterNewestPresenter;
import com.app.buffzs.ui.adapter.NewestAdapter;
import com.app.buffzs.ui.find.GiftCenterNewestContract;
import com.app.buffzs.utils.KeyboardUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewestFragment extends BaseFragment<GiftCenterNewestPresenter> implements GiftCenterNewestContract.Display, View.OnClickListener {


    @BindView(R.id.rv_home)
    XRecyclerView mHomeRv;
    @BindView(R.id.rv_home2)
    XRecyclerView mHomeRv2;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.iv_clear)
    ImageView mClearIv;
    /**
     * Shared by both lists, so every branch that shows it also sets mDescribeTv and mDefaultIv,
     * because the message differs between the gift list and search results.
     */
    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;
    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;


    private DisplayMetrics dm;
    private NewestAdapter mNewestAdapter;
    private NewestAdapter mNewestAdapter2;
    /**
     * Rows of the main list; they are changed in place and each change is followed by
     * notifyDataSetChanged on mNewestAdapter.
     */
    private List<GameGiftBean> mData = new ArrayList<>();
    /**
     * Rows of the search list, kept the same way for mNewestAdapter2; they are cleared whenever
     * the screen leaves search mode.
     */
    private List<GameGiftBean> mData2 = new ArrayList<>();

    /**
     * Page last requested for the main list; showGift reads it when the reply arrives to choose
     * between replacing (page 1) and appending, so it must be set before each getGift call.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Same role as mPage but for the search list, read by showSearchGift.
     */
    private int mPage2 = 1;
    private int mPageSize2 = 10;
    /**
     * Text sent with every search request; set from the trimmed field on a search and reset to
     * empty when the field is emptied or cleared.
     */
    private String giftName;

    /**
     * Rejects blank or whitespace-only input with a toast before any request is made; otherwise it
     * resets mPage2 to 1 so showSearchGift treats the reply as a fresh first page and replaces
     * earlier results.
     */
    @OnClick(R.id.tv_search)
    void searchClick(){
        giftName = mSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(giftName)){
            Toast.makeText(getActivity(),R.string.please_input_search_content,Toast.LENGTH_SHORT).show();
            return;
        }
        KeyboardUtil.closeKeyboard(mSearchEt,getActivity());
        mPage2 = 1;
        mPresenter.searchGameGift(mPage2,mPageSize2,giftName);
    }


    @Override
    protected void initView(View root) {
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mNewestAdapter = new NewestAdapter(getActivity(), mData);
        mHomeRv.setLayoutManager(layoutManager);
        mHomeRv.setAdapter(mNewestAdapter);
        // Load-more starts enabled; showGift turns it off once the last page has arrived.
        mHomeRv.setLoadingMoreEnabled(true);
        mHomeRv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mHomeRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mHomeRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mHomeRv.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mHomeRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes showGift clear mData instead of appending to it.
                mPage = 1;
                mPresenter.getGift(mPage,mPageSize);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so that showGift sees a page above 1 and appends.
                mPage++;
                mPresenter.getGift(mPage,mPageSize);
            }
        });

        mNewestAdapter2 = new NewestAdapter(getActivity(), mData2);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        mHomeRv2.setLayoutManager(layoutManager2);
        mHomeRv2.setAdapter(mNewestAdapter2);
        mHomeRv2.setLoadingMoreEnabled(true);
        mHomeRv2.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mHomeRv2.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mHomeRv2.setArrowImageView(R.mipmap.iconfont_downgrey);
        mHomeRv2.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Refresh and load-more here reuse the last giftName. giftName only changes on a search
        // or when the field is emptied, so paging keeps sending the text last searched.
        mHomeRv2.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage2 = 1;
                mPresenter.searchGameGift(mPage2,mPageSize2,giftName);
            }

            @Override
            public void onLoadMore() {
                mPage2++;
                mPresenter.searchGameGift(mPage2,mPageSize2,giftName);
            }
        });


        mClearIv.setVisibility(View.GONE);
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Emptying the field, by typing or by clearing, leaves search mode: the main list
                // returns, the empty state follows mData, and the search rows are dropped.
                if (charSequence.toString().length() == 0) {
                    giftName = "";
                    mClearIv.setVisibility(View.GONE);
                    mHomeRv.setVisibility(View.VISIBLE);
                    if(mData.size() > 0){
                        noDataLayout.setVisibility(View.GONE);
                    }else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        mDescribeTv.setText(getString(R.string.there_no_gift_on_here));
                        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
                    }
                    mHomeRv2.setVisibility(View.GONE);
                    mData2.clear();
                } else {
                    // Any text only shows the clear icon; a search starts only from the button or
                    // the Enter key.
                    mClearIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the ACTION_DOWN of Enter is acted on, so one key press starts one search
                // rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    giftName = mSearchEt.getText().toString().trim();
                    if (TextUtils.isEmpty(giftName)){
                        Toast.makeText(getActivity(),R.string.please_input_search_content,Toast.LENGTH_SHORT).show();
                    } else {
                        KeyboardUtil.closeKeyboard(mSearchEt,getActivity());
                        mPage2 = 1;
                        mPresenter.searchGameGift(mPage2,mPageSize2,giftName);
                    }
                }
                // Returning false leaves the key event unconsumed, so the field still gets its own
                // handling of Enter.
                return false;
            }
        });
        // Starts in main-list mode; the search list appears only after a search reply.
        mHomeRv.setVisibility(View.VISIBLE);
        mHomeRv2.setVisibility(View.GONE);
    }

    /**
     * Resets the search state and returns to the main list in the same way as the empty-text
     * branch of the watcher, and also sets mPage2 back to 1.
     */
    @OnClick(R.id.iv_clear)
    void clearClick() {
        giftName = "";
        mSearchEt.setText("");
        // A synthetic down and then up touch is dispatched to the search field, as a tap on it
        // would be; each event uses the current uptime as both its down time and its event time.
        MotionEvent motionEventDown1 = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                mSearchEt.getLeft() + 5, mSearchEt.getTop() + 5, 0);
        mSearchEt.dispatchTouchEvent(motionEventDown1);
        MotionEvent motionEventUp1 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, mSearchEt.getLeft() + 5, mSearchEt.getTop() + 5, 0);
        mSearchEt.dispatchTouchEvent(motionEventUp1);
        mHomeRv.setVisibility(View.VISIBLE);
        if(mData.size() > 0){
            noDataLayout.setVisibility(View.GONE);
        }else {
            noDataLayout.setVisibility(View.VISIBLE);
            mDescribeTv.setText(getString(R.string.there_no_gift_on_here));
            mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
        }
        mHomeRv2.setVisibility(View.GONE);
        mData2.clear();
        mPage2 = 1;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initPresenter() {
        // initData and every loading listener call mPresenter, so it has to exist before any of
        // them runs.
        mPresenter = new GiftCenterNewestPresenter();
    }

    @Override
    protected void initData() {
        // Requests the first page of the main list, since mPage starts at 1.
        mPresenter.getGift(mPage,mPageSize);
    }

    /**
     * Example with totalPages 3 and page size 10: replies for pages 1, 2 and 3 leave up to 10, 20
     * and 30 rows, and after page 3 load-more is disabled because 3 >= 3. A totalPages of 0
     * disables it on page 1.
     */
    @Override
    public void showGift(GiftCenterNewestBean giftCenterNewestBean) {
        List<GameGiftBean> data = giftCenterNewestBean.getData().getGameGiftList();
        if (mPage == 1) {
            // Page 1 comes from initData or a pull-to-refresh, so the refresh indicator is stopped
            // here; later pages stop the load-more indicator instead.
            mHomeRv.refreshComplete();
            mData.clear();
            mData.addAll(data);
            mNewestAdapter.notifyDataSetChanged();
            if(mData.size() > 0){
                noDataLayout.setVisibility(View.GONE);
            }else {
                noDataLayout.setVisibility(View.VISIBLE);
                mDescribeTv.setText(getString(R.string.there_no_gift_on_here));
                mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);
            }
        }else{
            // Appending leaves the empty-state layout as page 1 set it.
            mHomeRv.loadMoreComplete();
            mData.addAll(data);
            mNewestAdapter.notifyDataSetChanged();
        }
        if (mPage >= giftCenterNewestBean.getData().getTotalPages()){
            mHomeRv.setLoadingMoreEnabled(false);
        }else{
            mHomeRv.setLoadingMoreEnabled(true);
        }
    }

    /**
     * Follows the same page rules as showGift, using mPage2 and mHomeRv2, with a "no results" text
     * and image on an empty first page. It always ends by switching to the search list, even when
     * that list is empty.
     */
    @Override
    public void showSearchGift(GiftCenterNewestBean bean) {
        GiftCenterNewestBean.GiftCenterBeanInfo data = bean.getData();
        List<GameGiftBean> items = data.getGameGiftList();
        if (mPage2 == 1) {
            mHomeRv2.refreshComplete();
            mData2.clear();
            mData2.addAll(items);
            mNewestAdapter2.notifyDataSetChanged();
            if(mData2.size() > 0){
                noDataLayout.setVisibility(View.GONE);
            }else {
                noDataLayout.setVisibility(View.VISIBLE);
                mDescribeTv.setText(getString(R.string.no_results_were_found));
                mDefaultIv.setImageResource(R.mipmap.search_no_results);
            }
        }else{
            mHomeRv2.loadMoreComplete();
            mData2.addAll(items);
            mNewestAdapter2.notifyDataSetChanged();
        }
        if (mPage2 >= data.getTotalPages()){
            mHomeRv2.setLoadingMoreEnabled(false);
        }else{
            mHomeRv2.setLoadingMoreEnabled(true);
        }
        showListView();
    }

    /**
     * Hides the main list and shows the search list; the empty-state layout is set separately by
     * the caller.
     */
    private void showListView() {
        mHomeRv.setVisibility(View.GONE);
        mHomeRv2.setVisibility(View.VISIBLE);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_giftcenter_newest;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onGiftGit receives events between
        // those two callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can change the lists and adapters directly. The same gift id
     * can appear in both the newest list and the search results, so both lists are scanned; in
     * each list only the first matching row is set to sign 1 before the loop stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftGit(GiftGetEvent event) {
        int id = event.getId();
        for (GameGiftBean bean: mData) {
            if (id == bean.getId()){
                bean.setSign(1);
                mNewestAdapter.notifyDataSetChanged();
                break;
            }
        }

        for (GameGiftBean bean: mData2) {
            if (id == bean.getId()){
                bean.setSign(1);
                mNewestAdapter2.notifyDataSetChanged();
                break;
            }
        }

    }

}
