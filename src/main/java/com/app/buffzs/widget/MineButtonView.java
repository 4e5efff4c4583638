package com.app.buffzs.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.buffzs.R;

/**
 * One button of the mine page's grid: an icon, its text and a badge (the first-recharge mark, or a
 * red dot). The click is taken by the MineButtonLine slot the view is put in.
 */
public class MineButtonView extends FrameLayout {

    private TextView tv_first_pay;

    /**
     * Built only in code: there is no constructor taking an AttributeSet, so XML can't inflate it.
     */
    public MineButtonView(Context context, int icon, String text) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_mine_button, this, true);
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.tv_text)).setText(text);
        tv_first_pay = findViewById(R.id.tv_first_pay);
    }

    /**
     * Callers set the badge's text and visibility; this class never changes them.
     */
    public TextView getTv_first_pay() {
        return tv_first_pay;
    }
}
