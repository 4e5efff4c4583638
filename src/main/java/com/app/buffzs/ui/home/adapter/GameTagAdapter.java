/*
 * Shows a list of LabelBean tags as coloured text chips and opens GameLabelActivity with the
 * tapped tag's id. onCreateViewHolder inflates item_game_tag, and the holder binds its TextView
 * through ButterKnife. onBindViewHolder then sets the name, the text colour and the outline colour
 * from the bean's colour string. The list is kept by reference, so RecyclerView sees changes to it
 * only after the adapter is notified.
 */
package com.app.buffzs.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.app.buffzs.ui.home.activity.GameLabelActivity;
import com.app.buffzs.utils.DensityUtil;

import java.util.List;

public class GameTagAdapter extends RecyclerView.Adapter<GameTagAdapter.GameTagHolder> {
    private Context mContext;
    private List<LabelBean> mDatas;
    private LayoutInflater mInflater;

    public GameTagAdapter(Context context, List<LabelBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public GameTagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_game_tag, parent, false);
        GameTagHolder holder = new GameTagHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GameTagHolder holder, int position) {
        // position is always within 0..getItemCount()-1, the size of the same list.
        LabelBean labelBean = mDatas.get(position);
        holder.mGameTagTv.setText(labelBean.getName());

        String color = labelBean.getColor();
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". A malformed string
        // throws, and the catch then uses color_F69F40 for both the text and the outline.
        try {
            int colorInt = Color.parseColor(color);
            holder.mGameTagTv.setTextColor(colorInt);
            // mutate() gives this view its own drawable state, so the stroke set here does not
            // recolour other chips that share the background resource. The cast requires the item
            // background to be a GradientDrawable; the stroke width is 0.5dp converted to pixels.
            GradientDrawable drawable = (GradientDrawable) holder.mGameTagTv.getBackground().mutate();
            drawable.setStroke(DensityUtil.dp2px(mContext, 0.5f), colorInt);

        } catch (Exception e) {
            holder.mGameTagTv.setTextColor(mContext.getResources().getColor(R.color.color_F69F40));
            GradientDrawable drawable = (GradientDrawable) holder.mGameTagTv.getBackground().mutate();
            drawable.setStroke(DensityUtil.dp2px(mContext, 0.5f), mContext.getResources().getColor(R.color.color_F69F40));
        }

        // Set again on every bind and captures this row's bean, so a recycled holder opens the
        // label it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GameLabelActivity.class);
                intent.putExtra("label_id", labelBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the single TextView for one chip; ButterKnife fills mGameTagTv in the constructor.
     */
    static class GameTagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_tag)
        TextView mGameTagTv;

        public GameTagHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
