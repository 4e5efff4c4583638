/*
 * Fetches a paged comment detail and submits replies, handing each parsed response to the attached
 * view. Each method builds a parameter map, calls OkHttpHelper, and forwards the onSuccess data to
 * mView, the view held by BasePresenter. A failed request produces no view call.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.CommentDetailBean;
import com.app.buffzs.bean.CommentReplyBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class CommentDetailPresenter extends BasePresenter<CommentDetailContract.Display> implements CommentDetailContract.Presenter {

    @Override
    public void getCommentDetail(int id, int currentPage, int pageSize) {
        // Values are turned into strings for the GET query map, so id 15 is sent as "15".
        Map<String,String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);

        // The response is parsed into a CommentDetailBean, and mView is also passed as the final
        // argument.
        OkHttpHelper.get("/buffzs/comment/selectCommentDetail", map, CommentDetailBean.class, new HttpCallBack<CommentDetailBean>() {
            @Override
            public void onSuccess(CommentDetailBean data) {
                mView.showCommentDetail(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        },mView);
    }

    @Override
    public void saveReplay(int topicId, String content, String fromUid, int toUid) {
        // topicType is fixed at 6 for every reply sent from here. The other values keep their Java
        // types in this Object map instead of being turned into strings.
        Map<String, Object> map = new HashMap<>();
        map.put("topicType", 6);
        map.put("topicId", topicId);
        map.put("content", content);
        map.put("fromUid", fromUid);
        map.put("toUid", toUid);

        OkHttpHelper.post("/buffzs/comment/save", map, CommentReplyBean.class, new HttpCallBack<CommentReplyBean>() {
            @Override
            public void onSuccess(CommentReplyBean data) {
                mView.replaySuccess(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }
}
