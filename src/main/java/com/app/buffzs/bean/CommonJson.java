package com.app.buffzs.bean;

/**
 * Base of every response of the backend: whether the call succeeded and its message.
 */
public class CommonJson {

    /**
     * A boolean field defaults to false, so a response without it reads as not successful.
     */
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // A null message prints as message='null'.
        return getClass().getSimpleName() + "{success=" + success + ", message='" + message + "'}";
    }
}
