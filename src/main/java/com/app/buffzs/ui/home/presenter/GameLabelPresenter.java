/*
 * Requests one page of games for a label and hands the parsed GameOpenBean to the view. Nothing
 * happens on failure.
 */
package com.app.buffzs.ui.home.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.GameOpenBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class GameLabelPresenter extends BasePresenter<GameLabelContract.Display> implements GameLabelContract.Presenter {
    @Override
    public void getGameForLabel(int currentPage, int pageSize, int labelId) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        // The label goes out under the key "LabelId", spelled with a capital L, so labelId 12 is
        // sent as "12".
        map.put("LabelId", "" + labelId);
        OkHttpHelper.get("/buffzs/game/findGameByLabelId", map, GameOpenBean.class, new HttpCallBack<GameOpenBean>() {
            @Override
            public void onSuccess(GameOpenBean data) {
                mView.showGameList(data);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, mView);
    }
}
