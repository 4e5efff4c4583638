/*
 * RecyclerView adapter over a caller-owned list of GameGiftBean, one row each. The constructor
 * builds one Glide option set shared by all rows, onCreateViewHolder inflates item_num_box, and
 * onBindViewHolder fills the row and wires the copy button to the clipboard.
 */
package com.app.buffzs.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.buffzs.R;
import com.app.buffzs.bean.GameGiftBean;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The gift codes the user has received (存号箱): game, gift and code, with a button that copies
 * the code to the clipboard.
 */
public class NumBoxAdapter extends RecyclerView.Adapter<NumBoxAdapter.NumBoxHolder> {

    private Context mContext;
    /**
     * The caller's list, held by reference; after changing it the caller must notify the adapter
     * for rows to update.
     */
    private List<GameGiftBean> mDatas;
    private RequestOptions mRequestOptions;

    public NumBoxAdapter(Context mContext, List<GameGiftBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        // Icons are center-cropped and then given 5 dp rounded corners, with the default icon
        // shown while loading and on failure; the options are built once here rather than on every
        // bind.
        mRequestOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(mContext, 5))))
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);
    }

    @NonNull
    @Override
    public NumBoxHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NumBoxHolder(LayoutInflater.from(mContext).inflate(R.layout.item_num_box, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NumBoxHolder holder, int position) {
        final GameGiftBean bean = mDatas.get(position);
        // Glide with the adapter's context ties the load to that context's lifecycle, and binding
        // a recycled holder replaces the earlier request for its ImageView.
        Glide.with(mContext).load(bean.getIcon()).apply(mRequestOptions).into(holder.gameIconIv);
        holder.gameNameTv.setText(bean.getGameName());
        holder.giftNameTv.setText(bean.getGiftName());
        holder.giftCodeTv.setText("礼包码：" + bean.getGiftCode());
        // A new listener on each bind captures this row's bean, so a recycled holder copies the
        // code of the row it now shows.
        holder.copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the bare code goes on the clipboard, without the label prefix shown in the
                // row.
                cm.setPrimaryClip(ClipData.newPlainText("giftCode", bean.getGiftCode()));
                Toast.makeText(mContext, "礼包码已复制", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the five row views once per inflated layout, so binding does no findViewById.
     */
    static class NumBoxHolder extends RecyclerView.ViewHolder {
        ImageView gameIconIv;
        TextView gameNameTv;
        TextView giftNameTv;
        TextView giftCodeTv;
        TextView copyTv;

        NumBoxHolder(@NonNull View itemView) {
            super(itemView);
            gameIconIv = itemView.findViewById(R.id.iv_game_icon);
            gameNameTv = itemView.findViewById(R.id.tv_game_name);
            giftNameTv = itemView.findViewById(R.id.tv_gift_name);
            giftCodeTv = itemView.findViewById(R.id.tv_gift_code);
            copyTv = itemView.findViewById(R.id.tv_copy);
        }
    }
}
