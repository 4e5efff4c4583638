/*
 * Loads every TaskInfoEntity from the greenDAO session held by App, newest id first, and splits
 * them by status into two lists that back two RecyclerViews. Each section is hidden when its list
 * is empty, and the no-data layout shows when both are. The lists are cleared and refilled in
 * place, never replaced, and both adapters are notified afterwards. Refreshes run from initData
 * and again on every TaskStatusChangeEvent, which EventBus delivers on the main thread between the
 * register in onCreate and the unregister in onDestroy. refreshView calls into both adapters, so
 * initView must have run first.
 */
package com.app.buffzs.ui.home.fragmenet;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.TaskInfoEntity;
import com.app.buffzs.bean.TaskInfoEntityDao;
import com.app.buffzs.bean.event.TaskStatusChangeEvent;
import com.app.buffzs.ui.adapter.GameDownloadedAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameDownloadFragment extends BaseFragment {

    public static final String TAG = "GameDownloadFragment";
    

    /**
     * Filled by GameDownloadFragment_ViewBinding; refreshView toggles these two containers to show
     * or hide each section as a whole.
     */
    @BindView(R.id.ll_completed)
    LinearLayout mCompletedLl;
    @BindView(R.id.ll_downloading)
    LinearLayout mDownloadingLl;
    @BindView(R.id.rv_has_completed)
    RecyclerView mHasCompletedRv;
    @BindView(R.id.rv_downloading)
    RecyclerView mDownloadingRv;

    @BindView(R.id.layout_no_data)
    ConstraintLayout noDataLayout;

    @BindView(R.id.iv_default)
    ImageView mDefaultIv;
    @BindView(R.id.tv_describe)
    TextView mDescribeTv;

    /**
     * Adapter 1 is built over mHasCompletedDatas and adapter 2 over mDownloadingDatas; the names
     * are kept apart only by these suffixes.
     */
    private GameDownloadedAdapter mGameDownloadedAdapter1;
    private GameDownloadedAdapter mGameDownloadedAdapter2;

    /**
     * Never reassigned: refreshView clears and refills these exact instances and then notifies the
     * adapters built over them.
     */
    private List<TaskInfoEntity> mHasCompletedDatas = new ArrayList<>();
    private List<TaskInfoEntity> mDownloadingDatas = new ArrayList<>();

    /**
     * Looked up again from the App's DaoSession on every refresh.
     */
    private TaskInfoEntityDao taskInfoEntityDao;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_game_download;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, onTaskStatusChange receives
        // each posted TaskStatusChangeEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view) {

        // Each RecyclerView gets its own vertical, non-reversed manager, because one LayoutManager
        // instance cannot serve two RecyclerViews.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mGameDownloadedAdapter1 = new GameDownloadedAdapter(getActivity(), mHasCompletedDatas);
        mHasCompletedRv.setLayoutManager(layoutManager1);
        mHasCompletedRv.setAdapter(mGameDownloadedAdapter1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mGameDownloadedAdapter2 = new GameDownloadedAdapter(getActivity(), mDownloadingDatas);
        mDownloadingRv.setLayoutManager(layoutManager2);
        mDownloadingRv.setAdapter(mGameDownloadedAdapter2);

        // Text and image for the shared empty-state layout, which refreshView shows only when both
        // lists end up empty.
        mDescribeTv.setText(getString(R.string.no_download));
        mDefaultIv.setImageResource(R.mipmap.list_no_data_bg);

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        refreshView();
    }

    private void refreshView() {
        // Needs getActivity() to be non-null, so a refresh only works while the fragment is
        // attached.
        taskInfoEntityDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTaskInfoEntityDao();
        // Newest ids come first, and both lists keep that order because rows are appended in query
        // order.
        List<TaskInfoEntity> taskInfoEntities = taskInfoEntityDao.queryBuilder().orderDesc(TaskInfoEntityDao.Properties.Id).build().list();
        Log.d(TAG, "" + taskInfoEntities);
        mGameDownloadedAdapter1.removeObserver();
        mGameDownloadedAdapter2.removeObserver();
        mHasCompletedDatas.clear();
        mDownloadingDatas.clear();
        // Status 1 goes to the completed list and status 2 to the downloading list; any other
        // status joins neither. For statuses [1, 3, 2] this gives one row in each list, and the 3
        // is left out.
        for (TaskInfoEntity taskInfoEntity : taskInfoEntities) {
            int status = taskInfoEntity.getStatus();
            if (status == 1) {
                mHasCompletedDatas.add(taskInfoEntity);
            } else if (status == 2) {
                mDownloadingDatas.add(taskInfoEntity);
            }
            Log.d(TAG, "taskInfoEntity.getDownloadUrl():" + taskInfoEntity.getDownloadUrl());
        }
        if (mHasCompletedDatas.size() == 0) {
            mCompletedLl.setVisibility(View.GONE);
        } else {
            mCompletedLl.setVisibility(View.VISIBLE);
        }
        if (mDownloadingDatas.size() == 0) {
            mDownloadingLl.setVisibility(View.GONE);
        } else {
            mDownloadingLl.setVisibility(View.VISIBLE);
        }
        // The empty state shows only when neither list received a row, either because the table is
        // empty or because every task had a status other than 1 or 2.
        if (mHasCompletedDatas.size() == 0 && mDownloadingDatas.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        // Full rebind of both lists after the visibility changes, since their contents were
        // replaced wholesale.
        mGameDownloadedAdapter1.notifyDataSetChanged();
        mGameDownloadedAdapter2.notifyDataSetChanged();
    }

    /**
     * Takes no arguments, so nothing is put into a Bundle.
     */
    public static GameDownloadFragment newInstance() {
        GameDownloadFragment fragment = new GameDownloadFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the downloading adapter's observer and stops event delivery, so no refresh runs
        // after destruction.
        mGameDownloadedAdapter2.removeObserver();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode lets refreshView touch views directly, even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskStatusChange(TaskStatusChangeEvent event) {
        // refreshView calls removeObserver on this adapter again, along with adapter 1, before it
        // rebuilds the lists.
        mGameDownloadedAdapter2.removeObserver();
        refreshView();
        Log.d(TAG, "数据库中的任务状态有变化，更新界面");
    }
}
