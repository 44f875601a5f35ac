/*
 * Each bridge instance keeps one running flag. OpenMPGiftCompone sets it, CloseMPTurntableCompone
 * clears it, and every call, IsDialRunnig included, replies with the flag's current value. A
 * Boolean is never null, so these replies always carry code 0.
 */
package com.teldafen.mobile.meipai.js

import com.yy.mobile.util.javascript.apiModule.IApiModule

/** The turntable page's dial: running from openGift until closeDial. */
class TurntableJsBridge {
    private var dialRunning = false

    fun OpenMPGiftCompone(param: String?, callback: IApiModule.IJSCallback?) {
        dialRunning = true
        callback.reply(dialRunning)
    }

    fun CloseMPTurntableCompone(callback: IApiModule.IJSCallback?) {
        dialRunning = false
        callback.reply(dialRunning)
    }

    fun IsDialRunnig(param: String?, callback: IApiModule.IJSCallback?) = callback.reply(dialRunning)
}
