/*
 * Lets the user pick vouchers for a pending payment and returns their total to the caller. The
 * caller passes the amount due ("PayMoney") and a recharge option id; initData asks the presenter
 * for the user's vouchers, and showUserVoucherList adds a CheckVoucherView for each usable one to
 * the list layout. Selected views are collected in the static CheckVoucherView.CheckMap, which
 * initData resets. On confirm, CallBackVoucherMoney sums the selected voucher amounts, sets the
 * result with code PayActivity.VOUCHER and closes.
 */
package com.app.buffzs.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.VouchersBean;
import com.app.buffzs.presenter.VoucherPresenter;
import com.app.buffzs.ui.mine.contract.PayContract;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.widget.CheckVoucherView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:使用代金券
 */
public class UseVoucherActivity extends BaseActivity<PayContract.GetVoucher> implements View.OnClickListener, PayContract.ShowVoucher {
    @BindView(R.id.custom_toolbar)
    RelativeLayout custom_toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.ll_listView)
    LinearLayout ll_listView;
    @BindView(R.id.bt_yes)
    Button bt_yes;


    /**
     * VoucherMoney is the running total built in CallBackVoucherMoney and starts at 0; PayMoney is
     * the amount due read from the launching intent.
     */
    private int VoucherMoney,PayMoney;

    @Override
    protected void initPresenter() {
        mPresenter=new VoucherPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_use_voucher;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, custom_toolbar);
        custom_toolbar.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, custom_toolbar);
        tv_title.setText("代金券");
        tv_back.setOnClickListener(this);
        bt_yes.setOnClickListener(this);
        // A missing "PayMoney" extra defaults to 0, which closes the screen; finish() does not
        // return, so the rest of initData still runs.
        PayMoney=getIntent().getIntExtra("PayMoney",0);
        if(PayMoney==0){
            finish();
        }
        // The request carries the stored user id and the recharge option id as a string, e.g. id 3
        // becomes "3"; a missing id is sent as "0".
        Map map = new HashMap<>();
        map.put("userId", App.spu.get(SharedPreferencesUtil.ID));
        map.put("rechargeProportionId",getIntent().getIntExtra("rechargeProportionId",0)+"");
        mPresenter.getUserVoucherList(map);
        // CheckMap is static, so it gets a new empty map here and selections left from an earlier
        // instance of this screen are not summed.
        CheckVoucherView.CheckMap=new HashMap<>();
    }

    /**
     * Adds getVoucherMoney() of every non-null view in CheckMap to VoucherMoney, e.g. two selected
     * vouchers of 5 and 10 return 15, then hands the total back as the "VoucherMoney" extra.
     */
    private void CallBackVoucherMoney(){
        Iterator<Integer> it = CheckVoucherView.CheckMap.keySet().iterator();
        while (it.hasNext()) {
            int key = it.next();
            CheckVoucherView checkVoucherView= CheckVoucherView.CheckMap.get(key);
            if(checkVoucherView!=null){
                VoucherMoney+=checkVoucherView.getVoucherMoney();
            }
        }
        Intent intent=new Intent();
        intent.putExtra("VoucherMoney",VoucherMoney);
        // The caller tells this result apart by the PayActivity.VOUCHER result code, not by
        // RESULT_OK.
        setResult(PayActivity.VOUCHER,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tv_back.getId()) {
            finish();
        }
        // Both checks run on every click; the two views have different ids, so at most one
        // matches.
        if (v.getId() == bt_yes.getId()) {
            CallBackVoucherMoney();
        }
    }

    @Override
    public void showUserVoucherList(VouchersBean vouchersBean) {
        List<VouchersBean.Data> dataList=vouchersBean.getData();
        // Only entries with isCanUsing() true get a row. Each row is given the voucher's value,
        // money, id, the amount due, and a "createTime-expirationTime" label joined with a dash.
        for(int i=0;i<dataList.size();i++){
            VouchersBean.Data data=dataList.get(i);
            if(data.isCanUsing()){
                CheckVoucherView checkVoucherView=new CheckVoucherView(this,data.getValue(),data.getMoney(),PayMoney,data.getId(),data.getCreateTime()+"-"+data.getExpirationTime());
                ll_listView.addView(checkVoucherView);
            }
        }
    }

    @Override
    public void fail(String string) {

    }
}
