/*
 * Shows one game comment with its game info and a paged list of replies, and lets a logged-in user
 * post a reply. initData reads the comment id from the intent, adds a header view to the
 * XRecyclerView and asks the presenter for page 1. The presenter answers through
 * showCommentDetail, which fills the header and replaces the list on page 1, and appends on later
 * pages. mPage is shared by the load-more listener and showCommentDetail, so it must already hold
 * the requested page when the result arrives. Sending uses toUid from the loaded comment, and
 * replaySuccess appends the new reply locally and posts an event with the comment id.
 */
package com.app.buffzs.ui.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.CommentBo;
import com.app.buffzs.bean.CommentDetailBean;
import com.app.buffzs.bean.CommentReplyBean;
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.bean.event.CommentReplySuccessEvent;
import com.app.buffzs.ui.home.adapter.CommentReplyAdapter;
import com.app.buffzs.ui.home.presenter.CommentDetailContract;
import com.app.buffzs.ui.home.presenter.CommentDetailPresenter;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.KeyboardUtil;
import com.app.buffzs.utils.NumberUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameCommentDetailActivity extends BaseActivity<CommentDetailPresenter> implements CommentDetailContract.Display, View.OnClickListener {
    private static final String TAG = GameCommentDetailActivity.class.getSimpleName();
    /**
     * Intent extra key for the comment id; initData falls back to -1 when the extra is absent.
     */
    public static final String COMMENT_ID = "comment_id";

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.rv_comment_reply)
    XRecyclerView mCommentReplyRv;

    @BindView(R.id.et_replay)
    EditText mReplayEt;

    /**
     * Game icon style: center crop plus 5dp rounded corners; mRequestOptions2 crops portraits to a
     * circle.
     */
    private RequestOptions mRequestOptions1;
    private RequestOptions mRequestOptions2;

    /**
     * Header views are looked up by hand from the inflated header in initData, not bound by
     * annotation.
     */
    private ImageView mGameIconIv;
    private TextView mGameNameTv;
    private TextView mSizeTv;
    private TextView mGameVersionTv;

    private ImageView mPortraitIv;
    private TextView mNicknameTv;
    private RatingBar mRatingBar;
    private TextView mCommentTimeTv;
    private TextView mCommentTv;
    private TextView mLikeNumTv;
    private TextView mRepliesTv;

    private LinearLayout mTotalCommentLl;//没有回复时隐藏

    private TextView mHasNoReplaysTv;


    private CommentReplyAdapter commentReplyAdapter;
    /**
     * The adapter holds this same list instance, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<CommentBo> mDatas = new ArrayList<>();

    /**
     * Page being requested, starting at 1; onLoadMore increments it before the call, and
     * showCommentDetail compares it with the server's total page count.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    private int mCommentId;//评论id

    /**
     * Reset from the server on every detail result, then raised by one locally on each successful
     * reply.
     */
    private int commentReplyNumber;//评论回复数量
    /**
     * Stays 0 until the first detail result arrives, and onSendClick sends nothing while it is 0.
     */
    private int toUid;//评论人的uid

    @OnClick(R.id.tv_send)
    void onSendClick() {
        // An empty stored id counts as logged out: the login screen opens and the send is
        // abandoned.
        String uid = App.spu.get(SharedPreferencesUtil.ID);
        if (StringUtil.isEmpty(uid)) {
            startActivity(new Intent(this, LoginActivity.class));
            Toast.makeText(this, getString(R.string.need_login), Toast.LENGTH_SHORT).show();
            return;
        }
        String replyContent = mReplayEt.getText().toString();
        // Blank input is ignored without any message.
        if (!StringUtil.isEmpty(replyContent)) {
            if (toUid != 0) mPresenter.saveReplay(mCommentId, replyContent, uid, toUid);
        }

    }

    @OnClick(R.id.tv_back)
    void backClick() {
        // Closes the soft keyboard first so it does not stay up over the previous screen.
        if (KeyboardUtil.isSoftInputShow(GameCommentDetailActivity.this)) {
            KeyboardUtil.closeKeyboard(mReplayEt, GameCommentDetailActivity.this);
        }
        finish();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CommentDetailPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);

        mCommentId = getIntent().getIntExtra(COMMENT_ID, -1);
        Log.d(TAG, "mCommentId:" + mCommentId);

        mTitleTv.setText(getString(R.string.comment_detail));

        LinearLayoutManager manager = new LinearLayoutManager(this);

        // Inflated with no parent because the XRecyclerView attaches it as a header below; its
        // views are filled later in showCommentDetail.
        View commentHeadView = LayoutInflater.from(this).inflate(R.layout.comment_detail_head, null);
        mGameIconIv = commentHeadView.findViewById(R.id.iv_game_icon);
        mGameNameTv = commentHeadView.findViewById(R.id.tv_game_name);
        mSizeTv = commentHeadView.findViewById(R.id.tv_size);
        mGameVersionTv = commentHeadView.findViewById(R.id.tv_game_version);

        mPortraitIv = commentHeadView.findViewById(R.id.iv_portrait);
        mNicknameTv = commentHeadView.findViewById(R.id.iv_nickname);
        mRatingBar = commentHeadView.findViewById(R.id.ratingBar);
        mCommentTimeTv = commentHeadView.findViewById(R.id.tv_comment_time);
        mCommentTv = commentHeadView.findViewById(R.id.tv_comment);
        mLikeNumTv = commentHeadView.findViewById(R.id.tv_like_num);
        mRepliesTv = commentHeadView.findViewById(R.id.tv_replies);
        // Tapping the reply count opens the keyboard on the reply field through onClick.
        mRepliesTv.setOnClickListener(this);

        mTotalCommentLl = commentHeadView.findViewById(R.id.ll_total_comment);

        mHasNoReplaysTv = commentHeadView.findViewById(R.id.tv_has_no_replays);

        commentReplyAdapter = new CommentReplyAdapter(this, mDatas);
        mCommentReplyRv.setLayoutManager(manager);
        mCommentReplyRv.setAdapter(commentReplyAdapter);
        mCommentReplyRv.setLoadingMoreEnabled(true);//上拉加载更多
        mCommentReplyRv.setPullRefreshEnabled(false);//关闭下拉刷新功能
        mCommentReplyRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);//加载更多样式
        // onLoadMore moves to the next page; onRefresh restarts from page 1, and both reuse the
        // same presenter call so showCommentDetail can tell them apart only by mPage.
        mCommentReplyRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mPresenter.getCommentDetail(mCommentId, mPage, mPageSize);
            }

            @Override
            public void onLoadMore() {
                mPage++;
                mPresenter.getCommentDetail(mCommentId, mPage, mPageSize);
            }
        });
        mCommentReplyRv.addHeaderView(commentHeadView);

        mPresenter.getCommentDetail(mCommentId, mPage, mPageSize);

        mRequestOptions1 = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(this, 5))))//圆角设为5dp
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);

        mRequestOptions2 = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.portrait_default)
                .error(R.mipmap.portrait_default);
    }

    @Override
    public void showCommentDetail(CommentDetailBean commentDetailBean) {
        CommentDetailBean.CommentDetailBeanInfo info = commentDetailBean.getData();

        GameBean gameBean = info.getGameBo();
        CommentBo hostCommentBean = info.getCommentBo();
        // Overwritten on every page, so a later page carries the server's latest reply count and
        // author uid.
        commentReplyNumber = hostCommentBean.getCommentReplyNumber();
        toUid = hostCommentBean.getFromUid();
        CommentDetailBean.CommentDetailBeanInfo.GameCommentBeanInfo commentList = info.getCommentDto();
        List<CommentBo> commentBoList = commentList.getCommentList();
        int totalPage = commentList.getTotalPages();

        // Page 1 replaces the list and fills the header; any later page only appends and ends the
        // load-more spinner.
        if (mPage == 1) {
            //加载游戏头像信息
            Glide.with(this).load(gameBean.getIcon()).apply(mRequestOptions1).into(mGameIconIv);
            mGameNameTv.setText(gameBean.getName());
            mSizeTv.setText(gameBean.getSize() + "MB");
            mGameVersionTv.setText(gameBean.getVersion());

            //加载主评论头像
            Glide.with(this).load(hostCommentBean.getIcon()).apply(mRequestOptions2).into(mPortraitIv);
            mNicknameTv.setText(hostCommentBean.getUsername());
            double rate = NumberUtil.parseDoubleFromString(hostCommentBean.getCommentNumber());
            // The parsed value is halved before display, so a comment value of "7" gives 3.5
            // stars.
            mRatingBar.setRating((float) rate / 2F);
            mCommentTimeTv.setText(hostCommentBean.getAddTime());
            mCommentTv.setText(hostCommentBean.getContent());
            mLikeNumTv.setText("" + hostCommentBean.getLaud());
            mRepliesTv.setText("" + commentReplyNumber);

            // An empty first page shows the no-replies text and hides the reply count row instead
            // of the list.
            if (commentBoList.size() > 0) {
                mHasNoReplaysTv.setVisibility(View.GONE);
                mTotalCommentLl.setVisibility(View.VISIBLE);

                // 刷新成功后要调用一次这个方法
                mCommentReplyRv.refreshComplete();
                //首页先清除数据
                mDatas.clear();
                mDatas.addAll(commentBoList);
                commentReplyAdapter.notifyDataSetChanged();
            } else {
                mHasNoReplaysTv.setVisibility(View.VISIBLE);
                mTotalCommentLl.setVisibility(View.GONE);
            }


        } else {
            mCommentReplyRv.loadMoreComplete();
            mDatas.addAll(commentBoList);
            commentReplyAdapter.notifyDataSetChanged();
        }

        // Turns load-more off once the last page is reached: with totalPage 3, after page 3 loads
        // mPage is 3 and loading stops.
        if (mPage >= totalPage) {
            mCommentReplyRv.setLoadingMoreEnabled(false);
        } else {
            mCommentReplyRv.setLoadingMoreEnabled(true);
        }

    }

    @Override
    public void replaySuccess(CommentReplyBean commentReplyBean) {
        if (KeyboardUtil.isSoftInputShow(GameCommentDetailActivity.this)) {
            KeyboardUtil.closeKeyboard(mReplayEt, GameCommentDetailActivity.this);
        }
        mReplayEt.setText("");
        mReplayEt.clearFocus();
        Toast.makeText(this, getString(R.string.submit_successfully), Toast.LENGTH_SHORT).show();
        //发送回复成功事件
        EventBus.getDefault().post(new CommentReplySuccessEvent(mCommentId));

        CommentBo comment = commentReplyBean.getData();

        // The first reply on an empty comment has to switch the header from the no-replies state.
        mHasNoReplaysTv.setVisibility(View.GONE);
        mTotalCommentLl.setVisibility(View.VISIBLE);

        mDatas.add(comment);
        commentReplyAdapter.notifyDataSetChanged();

        // Keeps the shown count in step without another server request.
        commentReplyNumber += 1;
        mRepliesTv.setText("" + commentReplyNumber);
    }

    @Override
    public void onClick(View v) {
        // Only the reply count view is registered with this listener in initData.
        switch (v.getId()) {
            case R.id.tv_replies:
                KeyboardUtil.openKeyboard(mReplayEt, GameCommentDetailActivity.this);
                break;
        }
    }
}
