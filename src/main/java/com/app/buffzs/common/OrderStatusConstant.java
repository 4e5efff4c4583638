package com.app.buffzs.common;

/**
 * 订单状态
 **/
public class OrderStatusConstant {
    // 未支付
    public static final int UNPAID = 0;
    // 已支付
    public static final int PAID = 1;
    // 已取消
    public static final int CANCELED = 2;
    // 支付超时
    public static final int TIMEOUT = 4;

}
