/*
 * Lists InformationBean articles, each with a type label and a title, and opens
 * InformationDetailActivity with the article's id on tap. onCreateViewHolder inflates
 * item_information into a holder that ButterKnife binds. onBindViewHolder maps the bean's numeric
 * tag to a localized category string and sets the title. The list is held by reference.
 */
package com.app.buffzs.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.bean.InformationBean;
import com.app.buffzs.ui.home.activity.InformationDetailActivity;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.InformationHolder> {
    private Context mContext;
    private List<InformationBean> mDatas;

    private LayoutInflater mInflater;

    public InformationAdapter(Context context, List<InformationBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public InformationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_information, parent, false);
        InformationHolder holder = new InformationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InformationHolder holder, int position) {
        InformationBean informationBean = mDatas.get(position);

        // Tags 1 to 5 map to the ad, news, green_hand, high_order and evaluating strings; for
        // example, tag 3 shows R.string.green_hand. Any other tag leaves typeTv unchanged.
        switch (informationBean.getTag()) {
            case 1:
                holder.typeTv.setText(mContext.getString(R.string.ad));
                break;
            case 2:
                holder.typeTv.setText(mContext.getString(R.string.news));
                break;
            case 3:
                holder.typeTv.setText(mContext.getString(R.string.green_hand));
                break;
            case 4:
                holder.typeTv.setText(mContext.getString(R.string.high_order));
                break;
            case 5:
                // Case 5 continues into default, which only breaks, so the result equals a plain
                // break.
                holder.typeTv.setText(mContext.getString(R.string.evaluating));
            default:
                break;
        }

        holder.titleTv.setText(informationBean.getTitle());
        // The listener sits on the row container and captures this bind's bean, so the id sent is
        // the one currently displayed.
        holder.informationLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InformationDetailActivity.class);
                intent.putExtra("information_id", informationBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Static holder; ButterKnife fills the three views from the row layout when it is constructed.
     */
    public static class InformationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_information)
        LinearLayout informationLl;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_title)
        TextView titleTv;

        public InformationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
