package com.app.buffzs.bean;

/**
 * Response of liking a comment: the new number of likes.
 */
public class PraiseBean extends CommonJson {

    /**
     * The like count after this like; an int, so it reads 0 when unset.
     */
    private int data;

    public int getData() {
        return data;
    }
}
