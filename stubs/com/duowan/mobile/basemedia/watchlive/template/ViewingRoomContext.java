// Stand-in for the host's context of a scene search.
package com.duowan.mobile.basemedia.watchlive.template;

public class ViewingRoomContext {
}
