/*
 * Callback types the SDK takes from games; the pay one declares no methods.
 */
package com.valbebex;

/**
 * SDK 对游戏暴露的回调类型
 */
public class SdkHemaSecureProxy {

    /** 支付回调 */
    public interface SdkPayCallback {
    }

    /** 角色上报结果回调 */
    public interface RoleReportCallback {
        void onSuccess();
    }
}
