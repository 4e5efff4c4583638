/*
 * Receives either a parsed result of type T or error text.
 */
package com.app.buffzs.model.http;

public interface HttpCallBack<T> {

	void onSuccess(T dataBean);

	void onFailure(String errMsg);

}
