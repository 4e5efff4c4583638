/*
 * Lists recharge cards or gift bags in groups, one row per RechargeCardItemBean. Each row shows
 * the bean's title and a nested three-column grid. The grid's adapter is chosen by the dataType
 * passed to the constructor: GameRechargeAdapter for RECHARGE_CARD_TYPE and GameGiftBagAdapter for
 * GIFT_BAG_TYPE. The nested adapter and layout manager are rebuilt on every bind from the bean's
 * own data list.
 */
package com.app.buffzs.ui.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.bean.RechargeCardListBean;

import java.util.List;

/**
 * 充值卡
 */
public class RechargeCardAdapter extends RecyclerView.Adapter<RechargeCardAdapter.RechargeCardHolder> {

    public static final int RECHARGE_CARD_TYPE = 1;   //充值卡
    public static final int GIFT_BAG_TYPE = 2;       //礼包
    /**
     * Set once in the constructor and applied to every row, so one adapter never mixes cards and
     * gift bags.
     */
    private int mDataType;

    public static class RechargeCardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_country)
        TextView countryTv;
        @BindView(R.id.rv_recharge_card)
        RecyclerView rechargeCardRv;

        public RechargeCardHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context mContext;
    private List<RechargeCardListBean.RechargeCardListBeanInfo.RechargeCardItemBean> mDatas;
    private LayoutInflater mInflater;

    public RechargeCardAdapter(Context context, List<RechargeCardListBean.RechargeCardListBeanInfo.RechargeCardItemBean> data, int dataType) {
        this.mContext = context;
        this.mDatas = data;
        mInflater = LayoutInflater.from(mContext);
        this.mDataType = dataType;
    }

    @NonNull
    @Override
    public RechargeCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_recharge_card_list, parent, false);
        RechargeCardHolder viewHolder = new RechargeCardHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeCardHolder holder, int position) {
        RechargeCardListBean.RechargeCardListBeanInfo.RechargeCardItemBean bean = mDatas.get(position);
        holder.countryTv.setText(bean.getTatil());
        // A dataType matching neither constant sets no nested adapter. A recycled row then keeps
        // the grid it had before, and a new row shows an empty grid.
        switch (mDataType){
            case RECHARGE_CARD_TYPE:
                GameRechargeAdapter adapter = new GameRechargeAdapter(mContext, bean.getData(), false);
                // Both branches use the same three-column grid and differ only in which adapter
                // fills it.
                holder.rechargeCardRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                holder.rechargeCardRv.setAdapter(adapter);
                break;
            case GIFT_BAG_TYPE:
                GameGiftBagAdapter adapter2 = new GameGiftBagAdapter(mContext, bean.getData());
                holder.rechargeCardRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                holder.rechargeCardRv.setAdapter(adapter2);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly; the adapter keeps no copy.
        return mDatas.size();
    }
}
