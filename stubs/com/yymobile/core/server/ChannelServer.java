// Stand-in for the host's channel server (one channel at a time; counts heartbeats).
package com.yymobile.core.server;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs;
import com.yymobile.core.channel.ChannelInfo;

public final class ChannelServer {
    private static ChannelInfo current;
    private static int heartbeats;

    public static ChannelInfo getCurrent() { return current; }

    public static int getHeartbeats() { return heartbeats; }

    public static void join(long sid, long ssid) {
        leave();
        current = new ChannelInfo(sid, ssid);
        RxBus.getDefault().post(new IChannelLinkClient_onJoinChannelSuccess_EventArgs(current));
    }

    public static void leave() {
        if (current == null) return;
        current = null;
        RxBus.getDefault().post(new IChannelLinkClient_leaveCurrentChannel_EventArgs());
    }

    public static void heartbeat(long sid, long ssid) {
        if (current != null && current.topSid == sid && current.subSid == ssid) heartbeats++;
    }
}
