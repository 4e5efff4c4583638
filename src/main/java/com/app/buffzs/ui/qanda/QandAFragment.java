package com.app.buffzs.ui.qanda;

import android.view.View;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;

/**
 * Fragment with no presenter, data or view setup of its own; only the layout id below is supplied
 * to the base class.
 */
public class QandAFragment extends BaseFragment {
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View mRoot) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_qanda;
    }
}
