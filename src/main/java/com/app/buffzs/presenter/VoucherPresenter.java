/*
 * Fetches the user's voucher list for the pay screen with the caller's parameters. It passes the
 * VouchersBean result, or the error text, to PayContract.ShowVoucher. It calls the same endpoint
 * as VoucherListPresenter.getUserVouchers but parses into a different bean type and reports
 * failures instead of dropping them.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.VouchersBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.contract.PayContract;

import java.util.Map;

public class VoucherPresenter extends BasePresenter<PayContract.ShowVoucher> implements PayContract.GetVoucher {
    @Override
    public void getUserVoucherList(Map<String, String> paramsMap) {
        OkHttpHelper.get("/buffzs/uservouchers/getUserVouchers", paramsMap, VouchersBean.class, new HttpCallBack<VouchersBean>() {
            @Override
            public void onSuccess(VouchersBean rspObject) {
                mView.showUserVoucherList(rspObject);
            }

            @Override
            public void onFailure(String error) {
                mView.fail(error);
            }
        }, mView);
    }
}
