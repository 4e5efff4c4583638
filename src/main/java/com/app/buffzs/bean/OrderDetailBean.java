/*
 * Response wrapper extending CommonJson whose data is a single BMallOrderBean.
 */
package com.app.buffzs.bean;

public class OrderDetailBean extends CommonJson {

    private BMallOrderBean data;

    public BMallOrderBean getData() {
        return data;
    }

    public void setData(BMallOrderBean data) {
        this.data = data;
    }

}
