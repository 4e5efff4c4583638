/*
 * Shows mall search results as a RecyclerView list in which each row has an item's image, name,
 * price and sold count. Tapping a row opens the item detail screen, or the login screen if no user
 * is signed in. The constructor builds one Glide option set that every bind reuses.
 * onCreateViewHolder inflates a row and binds its views through ButterKnife, and onBindViewHolder
 * fills them from the bean at that position in the caller's list.
 */
package com.app.buffzs.ui.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.bean.SearchMallBean;
import com.app.buffzs.ui.mall.activity.MallDetailActivity;
import com.app.buffzs.ui.mine.activity.LoginActivity;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SearchMallAdapter extends RecyclerView.Adapter<SearchMallAdapter.SearchMallHolder> {

    private Context mContext;
    private List<SearchMallBean> mDatas;
    private LayoutInflater mInflater;
    private RequestOptions mRequestOptions;

    public SearchMallAdapter(Context context, List<SearchMallBean> data) {
        mContext = context;
        mDatas = data;
        mInflater = LayoutInflater.from(mContext);
        // Images are center-cropped, then given 5dp rounded corners, converted to pixels once
        // here. The default icon shows while an image loads and when loading fails.
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(mContext, 5)))).placeholder(R.mipmap.icon_img_default).error(R.mipmap.icon_img_default);

    }



    @NonNull
    @Override
    public SearchMallAdapter.SearchMallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.item_search_mall, parent, false);
        SearchMallHolder searchMallHolder = new SearchMallHolder(inflate);
        return searchMallHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMallAdapter.SearchMallHolder holder, int position) {
        // The adapter keeps the list reference it was given, so changes the caller makes show up
        // after it notifies the adapter; position must be below the list's size.
        SearchMallBean searchMallBean = mDatas.get(position);

        Glide.with(mContext).load(searchMallBean.getUrl()).apply(mRequestOptions).into(holder.iconIv);

        holder.nameTv.setText(searchMallBean.getName());

        holder.valueTv.setText(searchMallBean.getValue() + "B币");

        holder.salesQuantityTv.setText("已售" + searchMallBean.getSellNum() + "件");

        // A new listener is set on every bind, so a recycled row opens the item it currently
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty stored user ID counts as logged in; the detail screen gets the
                // item's id and type as extras.
                if (!StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.ID))) {
                    Intent intent = new Intent(mContext, MallDetailActivity.class);
                    intent.putExtra("goods_id", searchMallBean.getId());
                    intent.putExtra("type",searchMallBean.getType());
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class SearchMallHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_icon)
        ImageView iconIv;

        @BindView(R.id.tv_name)
        TextView nameTv;

        @BindView(R.id.tv_value)
        TextView valueTv;

        @BindView(R.id.tv_sales_quantity)
        TextView salesQuantityTv;


        /**
         * Binding in the constructor means every holder has its four views set before
         * onBindViewHolder reads them.
         */
        public SearchMallHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
