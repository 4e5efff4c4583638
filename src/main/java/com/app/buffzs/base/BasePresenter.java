/*
 * Presenter base that stores the view passed to attachView in mView for subclasses.
 */
package com.app.buffzs.base;

public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }
}
