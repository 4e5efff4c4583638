package com.app.buffzs.bean;

/**
 * Response of one page of a game's comments.
 */
public class GameCommentBean extends InformationCommentBean {
}
