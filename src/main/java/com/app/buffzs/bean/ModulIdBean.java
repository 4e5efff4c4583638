package com.app.buffzs.bean;

/**
 * Response of the device registration: the module id assigned to this device.
 */
public class ModulIdBean extends CommonJson {

    /**
     * The id arrives as text, not as a number.
     */
    private String data;

    public String getData() {
        return data;
    }
}
