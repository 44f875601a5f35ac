// Stand-in for the host's bus event: the live room's screen was cleared or restored.
package com.duowan.mobile.entlive.events;

public class ITouchClearScreen_EventArgs {
    public final boolean clearScreen;

    public ITouchClearScreen_EventArgs(boolean clearScreen) {
        this.clearScreen = clearScreen;
    }
}
