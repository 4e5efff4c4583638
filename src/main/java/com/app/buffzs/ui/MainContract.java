package com.app.buffzs.ui;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.TestBean;
import com.app.buffzs.bean.VersionBean;

/**
 * Contract between the tab hosts (and the about page) and MainPresenter: the version check.
 */
public interface MainContract {
    /**
     * What MainPresenter reports into: the version result and the test search result.
     */
    interface Display extends IBaseView {
        void UpdateDialog(VersionBean bean);

        void testGetMyView(TestBean bean);
    }

    /**
     * getVersion is the call whose result arrives in UpdateDialog.
     */
    interface Presenter extends IBasePresenter<Display> {
        void testRequestNetwork();

        void getVersion();
    }
}
