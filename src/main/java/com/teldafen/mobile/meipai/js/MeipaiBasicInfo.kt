/*
 * Answers JS callers with device, account and client values in the shared JsAnswer shape.
 * getDeviceId and getClientId return the JSON answer as a string. getAccessToken and getUserInfo
 * send it to the callback instead, with code -1 when signed out or, for the token, when it is
 * null.
 */
package com.teldafen.mobile.meipai.js

import com.teldafen.mobile.meipai.BuildConfig
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.pref.CommonPref
import java.util.UUID

class MeipaiBasicInfo {
    companion object {
        private const val DEVICE_ID = "meipai_js_device_id"
    }

    /** Made once per install and kept in the preferences. */
    fun getDeviceId(callback: IApiModule.IJSCallback?): String {
        val pref = CommonPref.instance()
        val id = pref.get(DEVICE_ID) ?: UUID.randomUUID().toString().also { pref.put(DEVICE_ID, it) }
        // These methods ignore the callback and give the answer only as the return value.
        return answerJson(id)
    }

    fun getAccessToken(callback: IApiModule.IJSCallback?) = callback.reply(signedIn { LoginUtil.getToken() })

    fun getClientId(callback: IApiModule.IJSCallback?): String = answerJson(BuildConfig.APPLICATION_ID)

    fun getUserInfo(callback: IApiModule.IJSCallback?) = callback.reply(signedIn {
        // All three values are read together at call time, and only while signed in.
        mapOf("uid" to LoginUtil.getUid(), "openId" to LoginUtil.getUnionOpenId(), "token" to LoginUtil.getToken())
    })
}
