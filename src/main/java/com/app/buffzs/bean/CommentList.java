package com.app.buffzs.bean;

/**
 * One comment on a friend-circle post; the same record as CommentBo.
 */
public class CommentList extends CommentBo {
}
