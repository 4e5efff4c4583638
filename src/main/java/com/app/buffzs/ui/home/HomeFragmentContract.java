package com.app.buffzs.ui.home;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.HomeBean;

public interface HomeFragmentContract {
    interface Presenter extends IBasePresenter<Display> {
        void getHomeData3(int page, int btn_click_str, int game_nativity_str, int game_nativity_item_str);

        void saveGameDown(String game_id, String gameName, String iconUrl, int isdown);
    }

    interface Display extends IBaseView {
        void showHomeList(HomeBean homeBean);

        void showFailure(String reason);
    }
}
