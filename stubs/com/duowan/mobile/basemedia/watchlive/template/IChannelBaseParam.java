// Stand-in for the host's live-room entry parameters.
package com.duowan.mobile.basemedia.watchlive.template;

public interface IChannelBaseParam {
    long getSid();

    long getSsid();

    String getFunction();

    static IChannelBaseParam of(long sid, long ssid, String function) {
        return new IChannelBaseParam() {
            public long getSid() { return sid; }
            public long getSsid() { return ssid; }
            public String getFunction() { return function; }
        };
    }
}
