package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the games of the signed-in user.
 */
public class MyGameBean extends CommonJson {

    /**
     * Not paged: all the user's games come in one list.
     */
    private List<GameBean> data;

    public List<GameBean> getData() {
        return data;
    }
}
