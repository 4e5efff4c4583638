/*
 * Loads a paged information comment detail and posts replies to it, forwarding each parsed
 * response to mView. It uses its own detail endpoint, but the same comment save path as
 * CommentDetailPresenter, with a different topicType and no toUid.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.CommentReplyBean;
import com.app.buffzs.bean.InformationCommentBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class InformationCommentDetailPresenter extends BasePresenter<InformationCommentDetailContract.Display> implements InformationCommentDetailContract.Presenter {
    @Override
    public void getCommentDetail(int id, int currentPage, int pageSize) {
        // The paging values become strings, so pageSize 20 is sent as "20".
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);

        OkHttpHelper.get("/buffzs/information/findComment", map, InformationCommentBean.class, new HttpCallBack<InformationCommentBean>() {
            @Override
            public void onSuccess(InformationCommentBean data) {
                mView.showCommentDetail(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        },mView);
    }

    @Override
    public void saveReplay(int topicId, String content, String fromUid) {
        Map<String, Object> map = new HashMap<>();
        // topicType is fixed at 4 here, while CommentDetailPresenter sends 6 to the same save
        // path. Only topicType, topicId, content and fromUid are sent.
        map.put("topicType", 4);
        map.put("topicId", topicId);
        map.put("content", content);
        map.put("fromUid", fromUid);


        // On success the returned CommentReplyBean goes to replaySuccess. Failures are not
        // forwarded.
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
