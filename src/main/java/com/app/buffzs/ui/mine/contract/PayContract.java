/*
 * Groups three view–presenter pairs for payment. Presenter fetches pay info, a pay URL and banners
 * for Display. GetOrderID fetches an OrderBean for ShowOrderID, and GetVoucher fetches the user's
 * vouchers for ShowVoucher. Each request takes a parameter map, and each view has a failure
 * callback that receives a title string. Only getPayUrl accepts Object values.
 */
package com.app.buffzs.ui.mine.contract;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.FindBannerBean;
import com.app.buffzs.bean.OrderBean;
import com.app.buffzs.bean.PayInfoBean;
import com.app.buffzs.bean.PayUrlBean;
import com.app.buffzs.bean.VouchersBean;

import java.util.Map;

public interface PayContract {


      interface Display extends IBaseView {
        void PayInfo(PayInfoBean model);
        void PayUrl(PayUrlBean model);
        void ShowBanner(FindBannerBean model);
        void failure(String title);
    }

     interface Presenter extends IBasePresenter<Display> {

        void getPayInfo(Map<String, String> params);
        void getPayUrl(Map<String, Object> params);
        void getBanner(Map<String, String> params);

    }

    interface ShowOrderID extends IBaseView {
        void show(OrderBean model);

        void fail(String title);
    }

    interface GetOrderID extends IBasePresenter<ShowOrderID> {

        void get(Map<String, String> params);

    }

    interface ShowVoucher extends IBaseView {

        void showUserVoucherList(VouchersBean vouchersBean);
        void fail(String title);
    }

    interface GetVoucher extends IBasePresenter<ShowVoucher> {

        void getUserVoucherList(Map<String, String> params);

    }
}
