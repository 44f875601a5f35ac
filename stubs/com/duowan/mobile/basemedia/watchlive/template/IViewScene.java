// Stand-in for the host's scene of a live room: named, and creating the room it shows.
package com.duowan.mobile.basemedia.watchlive.template;

import com.duowan.mobile.basemedia.watchlive.activity.DLViewingRoom;
import com.duowan.mobile.basemedia.watchlive.activity.IViewingRoom;

public interface IViewScene<P extends IChannelBaseParam> {
    String getName();

    DLViewingRoom createViewingRoom(IViewingRoom<P> parent);
}
