/*
 * Presenter for the anchor's interactive component. It builds share info from the current anchor
 * and passes it to the view's share dialog, showing a toast when the share succeeds.
 */
package com.teldafen.mobile.meipai.function.anchor

import android.widget.Toast

import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.api.YYShareCallback
import com.teldafen.mobile.meipai.api.YYShareInfo
import com.yy.mobile.mvplifecycle2.RxMvpPresenter
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveCore
import com.yymobile.core.ICoreManagerBase

internal class MeipaiAnchorInteractivePresenter : RxMvpPresenter<MeiPaiAnchorInteractiveComponent>() {

    /**
     * Shares the anchor's current live; nothing is shared before the live has started.
     */
    fun getShareInfo() {
        val anchor = ICoreManagerBase.getCore(IAnchorLiveCore::class.java).currentAnchorInfo ?: return
        // With no attached view, nothing is shared.
        val component = view ?: return
        // The URL comes from a format string with the live's actid filled in; a null title becomes
        // empty.
        val url = component.resources.getString(R.string.meipai_anchor_share_url, anchor.actid)
        component.showShareDialog(YYShareInfo(anchor.title.orEmpty(), url), object : YYShareCallback {
            override fun onShareResult(success: Boolean) {
                // The result can arrive after the component has detached; a null context skips the
                // toast.
                if (success && component.context != null) {
                    Toast.makeText(component.context, R.string.meipai_anchor_share_done, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
