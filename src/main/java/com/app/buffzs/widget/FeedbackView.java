package com.app.buffzs.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.buffzs.R;

/**
 * The type Feedback view.
 */
public class FeedbackView extends LinearLayout implements View.OnClickListener {

    private Context context;

    private TextView tv_feedback_title;

    private TextView tv_feedback_state;

    private ImageView iv_feedback_icon;

    private LinearLayout ll_feedback;

    private Class<?> JumpActivity;

    private View view;




    /**
     * Instantiates a new Feedback view.
     *
     * @param context the context
     */
    public FeedbackView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Feedback view.
     *
     * @param context              the context
     * @param title                the title
     * @param state                the state
     * @param background           the background
     * @param jumpActivity         the jump activity
     * @param ifview               whether the divider view is shown
     */
    public FeedbackView(Context context, String title, String state, Drawable background, Class<?> jumpActivity, boolean ifview) {

        super(context);

        LayoutInflater.from(context).inflate(R.layout.item_feedback, this);

        view= findViewById(R.id.view);

        tv_feedback_title = findViewById(R.id.tv_feedback_title);

        tv_feedback_state = findViewById(R.id.tv_feedback_state);

        iv_feedback_icon = findViewById(R.id.iv_feedback_icon);

        ll_feedback = findViewById(R.id.ll_feedback);

        ll_feedback.setOnClickListener(this);

        tv_feedback_title.setText(title);

        tv_feedback_state.setText(state);

        iv_feedback_icon.setBackground(background);

        JumpActivity = jumpActivity;

        this.context = context;

        // Hiding the divider with GONE also removes its space, which suits the last row of a
        // group.
        if (!ifview)
            view.setVisibility(View.GONE);

    }

    /**
     * Instantiates a new Feedback view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public FeedbackView(Context context, AttributeSet attrs) {
        // Layouts inflated from XML take this path too, so the row layout is inflated here for both.
        super(context, attrs);

        // Inflating with this as root attaches the row layout directly under this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.item_feedback, this);

        view= findViewById(R.id.view);

        tv_feedback_title = findViewById(R.id.tv_feedback_title);

        tv_feedback_state = findViewById(R.id.tv_feedback_state);

        iv_feedback_icon = findViewById(R.id.iv_feedback_icon);

        ll_feedback = findViewById(R.id.ll_feedback);

        ll_feedback.setOnClickListener(this);

        // Context is stored after the click listener is set; clicks cannot arrive before the
        // constructor returns, so the order is harmless.
        this.context = context;

    }

    /**
     * Instantiates a new Feedback view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public FeedbackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set data.
     *
     * @param title          the title
     * @param state          the state
     * @param feedback       the feedback
     * @param jumpActivity the jump activity
     */
    public void setData(String title, String state, Drawable feedback , Class<Activity> jumpActivity){

        tv_feedback_title.setText(title);

        tv_feedback_state.setText(state);

        iv_feedback_icon.setBackground(feedback);

        JumpActivity = jumpActivity;

    }

    @Override
    public void onClick(View view) {

        if(view.getId() == ll_feedback.getId()){

            // JumpActivity is null unless a constructor or setData supplied it; the first
            // constructor leaves it unset.
            context.startActivity(new Intent(context, JumpActivity));

        }

    }


}
