/*
 * Handles a JS-style call that opens CertifyActivity; param is not read. The callback gets null
 * when nothing opens, and true once the activity has been started.
 */
package com.teldafen.mobile.meipai.certify

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.teldafen.mobile.meipai.js.reply
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.javascript.apiModule.IApiModule

/** Opens the certification screen for the signed-in account and answers whether it opened. */
class StartCertifyActivity {
    fun invoke(param: String?, context: Context?, callback: IApiModule.IJSCallback?) {
        // With no context or no signed-in account, nothing opens and the answer is null.
        if (context == null || !LoginUtil.isLogined()) return callback.reply(null)
        val intent = Intent(context, CertifyActivity::class.java)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        callback.reply(true)
    }
}
