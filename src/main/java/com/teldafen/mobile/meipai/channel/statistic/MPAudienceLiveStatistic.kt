package com.teldafen.mobile.meipai.channel.statistic

import com.teldafen.mobile.meipai.api.YY2MPStatisticAction
import com.yy.mobile.replugin.ApiBridge

/**
 * Reports audience events through the YY2MPStatisticAction found via ApiBridge; nothing is sent
 * when none is registered. A stay is reported once per entry.
 */
object MPAudienceLiveStatistic {
    var liveEntryType = 0
    private var intoTime = 0L

    fun intoLiveRoom() {
        intoTime = System.currentTimeMillis()
        report("into_live_room", liveEntryType.toLong())
    }

    fun leaveChannel() {
        // Without an entry stamp, for example on a second leave, nothing is reported. Example:
        // entering at 1000 ms and leaving at 61000 ms reports 60000.
        if (intoTime == 0L) return
        report("stay_live_room", System.currentTimeMillis() - intoTime)
        intoTime = 0
    }

    fun clickShare() = report("click_share", 0)

    private fun report(event: String, value: Long) {
        ApiBridge.getApi(YY2MPStatisticAction::class.java)?.onEvent(event, value)
    }
}
