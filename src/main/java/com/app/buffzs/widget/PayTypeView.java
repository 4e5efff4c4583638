/*
 * A tappable tile for a payment method, showing an icon and a label. It follows the same
 * single-choice pattern as the amount tiles. A tap on its background, or a call to CheckThis, goes
 * through the shared RadioViewManager. The manager unchecks the previous choice, checks this one
 * through CheckYes and notifies its listener. Only the full constructor sets and registers a
 * manager, so the other constructors need setRadioViewManager before a tap.
 */
package com.app.buffzs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.buffzs.R;

public class PayTypeView extends FrameLayout implements View.OnClickListener, RadioViewManager.RadioView {

    private ImageView iv_check_pay;
    private TextView tv_pay_type;
    private ImageView iv_icon;
    private RelativeLayout rl_background;
    private RadioViewManager radioViewManager;

    public PayTypeView(Context context) {
        super(context);
        init(context);

    }

    public PayTypeView(Context context, int icon, String text, RadioViewManager radioViewManager) {
        super(context);
        init(context);
        tv_pay_type.setText(text);
        // The icon is set as the ImageView's background, not its image source.
        iv_icon.setBackgroundResource(icon);
        this.radioViewManager = radioViewManager;
        // Registration does not select the tile; CheckThis or a tap does.
        radioViewManager.putPayButtonView(this);
    }

    public PayTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With a non-null root, this two-argument inflate attaches the layout to this frame.
        LayoutInflater.from(context).inflate(R.layout.item_pay_type_button, this);
        iv_check_pay = findViewById(R.id.iv_check_pay);
        tv_pay_type = findViewById(R.id.tv_pay_type);
        iv_icon = findViewById(R.id.iv_icon);
        rl_background = findViewById(R.id.rl_bg);
        rl_background.setOnClickListener(this);
    }

    @Override
    public void CheckYes() {
        iv_check_pay.setVisibility(VISIBLE);
        rl_background.setBackgroundResource(R.drawable.shape_pay_line_bg_2);
    }

    @Override
    public void CheckNo() {
        iv_check_pay.setVisibility(GONE);
        rl_background.setBackgroundResource(R.drawable.shape_pay_line_bg_1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == rl_background.getId()) {
            radioViewManager.CheckChange(this);
        }
    }
    /**
     * Selects the tile from code, for example a default choice. It goes through the manager, so
     * the listener fires, and a tile that is already selected is left unchanged.
     */
    public void CheckThis(){
        radioViewManager.CheckChange(this);
    }
    public ImageView getIv_check_pay() {
        return iv_check_pay;
    }

    public void setIv_check_pay(ImageView iv_check_pay) {
        this.iv_check_pay = iv_check_pay;
    }

    public TextView getTv_pay_type() {
        return tv_pay_type;
    }

    public void setTv_pay_type(TextView tv_pay_type) {
        this.tv_pay_type = tv_pay_type;
    }

    public ImageView getIv_icon() {
        return iv_icon;
    }

    public void setIv_icon(ImageView iv_icon) {
        this.iv_icon = iv_icon;
    }

    public RelativeLayout getRl_background() {
        return rl_background;
    }

    /**
     * The replacement gets no click listener from this class. CheckYes and CheckNo will restyle
     * the replacement instead.
     */
    public void setRl_background(RelativeLayout rl_background) {
        this.rl_background = rl_background;
    }

    public RadioViewManager getRadioViewManager() {
        return radioViewManager;
    }

    public void setRadioViewManager(RadioViewManager radioViewManager) {
        this.radioViewManager = radioViewManager;
    }
}
