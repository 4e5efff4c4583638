/*
 * Backs the friend-circle post detail screen: one call loads a post with a page of its data, and
 * the other posts a reply. Each result goes straight to the view. The GET query carries every
 * value as a string, while the reply body keeps integers as numbers in an Object-valued map.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.FriendCircleDynamicCommentReplyBean;
import com.app.buffzs.bean.FriendCircleDynamicDetailBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.find.FriendCircleDynamicDetailContract;

import java.util.HashMap;
import java.util.Map;

public class FriendCircleDynamicDetailPresenter extends BasePresenter<FriendCircleDynamicDetailContract.Display> implements FriendCircleDynamicDetailContract.Presenter {
    @Override
    public void getFriendCircleDynamicDetailData(int id, int currentPage, int pageSize) {
        // A raw Map is used so string values can go in. Each int is turned into text by
        // concatenating an empty string, so page 2 becomes "2".
        Map map=new HashMap();
        map.put("id",id+"");
        map.put("currentPage",currentPage+"");
        map.put("pageSize",pageSize+"");
        OkHttpHelper.get("/buffzs/friend/friendDetails", map, FriendCircleDynamicDetailBean.class, new HttpCallBack<FriendCircleDynamicDetailBean>() {
            @Override
            public void onSuccess(FriendCircleDynamicDetailBean friendCircleDynamicDetailBean) {
                mView.showFriendCircleDynamicDetailData(friendCircleDynamicDetailBean);
            }

            @Override
            public void onFailure(String message) {

            }
        },mView);
    }

    @Override
    public void saveReplay(int topicId,String content, String fromUid,int toUid) {
        Map<String, Object> map = new HashMap<>();
        // topicType is hard-coded, so every reply saved here is filed under the same topic type.
        // fromUid arrives as a String while toUid is an int, and each keeps its own type in the
        // body.
        map.put("topicType",5);
        map.put("topicId",topicId);
        map.put("content",content);
        map.put("fromUid",fromUid);
        map.put("toUid",toUid);
        // On success the server's response bean is passed as is to replaySuccess.
        OkHttpHelper.post("/buffzs/comment/save", map, FriendCircleDynamicCommentReplyBean.class, new HttpCallBack<FriendCircleDynamicCommentReplyBean>() {
            @Override
            public void onSuccess(FriendCircleDynamicCommentReplyBean json) {
                mView.replaySuccess(json);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
