package com.app.buffzs.bean;

/**
 * Response of an upload or profile save: the url of the stored file.
 */
public class SaveUser extends CommonJson {

    /**
     * The stored file's url as a string; null until the response sets it.
     */
    private String data;

    public String getData() {
        return data;
    }
}
