package com.teldafen.mobile.meipai.login

import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginAccountChanged_EventArgs
import com.yymobile.core.ICoreManagerBase
import io.reactivex.disposables.Disposable

/** While started, a viewer signed out (e.g. by a sign-in elsewhere) leaves the channel. */
class MPAudienceMultiLoginChecker {
    private var checking: Disposable? = null

    fun start() {
        checking = RxBus.getDefault().register(IAuthClient_onLoginAccountChanged_EventArgs::class.java).subscribe {
            // Only a change to signed out leaves the channel. Switching to another signed-in
            // account keeps it.
            if (!LoginUtil.isLogined()) ICoreManagerBase.getChannelLinkCore()?.leaveChannel()
        }
    }

    fun stop() {
        // After stop, the disposed subscription stays in checking until start replaces it.
        checking?.dispose()
    }
}
