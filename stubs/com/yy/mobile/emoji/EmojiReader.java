// Stand-in for the host's emoji-aware text measure (an emoji counts as one).
package com.yy.mobile.emoji;

public class EmojiReader {
    public static int getTextLength(String text) {
        return text.codePointCount(0, text.length());
    }

    public static CharSequence subSequence(String text, int count) {
        return text.substring(0, text.offsetByCodePoints(0, count));
    }
}
