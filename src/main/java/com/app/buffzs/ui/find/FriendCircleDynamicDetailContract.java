/*
 * Pairs a presenter that loads one dynamic's detail, paged by page and pageSize, and saves a reply
 * with a display that receives either the detail bean or the saved reply.
 */
package com.app.buffzs.ui.find;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.FriendCircleDynamicCommentReplyBean;
import com.app.buffzs.bean.FriendCircleDynamicDetailBean;

public interface FriendCircleDynamicDetailContract {
    interface Presenter extends IBasePresenter<Display> {
        void getFriendCircleDynamicDetailData(int dynamicId, int page, int pageSize);
        /**
         * fromUid is a String while topicId is an int; toUid is passed through
         * unchanged.
         */
        void saveReplay(int topicId, String content, String fromUid, int toUid);
    }

    interface Display extends IBaseView {
        void showFriendCircleDynamicDetailData(FriendCircleDynamicDetailBean friendCircleDynamicDetailBean);
        /**
         * Only the success case of saving a reply has a callback in this contract.
         */
        void replaySuccess(FriendCircleDynamicCommentReplyBean data);
    }
}
