package com.teldafen.mobile.meipai.danmaku;

import android.graphics.Bitmap;

/**
 * One barrage as the view shows it: the owner id of the room it belongs to, its sender and
 * content, and the sender's avatar once loaded.
 */
public class BarrageEntity {
    public long barrageOwnerId;
    public long senderId;
    public String senderNickname;
    public String sendContent;
    public String senderAvatar;
    /**
     * Null until the avatar loads; until then no avatar is drawn.
     */
    public Bitmap avatarBitmap;
}
