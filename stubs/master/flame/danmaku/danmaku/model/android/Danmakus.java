// Stand-in for the danmaku renderer's danmaku list.
package master.flame.danmaku.danmaku.model.android;

import java.util.concurrent.CopyOnWriteArrayList;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Insertion-ordered, unlike the library's time-sorted Danmakus.
 */
public class Danmakus extends CopyOnWriteArrayList<BaseDanmaku> implements IDanmakus {
    @Override
    public BaseDanmaku last() {
        return isEmpty() ? null : get(size() - 1);
    }
}
