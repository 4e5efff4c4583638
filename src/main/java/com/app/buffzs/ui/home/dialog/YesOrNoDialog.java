package com.app.buffzs.ui.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.buffzs.R;

/**
 * Confirm dialog: a title, a message and the two buttons cancel and confirm. Either button closes
 * the dialog and then tells the listener given to newInstance.
 */
public class YesOrNoDialog extends PanelDialog implements View.OnClickListener {
    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    /**
     * Set only through newInstance. It is a plain field and is not part of the arguments.
     */
    private OnYesOrNoClickListener mListener;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    private String mCancelText;
    private String mConfirmText;

    public static YesOrNoDialog newInstance(String title, String content, OnYesOrNoClickListener listener) {
        YesOrNoDialog dialog = new YesOrNoDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        dialog.setArguments(args);
        dialog.mListener = listener;
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_yes_or_no, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.tv_content)).setText(getArguments().getString(CONTENT));
        mCancelTv = view.findViewById(R.id.tv_cancel);
        mConfirmTv = view.findViewById(R.id.tv_confirm);
        mCancelTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
        // Texts set before the view existed are held in these fields and applied here. Otherwise
        // the layout's defaults stay.
        if (mCancelText != null) mCancelTv.setText(mCancelText);
        if (mConfirmText != null) mConfirmTv.setText(mConfirmText);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closing.
        dismiss();
        // The listener is not kept across a recreation of the dialog; then the buttons only close it.
        if (mListener == null) return;
        // Any view other than tv_confirm counts as cancel.
        if (v.getId() == R.id.tv_confirm) {
            mListener.confirm();
        } else {
            mListener.cancel();
        }
    }

    /** May be called before or after the dialog is shown. */
    public void setCancelText(String text) {
        mCancelText = text;
        if (mCancelTv != null) mCancelTv.setText(text);
    }

    /**
     * Works like setCancelText, before or after the dialog is shown.
     */
    public void setConfirmText(String text) {
        mConfirmText = text;
        if (mConfirmTv != null) mConfirmTv.setText(text);
    }

    public interface OnYesOrNoClickListener {
        void confirm();

        void cancel();
    }
}
