package com.teldafen.mobile.meipai.danmaku.basic;

import android.graphics.Paint;

import com.yy.mobile.emoji.EmojiReader;

public final class TextUtil {
    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /**
     * Cuts text to at most maxLength characters (an emoji counts as one and is never split); null
     * becomes "".
     */
    public static String handleText(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        // An emoji counts as one character. Text within the limit comes back as the same string.
        return EmojiReader.getTextLength(text) > maxLength ? EmojiReader.subSequence(text, maxLength).toString() : text;
    }
}
