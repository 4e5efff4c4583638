package com.app.buffzs.bean;

/**
 * One game label (tag) with its colour.
 */
public class LabelBean {

    private int id;
    private String name;
    /**
     * Kept as text; it must be parsed before it can be used as a colour.
     */
    private String color;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
