/*
 * Answers channel-link queries from ChannelServer's current channel. A null channel means
 * No_Channel and any channel means In_Channel. Leaving is handed to ChannelServer.
 */
package com.teldafen.mobile.meipai.channel.core

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.server.ChannelServer

@DartsRegister(dependent = IChannelLinkCore::class)
class MeipaiChannelLinkCoreImpl : IChannelLinkCore {
    override fun getCurrentChannelInfo(): ChannelInfo? = ChannelServer.getCurrent()

    /**
     * State depends only on whether a current channel exists; no joining state is reported.
     */
    override fun getChannelState() =
        if (ChannelServer.getCurrent() == null) ChannelState.No_Channel else ChannelState.In_Channel

    override fun leaveChannel() = ChannelServer.leave()
}
