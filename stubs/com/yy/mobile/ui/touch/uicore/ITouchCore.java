// Stand-in for the host's touch core: the live room's clear-screen state.
package com.yy.mobile.ui.touch.uicore;

public class ITouchCore {
    public boolean clearScreenSate;
}
