package com.valbebex.core.hema.protect;

import android.content.Context;
import android.util.Log;

import com.valbebex.SdkHemaSecureProxy;

/**
 * 角色数据上报
 * TODO: 等待提供完整角色上报实现逻辑
 */
public class SdkHemaSecureBridge_RoleReporter {

    private static final String TAG = "SdkHemaSecureBridge_Role";

    /**
     * 上报角色数据（简化）
     * TODO: 等待提供完整角色上报实现逻辑
     *
     * @param context     上下文
     * @param roleId      角色ID
     * @param roleName    角色名
     * @param roleLevel   角色等级
     * @param serverId    区服ID
     * @param serverName  区服名
     * @param eventType   事件类型
     */
    public static void report(Context context, String roleId, String roleName, int roleLevel,
                              String serverId, String serverName, String eventType) {
        // This overload takes no callback, so the caller gets no result; it only logs.
        Log.w(TAG, "TODO: 角色上报逻辑待填充");
        // serverId is not logged; the server is identified by serverName only.
        Log.i(TAG, "reportRole(简化): roleId=" + roleId + " roleName=" + roleName
                + " level=" + roleLevel + " server=" + serverName + " event=" + eventType);
    }

    /**
     * 上报角色数据（完整），记录后直接回调成功
     * TODO: 等待提供完整角色上报实现逻辑
     *
     * @param context          上下文
     * @param roleId           角色ID
     * @param roleName         角色名
     * @param roleLevel        角色等级
     * @param serverId         区服ID
     * @param serverName       区服名
     * @param eventType        事件类型
     * @param balance          角色余额
     * @param partyName        公会/阵营名称
     * @param roleVip          VIP等级
     * @param fightingCapacity 战斗力
     * @param reincarnation    转生等级
     * @param profession       职业名
     * @param sex              性别
     * @param callback         上报结果回调
     */
    public static void report(Context context, String roleId, String roleName, int roleLevel,
                              String serverId, String serverName, String eventType,
                              String balance, String partyName, String roleVip,
                              String fightingCapacity, String reincarnation, String profession,
                              String sex, SdkHemaSecureProxy.RoleReportCallback callback) {
        Log.w(TAG, "TODO: 角色上报逻辑待填充");
        // Of the extra fields only roleVip, fightingCapacity and profession are logged; balance,
        // partyName, reincarnation, sex and serverId are left out.
        Log.i(TAG, "reportRole(完整): roleId=" + roleId + " roleName=" + roleName
                + " level=" + roleLevel + " server=" + serverName + " event=" + eventType
                + " vip=" + roleVip + " fight=" + fightingCapacity + " profession=" + profession);
        // Success is reported whenever a callback is given, whatever data was passed; a null
        // callback is allowed and skipped.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
