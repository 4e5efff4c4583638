package com.app.buffzs.bean;

import java.util.List;

/**
 * One game as the game lists, details and searches return it: the fields of
 * RandomGameBean.Data and these.
 */
public class GameBean extends RandomGameBean.Data {

    private String iconUrl;
    private List<LabelBean> labelList;
    private String detailDescribe;
    private long timestamp;
    private boolean shouldSticky;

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

    public void setShouldSticky(boolean shouldSticky) {
        this.shouldSticky = shouldSticky;
    }
}
