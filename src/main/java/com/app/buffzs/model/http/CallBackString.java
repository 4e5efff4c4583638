/*
 * Receives either a raw string result or error message text.
 */
package com.app.buffzs.model.http;

public interface CallBackString {
    void onSuccess(String data);
    void onFailure(String errMsg);
}
