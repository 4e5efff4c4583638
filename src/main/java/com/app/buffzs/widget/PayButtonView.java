/*
 * A tappable tile for one payment amount that shows money and number values. A tap on its
 * background asks the shared RadioViewManager to make it the selected view. The manager then calls
 * CheckYes on this tile and CheckNo on the previous one, which swaps the check icon and the
 * background drawable. Only the full constructor registers with a manager. With the other
 * constructors radioViewManager stays null, so setRadioViewManager must be called before the first
 * tap. id, money and type are plain data for whoever handles the selection.
 */
package com.app.buffzs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.buffzs.R;

public class PayButtonView extends FrameLayout implements View.OnClickListener, RadioViewManager.RadioView {

    private int id;
    private int money;
    private int type;

    private ImageView iv_check_pay;
    private TextView tv_money;
    private TextView tv_number;
    private LinearLayout ll_background;
    private RadioViewManager radioViewManager;


    public PayButtonView(Context context) {
        super(context);
        init(context);

    }

    /**
     * Registering only adds the tile to the manager's list. Nothing is checked until CheckChange
     * runs.
     */
    public PayButtonView(Context context, int money , int number,int id, int type, RadioViewManager radioViewManager) {
        super(context);
        init(context);
        this.radioViewManager = radioViewManager;
        // Concatenating with "" passes a String, so TextView does not treat the int as a resource
        // id.
        tv_money.setText(money+"");
        tv_number.setText(number+"");
        this.id = id;
        this.type = type;
        this.money = money;
        radioViewManager.putPayButtonView(this);
    }

    public PayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context){
        // attachToRoot is true, so the inflated content becomes this frame's child.
        LayoutInflater.from(context).inflate(R.layout.item_pay_button,this,true);
        iv_check_pay = findViewById(R.id.iv_check_pay);
        tv_money = findViewById(R.id.tv_money);
        tv_number = findViewById(R.id.tv_number);
        ll_background = findViewById(R.id.ll_background);
        // Only the background layout listens for clicks, and onClick checks for its id.
        ll_background.setOnClickListener(this);
    }

    @Override
    public void CheckYes() {
        iv_check_pay.setVisibility(VISIBLE);
        ll_background.setBackgroundResource(R.drawable.shape_pay_line_bg_2);
    }

    @Override
    public void CheckNo() {
        iv_check_pay.setVisibility(GONE);
        ll_background.setBackgroundResource(R.drawable.shape_pay_line_bg_1);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ll_background.getId()){
                radioViewManager.CheckChange(this);
        }
    }

    public ImageView getIv_check_pay() {
        return iv_check_pay;
    }

    public TextView getTv_money() {
        return tv_money;
    }

    public TextView getTv_number() {
        return tv_number;
    }

    public LinearLayout getLl_background() {
        return ll_background;
    }

    public RadioViewManager getRadioViewManager() {
        return radioViewManager;
    }

    public void setRadioViewManager(RadioViewManager radioViewManager) {
        this.radioViewManager = radioViewManager;
    }

    /**
     * These override View's id accessors, so any caller of getId on this view gets the payment id
     * stored here.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }


}
