/*
 * Pairs a comment detail view with its presenter: the presenter loads one comment's detail page by
 * page and posts replies, and the view receives each result through the matching show or success
 * method.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.CommentDetailBean;
import com.app.buffzs.bean.CommentReplyBean;

public interface CommentDetailContract {

    interface Display extends IBaseView {
        //评论详情
        void showCommentDetail(CommentDetailBean reply);
        //回复成功返回评论详情id
        void replaySuccess(CommentReplyBean id);
    }

    interface Presenter extends IBasePresenter<Display> {
        //获取评论详情
        void getCommentDetail(int id, int currentPage, int pageSize);
        //提交回复
        void saveReplay(int topicId, String content, String fromUid, int toUid);
    }

}
