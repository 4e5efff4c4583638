/*
 * Pages through a game's comments with an XRecyclerView, asking GameCommentPresenter for page
 * mPage and merging each answer into mDatas in showGameComment. Two entries open
 * CommentSubmitActivity: a tap on the rating bar passes the chosen star count, and the
 * write-comment button passes -1. The fragment listens on EventBus from onCreate to onDestroy: a
 * saved comment reloads from page 1, while a saved reply only raises the reply count of the
 * matching loaded comment.
 */
package com.app.buffzs.ui.home.fragmenet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.CommentBo;
import com.app.buffzs.bean.GameCommentBean;
import com.app.buffzs.bean.event.CommentReplySuccessEvent;
import com.app.buffzs.bean.event.CommentSubmitSuccessEvent;
import com.app.buffzs.ui.home.activity.CommentSubmitActivity;
import com.app.buffzs.ui.home.adapter.PlayerCommentAdapter;
import com.app.buffzs.ui.home.presenter.GameCommentContract;
import com.app.buffzs.ui.home.presenter.GameCommentPresenter;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Comment tab of GameDetailActivity: the game's comments page by page, a rating bar and a
 * "write a comment" entry that open CommentSubmitActivity; reloads when a comment or a reply is
 * saved.
 */
public class GameCommentFragment extends BaseFragment<GameCommentPresenter> implements GameCommentContract.Display {

    private static final String GAME_ID = "gameId";

    @BindView(R.id.rb_comment)
    RatingBar mCommentRb;
    @BindView(R.id.rv_comment)
    XRecyclerView mCommentRv;
    @BindView(R.id.tv_no_comment)
    TextView mNoCommentTv;

    /**
     * Read from the arguments in initData, -1 when missing; loadComments sends it with every
     * request.
     */
    private int mGameId;
    /**
     * Starts at 1; refresh sets it back to 1, and load-more adds one before asking.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private List<CommentBo> mDatas = new ArrayList<>();
    private PlayerCommentAdapter mPlayerCommentAdapter;

    public static GameCommentFragment newInstance(int gameId) {
        GameCommentFragment fragment = new GameCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GAME_ID, gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_game_comment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameCommentPresenter();
    }

    @Override
    protected void initView(View view) {
        mPlayerCommentAdapter = new PlayerCommentAdapter(getActivity(), mDatas);
        mCommentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommentRv.setAdapter(mPlayerCommentAdapter);
        mCommentRv.setLoadingMoreEnabled(true);
        mCommentRv.setArrowImageView(R.mipmap.iconfont_downgrey);
        mCommentRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                loadComments();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                loadComments();
            }
        });
        mCommentRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // setRating(0) below fires this listener again with fromUser false and rating 0,
                // which this check ignores, so the reset does not open a second screen. A tap on
                // 3.5 stars passes 3.5 and then clears the bar.
                if (fromUser && rating > 0) {
                    openCommentSubmit(rating);
                    ratingBar.setRating(0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mGameId = getArguments().getInt(GAME_ID, -1);
        loadComments();
    }

    private void loadComments() {
        // The signed-in user's id from shared preferences is sent with each page request.
        mPresenter.getGameComment(mGameId, mPage, mPageSize, App.spu.get(SharedPreferencesUtil.ID));
    }

    @OnClick(R.id.tv_write_comment)
    void onWriteCommentClick() {
        // -1 is passed where the rating bar would pass its star count.
        openCommentSubmit(-1f);
    }

    private void openCommentSubmit(float rating) {
        Intent intent = new Intent(getActivity(), CommentSubmitActivity.class);
        intent.putExtra(CommentSubmitActivity.GAME_ID, mGameId);
        intent.putExtra(CommentSubmitActivity.COMMENT_NUMBER, rating);
        startActivity(intent);
    }

    @Override
    public void showGameComment(GameCommentBean bean) {
        GameCommentBean.InformationCommentBeanInfo data = bean.getData();
        // Page 1 replaces the list and ends the refresh spinner; later pages append and end the
        // load-more footer.
        if (mPage == 1) {
            mCommentRv.refreshComplete();
            mDatas.clear();
        } else {
            mCommentRv.loadMoreComplete();
        }
        mDatas.addAll(data.getCommentList());
        mPlayerCommentAdapter.notifyDataSetChanged();
        // The empty text is updated after every page, not only the first.
        mNoCommentTv.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
        // Load-more stays on until the last page: with 4 total pages it turns off when page 4
        // arrives.
        mCommentRv.setLoadingMoreEnabled(mPage < data.getTotalPages());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSubmitSuccess(CommentSubmitSuccessEvent event) {
        // Reloading from page 1 lets showGameComment clear the list, so the new comment appears as
        // the server returns it.
        mPage = 1;
        loadComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentReplySuccess(CommentReplySuccessEvent event) {
        // Only loaded comments are searched; the first with the reply's comment id gets its count
        // raised by one and the list redrawn, with no request. If that comment is not on a loaded
        // page, nothing changes.
        for (CommentBo commentBo : mDatas) {
            if (commentBo.getId() == event.getCommentId()) {
                commentBo.setCommentReplyNumber(commentBo.getCommentReplyNumber() + 1);
                mPlayerCommentAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so events sent while CommentSubmitActivity
        // is in front are still received; ThreadMode.MAIN keeps the handlers on the UI thread,
        // where the adapter is touched.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
