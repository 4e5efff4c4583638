/*
 * Placeholder screen that only inflates fragment_game_update; it builds no presenter, loads no
 * data and keeps no state.
 */
package com.app.buffzs.ui.home.fragmenet;

import android.view.View;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;

/**
 * 更新界面
 */
public class GameUpdateFragment extends BaseFragment {


    /**
     * Takes no arguments, so nothing is put in a Bundle.
     */
    public static GameUpdateFragment newInstance() {
        GameUpdateFragment fragment = new GameUpdateFragment();
        return fragment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_game_update;
    }

}
