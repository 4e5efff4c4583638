/*
 * Loads a goods item's detail with a GET request carrying its id and type, and creates an order by
 * posting the caller's map unchanged. Each call parses its response into its own bean and passes
 * it to the matching view method. When both requests are pending, the view may receive
 * showMallDetail and showCreateOrder in either order.
 */
package com.app.buffzs.ui.mall.presenter;

import com.app.buffzs.base.BasePresenter;
import com.app.buffzs.bean.CreateOrderBean;
import com.app.buffzs.bean.MallDetailBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class MallDetailPresenter extends BasePresenter<MallDetailContract.Display> implements MallDetailContract.Presenter {
    @Override
    public void getMallDetail(int goodsId, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", "" + goodsId);
        params.put("type", "" + type);
        OkHttpHelper.get("/buffzs/shop/goodsDetail", params, MallDetailBean.class,
                new HttpCallBack<MallDetailBean>() {
                    @Override
                    public void onSuccess(MallDetailBean bean) {
                        mView.showMallDetail(bean);
                    }

                    @Override
                    public void onFailure(String err) {

                    }
                }, mView);
    }

    @Override
    public void createOrder(Map<String, Object> param) {
        // The caller builds the whole request body, since no keys are added or checked here. The
        // map is typed Object, so its values need not be strings.
        OkHttpHelper.post("/buffzs/storeOrder/createOrder", param, CreateOrderBean.class,
                new HttpCallBack<CreateOrderBean>() {
                    @Override
                    public void onSuccess(CreateOrderBean bean) {
                        mView.showCreateOrder(bean);
                    }

                    @Override
                    public void onFailure(String err) {

                    }
                }, mView);
    }
}
