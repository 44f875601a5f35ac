// Stand-in for the start-live plug-in's video filter core interface.
package com.yy.mobile.pluginstartlive.startlivecore;

public interface IVideoFilterCore {
    void initVideoFilter();
}
