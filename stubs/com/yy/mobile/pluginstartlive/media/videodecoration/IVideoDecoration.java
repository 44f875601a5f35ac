// Stand-in for the start-live plug-in's video decoration core.
package com.yy.mobile.pluginstartlive.media.videodecoration;

import com.yy.mediaframework.filters.VideoFilter;

public class IVideoDecoration {
    private final VideoFilter videoFilter = new VideoFilter();

    public VideoFilter getVideoFilter() {
        return videoFilter;
    }
}
