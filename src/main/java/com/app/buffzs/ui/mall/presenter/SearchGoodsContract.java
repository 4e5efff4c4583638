/*
 * Declares keyword searches over goods, either limited to one type or across all types, and both
 * end in the same showSearchGoods display call.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.MallGoodsListBean;

public interface SearchGoodsContract {
    interface Presenter extends IBasePresenter<Display> {
        void searchGoodsByType(int type, String key);
        void searchGoodsAllType(String key);
    }

    interface Display extends IBaseView {
        void showSearchGoods(MallGoodsListBean goodsList);
    }
}
