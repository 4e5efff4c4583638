package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the label list.
 */
public class GameLabelBean extends CommonJson {

    /**
     * The whole list comes in one response, with no page count.
     */
    private List<LabelBean> data;

    public List<LabelBean> getData() {
        return data;
    }
}
