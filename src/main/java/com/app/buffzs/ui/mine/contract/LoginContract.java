/*
 * Declares two view–presenter pairs for login: Presenter drives Display, and PhoneDialogPresenter
 * drives PhoneDialogDisplay. Each presenter requests a code and a login using parameter maps, and
 * only the first pair also offers third-party login. Code requests take String values, while login
 * requests take Object values. Failures reach the view as a message and a type string.
 */
package com.app.buffzs.ui.mine.contract;

import com.app.buffzs.base.IBasePresenter;
import com.app.buffzs.base.IBaseView;
import com.app.buffzs.bean.login.LoginBean;

import java.util.Map;

public interface LoginContract {


      interface Display extends IBaseView {
        void showCodeList(LoginBean model);

        void showLoginList(LoginBean model);
        /**
         * Besides the response, it receives the uid, user type, icon and username sent in the
         * third-party login request.
         */
        void showThirdLogin(LoginBean model, String uid, int userType, String icon, String username);

        void failure(String message, String type);
    }

     interface Presenter extends IBasePresenter<Display> {

        void getCode(Map<String, String> params);

        void getLogin(Map<String, Object> params);

        void getThirdLogin(Map<String, Object> params);

    }
    interface PhoneDialogDisplay extends IBaseView {
        void showCodeList(LoginBean model);

        void showLoginList(LoginBean model);

        void failure(String message, String type);

    }

    interface PhoneDialogPresenter extends IBasePresenter<PhoneDialogDisplay> {

        void getCode(Map<String, String> params);

        void getLogin(Map<String, Object> params);


    }
}
