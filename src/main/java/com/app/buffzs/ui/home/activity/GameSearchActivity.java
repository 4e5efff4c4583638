/*
 * Shows a hot-game list on start, then runs keyword searches through the presenter and shows their
 * results, or a no-data view when a search returns nothing. initData sets up the toolbar, both
 * adapters and the input listeners, then asks for the hot games. The presenter answers through
 * showHotGame and showSearchGame, and showPart keeps one of the hot list, the results list and the
 * no-data view visible. EventBus install and uninstall events redraw the result rows, and the
 * registration lasts from initData to onDestroy.
 */
package com.app.buffzs.ui.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.bean.GameSearchBean;
import com.app.buffzs.bean.event.InstallEvent;
import com.app.buffzs.bean.event.UninstallEvent;
import com.app.buffzs.ui.home.adapter.HotGameAdapter;
import com.app.buffzs.ui.home.adapter.SearchGameAdapter;
import com.app.buffzs.ui.home.presenter.GameSearchContract;
import com.app.buffzs.ui.home.presenter.GameSearchPresenter;
import com.app.buffzs.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Game search: the hot games while nothing is searched, then the games matching the keyword,
 * with their download buttons.
 */
public class GameSearchActivity extends BaseActivity<GameSearchPresenter> implements GameSearchContract.Display {

    @BindView(R.id.custom_toolbar)
    LinearLayout mCustomToolbarLl;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.ll_hot_game)
    LinearLayout mHotGameLl;
    @BindView(R.id.rv_hot_game)
    RecyclerView mHotGameRv;
    @BindView(R.id.rv_search_result)
    RecyclerView mSearchResultRv;
    @BindView(R.id.layout_no_data)
    LinearLayout noDataLayout;

    /**
     * Backing lists handed to the adapters once; they are refilled in place and never reassigned,
     * so the adapters always see the current data.
     */
    private List<GameBean> mHotDatas = new ArrayList<>();
    private List<GameBean> mSearchDatas = new ArrayList<>();
    private HotGameAdapter mHotGameAdapter;
    private SearchGameAdapter mSearchGameAdapter;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_search)
    void searchClick() {
        // Trims the text, so "  ab " searches for "ab", and input of only spaces counts as empty
        // and gets a toast instead of a request.
        String keywords = mSearchEt.getText().toString().trim();
        if (keywords.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_input_search_content), Toast.LENGTH_SHORT).show();
            return;
        }
        // Hides the keyboard before the request; the results arrive later through showSearchGame.
        hideInput();
        mPresenter.searchGame(keywords);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_game_search;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameSearchPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarLl);
        mCustomToolbarLl.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarLl);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        mHotGameAdapter = new HotGameAdapter(this, mHotDatas);
        mHotGameRv.setLayoutManager(new LinearLayoutManager(this));
        mHotGameRv.setAdapter(mHotGameAdapter);
        mSearchGameAdapter = new SearchGameAdapter(this, mSearchDatas);
        mSearchGameAdapter.setType(SearchGameAdapter.TYPE_NORMAL);
        mSearchResultRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchResultRv.setAdapter(mSearchGameAdapter);

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Makes the keyboard's search key act like the search button; returning true
                // consumes the action, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchClick();
                    return true;
                }
                return false;
            }
        });
        // 清空搜索框时回到热门游戏
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of only whitespace also counts as cleared; the old results stay in their
                // list but are hidden.
                if (s.toString().trim().isEmpty()) {
                    showPart(mHotGameLl);
                }
            }
        });
        // Hot games are requested once, after both adapters exist to receive them.
        mPresenter.getHotGame();
    }

    /**
     * Shows the given part and hides the other two; passing any other view hides all three.
     */
    private void showPart(View part) {
        mHotGameLl.setVisibility(part == mHotGameLl ? View.VISIBLE : View.GONE);
        mSearchResultRv.setVisibility(part == mSearchResultRv ? View.VISIBLE : View.GONE);
        noDataLayout.setVisibility(part == noDataLayout ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHotGame(GameSearchBean bean) {
        // Replaces the hot list in place; visibility is not changed here.
        mHotDatas.clear();
        mHotDatas.addAll(bean.getData());
        mHotGameAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchGame(GameSearchBean bean) {
        // removeObserver runs on the adapter before its old results are cleared, as it does again
        // in onDestroy.
        mSearchGameAdapter.removeObserver();
        mSearchDatas.clear();
        mSearchDatas.addAll(bean.getData());
        mSearchGameAdapter.notifyDataSetChanged();
        // An empty result shows the no-data view instead of an empty list; a non-empty one shows
        // the results list.
        showPart(mSearchDatas.isEmpty() ? noDataLayout : mSearchResultRv);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInstall(InstallEvent installEvent) {
        mSearchGameAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUninstall(UninstallEvent uninstallEvent) {
        mSearchGameAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls removeObserver on the adapter and ends the EventBus registration from initData, so
        // later events no longer reach this activity.
        mSearchGameAdapter.removeObserver();
        EventBus.getDefault().unregister(this);
    }
}
