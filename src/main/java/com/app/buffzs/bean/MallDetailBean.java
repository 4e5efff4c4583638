/*
 * Response wrapper extending CommonJson whose data is a single RechargeCardBean.
 */
package com.app.buffzs.bean;

public class MallDetailBean extends CommonJson {

    private RechargeCardBean data;

    public RechargeCardBean getData() {
        return data;
    }

    public void setData(RechargeCardBean data) {
        this.data = data;
    }
}
