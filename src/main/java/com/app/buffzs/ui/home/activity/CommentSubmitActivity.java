/*
 * Lets the user rate a game and write a comment, then posts both to the comment endpoint. initData
 * reads the starting rating and game id from the intent and tracks later rating changes in
 * gameCommentNum. saveClick validates that value and the text, then sends the request. On success
 * it posts CommentSubmitSuccessEvent and closes the screen.
 */
package com.app.buffzs.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.event.CommentSubmitSuccessEvent;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentSubmitActivity extends BaseActivity {
    public final static String TAG = CommentSubmitActivity.class.getSimpleName();
    public static final String COMMENT_NUMBER = "comment_number";
    public static final String GAME_ID = "game_id";

    @BindView(R.id.et_comment)
    EditText mCommentEt;

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.small_ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tv_right)
    TextView mRightTv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    /**
     * Rating in stars as shown by the RatingBar; it holds -1 when the intent carried no rating and
     * the user has not touched the bar.
     */
    private float gameCommentNum;
    /**
     * Game id from the intent, or -1 if absent; sent as topicId.
     */
    private int gameId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_comment_submit;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        mTitleTv.setText(getString(R.string.comment));
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(getString(R.string.save));
        Intent intent = getIntent();
        gameCommentNum = intent.getFloatExtra(COMMENT_NUMBER, -1f);
        gameId = intent.getIntExtra(GAME_ID, -1);

        // Negative values, including the -1 default, leave the bar at its layout rating.
        if (gameCommentNum >= 0) {
            mRatingBar.setRating(gameCommentNum);
        }
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                CommentSubmitActivity.this.gameCommentNum = rating;
            }
        });
        mCommentEt.requestFocus();
    }

    @OnClick(R.id.tv_right)
    void saveClick() {
        // The star rating is doubled and truncated for the server: 3.5 stars becomes 7, 0.5
        // becomes 1, and the untouched default -1 becomes -2, which the check below rejects.
        int gameCommentNum = (int) (this.gameCommentNum * 2);
        String commentContent = mCommentEt.getText().toString();
        if (gameCommentNum <= 0) {
            Toast.makeText(this, getString(R.string.please_score_the_game_first), Toast.LENGTH_SHORT).show();
            return;
        }

        // The minimum length comes from the shortest_comment_length integer resource and counts
        // UTF-16 chars, so surrounding spaces count too.
        if (commentContent.length() < getResources().getInteger(R.integer.shortest_comment_length)) {
            Toast.makeText(this, getString(R.string.least_comment), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("topicType", 1);
        map.put("topicId", gameId);
        // fromUid is whatever is stored under SharedPreferencesUtil.ID.
        map.put("fromUid", App.spu.get(SharedPreferencesUtil.ID));
        map.put("content", commentContent);
        map.put("commentNumber", gameCommentNum);
        OkHttpHelper.post("/buffzs/comment/saveComment", map, CommonJson.class, new HttpCallBack<CommonJson>() {
            @Override
            public void onSuccess(CommonJson commonJson) {
                Toast.makeText(CommentSubmitActivity.this, getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new CommentSubmitSuccessEvent());
                // finish runs only on success; on failure the screen stays open with the text
                // intact so the user can retry.
                finish();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(CommentSubmitActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }


}
