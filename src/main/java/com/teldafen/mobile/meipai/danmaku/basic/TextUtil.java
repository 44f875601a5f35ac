package com.teldafen.mobile.meipai.danmaku.basic;

import android.graphics.Paint;

public final class TextUtil {
    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /**
     * Cuts text to at most maxLength characters (code points, so an emoji is never split); null
     * becomes "".
     */
    public static String handleText(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.codePointCount(0, text.length()) > maxLength ? text.substring(0, text.offsetByCodePoints(0, maxLength)) : text;
    }
}
