// Stand-in for the start-live plug-in's key for the plug-in's start-live checker.
package com.yy.mobile.pluginstartlive.component.api;

public interface StartLiveCheckCore {
}
