/*
 * Returns the uid answer as JSON, not through the callback, or code -1 when signed out.
 */
package com.teldafen.mobile.meipai.js

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.javascript.apiModule.IApiModule

class MpUid {
    fun invoke(callback: IApiModule.IJSCallback?): String = answerJson(signedIn { LoginUtil.getUid() })
}
