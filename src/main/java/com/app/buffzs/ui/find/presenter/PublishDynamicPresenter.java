/*
 * Implements the post-publishing presenter with two requests sent through OkHttpHelper: a
 * multipart image upload and a form post of the finished post. Each success callback forwards the
 * result to mView, the view held by BasePresenter.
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

public class PublishDynamicPresenter extends BasePresenter<PublishDynamicContract.Display> implements PublishDynamicContract.Presenter {

    @Override
    public void saveImage(final int position, File file) {

        Map<String, Object> paramsMap = new HashMap<>();
        // Marks the upload as belonging to a post; SubmitFeedbackPresenter sends the same endpoint
        // with "feedback" instead.
        paramsMap.put("status", "friend");

        OkHttpHelper.postFile("/buffzs/upload/image", paramsMap, "file", file, SaveUser.class, new HttpCallBack<SaveUser>() {
            @Override
            public void onSuccess(SaveUser model) {
                mView.saveCoverSuccess(position, model);
            }

            @Override
            public void onFailure(String message) {

            }
        }, mView);
    }

    @Override
    public void submitDynamic(String dynamicText, List<String> img, String id) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("content", dynamicText);
        // The list object itself goes into the map, so how it is encoded is decided by
        // OkHttpHelper.post.
        paramsMap.put("img", img);
        paramsMap.put("userId", id);

        OkHttpHelper.post("/buffzs/friend/saveProblem", paramsMap, CommonJson.class, new HttpCallBack<CommonJson>() {
            @Override
            public void onSuccess(CommonJson model) {
                mView.submitDynamicSuccess();
            }

            @Override
            public void onFailure(String message) {

            }
        }, mView);
    }
}
