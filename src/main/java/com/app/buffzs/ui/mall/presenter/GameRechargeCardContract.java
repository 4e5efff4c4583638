/*
 * Declares a paged card-list presenter and a display that receives either the parsed list or a
 * failure reason. Both the recharge-card and gift-bag presenters implement it.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.RechargeCardListBean;

public class GameRechargeCardContract {
    public interface Display extends IBaseView {
        void showGameRechargeCardData(RechargeCardListBean rechargeCardList);

        void showFailure(String reason);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getGameRechargeCardData(int currentPage, int pageSize);
    }
}
