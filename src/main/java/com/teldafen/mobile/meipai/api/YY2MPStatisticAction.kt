/*
 * Statistics calls; MPAudienceLiveStatistic finds this through ApiBridge and uses onEvent.
 */
package com.teldafen.mobile.meipai.api

interface YY2MPStatisticAction {
    fun exitLiveRoom(uid: Long, videoUniq: Long, watchTime: Long, liveEntryType: Int, actid: String)

    fun onEvent(event: String, value: Long)
}
