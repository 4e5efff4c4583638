/*
 * Loads the three voucher lists behind getUserVouchers, getUsedVouchers and getInvalidVouchers.
 * Each method sends an empty parameter map to its own endpoint and parses the reply into the same
 * VoucherListInfo type. It then hands the result to its own view method, so the view tells the
 * lists apart by which method it receives them through. Failures in all three are ignored and no
 * view method runs.
 */
package com.app.buffzs.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.VoucherListInfo;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.contract.VoucherListContract;

import java.util.HashMap;

public class VoucherListPresenter extends BasePresenter<VoucherListContract.Display> implements VoucherListContract.Presenter {
    @Override
    public void getUserVouchers() {
        // The map stays empty; the three requests differ only in endpoint and in the view method
        // that receives the result.
        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.get("/buffzs/uservouchers/getUserVouchers", params, VoucherListInfo.class, new HttpCallBack<VoucherListInfo>() {
            @Override
            public void onSuccess(VoucherListInfo rspObject) {
                mView.showUserVouchers(rspObject);
            }

            @Override
            public void onFailure(String error) {

            }
        }, this.mView);
    }

    @Override
    public void getUsedVouchers() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.get("/buffzs/uservouchers/getUserUsingVouchers", params, VoucherListInfo.class, new HttpCallBack<VoucherListInfo>() {
            @Override
            public void onSuccess(VoucherListInfo rspObject) {
                mView.showUsedVouchers(rspObject);
            }

            @Override
            public void onFailure(String error) {

            }
        }, this.mView);
    }

    @Override
    public void getInvalidVouchers() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.get("/buffzs/uservouchers/getUserOutTimeVouchers", params, VoucherListInfo.class, new HttpCallBack<VoucherListInfo>() {
            @Override
            public void onSuccess(VoucherListInfo rspObject) {
                mView.showInvalidVouchers(rspObject);
            }

            @Override
            public void onFailure(String error) {

            }
        }, this.mView);
    }
}
