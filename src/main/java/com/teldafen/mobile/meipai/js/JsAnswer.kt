package com.teldafen.mobile.meipai.js

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser

/**
 * The one answer shape of both JS modules: code 0 with the data, or code -1 (no data) when the
 * state the method reads is missing.
 */
class JsAnswer(val code: Int, val data: Any?)

/**
 * Only null maps to -1; any other value, false included, gives code 0.
 */
internal fun answer(data: Any?) = JsAnswer(if (data == null) -1 else 0, data)

internal fun answerJson(data: Any?): String = JsonParser.toJson(answer(data))

internal fun IApiModule.IJSCallback?.reply(data: Any?) {
    /**
     * A null callback drops the answer without error.
     */
    this?.invokeCallback(answerJson(data))
}

/** Account values exist only while an account is signed in. */
internal fun <T> signedIn(value: () -> T): T? = if (LoginUtil.isLogined()) value() else null
