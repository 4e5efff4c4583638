/*
 * Declares a callback reporting either an integer position or a string result.
 */
package com.app.buffzs.ui;

public interface ICallbackResult {
     void OnBackResult( int  position);
     void OnBackResult( String result);
}
