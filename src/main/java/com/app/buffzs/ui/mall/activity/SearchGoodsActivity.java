/*
 * Runs a keyword search over mall goods: searchClick, the keyboard's search key and a tap on a
 * history entry all end in search, which checks the keyword, saves it to the history and asks
 * SearchGoodsPresenter for results, filtered by goods type or not according to mSearchType. The
 * presenter answers through showSearchGoods, which replaces mData and switches between the result
 * list and the no-data view. The history lives in mHistory and in shared preferences under
 * HISTORY_KEY as one newline-joined string, read once in initData, written back on each accepted
 * search and deleted by the clear button.
 */
package com.app.buffzs.ui.mall.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.MallGoodsListBean;
import com.app.buffzs.bean.SearchMallBean;
import com.app.buffzs.ui.mall.adapter.SearchHistoryAdapter;
import com.app.buffzs.ui.mall.adapter.SearchMallAdapter;
import com.app.buffzs.ui.mall.presenter.SearchGoodsContract;
import com.app.buffzs.ui.mall.presenter.SearchGoodsPresenter;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 商品搜索: "search_type" 1 searches all goods (mall home), 2 recharge cards, 3 gift bags. The last
 * keywords are kept as a search history.
 */
public class SearchGoodsActivity extends BaseActivity<SearchGoodsPresenter> implements SearchGoodsContract.Display {

    /**
     * Values of the "search_type" extra; any value other than 2 or 3 searches all goods.
     */
    public static final int SEARCH_ALL = 1;
    public static final int SEARCH_RECHARGE_CARD = 2;
    public static final int SEARCH_GIFT_BAG = 3;
    private static final String HISTORY_KEY = "search_goods_history";
    private static final int MAX_HISTORY = 10;

    @BindView(R.id.custom_toolbar)
    RelativeLayout mToolbarRv;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.ll_history)
    LinearLayout mHistoryLl;
    @BindView(R.id.rv_history)
    RecyclerView mHistoryRv;
    @BindView(R.id.rv_search_result)
    RecyclerView mResultRv;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLl;

    private int mSearchType;
    private List<SearchMallBean> mData = new ArrayList<>();
    private List<String> mHistory = new ArrayList<>();
    private SearchMallAdapter mSearchMallAdapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_search)
    void searchClick() {
        // Leading and trailing spaces are trimmed, so a keyword of only spaces counts as empty.
        search(mSearchEt.getText().toString().trim());
    }

    @OnClick(R.id.tv_clear_history)
    void clearHistoryClick() {
        // Memory, the stored copy and the panel are cleared together, so reopening the screen will
        // not bring the keywords back.
        mHistory.clear();
        App.spu.delete(HISTORY_KEY);
        mSearchHistoryAdapter.notifyDataSetChanged();
        mHistoryLl.setVisibility(View.GONE);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchGoodsPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mToolbarRv);
        mToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mToolbarRv);

        // Type 1 keeps the hint from the layout; only the two narrower searches set their own.
        mSearchType = getIntent().getIntExtra("search_type", SEARCH_ALL);
        if (mSearchType == SEARCH_RECHARGE_CARD) {
            mSearchEt.setHint("搜索游戏充值卡");
        } else if (mSearchType == SEARCH_GIFT_BAG) {
            mSearchEt.setHint("搜索游戏礼包");
        }
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key goes through the same path as the search button;
                // returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchClick();
                    return true;
                }
                return false;
            }
        });

        mSearchMallAdapter = new SearchMallAdapter(this, mData);
        mResultRv.setLayoutManager(new LinearLayoutManager(this));
        mResultRv.setAdapter(mSearchMallAdapter);

        String saved = App.spu.get(HISTORY_KEY);
        if (!StringUtil.isEmpty(saved)) {
            // The stored string is split on newlines, e.g. "phone\ncard" gives two entries in the
            // saved order, newest first.
            mHistory.addAll(Arrays.asList(saved.split("\n")));
        }
        mSearchHistoryAdapter = new SearchHistoryAdapter(this, mHistory);
        mSearchHistoryAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The tapped keyword is put in the field with the cursor at its end, and searching
                // it again moves it to the front of the history.
                String key = mHistory.get(position);
                mSearchEt.setText(key);
                mSearchEt.setSelection(key.length());
                search(key);
            }
        });
        mHistoryRv.setLayoutManager(new GridLayoutManager(this, 3));
        mHistoryRv.setAdapter(mSearchHistoryAdapter);
        // The history panel is hidden while nothing is saved.
        mHistoryLl.setVisibility(mHistory.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void search(String key) {
        // An empty keyword only shows a toast: nothing is saved and no request is sent.
        if (StringUtil.isEmpty(key)) {
            Toast.makeText(this, getString(R.string.please_input_search_content), Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden before the request goes out.
        hideInput();
        saveHistory(key);
        // Goods types on the server: 0 recharge card, 1 gift bag.
        if (mSearchType == SEARCH_RECHARGE_CARD) {
            mPresenter.searchGoodsByType(MallDetailActivity.TYPE_RECHARGE_CARD, key);
        } else if (mSearchType == SEARCH_GIFT_BAG) {
            mPresenter.searchGoodsByType(MallDetailActivity.TYPE_GIFT_BAG, key);
        } else {
            mPresenter.searchGoodsAllType(key);
        }
    }

    /**
     * Newest first, each keyword once, at most MAX_HISTORY.
     */
    private void saveHistory(String key) {
        // Removing the keyword first keeps it once: with history [a, b, c], searching b gives [b,
        // a, c]; a new keyword on a full list of 10 pushes out the last, oldest entry.
        mHistory.remove(key);
        mHistory.add(0, key);
        while (mHistory.size() > MAX_HISTORY) {
            mHistory.remove(mHistory.size() - 1);
        }
        // The whole list is written back as one newline-joined string after every change.
        App.spu.add(Collections.singletonMap(HISTORY_KEY, TextUtils.join("\n", mHistory)));
        mSearchHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchGoods(MallGoodsListBean goodsList) {
        // Each answer replaces the results instead of adding to them; a null data list is shown as
        // no results.
        mData.clear();
        if (goodsList.getData() != null) {
            mData.addAll(goodsList.getData());
        }
        mSearchMallAdapter.notifyDataSetChanged();
        // The history panel stays hidden after the first answer until the activity is opened
        // again.
        mHistoryLl.setVisibility(View.GONE);
        mResultRv.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        mNoDataLl.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
