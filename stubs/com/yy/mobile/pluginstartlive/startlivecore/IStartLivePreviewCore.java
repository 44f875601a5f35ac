// Stand-in for the start-live plug-in's preview core interface.
package com.yy.mobile.pluginstartlive.startlivecore;

public interface IStartLivePreviewCore {
}
