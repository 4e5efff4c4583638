package com.app.buffzs.bean;

/**
 * Response of a recharge order: the url of the payment page.
 */
public class PayUrlBean extends CommonJson {

    /**
     * The payment page url as a string; null until the response sets it.
     */
    private String data;

    public String getData() {
        return data;
    }
}
