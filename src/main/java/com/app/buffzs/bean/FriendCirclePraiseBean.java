package com.app.buffzs.bean;

/**
 * Response of liking a friend-circle post: the new number of likes.
 */
public class FriendCirclePraiseBean extends CommonJson {

    /**
     * An int defaults to 0, so a response without data reads as zero likes.
     */
    private int data;

    public int getData() {
        return data;
    }
}
