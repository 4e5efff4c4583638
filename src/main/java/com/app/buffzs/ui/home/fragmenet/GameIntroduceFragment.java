/*
 * Shows the introduction tab for one game. initData reads the game id that newInstance stored in
 * the arguments and asks GameDetailPresenter for it. The Display callback showGameDetail then
 * fills the plugin text, a picture strip, the description, the tags, up to three player comments
 * and a four-column grid of other games. The fragment stays registered with the default EventBus
 * from onCreate to onDestroy, so a reply posted elsewhere can raise the reply count of a shown
 * comment. Tapping the total-comments text asks a GameDetailActivity host to switch to its comment
 * tab.
 */
package com.app.buffzs.ui.home.fragmenet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.CommentBo;
import com.app.buffzs.bean.GameBean;
import com.app.buffzs.bean.GameDetailBean;
import com.app.buffzs.bean.LabelBean;
import com.app.buffzs.bean.event.CommentReplySuccessEvent;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.adapter.EveryonePlayingAdapter;
import com.app.buffzs.ui.home.adapter.GamePictureAdapter;
import com.app.buffzs.ui.home.adapter.GameTagAdapter;
import com.app.buffzs.ui.home.adapter.PlayerCommentAdapter;
import com.app.buffzs.ui.home.presenter.GameDetailContract;
import com.app.buffzs.ui.home.presenter.GameDetailPresenter;
import com.app.buffzs.utils.StringUtil;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameIntroduceFragment extends BaseFragment<GameDetailPresenter> implements GameDetailContract.Display {

    private static final String TAG = "GameIntroduceFragment";

    /**
     * Bundle key shared by newInstance and initData; if they ever used different keys, initData
     * would get -1.
     */
    private static final String GAME_ID = "gameId";

    @BindView(R.id.ll_plugin_introduction)
    LinearLayout mPluginIntroductionLl;
    @BindView(R.id.tv_plugin_introduction)
    TextView mPluginIntroductionTv;
    @BindView(R.id.rv_game_picture)
    RecyclerView mGamePictureRv;
    @BindView(R.id.expand_text_view)
    ExpandableTextView mExpandTextView;
    @BindView(R.id.ll_game_tags)
    LinearLayout mGameTagsLl;
    @BindView(R.id.rv_game_tags)
    RecyclerView mGameTagsRv;
    @BindView(R.id.ll_players_comments)
    LinearLayout mPlayersCommentsLl;
    @BindView(R.id.rv_players_comments)
    RecyclerView mPlayersCommentsRv;
    @BindView(R.id.rv_everyone_playing)
    RecyclerView mEveryonePlayingRv;
    @BindView(R.id.tv_total_comments)
    TextView mTotalCommentsTv;

    /**
     * Comments currently on screen, trimmed to at most three; onCommentReplySuccess searches only
     * these.
     */
    private List<CommentBo> commentList;
    private PlayerCommentAdapter playerCommentAdapter;

    @Override
    protected void initView(View view) {

    }

    /**
     * Acts only when the host is a GameDetailActivity; in any other host the tap does nothing.
     */
    @OnClick(R.id.tv_total_comments)
    void onTotalCommentClick() {
        FragmentActivity activity = getActivity();
        if (activity instanceof GameDetailActivity) {
            ((GameDetailActivity) activity).setToCommentTab();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_game_introduce;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameDetailPresenter();
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // -1 is what gets passed on when the arguments carry no id.
        int gameId = arguments.getInt(GAME_ID, -1);
        mPresenter.getGameIntroduce(gameId);
    }

    /**
     * The id goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static GameIntroduceFragment newInstance(int gameId) {
        GameIntroduceFragment fragment = new GameIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GAME_ID, gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showGameDetail(GameDetailBean gameDetailBean) {
        GameDetailBean.GameDetailBeanInfo data = gameDetailBean.getData();
        GameBean gameBo = data.getGameBo();

        // 是否显示插件介绍
        String pluginsIntroduction = gameBo.getPluginsIntroduction();
        // Null or empty text hides the whole plugin section, so no blank header is left on screen.
        if (StringUtil.isEmpty(pluginsIntroduction)) {
            mPluginIntroductionLl.setVisibility(View.GONE);
        } else {
            mPluginIntroductionLl.setVisibility(View.VISIBLE);
            mPluginIntroductionTv.setText(pluginsIntroduction);
        }

        // 游戏图片
        List<String> pic_vList = gameBo.getPic_vList();
        GamePictureAdapter gamePictureAdapter = new GamePictureAdapter(getActivity(), pic_vList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mGamePictureRv.setLayoutManager(linearLayoutManager);
        mGamePictureRv.setAdapter(gamePictureAdapter);

        // 游戏描述
        String detailDescribe = gameBo.getDetailDescribe();
        mExpandTextView.setText(detailDescribe);

        gameBo.getLabelName();
        List<LabelBean> labelList = gameBo.getLabelList();

        // A null or empty label list hides the tag section; otherwise the tags scroll
        // horizontally.
        if (labelList != null && labelList.size() > 0) {
            mGameTagsLl.setVisibility(View.VISIBLE);
            GameTagAdapter gameTagAdapter = new GameTagAdapter(getActivity(), labelList);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            mGameTagsRv.setLayoutManager(linearLayoutManager2);
            mGameTagsRv.setAdapter(gameTagAdapter);
        } else {
            mGameTagsLl.setVisibility(View.GONE);
        }

        commentList = data.getCommentBo();
        if(commentList!=null && commentList.size()!=0){
            mPlayersCommentsLl.setVisibility(View.VISIBLE);
            // Only the first three comments are shown, and the total-comments link appears only
            // when there are more. For example, 5 comments give 3 rows plus the link, and 3
            // comments give 3 rows with no link. After the trim, commentList refers to the
            // three-item subList view.
            if (commentList.size() > 3) {
                commentList = commentList.subList(0, 3);
                playerCommentAdapter = new PlayerCommentAdapter(getActivity(), commentList);
                mTotalCommentsTv.setVisibility(View.VISIBLE);
            } else {
                playerCommentAdapter = new PlayerCommentAdapter(getActivity(), commentList);
                mTotalCommentsTv.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mPlayersCommentsRv.setLayoutManager(layoutManager);
            mPlayersCommentsRv.setAdapter(playerCommentAdapter);
        }else{
            mPlayersCommentsLl.setVisibility(View.GONE);
        }

        // 大家都在玩
        List<GameBean> gameList = data.getGameList();
        EveryonePlayingAdapter everyonePlayingAdapter = new EveryonePlayingAdapter(getActivity(), gameList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mEveryonePlayingRv.setLayoutManager(gridLayoutManager);
        mEveryonePlayingRv.setAdapter(everyonePlayingAdapter);
    }

    /**
     * Delivered on the main thread because it changes a comment and refreshes the adapter. It
     * matches by comment id, adds one to that comment's reply count and stops at the first match.
     * A reply to a comment outside the shown three, or an event that arrives before any data,
     * changes nothing.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onCommentReplySuccess(CommentReplySuccessEvent event) {
        int commentId = event.getCommentId();

        if (commentList == null) {
            return;
        }
        for (CommentBo commentBo : commentList) {
            if (commentBo.getId() == commentId) {
                commentBo.setCommentReplyNumber(commentBo.getCommentReplyNumber() + 1);
                playerCommentAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so events reach the fragment only between
        // these two callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
