package com.app.buffzs.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.buffzs.R;

import java.util.HashMap;

/**
 * A voucher that can be ticked for the recharge being paid. A tap ticks or unticks it; a voucher
 * whose least amount is above the recharge can't be ticked. The ticked ones are kept in CheckMap,
 * keyed by voucher id, which the pay screens read and reset.
 */
public class CheckVoucherView extends FrameLayout implements View.OnClickListener {

    /**
     * This map is static and shared by every voucher view on every screen. It holds the views, so
     * they outlive their screen until a pay screen resets the map. Two views with one id share a
     * single entry.
     */
    public static HashMap<Integer, CheckVoucherView> CheckMap = new HashMap<>();

    private int voucherMoney;
    private int leastMoney;
    private int payMoney;
    private int voucherID;
    private ImageView iv_check;

    /**
     * @param value    what the voucher is worth
     * @param money    the least recharge it may be used for
     * @param payMoney the recharge being paid
     * @param time     the period of validity as shown
     */
    public CheckVoucherView(Context context, int value, int money, int payMoney, int id, String time) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_check_voucher, this, true);
        voucherMoney = value;
        leastMoney = money;
        this.payMoney = payMoney;
        voucherID = id;
        ((TextView) findViewById(R.id.tv_voucher_value)).setText(value + "元代金券");
        ((TextView) findViewById(R.id.tv_usage_rule)).setText("满" + money + "元可用");
        ((TextView) findViewById(R.id.tv_usage_time)).setText("使用期限：" + time);
        iv_check = findViewById(R.id.iv_check);
        findViewById(R.id.ll_voucher).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unticking is always allowed, even when the recharge is below the voucher's least amount.
        if (CheckMap.containsKey(voucherID)) {
            CheckMap.remove(voucherID);
            iv_check.setImageResource(R.mipmap.icon_package_unselect);
        } else if (payMoney < leastMoney) {
            Toast.makeText(getContext(), "充值满" + leastMoney + "元才能使用该代金券", Toast.LENGTH_SHORT).show();
        } else {
            // Nothing here limits how many vouchers are ticked at once.
            CheckMap.put(voucherID, this);
            iv_check.setImageResource(R.mipmap.icon_package_selected);
        }
    }

    public int getVoucherMoney() {
        return voucherMoney;
    }

    public int getVoucherID() {
        return voucherID;
    }
}
