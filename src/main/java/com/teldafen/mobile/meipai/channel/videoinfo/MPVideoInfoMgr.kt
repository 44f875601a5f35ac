/*
 * Caches the video info of the joined channel. Each join cancels the previous query and clears the
 * cache, then stores the new result when it arrives. Leaving cancels and clears. Until a query
 * answers, or if it fails and is only logged, cacheCurrentInfo stays null.
 */
package com.teldafen.mobile.meipai.channel.videoinfo

import com.yy.ent.mobile.meipai.videolist.pb.nano.MeiPaiVideoList
import com.yy.mobile.util.log.MLog
import com.yymobile.core.server.VideoInfoServer
import io.reactivex.Single
import io.reactivex.disposables.Disposable

object MPVideoInfoMgr {
    var cacheCurrentInfo: MeiPaiVideoList.VideoInfo? = null
        private set
    private var currentQuery: Disposable? = null

    fun queryVideoInfo(sid: Long, ssid: Long): Single<MeiPaiVideoList.VideoInfo> = VideoInfoServer.query(sid, ssid)

    fun onJoinChannelSuccess(sid: Long, ssid: Long) {
        // Keeps a slow answer for the previous channel from overwriting the new channel's cache.
        onLeaveChannel()
        currentQuery = queryVideoInfo(sid, ssid).subscribe({ cacheCurrentInfo = it }, { MLog.warn("MPVideoInfoMgr", "$it") })
    }

    fun onLeaveChannel() {
        currentQuery?.dispose()
        cacheCurrentInfo = null
    }
}
