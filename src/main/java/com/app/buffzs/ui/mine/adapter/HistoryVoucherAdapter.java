/*
 * Shows used or expired vouchers in a RecyclerView, with one row for each VoucherBean. The adapter
 * keeps the caller's list itself, not a copy, so whoever owns the list must call a notify method
 * after changing it. The row count is always the list size. Each row shows the amount, the usage
 * rule, the validity period and a status icon chosen from the bean's type.
 */
package com.app.buffzs.ui.mine.adapter;

import android.content.Context;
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

import java.util.List;

public class HistoryVoucherAdapter extends RecyclerView.Adapter<HistoryVoucherAdapter.HistoryVoucherHolder> {
    private List<VoucherBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * These are compared with VoucherBean.getType() to choose the status icon.
     */
    private static final int TYPE_USED = 1; //使用历史
    private static final int TYPE_INVALID = 2; //失效记录

    public HistoryVoucherAdapter(Context context, List<VoucherBean> datas) {
        super();
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HistoryVoucherHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // applies the row's layout params.
        View view = mInflater.inflate(R.layout.item_history_voucher, parent, false);
        return new HistoryVoucherHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryVoucherHolder holder, int position) {
        VoucherBean voucherBean = mDatas.get(position);
        int value = voucherBean.getValue();
        // For example, a value of 50 gives "50元代金券".
        holder.voucherValueTv.setText(value + "元代金券");
        holder.usageRuleTv.setText("使用规则：" + voucherBean.getUseRule());
        String createTime = voucherBean.getCreateTime(); //开始日期
        String expirationTime = voucherBean.getExpirationTime(); //截至日期
        // Start A and end B give "使用期限：A-B". A null string shows as the text "null".
        holder.usageTimeTv.setText("使用期限：" + createTime + "-" + expirationTime);
        switch (voucherBean.getType()) {
            case TYPE_USED:
                holder.statusIv.setImageResource(R.mipmap.icon_used_voucher);
                break;
            case TYPE_INVALID:
                holder.statusIv.setImageResource(R.mipmap.icon_invalid_voucher);
                break;
            // Other types set no image, so the view keeps whatever image it last held.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null, or this call throws.
        return mDatas.size();
    }

    public static class HistoryVoucherHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_voucher_value)
        TextView voucherValueTv; //代金券金额
        @BindView(R.id.tv_usage_rule)
        TextView usageRuleTv; //使用规则
        @BindView(R.id.tv_usage_time)
        TextView usageTimeTv; //使用期限
        @BindView(R.id.iv_status)
        ImageView statusIv; //代金券状态，包括已使用和已失效

        public HistoryVoucherHolder(@NonNull View itemView) {
            super(itemView);
            // The four annotated fields stay null until this call fills them from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
