/*
 * Implements the feedback presenter with an image upload that returns a SaveUser for a given slot
 * and a form post that sends the feedback. Both requests go through OkHttpHelper, and each success
 * is forwarded to the attached view.
 */
package com.app.buffzs.ui.find.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.SaveUser;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitFeedbackPresenter extends BasePresenter<SubmitFeedbackContract.Display> implements SubmitFeedbackContract.Presenter {

    @Override
    public void saveImage(final int position, File file) {

        Map<String, Object> paramsMap = new HashMap<>();
        // Uses the same upload endpoint as PublishDynamicPresenter; only this status value tells
        // the two kinds of upload apart.
        paramsMap.put("status", "feedback");

        OkHttpHelper.postFile("/buffzs/upload/image", paramsMap, "file", file, SaveUser.class, new HttpCallBack<SaveUser>() {
            @Override
            public void onSuccess(SaveUser model) {
                mView.saveImageSuccess(position, model);
            }

            @Override
            public void onFailure(String message) {

            }
        }, mView);
    }

    @Override
    public void submitFeedback(String suggest, String contact, List<String> imgList) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Every submission from this presenter uses feedback type 1; the caller cannot choose
        // another type.
        paramsMap.put("feedbackType", 1);
        paramsMap.put("content", suggest);
        paramsMap.put("contact", contact);
        // The list object itself is put in the map, so its encoding is left to OkHttpHelper.post.
        paramsMap.put("imgList", imgList);

        OkHttpHelper.post("/buffzs/feedback/saveFeedback", paramsMap, CommonJson.class, new HttpCallBack<CommonJson>() {
            @Override
            public void onSuccess(CommonJson model) {
                mView.submitFeedbackSuccess();
            }

            @Override
            public void onFailure(String message) {

            }
        }, mView);
    }
}
