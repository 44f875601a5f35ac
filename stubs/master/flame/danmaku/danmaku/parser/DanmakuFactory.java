// Stand-in for the danmaku renderer's danmaku factory.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;

public class DanmakuFactory {
    public long MAX_DANMAKU_DURATION = 3800;

    public BaseDanmaku createDanmaku(int type) {
        // Non-scroll-RL types give null, unlike the library.
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(new Duration(MAX_DANMAKU_DURATION)) : null;
    }
}
