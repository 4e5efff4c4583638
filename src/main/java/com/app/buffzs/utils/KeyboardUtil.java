/*
 * Shows, hides and detects the soft keyboard through the InputMethodManager of the given context
 * or activity; the methods share no state.
 */
package com.app.buffzs.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {
    /**
     * 弹出键盘
     */
    public static void openKeyboard(EditText editText, Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field is made focusable and focused first, because the input method shows for the
        // view that holds focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Toggling is only a fallback for when showSoftInput could not deliver the request.
        if (!inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)) {
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void closeKeyboard(EditText editText, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the field's window token, so the field must be attached to a window.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
                0);
    }

    /**
     * 判断键盘是否弹出
     */
    public static boolean isSoftInputShow(Activity mActivity) {
        // The keyboard counts as shown only when the window has a decor view, the input manager is
        // active and a view holds focus.
        return mActivity.getWindow().peekDecorView() != null &&
                ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive() &&
                mActivity.getWindow().getCurrentFocus() != null;
    }
}
