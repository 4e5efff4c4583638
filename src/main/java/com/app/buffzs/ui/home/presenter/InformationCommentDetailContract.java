/*
 * Declares the contract for an information comment detail view. The presenter pages through a
 * comment's detail and posts replies, and the view receives each result. Replies here take no
 * toUid argument.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.CommentReplyBean;
import com.app.buffzs.bean.InformationCommentBean;

public interface InformationCommentDetailContract {

    interface Display extends IBaseView {
        void showCommentDetail(InformationCommentBean detail);
        void replaySuccess(CommentReplyBean id);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getCommentDetail(int id, int currentPage, int pageSize);
        void saveReplay(int topicId, String content, String fromUid);
    }
}
