/*
 * Immutable message carrying a single id, set once by the constructor.
 */
package com.app.buffzs.bean.event;

public class GiftGetEvent {

    private int id;

    public GiftGetEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
