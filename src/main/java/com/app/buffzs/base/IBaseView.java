package com.app.buffzs.base;

/**
 * @Description: BaseView基类。
 */
public interface IBaseView {

}
