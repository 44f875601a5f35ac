// Stand-in for the plug-in's video-info server: answers from the lives it holds, by channel.
package com.yymobile.core.server;

import com.yy.ent.mobile.meipai.videolist.pb.nano.MeiPaiVideoList.VideoInfo;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Single;

public final class VideoInfoServer {
    private static final Map<Long, VideoInfo> LIVES = new ConcurrentHashMap<>();

    public static void putLive(long sid, VideoInfo info) { LIVES.put(sid, info); }

    public static Single<VideoInfo> query(long sid, long ssid) {
        return Single.fromCallable(() -> {
            VideoInfo info = LIVES.get(sid);
            if (info == null) throw new NoSuchElementException("no live in channel " + sid);
            return info;
        });
    }
}
