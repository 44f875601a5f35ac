package com.teldafen.mobile.meipai.preview.core;

import com.yy.mediaframework.filters.VideoFilter;

/**
 * Beauty and colour-table filters on the camera's video filter. Effect table 0 is "no table";
 * the index stays -1 until a table was applied.
 */
public interface IMobileLiveFilterCore {
    int getBeautifyLevel();

    void setBeautifyLevel(int level);

    int getEffectTableIndex();

    void checkFilterColorTable();

    /**
     * Re-applies the remembered table: 0 clears it, and -1 leaves the filter as it is.
     */
    void init(VideoFilter videoFilter);

    void applyNoEffectTable(VideoFilter videoFilter);

    void applyEffectTable(VideoFilter videoFilter, int index);

    /**
     * value is a percentage; the implementation stores value / 100 on the filter, so 100 gives
     * 1.0.
     */
    void setBeautyParam(VideoFilter videoFilter, int value);

    void setThinFaceParam(VideoFilter videoFilter, int value);

    void setBigEyesParam(VideoFilter videoFilter, int value);
}
