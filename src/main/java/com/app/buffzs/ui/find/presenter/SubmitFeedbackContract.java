/*
 * Declares the view and presenter interfaces for the feedback screen. Images are uploaded one by
 * one with their index echoed back. The suggestion, the contact and the image list are then sent
 * in one submit call.
 */
package com.app.buffzs.ui.find.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.SaveUser;

import java.io.File;
import java.util.List;

public interface SubmitFeedbackContract {
    interface Display extends IBaseView {
        void saveImageSuccess(int index, SaveUser saveUser);

        void submitFeedbackSuccess();
    }

    interface Presenter extends IBasePresenter<Display> {
        void saveImage(int index, File file);

        void submitFeedback(String suggest, String contact, List<String> imgList);
    }
}
