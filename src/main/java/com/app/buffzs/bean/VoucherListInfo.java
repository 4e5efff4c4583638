package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the user's vouchers (usable, used or expired).
 */
public class VoucherListInfo extends CommonJson {

    /**
     * The vouchers as sent; null until the response sets it.
     */
    private List<VoucherBean> data;

    public List<VoucherBean> getData() {
        return data;
    }
}
