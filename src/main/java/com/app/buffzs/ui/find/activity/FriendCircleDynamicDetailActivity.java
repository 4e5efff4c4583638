/*
 * Shows one friend-circle post with its paged comment list, and lets the user like the post,
 * follow or unfollow its author, and post a reply. initData reads the post id from the intent and
 * builds a header view that sits above the XRecyclerView comment list. It then asks the presenter
 * for page 1. The presenter answers through showFriendCircleDynamicDetailData once per page: page
 * 1 fills the header and replaces the list, and later pages append to it. mPage, mDatas, toUid and
 * commentReplyNumber are shared by the load callback, the send handler and replaySuccess, so a
 * reply can only be sent after a loaded page has set toUid to a non-zero id.
 */
package com.app.buffzs.ui.find.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.app.buffzs.bean.CommentList;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.FriendCircleDynamicCommentReplyBean;
import com.app.buffzs.bean.FriendCircleDynamicDetailBean;
import com.app.buffzs.bean.FriendCirclePraiseBean;
import com.app.buffzs.bean.event.CommentReplySuccessEvent;
import com.app.buffzs.bean.event.FocusSuccessEvent;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.presenter.FriendCircleDynamicDetailPresenter;
import com.app.buffzs.ui.adapter.FriendCircleDynamicCommentAdapter;
import com.app.buffzs.ui.find.FriendCircleDynamicDetailContract;
import com.app.buffzs.ui.home.activity.ViewPagerActivity;
import com.app.buffzs.ui.home.adapter.DynamicImageAdapter;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.utils.KeyboardUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 * 动态详情页面
 * */

public class FriendCircleDynamicDetailActivity extends BaseActivity<FriendCircleDynamicDetailPresenter> implements FriendCircleDynamicDetailContract.Display, View.OnClickListener {

    /**
     * Tag for the debug log of the post id read in initData.
     */
    private static final String TAG = FriendCircleDynamicDetailActivity.class.getSimpleName();

    /**
     * Intent extra key for the int post id; if the extra is missing, initData reads -1 and still
     * requests with it.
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
     * Option 1 circle-crops the author's avatar and option 2 is for post images; both share a
     * default placeholder and error image and are built at the end of initData.
     */
    private RequestOptions mRequestOptions1, mRequestOptions2;
    /**
     * Comment rows handed to the adapter in initData; the field is never reassigned, only cleared,
     * appended to or added to, and each change is followed by notifyDataSetChanged.
     */
    private List<CommentList> mDatas = new ArrayList<>();
    /**
     * Page number starting at 1: page 1 fills the header and replaces the comments, and any higher
     * page appends; every request asks for 10 comments.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    // int类型 ， 动态ID
    private int mCommentId;

    private FriendCircleDynamicCommentAdapter friendCircleDynamicCommentAdapter;
    private ImageView head, iv_big_img;
    private TextView username, time, comment_amount, like_amount, focus;
    private ExpandableTextView expand_text_view;
    private Drawable focusDrawable, hasFocusDrawable;
    private RecyclerView rv_image;
    private LinearLayout mTotalCommentLl;
    private TextView mHasNoReplaysTv;
    private int toUid;
    /**
     * toUid is the post author's user id from the latest page and is the reply recipient, 0 until
     * a page loads; commentReplyNumber is the shown comment count, raised locally after each
     * reply.
     */
    private int commentReplyNumber;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_friendcircle_dynamicdetail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FriendCircleDynamicDetailPresenter();
    }

    @Override
    protected void initData() {

        // setCompoundDrawables draws a drawable only within its bounds, so both icons get their
        // intrinsic minimum size here, once, for reuse by setTextViewFocus and setTextViewUnFocus.
        focusDrawable = getResources().getDrawable(R.mipmap.focus);
        hasFocusDrawable = getResources().getDrawable(R.mipmap.focus_on);
        focusDrawable.setBounds(0,0,focusDrawable.getMinimumWidth(),focusDrawable.getMinimumHeight());
        hasFocusDrawable.setBounds(0,0,hasFocusDrawable.getMinimumWidth(),hasFocusDrawable.getMinimumHeight());

        mCommentId = getIntent().getIntExtra(FriendCircleDynamicDetailActivity.COMMENT_ID, -1);
        Log.d(TAG, "mCommentId:" + mCommentId);

        mTitleTv.setText("动态详情");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The header is inflated with no parent and then attached through addHeaderView, so it
        // scrolls with the comments; its child views are kept in fields so every later page can
        // update them.
        View dynamicDetailHead = LayoutInflater.from(this).inflate(R.layout.dynamic_detail_head, null);
        head = dynamicDetailHead.findViewById(R.id.head);
        username = dynamicDetailHead.findViewById(R.id.username);
        time = dynamicDetailHead.findViewById(R.id.time);
        expand_text_view = dynamicDetailHead.findViewById(R.id.expand_text_view);
        iv_big_img = dynamicDetailHead.findViewById(R.id.iv_big_img);
        rv_image = dynamicDetailHead.findViewById(R.id.rv_image);
        comment_amount = dynamicDetailHead.findViewById(R.id.comment_amount);
        // Tapping the comment count routes to onClick, which opens the keyboard on the reply box.
        comment_amount.setOnClickListener(this);
        mTotalCommentLl = dynamicDetailHead.findViewById(R.id.ll_total_comment);
        mHasNoReplaysTv = dynamicDetailHead.findViewById(R.id.tv_has_no_replays);
        like_amount = dynamicDetailHead.findViewById(R.id.like_amount);
        focus = dynamicDetailHead.findViewById(R.id.focus);
        friendCircleDynamicCommentAdapter = new FriendCircleDynamicCommentAdapter(FriendCircleDynamicDetailActivity.this, mDatas);

        mCommentReplyRv.setLayoutManager(linearLayoutManager);
        mCommentReplyRv.setAdapter(friendCircleDynamicCommentAdapter);
        mCommentReplyRv.setLoadingMoreEnabled(true);
        // Pull-to-refresh is off, so only scrolling to the end triggers a request here, through
        // onLoadMore.
        mCommentReplyRv.setPullRefreshEnabled(false);
        mCommentReplyRv.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        mCommentReplyRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mPresenter.getFriendCircleDynamicDetailData(mCommentId, mPage, mPageSize);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request so the response sees mPage > 1 and
                // appends; e.g. after page 1, reaching the end requests page 2 with size 10.
                mPage++;
                mPresenter.getFriendCircleDynamicDetailData(mCommentId, mPage, mPageSize);
            }
        });

        mCommentReplyRv.addHeaderView(dynamicDetailHead);

        // 数据（头部和评论）请求
        mPresenter.getFriendCircleDynamicDetailData(mCommentId, mPage, mPageSize);

        //头像加载 两个参数id占位图和error加载异常显示图
        mRequestOptions1 = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.portrait_default)
                .error(R.mipmap.portrait_default);
        //图片加载
        mRequestOptions2 = new RequestOptions()
                .placeholder(R.mipmap.firendcircle_img_defult)
                .error(R.mipmap.firendcircle_img_defult);

    }

    /**
     * Gets the whole post plus one page of comments on every call, so toUid and commentReplyNumber
     * are refreshed by every page, not only the first.
     */
    @Override
    public void showFriendCircleDynamicDetailData(com.app.buffzs.bean.FriendCircleDynamicDetailBean bean) {

        FriendCircleDynamicDetailBean.FriendCircleDynamicDetailBeanInfo data = bean.getData();

        // Taken from the server on each page, which replaces any count raised locally by
        // replaySuccess.
        commentReplyNumber = data.getBuffCircleOfFriends().getFriendCommentNumber();

        toUid = data.getBuffCircleOfFriends().getUserId();

        List<CommentList> commentList = data.getCommentList();

        int totalPages = data.getTotalPages();

        // 设置头部信息
        if(mPage == 1) {

        // One image shows the large single view, which opens ViewPagerActivity on tap; zero or two
        // or more images go to a three-column grid instead.
        final List<String> img = data.getBuffCircleOfFriends().getImg();

        Glide.with(this).load(data.getBuffCircleOfFriends().getIcon()).apply(mRequestOptions1).into(head);
        username.setText(data.getBuffCircleOfFriends().getUsername());
        time.setText(data.getBuffCircleOfFriends().getAddTime());
        expand_text_view.setText(data.getBuffCircleOfFriends().getContent());
        if (img.size() == 1) {
            iv_big_img.setVisibility(View.VISIBLE);
            rv_image.setVisibility(View.GONE);
            Glide.with(this).load(img.get(0)).apply(mRequestOptions2).into(iv_big_img);
            iv_big_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FriendCircleDynamicDetailActivity.this, ViewPagerActivity.class);
                    // The cast requires getImg to hand back an ArrayList; position 0 is passed
                    // because the single image is the only entry.
                    intent.putStringArrayListExtra("image_urls", (ArrayList<String>) img);
                    intent.putExtra("image_position", 0);
                    startActivity(intent);
                }
            });
        } else {
            iv_big_img.setVisibility(View.GONE);
            rv_image.setVisibility(View.VISIBLE);
            // 一行显示3张图片
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            rv_image.setLayoutManager(gridLayoutManager);
            DynamicImageAdapter dynamicImageAdapter = new DynamicImageAdapter(this, img);
            rv_image.setAdapter(dynamicImageAdapter);
        }
        like_amount.setText("" + data.getBuffCircleOfFriends().getLaud());
        // Set again on every page-1 load; the server replies with the new like count, which is
        // shown as is, and a failure leaves the old count.
        like_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("id", "" + data.getBuffCircleOfFriends().getId());
                OkHttpHelper.get("/buffzs/friend/addPraise", map, FriendCirclePraiseBean.class, new HttpCallBack<FriendCirclePraiseBean>() {
                    @Override
                    public void onSuccess(FriendCirclePraiseBean bean) {
                        like_amount.setText("" + bean.getData());
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
            }

        });
        comment_amount.setText("" + data.getBuffCircleOfFriends().getFriendCommentNumber());

        // 设置评论信息
        if (commentList.size() > 0) {
            mHasNoReplaysTv.setVisibility(View.GONE);
            mTotalCommentLl.setVisibility(View.VISIBLE);
            mCommentReplyRv.refreshComplete();
            // Clearing before adding makes page 1 replace any earlier rows instead of duplicating
            // them.
            mDatas.clear();
            mDatas.addAll(commentList);
            friendCircleDynamicCommentAdapter.notifyDataSetChanged();
        } else {
            mHasNoReplaysTv.setVisibility(View.VISIBLE);
            mTotalCommentLl.setVisibility(View.GONE);
        }
        } else {
            // Later pages end the load-more spinner and append; e.g. page 2 adds up to 10 rows
            // after the first 10.
            mCommentReplyRv.loadMoreComplete();
            mDatas.addAll(commentList);
            friendCircleDynamicCommentAdapter.notifyDataSetChanged();
        }

        //存在评论且总页数大于1则能够loadMore
        if(mPage >= totalPages) {
            mCommentReplyRv.setLoadingMoreEnabled(false);
        } else {
            mCommentReplyRv.setLoadingMoreEnabled(true);
        }

        // sign 0 means not followed, 1 followed, 2 the user's own post, which hides the button;
        // any other value leaves the button as it was.
        int sign = data.getBuffCircleOfFriends().getSign();

        switch (sign) {
            case 0://"未关注",
                focus.setVisibility(View.VISIBLE);
                setTextViewUnFocus(focus);
                break;

            case 1://"已关注",
                focus.setVisibility(View.VISIBLE);
                setTextViewFocus(focus);
                break;

            case 2://"自己"
                focus.setVisibility(View.GONE);
                break;

            default:
                break;

        }

        //关注
        focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sign is read from the bean at click time, not when the listener was set, so
                // after a successful follow the next tap unfollows.
                switch (data.getBuffCircleOfFriends().getSign()) {
                    case 0://"未关注，点击关注",
                        Map<String, String> map = new HashMap<>();
                        map.put("id", "" + data.getBuffCircleOfFriends().getId());
                        OkHttpHelper.get("/buffzs/friend/focus", map, CommonJson.class, new HttpCallBack<CommonJson>() {
                            @Override
                            public void onSuccess(CommonJson bean) {
                                Toast.makeText(FriendCircleDynamicDetailActivity.this, getString(R.string.focus_success), Toast.LENGTH_SHORT).show();
                                // The bean is updated so the next tap toggles, and a
                                // FocusSuccessEvent with the post id and state 1 goes out on the
                                // default EventBus; on failure nothing changes.
                                data.getBuffCircleOfFriends().setSign(1);
                                EventBus.getDefault().post(new FocusSuccessEvent(data.getBuffCircleOfFriends().getId(), 1));
                                setTextViewFocus(focus);
                            }

                            @Override
                            public void onFailure(String msg) {

                            }

                        });
                        break;

                    case 1://"已关注，点击取消关注",
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("id", "" + data.getBuffCircleOfFriends().getId());
                        OkHttpHelper.get("/buffzs/friend/unfollow", map2, CommonJson.class, new HttpCallBack<CommonJson>() {
                            @Override
                            public void onSuccess(CommonJson bean) {
                                Toast.makeText(FriendCircleDynamicDetailActivity.this, getString(R.string.unfocus_success), Toast.LENGTH_SHORT).show();
                                // Mirrors the follow case with state 0; a failed unfollow leaves
                                // the sign and the button as they were.
                                data.getBuffCircleOfFriends().setSign(0);
                                EventBus.getDefault().post(new FocusSuccessEvent(data.getBuffCircleOfFriends().getId(), 0));
                                setTextViewUnFocus(focus);
                            }

                            @Override
                            public void onFailure(String msg) {

                            }

                        });
                        break;

                    case 2://"自己"
                        break;

                    default:
                        break;

                }
            }
        });
    }
    //评论回复
    @OnClick(R.id.tv_send)
    void onSendClick() {
        // An empty stored user id means not logged in: LoginActivity opens with a toast and
        // nothing is sent.
        String userId = App.spu.get(SharedPreferencesUtil.ID);
        if (StringUtil.isEmpty(userId)) {
            startActivity(new Intent(this, LoginActivity.class));
            Toast.makeText(this, getString(R.string.need_login), Toast.LENGTH_SHORT).show();
        }else {
            String content = mReplayEt.getText().toString();
            // Both must hold, non-empty text and a loaded author id; otherwise the tap does
            // nothing, with no message.
            if (!StringUtil.isEmpty(content) & toUid != 0) {
                mPresenter.saveReplay(mCommentId, content, userId, toUid);
            }
        }

    }

    /**
     * Closes the keyboard, empties the input and broadcasts a CommentReplySuccessEvent with the
     * post id. The returned comment is appended without reloading, and the shown count goes up by
     * one, e.g. 5 becomes 6.
     */
    @Override
    public void replaySuccess(FriendCircleDynamicCommentReplyBean bean) {
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.closeKeyboard(mReplayEt, this);
        }
        mReplayEt.setText("");
        mReplayEt.clearFocus();
        Toast.makeText(this, getString(R.string.submit_successfully), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new CommentReplySuccessEvent(mCommentId));
        // 回复成功刷新评论
        CommentList data = bean.getData();
        mHasNoReplaysTv.setVisibility(View.GONE);
        mTotalCommentLl.setVisibility(View.VISIBLE);
        // The new comment goes at the end of the list, and the "no replies" label is hidden
        // because the list is now non-empty.
        mDatas.add(data);
        friendCircleDynamicCommentAdapter.notifyDataSetChanged();
        commentReplyNumber++;
        comment_amount.setText("" + commentReplyNumber);
    }

    @OnClick(R.id.tv_back)
    void backClick() {
        // Closing the keyboard before finish keeps it from staying open over the previous screen.
        if (KeyboardUtil.isSoftInputShow(this)) {
            KeyboardUtil.closeKeyboard(mReplayEt, this);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        // In this class only the comment count view is given this listener, in initData.
        switch (view.getId()) {
            case R.id.comment_amount:
                //打开键盘并获取焦点
                KeyboardUtil.openKeyboard(mReplayEt, this);
                break;

            default:
                break;

        }
    }

    /**
     * Applies the followed look: the focus_on icon with its bounds set in initData, the has_focus
     * text and grey text.
     */
    private void setTextViewFocus(TextView focus) {

        focus.setText(getString(R.string.has_focus));
        focus.setCompoundDrawables(hasFocusDrawable,null,null,null);
        focus.setTextColor(getResources().getColor(R.color.color_B6B6B6));
    }

    /**
     * Applies the not-followed look: the focus icon, the focus text and blue text.
     */
    private void setTextViewUnFocus(TextView focus) {

        focus.setText(getString(R.string.focus));
        focus.setCompoundDrawables(focusDrawable,null,null,null);
        focus.setTextColor(getResources().getColor(R.color.color_62BCF8));

    }

}
