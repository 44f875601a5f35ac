/*
 * A process-wide reference to the channel info. onJoinChannel reads it from the channel link core
 * and onLeaveChannel sets it to null; only these two calls change it.
 */
package com.teldafen.mobile.meipai.subscribe

import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo

object MeiPaiLiveRoomSubscribeBroadcastMgr {
    var channel: ChannelInfo? = null
        private set

    fun onJoinChannel() {
        channel = ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo()
    }

    fun onLeaveChannel() {
        channel = null
    }
}
