/*
 * Logs barrage messages at info level through MLog under the caller's tag.
 */
package com.teldafen.mobile.meipai.danmaku.basic;

import com.yy.mobile.util.log.MLog;

public final class BarrageLog {
    public static void commonBarrageLog(String tag, String msg) {
        MLog.info(tag, msg);
    }
}
