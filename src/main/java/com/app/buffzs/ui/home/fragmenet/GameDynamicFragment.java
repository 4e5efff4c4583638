/*
 * Shows a month calendar marked with per-day server counts, plus an information list and a gift
 * list, all taken from one getGameDynamic call keyed by the game id in the arguments. Tapping a
 * marked day sizes an overlay to the calendar's measured height, shows it, and asks the presenter
 * for that day's list; showGameOpenList copies that list into mOpenServerDatas. The close icon
 * hides the overlay and empties that list. The year and month read in initView are reused when
 * marking days. The total link opens InformationListActivity only when the host is
 * GameDetailActivity.
 */
package com.app.buffzs.ui.home.fragmenet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.bean.GameDynamicBean;
import com.app.buffzs.bean.GameGiftBean;
import com.app.buffzs.bean.GameOpenServerBean;
import com.app.buffzs.bean.InformationBean;
import com.app.buffzs.bean.OpenServerBean;
import com.app.buffzs.ui.adapter.NewestAdapter;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.InformationListActivity;
import com.app.buffzs.ui.home.adapter.InformationAdapter;
import com.app.buffzs.ui.home.adapter.OpenServerAdapter;
import com.app.buffzs.ui.home.presenter.GameDynamicContract;
import com.app.buffzs.ui.home.presenter.GameDynamicPresenter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDynamicFragment extends BaseFragment<GameDynamicPresenter> implements GameDynamicContract.Display, CalendarView.OnCalendarSelectListener {


    /**
     * Bundle key written by newInstance and read in initData, where -1 is the fallback when it is
     * missing.
     */
    private static final String GAME_ID = "gameId";
    private static final String TAG = "GameDynamicFragment";

    @BindView(R.id.tv_current_date)
    TextView mCurrentDateTv;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.ll_calendarView)
    LinearLayout mCalendarViewLl;
    @BindView(R.id.rl_open_server)
    RelativeLayout mOpenServerRl;
    @BindView(R.id.tv_open_date)
    TextView openDateTv;
    @BindView(R.id.rv_open_server)
    RecyclerView mOpenServerRv;
    @BindView(R.id.rv_information)
    RecyclerView mInformationRv;
    @BindView(R.id.rv_game_gifts)
    RecyclerView mGameGiftsRv;

    @BindView(R.id.tv_total)
    TextView mTotalTv;

    @BindView(R.id.ll_information)
    LinearLayout mInformationLl;
    @BindView(R.id.ll_game_gifts)
    LinearLayout mGameGiftsLl;

    private int mGameId;

    /**
     * Captured once in initView; showGameDynamic stamps every marker with these, not with the
     * month shown later.
     */
    private int year;
    private int month;

    /**
     * Backs mOpenServerAdapter; cleared and refilled in place so the adapter keeps seeing the same
     * list.
     */
    private List<OpenServerBean> mOpenServerDatas = new ArrayList<>();
    private OpenServerAdapter mOpenServerAdapter;
    /**
     * Recreated each time showGameDynamic receives a non-empty information list.
     */
    private InformationAdapter InformationAdapter;
    private NewestAdapter mNewestAdapter;



    @OnClick(R.id.iv_close)
    void onCloseClick() {
        mOpenServerRl.setVisibility(View.GONE);

        // Emptying the list means the next tap does not show the previous day's rows before its
        // own reply arrives.
        mOpenServerDatas.clear();
        mOpenServerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_total)
    void onTotalClick() {
        FragmentActivity activity = getActivity();
        // The game name comes from GameDetailActivity, so under any other host the click does
        // nothing.
        if (activity instanceof GameDetailActivity) {
            String gameName = ((GameDetailActivity) activity).getmGameName();
            Intent intent = new Intent(getActivity(), InformationListActivity.class);
            intent.putExtra("game_id", mGameId);
            intent.putExtra("game_name", gameName);
            startActivity(intent);
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_game_dynamic;
    }


    @Override
    protected void initView(View view) {

        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        mCurrentDateTv.setText(year + "年" + month + "月");
        // Restricts the calendar to the current year and month as read from the view, from day 1
        // to day 31.
        mCalendarView.setRange(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), 31);
        mCalendarView.setOnCalendarSelectListener(this);

        mOpenServerAdapter = new OpenServerAdapter(getActivity(), mOpenServerDatas);
        mOpenServerRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOpenServerRv.setAdapter(mOpenServerAdapter);

    }

    @Override
    protected void initPresenter() {
        mPresenter = new GameDynamicPresenter();
    }

    @Override
    protected void initData() {
        // A missing argument yields -1, which is still sent to the presenter unchanged.
        mGameId = getArguments().getInt(GAME_ID, -1);
        mPresenter.getGameDynamic(mGameId);
    }

    public GameDynamicFragment() {

    }

    public static GameDynamicFragment newInstance(int gameId) {
        GameDynamicFragment fragment = new GameDynamicFragment();
        Bundle args = new Bundle();
        args.putInt(GAME_ID, gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showGameDynamic(GameDynamicBean gameDynamicBean) {
        GameDynamicBean.GameDynamicBeanInfo data = gameDynamicBean.getData();


        List<GameDynamicBean.GameDynamicBeanInfo.OpenServerBean> gameServiceList = data.getGameServiceList();
        Map<String, Calendar> map = new HashMap<>();
        for (GameDynamicBean.GameDynamicBeanInfo.OpenServerBean openServerBean : gameServiceList) {
            // Each server entry becomes a scheme calendar for that day in the stored year and
            // month, labelled with its count; date 15 with count 2 marks day 15 as 新服x2. The map
            // key is that calendar's toString, so a later entry with the same key replaces an
            // earlier one.
            map.put(getSchemeCalendar(year, month, openServerBean.getDate(), "新服x" + openServerBean.getCount()).toString(),
                    getSchemeCalendar(year, month, openServerBean.getDate(), "新服x" + openServerBean.getCount()));
        }
        mCalendarView.setSchemeDate(map);
        int consultionNumber = data.getConsultionNumber();
        // The total link appears only above three items: 4 shows it, 3 hides it.
        if (consultionNumber > 3) {
            mTotalTv.setVisibility(View.VISIBLE);
        } else {
            mTotalTv.setVisibility(View.GONE);
        }
        List<InformationBean> consultionList = data.getConsultionList();
        // An empty list hides the whole section; otherwise a fresh adapter and layout manager
        // replace any from an earlier call.
        if (consultionList.size() == 0) {
            mInformationLl.setVisibility(View.GONE);
        } else {
            mInformationLl.setVisibility(View.VISIBLE);
            InformationAdapter = new InformationAdapter(getActivity(), consultionList);
            mInformationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            mInformationRv.setAdapter(InformationAdapter);
        }


        // Handled the same way as the information list, with NewestAdapter.
        List<GameGiftBean> gameGiftGetList = data.getGameGiftGetList();
        if (gameGiftGetList.size() == 0) {
            mGameGiftsLl.setVisibility(View.GONE);
        } else {
            mGameGiftsLl.setVisibility(View.VISIBLE);
            mNewestAdapter = new NewestAdapter(getActivity(), gameGiftGetList);
            mGameGiftsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            mGameGiftsRv.setAdapter(mNewestAdapter);
        }

    }

    @Override
    public void showGameOpenList(GameOpenServerBean gameOpenServerBean) {
        // Replaces the overlay rows in place, then redraws them.
        List<OpenServerBean> data = gameOpenServerBean.getData();

        mOpenServerDatas.clear();
        mOpenServerDatas.addAll(data);
        mOpenServerAdapter.notifyDataSetChanged();

    }

    /**
     * Builds a marker calendar; the text set as its scheme is what hasScheme later detects on
     * selection.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        return calendar;
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user taps on marked days open the overlay; selections with isClick false and
        // unmarked days are ignored.
        if (isClick && calendar.hasScheme()) {
            // Matching the calendar container's measured height makes the overlay cover the
            // calendar; a tap comes after layout, so the height is already measured.
            int height = mCalendarViewLl.getMeasuredHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mOpenServerRl.getLayoutParams();
            layoutParams.height = height;
            mOpenServerRl.setLayoutParams(layoutParams);

            mOpenServerRl.setVisibility(View.VISIBLE);

            openDateTv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日开服详情");

            // The selected day's time is formatted with the pattern yyyMMdd, and that string goes
            // with the game id as the open-list query.
            long timeInMillis = calendar.getTimeInMillis();
            Date date = new Date(timeInMillis);
            SimpleDateFormat format = new SimpleDateFormat("yyyMMdd");
            String dateStr = format.format(date);
            Log.d(TAG, "dateStr:" + dateStr);
            mPresenter.getGameOpenList(mGameId, dateStr);
        }
    }
}
