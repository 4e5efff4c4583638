/*
 * Fills a title and a text taken from the fragment arguments into its layout; the confirm button
 * only dismisses it.
 */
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
 * The sign-in rules: a title, the text and one button that closes the dialog.
 */
public class SignInExplainDialog extends PanelDialog {
    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    /**
     * Title and text go into the arguments, which the framework restores when the dialog is
     * recreated, unlike plain fields.
     */
    public static SignInExplainDialog newInstance(String title, String content) {
        SignInExplainDialog dialog = new SignInExplainDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        dialog.setArguments(args);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sign_in_explain, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.tv_content)).setText(getArguments().getString(CONTENT));
        // No result is sent back to the caller; unlike DownloadApkDialog it stays cancelable, so
        // back and outside taps also close it.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
