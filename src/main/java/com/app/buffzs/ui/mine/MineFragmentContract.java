/*
 * Declares two view–presenter pairs: Presenter is tied to Display and UserFous to UserFousResults
 * through IBasePresenter's type parameter, each pair listing requests on one side and result
 * callbacks on the other.
 */
package com.app.buffzs.ui.mine;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.MineBean;
import com.app.buffzs.bean.MyGameBean;
import com.app.buffzs.bean.RandomGameBean;
import com.app.buffzs.bean.UserFocusBean;

import java.util.HashMap;

public interface MineFragmentContract {
    interface Display extends IBaseView{
        void showMineList(MineBean bean);
        void showMyGame(MyGameBean gameBean);
        void showRandomGame(RandomGameBean gameBean);
    }
    interface Presenter extends IBasePresenter<Display>{
        void getMineData(HashMap<String, String> map);
        /**
         * Unlike the other two requests, this one takes Object values rather than String, so
         * callers may put non-string parameters in the map.
         */
        void getMyGameData(HashMap<String,Object> map);
        void getRandomGameData(HashMap<String, String> map);
    }
    interface UserFous extends IBasePresenter<UserFousResults>{
        void userfous(int user_id,int fous_user_id);
        void cancelfous(int user_id,int fous_user_id);
        /**
         * Repeats Presenter's getMineData signature, and UserFousResults repeats showMineList, so
         * this pair can also load and show the same data.
         */
        void getMineData(HashMap<String, String> map);
    }
    interface UserFousResults extends IBaseView{
        void Foussucce(UserFocusBean userFocusBean);
        void Fousfail();
        void Cancelsucce(CommonJson commonJson);
        void Cancelfail();
        void showMineList(MineBean bean);
    }

}
