/*
 * Contract through which a presenter is handed the view it drives.
 */
package com.app.buffzs.base;

/**
 * @Description: BasePresenter基类。
 */
public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view);
}
