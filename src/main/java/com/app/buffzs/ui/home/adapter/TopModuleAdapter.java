/*
 * A RecyclerView adapter that shows top-level modules as icon-and-name tiles and opens a screen
 * for the tapped one. Each bind loads the icon with Glide under shared placeholder options, sets
 * the name and installs a click handler. The handler picks GameOpenActivity or
 * GameCategoryActivity by comparing the module name with the open_service_table string. Both
 * screens get the module id and name as extras.
 */
package com.app.buffzs.ui.home.adapter;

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

import com.app.buffzs.R;
import com.app.buffzs.bean.HomeBean;
import com.app.buffzs.ui.home.activity.GameCategoryActivity;
import com.app.buffzs.ui.home.activity.GameOpenActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TopModuleAdapter extends RecyclerView.Adapter<TopModuleAdapter.TopModuleHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<HomeBean.HomeBeanInfo.TopModule> mDatas;
    private RequestOptions mRequestOptions;
    /**
     * Passed on as module_type only to GameCategoryActivity; GameOpenActivity does not receive it.
     */
    private int mModuleType;

    public TopModuleAdapter(Context context, List<HomeBean.HomeBeanInfo.TopModule> topModules, int type) {
        this.mContext = context;
        this.mDatas = topModules;
        this.mInflater = LayoutInflater.from(mContext);
        this.mModuleType = type;
        // Built once and reused for every row; the same default icon shows while a load is pending
        // and after it fails.
        this.mRequestOptions = new RequestOptions().placeholder(R.mipmap.top_icon_module_default).error(R.mipmap.top_icon_module_default);
    }

    @NonNull
    @Override
    public TopModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_top_module, parent, false);
        return new TopModuleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopModuleHolder holder, int position) {
        final HomeBean.HomeBeanInfo.TopModule topModule = mDatas.get(position);
        // Glide ties the request to the target view, so a load begun for the row's earlier item is
        // replaced by this one.
        Glide.with(mContext).load(topModule.getIconUrl()).apply(mRequestOptions).into(holder.moduleIconIv);
        final String topModuleName = topModule.getName();
        holder.moduleNameTv.setText(topModuleName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exact, case-sensitive match against the string for the current locale, so a name
                // differing in case or spacing opens the category screen instead.
                if (mContext.getString(R.string.open_service_table).equals(topModuleName)) {
                    Intent intent = new Intent(mContext, GameOpenActivity.class);
                    // Both branches use the same extra keys, so the receiving screens read the id
                    // and name the same way.
                    intent.putExtra("top_module_id", topModule.getId());
                    intent.putExtra("top_module_name", topModule.getName());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, GameCategoryActivity.class);
                    intent.putExtra("top_module_id", topModule.getId());
                    intent.putExtra("top_module_name", topModule.getName());
                    intent.putExtra("module_type", mModuleType);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class TopModuleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_module_icon)
        ImageView moduleIconIv;
        @BindView(R.id.tv_module_name)
        TextView moduleNameTv;

        public TopModuleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
