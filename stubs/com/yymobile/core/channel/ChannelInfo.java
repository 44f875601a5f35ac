// Stand-in for the host's channel info.
package com.yymobile.core.channel;

public class ChannelInfo {
    public final long topSid;
    public final long subSid;

    public ChannelInfo(long topSid, long subSid) {
        this.topSid = topSid;
        this.subSid = subSid;
    }
}
