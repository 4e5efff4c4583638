/*
 * Shows the user's mall orders in a RecyclerView, one row per BMallOrderBean in the list passed to
 * the constructor. onBindViewHolder sets the row's time, status text, rounded icon, name and
 * total, and picks which button rows are visible from the order status. The click listeners start
 * the follow-up actions. Cancel and delete go through a confirm dialog, then a GET request, then
 * an EventBus event. The detail button fetches the pay result and opens PayResultActivity, and the
 * pay button opens ConfirmOrderActivity. The adapter reads mDatas but never modifies it.
 */
package com.app.buffzs.ui.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.bean.BMallOrderBean;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.OrderDetailBean;
import com.app.buffzs.bean.event.CancelOrderEvent;
import com.app.buffzs.bean.event.DeleteOrderEvent;
import com.app.buffzs.common.OrderStatusConstant;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.home.dialog.YesOrNoDialog;
import com.app.buffzs.ui.mall.activity.ConfirmOrderActivity;
import com.app.buffzs.bean.MallPayResultBean;
import com.app.buffzs.ui.mall.activity.MallDetailActivity;
import com.app.buffzs.ui.mall.activity.PayResultActivity;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderCenterAdapter extends RecyclerView.Adapter<OrderCenterAdapter.OrderCenterHolder> {
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy. getItemCount and every bind read it directly, so
     * it must not be null, and changes to it show up on the next bind.
     */
    private List<BMallOrderBean> mDatas;
    private LayoutInflater mInflater;
    /**
     * Built once in the constructor and reused for the icon load of every row.
     */
    private RequestOptions mRequestOptions;

    /**
     * An inner, non-static class, so it can only be created through an adapter instance.
     * ButterKnife fills the annotated fields from the row view in the constructor.
     */
    public class OrderCenterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_update_time)
        TextView updateTimeTv;
        @BindView(R.id.tv_order_status)
        TextView orderStatusTv;
        @BindView(R.id.iv_icon_bg)
        ImageView iconBgIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_total_value)
        TextView totalValueTv;
        @BindView(R.id.tv_delete_order)
        TextView deleteOrderTv;
        @BindView(R.id.tv_order_detail)
        TextView orderDetailTv;
        @BindView(R.id.tv_to_pay)
        TextView toPayTv;
        @BindView(R.id.tv_cancel_order)
        TextView cancelOrderTv;
        @BindView(R.id.rv_1)
        RelativeLayout rv1;
        @BindView(R.id.rv_2)
        RelativeLayout rv2;
        /**
         * The layout params the delete button had when the row was inflated. They are kept so that
         * a completed order can restore them after a canceled order replaced them on the same
         * holder.
         */
        ViewGroup.LayoutParams defaultDeleteParams;

        public OrderCenterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding and before any bind can swap in new params, so this holds
            // the layout's own value for the view.
            defaultDeleteParams = deleteOrderTv.getLayoutParams();
        }
    }

    public OrderCenterAdapter(Context context, List<BMallOrderBean> data) {
        this.mContext = context;
        this.mDatas = data;

        mInflater = LayoutInflater.from(mContext);
        // CenterCrop runs before RoundedCorners, so the 5 dp corners are cut into the already
        // cropped image. dp2px converts the 5 dp to pixels for the screen density. The default
        // icon is shown both while the image loads and when loading fails.
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners(DensityUtil.dp2px(context, 5)))
        ).placeholder(R.mipmap.icon_img_default).error(R.mipmap.icon_img_default);
    }

    @NonNull
    @Override
    public OrderCenterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be resolved against it.
        View view = mInflater.inflate(R.layout.item_order_center, parent, false);
        OrderCenterHolder viewHolder = new OrderCenterHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderCenterHolder holder, int position) {
        // The click listeners below use this local. Because they are replaced on every bind, a
        // recycled row always acts on the order it currently shows.
        BMallOrderBean bMallOrderBean = mDatas.get(position);

        holder.updateTimeTv.setText(bMallOrderBean.getUpdateTime());
        // order status: 0 = waiting for payment, 1 = completed, 2 = canceled
        switch (bMallOrderBean.getOrderStatus()) {
            // A canceled order keeps the first button row but hides the detail button. The delete
            // button gets a fixed 70 dp width and is aligned to the right edge of its parent.
            case OrderStatusConstant.CANCELED:
                holder.orderStatusTv.setText(mContext.getString(R.string.canceled));
                holder.rv1.setVisibility(View.VISIBLE);
                holder.orderDetailTv.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(mContext, 70),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // These layout params are reset to the inflated ones when a recycled view is
                // rebound as completed.
                holder.deleteOrderTv.setLayoutParams(layoutParams);
                holder.rv2.setVisibility(View.GONE);
                break;
            case OrderStatusConstant.PAID:
                holder.orderStatusTv.setText(mContext.getString(R.string.has_completed));
                holder.deleteOrderTv.setLayoutParams(holder.defaultDeleteParams);
                holder.rv1.setVisibility(View.VISIBLE);
                // The detail button must be made visible again, because an earlier canceled
                // binding on this holder may have hidden it.
                holder.orderDetailTv.setVisibility(View.VISIBLE);
                holder.rv2.setVisibility(View.GONE);
                break;
            // An unpaid order shows only the second button row; the first row's children are left
            // untouched because the whole row is hidden. A status matching none of the three cases
            // keeps the status text and row visibility from this holder's previous binding.
            case OrderStatusConstant.UNPAID:
                holder.orderStatusTv.setText(mContext.getString(R.string.wait_for_payment));
                holder.rv1.setVisibility(View.GONE);
                holder.rv2.setVisibility(View.VISIBLE);
                break;
        }

        // Glide ties the load to mContext and replaces any pending load into this ImageView, so a
        // recycled row does not end up showing the previous order's icon.
        Glide.with(mContext).load(bMallOrderBean.getBackgroundUrl()).apply(mRequestOptions).into(holder.iconBgIv);

        // goods type 0 shows the country next to the name
        switch (bMallOrderBean.getGoodsType()) {
            case MallDetailActivity.TYPE_GIFT_BAG:
                holder.nameTv.setText(bMallOrderBean.getName());
                break;
            // Recharge cards add the country in parentheses, so a name X with country Y shows as
            // X(Y). A goods type matching neither case leaves nameTv as it was from the last
            // binding.
            case MallDetailActivity.TYPE_RECHARGE_CARD:
                holder.nameTv.setText(bMallOrderBean.getName() + "(" + bMallOrderBean.getCountry() + ")");
                break;
        }

        // The count is shown with the B币 suffix; a count of 100 shows as 100B币.
        holder.totalValueTv.setText(bMallOrderBean.getCount() + "B币");

        holder.cancelOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only after the user confirms in the dialog. Choosing cancel
                // in the dialog does nothing.
                YesOrNoDialog yesOrNoDialog = YesOrNoDialog.newInstance(mContext.getString(R.string.warm_prompt),
                        mContext.getString(R.string.confirm_cancel_order),
                        new YesOrNoDialog.OnYesOrNoClickListener() {
                            @Override
                            public void confirm() {
                                Map<String, String> map = new HashMap<>();
                                // The server identifies the order only by its order number.
                                map.put("orderNumber", bMallOrderBean.getOrderNumber());
                                OkHttpHelper.get("/buffzs/storeOrder/cancelOrder", map, OrderDetailBean.class, new HttpCallBack<OrderDetailBean>() {
                                    @Override
                                    public void onSuccess(OrderDetailBean data) {
                                        // The returned order data travels in a CancelOrderEvent,
                                        // so EventBus subscribers receive the updated order. The
                                        // adapter's own list is not touched here.
                                        CancelOrderEvent event = new CancelOrderEvent(data.getData());
                                        EventBus.getDefault().post(event);

                                        Toast.makeText(mContext, mContext.getString(R.string.cancel_success), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onFailure(String error) {

                                    }
                                });
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                // The dialog needs a FragmentManager, so it is shown only when mContext is an
                // Activity. With any other context, the click does nothing visible.
                if (mContext instanceof Activity) {
                    yesOrNoDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "YesOrNoDialog");
                }
            }
        });

        holder.deleteOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YesOrNoDialog yesOrNoDialog = YesOrNoDialog.newInstance(mContext.getString(R.string.warm_prompt),
                        mContext.getString(R.string.confirm_delete_order),
                        new YesOrNoDialog.OnYesOrNoClickListener() {
                            @Override
                            public void confirm() {
                                Map<String, String> map = new HashMap<>();
                                map.put("orderNumber", bMallOrderBean.getOrderNumber());
                                // Delete sends the same orderNumber parameter as cancel, but to
                                // the delete endpoint, and expects only a CommonJson reply.
                                OkHttpHelper.get("/buffzs/storeOrder/deleteOrder", map, CommonJson.class, new HttpCallBack<CommonJson>() {
                                    @Override
                                    public void onSuccess(CommonJson data) {
                                        Toast.makeText(mContext, mContext.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                                        // DeleteOrderEvent carries no data, so subscribers are not
                                        // told which order was deleted.
                                        EventBus.getDefault().post(new DeleteOrderEvent());
                                    }

                                    @Override
                                    public void onFailure(String error) {

                                    }
                                });
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                if (mContext instanceof Activity) {
                    yesOrNoDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "YesOrNoDialog");
                }
            }
        });

        holder.orderDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNumber", bMallOrderBean.getOrderNumber());
                // Asks the server for the order's payment result. On success, the whole
                // MallPayResultBean goes to PayResultActivity under the pay_result extra, so the
                // bean must be a type that putExtra accepts, Serializable or Parcelable.
                OkHttpHelper.get("/buffzs//storeOrder/checkPaySuccessOrder", map, MallPayResultBean.class, new HttpCallBack<MallPayResultBean>() {
                    @Override
                    public void onSuccess(MallPayResultBean data) {
                        Intent intent = new Intent(mContext, PayResultActivity.class);
                        intent.putExtra("pay_result", data);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
            }
        });

        holder.toPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is made before paying. ConfirmOrderActivity receives only the order
                // number, under the order_number extra.
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                intent.putExtra("order_number", bMallOrderBean.getOrderNumber());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the list's size at layout time is the row count.
        return mDatas.size();
    }
}
