/*
 * Keeps a single selection among RadioView objects. CheckChange unchecks the current view, checks
 * the new one and reports it to the listener. putPayButtonView records views in a list.
 */
package com.app.buffzs.widget;

import java.util.ArrayList;

/**
 * 用来管理一些需要单选的按钮
 * 需要初始化一个CheckListener
 *
 */
public class RadioViewManager {
    private ArrayList<RadioView> radioViews = new ArrayList<>();
    private RadioView checkView;

    private CheckListener checkListener;

    /**
     * checkListener is called on every change without a null check, so a null listener throws on
     * the first selection.
     */
    public RadioViewManager(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void putPayButtonView(RadioView radioView) {
        radioViews.add(radioView);
    }

    public void CheckChange(RadioView radioView) {
        if (checkView == null) {
            checkView = radioView;
            checkView.CheckYes();
            checkListener.callback(checkView);
        } else if (!checkView.equals(radioView)) {
            checkView.CheckNo();
            checkView = radioView;
            checkView.CheckYes();
            checkListener.callback(checkView);
        }
    }

    public interface CheckListener {
        /**
         * The argument is the selected RadioView, passed as Object, so the receiver casts it to
         * the concrete view type.
         */
        void callback(Object radioView);
    }

    public interface RadioView{
        void CheckYes();
        void CheckNo();
    }
}
