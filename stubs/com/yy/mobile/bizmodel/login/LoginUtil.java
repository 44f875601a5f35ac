// Stand-in for the host's sign-in service (the signed-in account).
package com.yy.mobile.bizmodel.login;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginAccountChanged_EventArgs;

public class LoginUtil {
    private static long uid;
    private static String openId = "";
    private static String token = "";
    private static boolean verified;
    private static boolean youngsterMode;

    public static void login(long uid, String openId, String token) {
        LoginUtil.uid = uid;
        LoginUtil.openId = openId;
        LoginUtil.token = token;
        RxBus.getDefault().post(new IAuthClient_onLoginAccountChanged_EventArgs());
    }

    public static void logout() {
        verified = false;
        login(0, "", "");
    }

    public static long getUid() {
        return uid;
    }

    public static String getUnionOpenId() {
        return openId;
    }

    public static String getToken() {
        return token;
    }

    public static boolean isLogined() {
        return uid != 0;
    }

    public static boolean isVerified() {
        return verified;
    }

    public static void setVerified(boolean verified) {
        LoginUtil.verified = verified;
    }

    public static boolean isYoungsterMode() {
        return youngsterMode;
    }

    public static void setYoungsterMode(boolean youngsterMode) {
        LoginUtil.youngsterMode = youngsterMode;
    }
}
