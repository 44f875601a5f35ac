package com.teldafen.mobile.meipai.danmaku.basic;

import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Barrages arrive live through the dispatcher, so the view starts with none.
 */
public class BarrageParser extends BaseDanmakuParser {
    @Override
    public Danmakus parse() {
        // An empty list, so the view shows nothing until barrages are added.
        return new Danmakus();
    }
}
