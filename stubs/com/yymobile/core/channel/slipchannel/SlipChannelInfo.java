// Stand-in for the host's neighbouring-channel entry of the slip channel.
package com.yymobile.core.channel.slipchannel;

public class SlipChannelInfo {
    public final String thumb;

    public SlipChannelInfo(String thumb) {
        this.thumb = thumb;
    }
}
