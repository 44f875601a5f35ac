package com.teldafen.mobile.meipai.danmaku.basic;

import com.teldafen.mobile.meipai.danmaku.BarrageEntity;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * A danmaku about to be queued; the entity's content becomes the danmaku's text.
 */
public class BaseBarrage {
    public final BaseDanmaku baseDanmaku;

    public BaseBarrage(BaseDanmaku baseDanmaku) {
        this.baseDanmaku = baseDanmaku;
    }

    /**
     * Also overwrites text with sendContent, so the entity's content must be set first.
     */
    public void setTag(BarrageEntity entity) {
        baseDanmaku.tag = entity;
        baseDanmaku.text = entity.sendContent;
    }

    public void setTime(long time) {
        baseDanmaku.setTime(time);
    }
}
