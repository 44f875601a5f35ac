// Stand-in for the host's basic-function core (room brightness, -1 = system's).
package com.yy.mobile.ui.basicfunction.uicore;

public class IBasicFunctionCore {
    public int liveRoomBrightnessCache = -1;

    public void setLiveRoomBrightnessCache(int brightness) {
        liveRoomBrightnessCache = brightness;
    }
}
