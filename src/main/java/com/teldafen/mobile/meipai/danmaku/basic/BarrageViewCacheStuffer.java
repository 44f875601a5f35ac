package com.teldafen.mobile.meipai.danmaku.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.teldafen.mobile.meipai.danmaku.BarrageEntity;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * Draws a barrage as a rounded bar: avatar on the left, nickname above content. Its width follows
 * the dispatcher's measure (14dp text, 41dp beside the nickname, 71dp beside the content), so the
 * scroll speed the dispatcher derives matches what is drawn.
 */
public class BarrageViewCacheStuffer extends BaseCacheStuffer {
    private final float dp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarrageViewCacheStuffer(Context context) {
        // Sizes below are in dp times this density. The text is 14dp.
        dp = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * dp);
    }

    @Override
    public void measure(BaseDanmaku danmaku) {
        // The tag must be a BarrageEntity set through BaseBarrage. A null tag fails on the
        // nickname.
        BarrageEntity entity = (BarrageEntity) danmaku.tag;
        // The wider line decides the width. At density 2, a nickname of 100px gives 182px and
        // content of 150px gives 292px, so the width is 292px.
        danmaku.paintWidth = Math.max(TextUtil.getTextWidth(paint, entity.senderNickname) + 41 * dp,
                TextUtil.getTextWidth(paint, danmaku.text.toString()) + 71 * dp);
        // The height is fixed at 44dp. The 22dp corner radius makes both ends half circles.
        danmaku.paintHeight = 44 * dp;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        BarrageEntity entity = (BarrageEntity) danmaku.tag;
        paint.setColor(0x66000000);
        canvas.drawRoundRect(new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight), 22 * dp, 22 * dp, paint);
        if (entity.avatarBitmap != null) {
            // A 32dp avatar square sits 4dp in and 6dp down. The text starts at 41dp, 5dp right of
            // the avatar.
            canvas.drawBitmap(entity.avatarBitmap, null, new RectF(left + 4 * dp, top + 6 * dp, left + 36 * dp, top + 38 * dp), null);
        }
        paint.setColor(0xFFFFD54F);
        // The nickname baseline is at 19dp and the content baseline at 37dp. Both share the one
        // paint, so the colour is set before each draw.
        canvas.drawText(entity.senderNickname, left + 41 * dp, top + 19 * dp, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(danmaku.text.toString(), left + 41 * dp, top + 37 * dp, paint);
    }
}
