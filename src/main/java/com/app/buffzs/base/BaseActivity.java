package com.app.buffzs.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base activity: sets the layout, binds the views, attaches the presenter, then runs initData,
 * as BaseFragment does for fragments.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseView {

    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or there are no views to bind. Views are
        // bound before initPresenter and initData so both can use them.
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        // initPresenter may leave mPresenter null. In that case no view is attached, and initData
        // must not rely on a presenter.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initData();
    }

    protected abstract int setLayoutId();

    protected abstract void initPresenter();

    protected abstract void initData();

    /**
     * Hides the soft keyboard if a view of this screen holds it.
     */
    protected void hideInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
