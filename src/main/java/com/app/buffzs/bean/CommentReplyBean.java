/*
 * Response wrapper extending CommonJson whose data field holds a single CommentBo.
 */
package com.app.buffzs.bean;

public class CommentReplyBean extends CommonJson {

    private CommentBo data;

    public CommentBo getData() {
        return data;
    }

    public void setData(CommentBo data) {
        this.data = data;
    }
}
