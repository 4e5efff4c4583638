/*
 * A row of up to five cells, rl1 to rl5 in item_mine_line_button, that the value constructor fills
 * with views from the caller. Cells past lessNum are hidden. Each of the first view.length cells
 * gets a view added. It also gets either a click listener that reports the matching r_ids entry to
 * MBLMListener, or a white background when no listener is given. Cell ids are resolved by name at
 * runtime.
 */
package com.app.buffzs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.buffzs.R;

public class MineButtonLine extends LinearLayout {

    /**
     * Slot i holds cell "rl" + (i + 1).
     */
    private RelativeLayout[] relativeLayouts = new RelativeLayout[5];

    public MineButtonLine(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_mine_line_button, this, true);
    }

    public MineButtonLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_mine_line_button, this, true);
    }

    public MineButtonLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_mine_line_button, this, true);
    }

    public MineButtonLine(Context context, View[] view, int[] r_ids,int lessNum, final MineButtonLineManager.MBLMListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_mine_line_button, this, true);
        if (lessNum < relativeLayouts.length) {
            // Counts down from 5. For lessNum 3 it hides rl5 and rl4 and leaves rl1 to rl3
            // visible; lessNum 5 or more hides nothing.
            for (int i = relativeLayouts.length; i > lessNum; i--) {
                relativeLayouts[i - 1] = findViewById(resourceId(context, "rl" + i, "id"));
                relativeLayouts[i - 1].setVisibility(GONE);
            }
        }

        for (int i = 0; i < relativeLayouts.length; i++) {
            // Stops once every supplied view is placed: a two-element view array fills rl1 and rl2
            // only. r_ids needs at least as many entries as cells filled.
            if (view.length < i + 1) break;
            relativeLayouts[i] = findViewById(resourceId(context, "rl" + (i + 1), "id"));
            // Copied into a final local so each anonymous listener captures its own cell's id.
            final int index = r_ids[i];
            if (listener != null) {
                relativeLayouts[i].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.callback(index);
                    }
                });
            } else {
                relativeLayouts[i].setBackgroundResource(R.color.white);
            }
            // A null entry leaves the cell empty but still wired for clicks or styling.
            if (view[i] != null) {
                relativeLayouts[i].addView(view[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }

    }

    /**
     * getIdentifier returns 0 when no resource has that name, and a thrown exception also falls
     * back to 0.
     */
    private int resourceId(Context context, String idStr, String type) {
        int r_id = 0;
        try {
            r_id = context.getResources().getIdentifier(idStr, type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_id;
    }
}
