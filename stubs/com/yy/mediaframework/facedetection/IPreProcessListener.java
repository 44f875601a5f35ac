// Stand-in for the media SDK's pre-process listener.
package com.yy.mediaframework.facedetection;

public interface IPreProcessListener {
    void onPreProcessStatus(int status);

    void animationCallbackBlock(String path, int frameIndex, int frameCount);
}
