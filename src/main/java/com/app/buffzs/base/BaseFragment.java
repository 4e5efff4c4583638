/*
 * Base fragment that inflates its layout once, binds it with ButterKnife, lets the subclass create
 * a presenter, attaches itself to it, then runs the subclass's view setup and data setup.
 */
package com.app.buffzs.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView {

    protected P mPresenter;

    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so all of this setup runs only on the first
        // call and is skipped when the fragment's view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(provideContentViewId(), container, false);

            ButterKnife.bind(this, rootView);

            // initPresenter must assign mPresenter before attachView runs; if it leaves mPresenter
            // null, no view is attached.
            initPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }

            initView(rootView);
            initData();

        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();  //缓存rootview需要从父容器中移除，不然会报已有parent的错误。
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    protected abstract int provideContentViewId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initPresenter();

}
