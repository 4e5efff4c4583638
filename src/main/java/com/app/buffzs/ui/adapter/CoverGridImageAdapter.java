/*
 * Feeds a RecyclerView grid of picked photo paths, loading each entry with Glide and showing a
 * delete button on it, while the list's final entry is drawn as an add-photo tile that calls back
 * to the listener. Row height is worked out for each created view from the screen width captured
 * in the constructor, so four tiles fill a row. Deleting removes the entry from the same list
 * object the caller passed in and redraws all rows. maxSelectNum only hides the photo of rows at
 * or past that position.
 */
package com.app.buffzs.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class CoverGridImageAdapter extends RecyclerView.Adapter<CoverGridImageAdapter.ViewHolder> {

    private int maxSelectNum;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * 点击添加图片跳转
     */
    private OnAddPicClickListener mOnAddPicClickListener;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    private List<String> list;
    /**
     * Filled from the Activity's default display in the constructor and left null for any other
     * Context; onCreateViewHolder reads its width.
     */
    private DisplayMetrics dm;

    public CoverGridImageAdapter(Context context, List<String> list, OnAddPicClickListener onAddPicClickListener, int maxSelectNum) {
        this.mContext = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(mContext);
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.maxSelectNum = maxSelectNum;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_photo_image, parent, false);

        // 按屏幕宽度计算图片高度,每行4张
        View photoIv = view.findViewById(R.id.iv_photo);
        // For example, with a 1080-pixel-wide screen and dp2px returning 225, the height is (1080
        // - 225) / 4 = 213 after integer division.
        int width = (dm.widthPixels - DensityUtil.dp2px(mContext, 75)) / 4;
        // The photo spans its parent's width and takes the computed value as its fixed height.
        photoIv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                width));

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 超出最大数量的item隐藏
        if (position >= maxSelectNum) {
            holder.photoIv.setVisibility(View.GONE);
        } else {
            holder.photoIv.setVisibility(View.VISIBLE);
        }

        // 最后一个item显示添加图片
        if (position == list.size() - 1) {
            // 设置背景为默认+号样式
            holder.photoIv.setBackgroundResource(R.drawable.selector_add_photo_btn);
            // The add tile uses a centred icon over the selector background, while photo rows
            // switch to CENTER_CROP; both branches set the scale type because holders are reused
            // between the two roles.
            holder.photoIv.setImageResource(R.mipmap.icon_add_photo);
            holder.photoIv.setScaleType(ImageView.ScaleType.CENTER);
            // Tapping anywhere on the add tile calls the listener; photo rows set this click
            // listener to null so a reused add-tile holder stops firing it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // The add tile has nothing to delete, so its delete button is hidden; photo rows make
            // it visible again.
            holder.deleteIv.setVisibility(View.GONE);
        } else {
            String path = list.get(position);
            Glide.with(mContext)
                    .load(path)
                    .into(holder.photoIv);
            holder.photoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.itemView.setOnClickListener(null);
            holder.deleteIv.setVisibility(View.VISIBLE);
            holder.deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time instead of being captured at bind time;
                    // notifyDataSetChanged then rebinds all rows, so whichever entry is now last
                    // is drawn as the add tile.
                    list.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return list == null ? 0 : list.size();
    }


    /**
     * Holds the photo and delete views, which ButterKnife fills by id when the holder is
     * constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView photoIv;
        @BindView(R.id.iv_delete)
        ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
