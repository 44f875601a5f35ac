/*
 * Sends a channel heartbeat at once and then every 60 seconds on the main thread, for one channel
 * at a time. It also records when the latest heartbeat started.
 */
package com.teldafen.mobile.meipai.channel.pcu

import com.yymobile.core.server.ChannelServer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object MeiPaiTerminalChannelReportImpl {
    var startHeartBeatTime = 0L
        private set
    private var heartBeat: Disposable? = null

    fun startHeartBeat(sid: Long, ssid: Long) {
        // Stopping first keeps a restart for another channel from leaving the old timer running
        // alongside.
        stopHeartBeat()
        startHeartBeatTime = System.currentTimeMillis()
        heartBeat = Observable.interval(0, 60, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { ChannelServer.heartbeat(sid, ssid) }
    }

    fun stopHeartBeat() {
        heartBeat?.dispose()
    }
}
