/*
 * Pairs a view with a presenter for loading and editing the user's profile. Presenter loads
 * MineBean data, saves fields from a map, and saves a head image file together with a map. Display
 * receives a MineBean, a SaveUser with params and an id, or a failure title.
 */
package com.app.buffzs.ui.mine.contract;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.MineBean;
import com.app.buffzs.bean.SaveUser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public interface UserChangeContract {
    interface Display extends IBaseView {
        void user(SaveUser saveUser, Map<String, Object> params, String id);

        void showMineList(MineBean model);

        void failure(String title);
    }

    interface Presenter extends IBasePresenter<Display> {

        void getMineData(HashMap<String, String> params);

        void save(Map<String, Object> params);

        void save_head(Map<String, Object> params, File file);
    }
}
