// Stand-in for the host's face-sticker core.
package com.yymobile.core.mobilelive;

public class IMobileLiveStickerCore {
    private boolean usingFaceSticker;

    public boolean isUsingFaceSticker() {
        return usingFaceSticker;
    }

    public void setUsingFaceSticker(boolean using) {
        usingFaceSticker = using;
    }
}
