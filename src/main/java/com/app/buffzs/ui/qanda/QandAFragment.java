package com.app.buffzs.ui.qanda;

import android.content.Intent;
import android.view.View;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseFragment;
import com.app.buffzs.ui.mine.activity.MyqandaActivity;

/**
 * Fragment with no presenter or data of its own; its view only links to MyqandaActivity (我的问答).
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
        mRoot.findViewById(R.id.tv_my_qanda).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyqandaActivity.class)));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_qanda;
    }
}
