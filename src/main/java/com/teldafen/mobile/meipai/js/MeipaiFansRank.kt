/*
 * Answers the fans-rank page through the callback. The version name always carries code 0. The
 * anchor id and actid come from the cached current video info and answer code -1 when that cache
 * or the field is null.
 */
package com.teldafen.mobile.meipai.js

import com.teldafen.mobile.meipai.BuildConfig
import com.teldafen.mobile.meipai.channel.videoinfo.MPVideoInfoMgr
import com.yy.mobile.util.javascript.apiModule.IApiModule

/** Answers for the fans-rank page about the live the audience room joined. */
class MeipaiFansRank {
    fun getAppVersion(param: String?, callback: IApiModule.IJSCallback?) = callback.reply(BuildConfig.VERSION_NAME)

    fun getAnchorId(param: String?, callback: IApiModule.IJSCallback?) =
        callback.reply(MPVideoInfoMgr.cacheCurrentInfo?.anchorId)

    fun getLiveId(param: String?, callback: IApiModule.IJSCallback?) =
        callback.reply(MPVideoInfoMgr.cacheCurrentInfo?.actid)
}
