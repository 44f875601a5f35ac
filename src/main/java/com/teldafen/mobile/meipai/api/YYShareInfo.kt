/*
 * Title and URL that the anchor presenter passes to showShareDialog.
 */
package com.teldafen.mobile.meipai.api

class YYShareInfo(val title: String, val url: String)
