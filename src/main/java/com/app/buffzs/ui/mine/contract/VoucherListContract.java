/*
 * Pairs a presenter that makes three parameterless requests, for available, used and expired
 * vouchers, with a view that has one callback for each list. Each callback receives a
 * VoucherListInfo.
 */
package com.app.buffzs.ui.mine.contract;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.VoucherListInfo;

public interface VoucherListContract {
    interface Display extends IBaseView {
        void showUserVouchers(VoucherListInfo userVouchers);

        void showUsedVouchers(VoucherListInfo usedVouchers);

        void showInvalidVouchers(VoucherListInfo invalidVouchers);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getUserVouchers(); //获取用户可用代金券列表

        void getUsedVouchers(); //获取用户使用代金券列表

        void getInvalidVouchers(); //获取用户失效代金券列表
    }
}
