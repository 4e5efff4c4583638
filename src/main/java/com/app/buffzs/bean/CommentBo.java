/*
 * Carries one comment as data that callers mostly only read. Every field has only a getter except
 * commentReplyNumber, the one value a caller can change after the object is filled.
 */
package com.app.buffzs.bean;

/**
 * One comment or reply. commentNumber is the score the commenter gave, as text.
 */
public class CommentBo {

    private int id;
    private int fromUid;
    private String username;
    private String icon;
    private String content;
    private String addTime;
    private int laud;
    /**
     * This is a String, not a number, so a caller that needs the score as a value must parse it
     * and handle text that is not numeric.
     */
    private String commentNumber;
    /**
     * This is the only field with a setter, so a caller can change the shown reply count in place.
     */
    private int commentReplyNumber;

    public int getId() {
        return id;
    }

    public int getFromUid() {
        return fromUid;
    }

    public String getUsername() {
        return username;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getLaud() {
        return laud;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public int getCommentReplyNumber() {
        return commentReplyNumber;
    }

    public void setCommentReplyNumber(int commentReplyNumber) {
        this.commentReplyNumber = commentReplyNumber;
    }
}
