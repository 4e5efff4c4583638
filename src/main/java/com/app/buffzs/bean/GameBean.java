package com.app.buffzs.bean;

import java.util.List;

/**
 * One game as the game lists, details and searches return it: the fields of
 * RandomGameBean.Data and these.
 */
public class GameBean extends RandomGameBean.Data {

    private String iconUrl;
    /**
     * The same LabelBean record type that GameLabelBean lists.
     */
    private List<LabelBean> labelList;
    private String detailDescribe;
    private long timestamp;
    private boolean shouldSticky;
    /** Players' average rating out of 10, as the detail header shows it. */
    private float score;

    public String getIconUrl() {
        return iconUrl;
    }

    public List<LabelBean> getLabelList() {
        return labelList;
    }

    public String getDetailDescribe() {
        return detailDescribe;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getScore() {
        return score;
    }

    /**
     * Only shouldSticky can be set after parsing; every other field holds what the response gave.
     */
    public void setShouldSticky(boolean shouldSticky) {
        this.shouldSticky = shouldSticky;
    }
}
