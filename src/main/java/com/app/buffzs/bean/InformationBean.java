/*
 * Carries one news item, and callers can only read it: every field has only a getter. Besides its
 * own fields, it embeds a list of CommentBo comments.
 */
package com.app.buffzs.bean;

import java.util.List;

/**
 * One news item; tag tells its kind.
 */
public class InformationBean {

    private int id;
    private String title;
    private String icon;
    private String url;
    private int tag;
    private int amountRead;
    /**
     * This count is sent separately, and nothing here ties it to the size of comment.
     */
    private int commentNumber;
    /**
     * These are full CommentBo records, with the same fields as a comment on a game.
     */
    private List<CommentBo> comment;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getTag() {
        return tag;
    }

    public int getAmountRead() {
        return amountRead;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public List<CommentBo> getComment() {
        return comment;
    }
}
