/*
 * Holds an int id and an int focusStatus, set in the constructor and changeable through setters;
 * the class gives neither value a range.
 */
package com.app.buffzs.bean.event;

public class FocusSuccessEvent {
    private int id;
    private int focusStatus;

    public FocusSuccessEvent(int id, int focusStatus) {
        this.id = id;
        this.focusStatus = focusStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }
}
