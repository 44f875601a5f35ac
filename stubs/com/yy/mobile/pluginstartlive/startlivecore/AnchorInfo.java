// Stand-in for the start-live plug-in's info about the anchor's current live.
package com.yy.mobile.pluginstartlive.startlivecore;

public class AnchorInfo {
    public final String actid;
    public final String title;

    public AnchorInfo(String actid, String title) {
        this.actid = actid;
        this.title = title;
    }
}
