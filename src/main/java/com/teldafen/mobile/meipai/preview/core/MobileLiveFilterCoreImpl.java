/*
 * Keeps the beauty level in memory and the colour-table index both in memory and in CommonPref,
 * and writes tables into a given video filter. init reads the saved index back and re-applies it:
 * 0 clears the table, a positive index loads filter/<index>.png, and -1 leaves the filter as it
 * is. The three strength setters convert an int into a float by dividing by 100.
 */
package com.teldafen.mobile.meipai.preview.core;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mediaframework.filters.VideoFilter;
import com.yy.mobile.util.pref.CommonPref;

@DartsRegister(dependent = IMobileLiveFilterCore.class)
public class MobileLiveFilterCoreImpl implements IMobileLiveFilterCore {
    private static final String EFFECT_TABLE_INDEX = "meipai_effect_table_index";
    /**
     * This level is only stored and returned here; no method of this class writes it into a
     * filter.
     */
    private int beautifyLevel;
    private int effectTableIndex = -1;

    @Override
    public int getBeautifyLevel() {
        return beautifyLevel;
    }

    @Override
    public void setBeautifyLevel(int level) {
        beautifyLevel = level;
    }

    @Override
    public int getEffectTableIndex() {
        return effectTableIndex;
    }

    /**
     * Reads back the table the anchor chose last time (kept across lives).
     */
    @Override
    public void checkFilterColorTable() {
        String saved = CommonPref.instance().get(EFFECT_TABLE_INDEX);
        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number.
        effectTableIndex = saved == null ? -1 : Integer.parseInt(saved);
    }

    @Override
    public void init(VideoFilter videoFilter) {
        checkFilterColorTable();
        // Negative indexes, including -1 when nothing is saved, reach neither branch, so the
        // filter's table stays untouched.
        if (effectTableIndex == 0) {
            applyNoEffectTable(videoFilter);
        } else if (effectTableIndex > 0) {
            applyEffectTable(videoFilter, effectTableIndex);
        }
    }

    @Override
    public void applyNoEffectTable(VideoFilter videoFilter) {
        videoFilter.effectTable = null;
        // Saving 0 makes the next init clear the table again rather than skip it.
        remember(0);
    }

    @Override
    public void applyEffectTable(VideoFilter videoFilter, int index) {
        // For example, index 3 loads filter/3.png.
        videoFilter.effectTable = "filter/" + index + ".png";
        remember(index);
    }

    /**
     * Both apply paths go through here, so the field and the preference hold the same index after
     * each apply.
     */
    private void remember(int index) {
        effectTableIndex = index;
        CommonPref.instance().put(EFFECT_TABLE_INDEX, String.valueOf(index));
    }

    @Override
    public void setBeautyParam(VideoFilter videoFilter, int value) {
        // The float divisor keeps the fraction: 42 → 0.42f, where integer division would give 0.
        videoFilter.beauty = value / 100f;
    }

    @Override
    public void setThinFaceParam(VideoFilter videoFilter, int value) {
        videoFilter.thinFace = value / 100f;
    }

    @Override
    public void setBigEyesParam(VideoFilter videoFilter, int value) {
        videoFilter.bigEyes = value / 100f;
    }
}
