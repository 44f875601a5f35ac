// Stand-in for the media SDK's entry point.
package com.yy.mediaframework;

import com.yy.mediaframework.gpuimage.custom.PhonePerformanceLevel;

public class YYVideoSDK {
    private static final YYVideoSDK INSTANCE = new YYVideoSDK();
    private PhonePerformanceLevel level = PhonePerformanceLevel.Level_0;

    public static YYVideoSDK getInstance() {
        return INSTANCE;
    }

    public void setPhonePerformanceLevel(PhonePerformanceLevel level) {
        this.level = level;
    }

    public PhonePerformanceLevel getPhonePerformanceLevel() {
        return level;
    }
}
