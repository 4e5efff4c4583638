package com.app.buffzs.bean;

/**
 * One server opening of a game.
 */
public class OpenServerBean {

    private String serverName;
    /**
     * Kept as text as received; nothing here parses or sorts it.
     */
    private String openDate;

    public String getServerName() {
        return serverName;
    }

    public String getOpenDate() {
        return openDate;
    }
}
