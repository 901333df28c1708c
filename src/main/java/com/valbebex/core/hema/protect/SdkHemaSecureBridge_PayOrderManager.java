package com.valbebex.core.hema.protect;

import android.content.Context;
import android.util.Log;

import com.valbebex.SdkHemaSecureProxy;

/**
 * 支付订单管理
 * TODO: 等待提供完整支付实现逻辑
 */
public class SdkHemaSecureBridge_PayOrderManager {

    private static final String TAG = "SdkHemaSecureBridge_Pay";

    /** 下单时传入的支付回调引用，暂存未使用 */
    private static SdkHemaSecureProxy.SdkPayCallback sOrderCallback;

    /** 渠道支付成功后通知返回游戏的回调 */
    private static PayCallback sPayCallback;

    // ========== 支付回调 ==========

    public interface PayCallback {
        void onReturnToGame(String orderNo);
    }

    /**
     * A later call replaces the callback; null stops success notifications.
     */
    public static void setPayCallback(PayCallback callback) {
        sPayCallback = callback;
    }

    /**
     * 渠道支付完成后调用此方法
     * 支付成功时通过 sPayCallback 通知返回游戏
     *
     * @param success 支付是否成功
     * @param orderNo 订单号
     * @param errorMsg 错误信息（失败时）
     */
    public static void onChannelPayFinished(boolean success, String orderNo, String errorMsg) {
        if (success) {
            Log.i(TAG, "渠道支付成功, orderNo=" + orderNo);
            // Read once so the null check and the call use the same reference even if
            // setPayCallback runs meanwhile.
            PayCallback callback = sPayCallback;
            if (callback != null) {
                // Receivers get an empty string, never null, for a missing order number.
                callback.onReturnToGame(orderNo != null ? orderNo : "");
            }
        } else {
            // Failure is only logged; no callback runs.
            Log.w(TAG, "渠道支付失败: " + errorMsg);
        }
    }

    // ========== 支付 ==========

    /**
     * 创建支付订单
     * TODO: 等待提供完整支付实现逻辑
     *
     * @param context    上下文
     * @param goodsId    商品ID
     * @param goodsName  商品名称
     * @param amount     支付金额
     * @param extData    扩展数据
     * @param callback   支付回调（SdkHemaSecureProxy.SdkPayCallback 实例），暂存引用
     */
    public static void createOrder(Context context, String goodsId, String goodsName,
                                   double amount, String extData, Object callback) {
        // Null passes; a non-null object of another type throws ClassCastException before any
        // logging.
        sOrderCallback = (SdkHemaSecureProxy.SdkPayCallback) callback;
        Log.w(TAG, "TODO: 支付逻辑待填充");
        Log.i(TAG, "createOrder: goodsId=" + goodsId + " goodsName=" + goodsName
                + " amount=" + amount + " extData=" + extData);
    }
}
