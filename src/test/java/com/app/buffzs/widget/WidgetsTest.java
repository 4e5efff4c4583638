package com.app.buffzs.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.buffzs.R;
import com.app.buffzs.ui.home.dialog.YesOrNoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** Shows the dialog, clicks one of its buttons and returns what reached the listener. */
    private List<String> clickDialog(int buttonId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        YesOrNoDialog dialog = YesOrNoDialog.newInstance("温馨提示", "确定删除？", new YesOrNoDialog.OnYesOrNoClickListener() {
            @Override
            public void confirm() {
                calls.add("confirm");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "YesOrNoDialog");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.setConfirmText("残忍离开");
        Dialog shown = dialog.getDialog();
        assertEquals("确定删除？", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("残忍离开", ((TextView) shown.findViewById(R.id.tv_confirm)).getText().toString());
        shown.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("YesOrNoDialog"));
        return calls;
    }

    @Test
    public void yesOrNoDialogButtonsReachListener() {
        assertEquals("[confirm]", clickDialog(R.id.tv_confirm).toString());
        assertEquals("[cancel]", clickDialog(R.id.tv_cancel).toString());
    }

    @Test
    public void flikerProgressBarStates() {
        FlikerProgressBar bar = new FlikerProgressBar(Robolectric.buildActivity(FragmentActivity.class).get());
        bar.setProgressText("下载《游戏》");
        bar.setProgress(100);
        assertTrue(bar.isFinish());
        assertEquals("下载《游戏》", bar.getProgressText());

        bar.reset();
        assertFalse(bar.isFinish());
        assertFalse(bar.isStop());
        bar.setProgress(42.5f);
        assertFalse(bar.isFinish());
        bar.toggle();
        assertTrue(bar.isStop());
        bar.toggle();
        assertFalse(bar.isStop());
        bar.setProgress(100);
        assertTrue(bar.isFinish());
    }
}
