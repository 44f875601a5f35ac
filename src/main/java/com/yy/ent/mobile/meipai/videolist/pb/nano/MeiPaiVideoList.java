/*
 * Holds one video entry as plain public fields in VideoInfo; actid starts as an empty string and
 * the numeric fields start at zero.
 */
package com.yy.ent.mobile.meipai.videolist.pb.nano;

public final class MeiPaiVideoList {
    public static final class VideoInfo {
        public static final int LIVING = 1;
        public static final int VIOLATED = 2;

        public long mpUid;
        public String actid = "";
        public long anchorId;
        public int liveStatus;
    }
}
