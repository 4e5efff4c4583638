/*
 * Declares the view and presenter interfaces for publishing a post. The presenter uploads images
 * one at a time and submits the text with an image list. It reports each finished step back
 * through the display callbacks.
 */
package com.app.buffzs.ui.find.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.SaveUser;

import java.io.File;
import java.util.List;

public interface PublishDynamicContract {
    interface Display extends IBaseView {

        /**
         * The index is the one passed to saveImage, so the view can place the returned SaveUser in
         * the right image slot.
         */
        void saveCoverSuccess(int index, SaveUser saveUser);

        void submitDynamicSuccess();
    }

    interface Presenter extends IBasePresenter<Display> {

        void saveImage(int index, File file);

        void submitDynamic(String dynamicText, List<String> img, String id);
    }
}
