/*
 * Shows vouchers, each with an icon chosen by its face value, a value line, its usage rule, its
 * validity range and a button that opens the payment screen. Each bind reads the item at its
 * position from the list passed to the constructor, and VoucherHolder gets its views through
 * ButterKnife.
 */
package com.app.buffzs.ui.adapter;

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
import com.app.buffzs.bean.VoucherBean;
import com.app.buffzs.ui.mine.activity.PayActivity;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherHolder> {
    private Context mContext;
    private List<VoucherBean> mDatas;
    private LayoutInflater mInflater;

    public VoucherAdapter(Context mContext, List<VoucherBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public VoucherHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_voucher, parent, false);
        return new VoucherHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherHolder holder, int position) {
        final VoucherBean bean = mDatas.get(position);
        int value = bean.getValue();
        // Values 6, 30, 98, 198 and 328 each map to their own left icon, and any other value
        // reuses the first icon. Every branch sets an icon, so a recycled row never keeps an old
        // one.
        switch (value) {
            case 6:
                holder.iconIv.setImageResource(R.mipmap.icon_voucher_left1);
                break;
            case 30:
                holder.iconIv.setImageResource(R.mipmap.icon_voucher_left2);
                break;
            case 98:
                holder.iconIv.setImageResource(R.mipmap.icon_voucher_left3);
                break;
            case 198:
                holder.iconIv.setImageResource(R.mipmap.icon_voucher_left4);
                break;
            case 328:
                holder.iconIv.setImageResource(R.mipmap.icon_voucher_left5);
                break;
            default:
                holder.iconIv.setImageResource(R.mipmap.icon_voucher_left1);
                break;
        }
        // The value is followed by the voucher suffix text, so a value of 30 shows as 30元代金券.
        holder.voucherValueTv.setText(value + "元代金券");
        holder.usageRuleTv.setText("使用规则：" + bean.getUseRule());
        // The validity range is the creation time and the expiration time joined by a hyphen,
        // printed as the bean returns them.
        holder.usageTimeTv.setText("使用期限：" + bean.getCreateTime() + "-" + bean.getExpirationTime());
        holder.toUseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button opens the payment screen without passing any voucher data, so every
                // row leads to the same screen.
                mContext.startActivity(new Intent(mContext, PayActivity.class));
            }
        });
        // The separator view is drawn through a software layer, so it is rendered without hardware
        // acceleration.
        holder.lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class VoucherHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_voucher_value)
        TextView voucherValueTv;
        @BindView(R.id.tv_usage_rule)
        TextView usageRuleTv;
        @BindView(R.id.tv_usage_time)
        TextView usageTimeTv;
        @BindView(R.id.view_line)
        View lineView;
        @BindView(R.id.tv_to_use)
        TextView toUseTv;

        public VoucherHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
