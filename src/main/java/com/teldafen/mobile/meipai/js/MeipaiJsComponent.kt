package com.teldafen.mobile.meipai.js

import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil

class MeipaiJsComponent {
    /** Posted on the default bus for the host, which owns the youngster-mode dialog. */
    object ShowYoungsterDialog

    /**
     * This returns the answer object itself, not a JSON string.
     */
    fun isYoungsterMode(param: String?): Any = answer(LoginUtil.isYoungsterMode())

    /**
     * Posting only; the host decides whether the dialog shows.
     */
    fun showYoungsterDialog() = RxBus.getDefault().post(ShowYoungsterDialog)
}
