/*
 * Shows a game's labels as RecyclerView rows, each a TextView whose text and outline color come
 * from a LabelBean. onCreateViewHolder inflates the label layout and binds its view into the
 * holder. onBindViewHolder sets the name and tints both the text and the background stroke with
 * the bean's color string. When that string cannot be used, it falls back to a fixed color
 * resource.
 */
package com.app.buffzs.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.bean.LabelBean;
import com.app.buffzs.utils.DensityUtil;

import java.util.List;

public class GameLabelAdapter extends RecyclerView.Adapter<GameLabelAdapter.GameLableHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<LabelBean> mDatas;

    public GameLabelAdapter(Context context, List<LabelBean> datas) {
        mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public GameLableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_game_label, parent, false);
        return new GameLableHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final GameLableHolder holder, int position) {
        LabelBean labelBean = mDatas.get(position);
        holder.gameLabelTv.setText(labelBean.getName());
        String color = labelBean.getColor();
        // Color.parseColor throws on strings it cannot read, and any exception here sends the
        // label to the fallback color.
        try {
            int colorInt = Color.parseColor(color);
            holder.gameLabelTv.setTextColor(colorInt);
            // mutate() gives this row's background its own state, so setting the stroke leaves
            // other labels that share the drawable resource unchanged; the background must be a
            // GradientDrawable for the cast to work.
            GradientDrawable drawable = (GradientDrawable) holder.gameLabelTv.getBackground().mutate();
            // Draws a half-dp outline in the label's own color.
            drawable.setStroke(DensityUtil.dp2px(mContext, 0.5f), colorInt);
        } catch (Exception e) {
            holder.gameLabelTv.setTextColor(mContext.getResources().getColor(R.color.color_F69F40));
            GradientDrawable drawable = (GradientDrawable) holder.gameLabelTv.getBackground().mutate();
            drawable.setStroke(DensityUtil.dp2px(mContext, 0.5f), mContext.getResources().getColor(R.color.color_F69F40));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class GameLableHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_label)
        TextView gameLabelTv;

        public GameLableHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
