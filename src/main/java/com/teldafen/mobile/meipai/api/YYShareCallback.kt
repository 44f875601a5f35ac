/*
 * Reports whether a share finished; the anchor presenter shows a toast on success.
 */
package com.teldafen.mobile.meipai.api

interface YYShareCallback {
    fun onShareResult(success: Boolean)
}
