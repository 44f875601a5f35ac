package com.teldafen.mobile.meipai.api

import android.app.Activity
import android.content.Intent

/**
 * The host's share sheet, handed in through ApiBridge by the app that loads the plug-in.
 */
interface YY2MPShareAction {
    fun showShareDialog(activity: Activity, info: YYShareInfo, callback: YYShareCallback?, isAnchor: Boolean)

    /**
     * Passes on the activity's results, because the sheet opens on that activity.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
