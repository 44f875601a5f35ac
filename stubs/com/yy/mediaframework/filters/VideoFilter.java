// Stand-in for the media SDK's video filter (records what it is set to).
package com.yy.mediaframework.filters;

import com.yy.mediaframework.facedetection.IPreProcessListener;

public class VideoFilter {
    public String stickerDirPath;
    public String giftEffect;
    public String effectTable;
    public float beauty;
    public float thinFace;
    public float bigEyes;
    public IPreProcessListener preProcessListener;

    public void setPreProcessListener(IPreProcessListener listener) {
        preProcessListener = listener;
    }
}
