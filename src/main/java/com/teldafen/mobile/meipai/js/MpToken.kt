/*
 * Replies with the login token through the callback, or code -1 when signed out.
 */
package com.teldafen.mobile.meipai.js

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.javascript.apiModule.IApiModule

class MpToken {
    fun invoke(callback: IApiModule.IJSCallback?) = callback.reply(signedIn { LoginUtil.getToken() })
}
