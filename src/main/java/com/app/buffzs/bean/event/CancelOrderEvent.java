/*
 * Wraps one BMallOrderBean reference, set in the constructor or the setter; the getter returns
 * that same reference, so edits to the bean show through.
 */
package com.app.buffzs.bean.event;

import com.app.buffzs.bean.BMallOrderBean;

public class CancelOrderEvent {
    private BMallOrderBean bMallOrderBean;

    public CancelOrderEvent(BMallOrderBean bMallOrderBean) {
        this.bMallOrderBean = bMallOrderBean;
    }

    public BMallOrderBean getbMallOrderBean() {
        return bMallOrderBean;
    }

    public void setbMallOrderBean(BMallOrderBean bMallOrderBean) {
        this.bMallOrderBean = bMallOrderBean;
    }
}
