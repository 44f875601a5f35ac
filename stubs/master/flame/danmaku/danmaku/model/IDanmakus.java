// Stand-in for the danmaku renderer's danmaku collection.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    BaseDanmaku last();
}
