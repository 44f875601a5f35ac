// Stand-in for the host app's screen metrics helper.
package com.yy.mobile.util;

import android.app.ActivityThread;

public class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public int dip2px(float dp) {
        return DimenConverter.dip2px(ActivityThread.currentApplication(), dp);
    }

    public int getHeightPixels() {
        return ActivityThread.currentApplication().getResources().getDisplayMetrics().heightPixels;
    }
}
