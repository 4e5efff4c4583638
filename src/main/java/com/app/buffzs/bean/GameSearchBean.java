package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the hot games and of a game search.
 */
public class GameSearchBean extends CommonJson {

    /**
     * A plain list with no page count, unlike GameOpenBean.
     */
    private List<GameBean> data;

    public List<GameBean> getData() {
        return data;
    }
}
