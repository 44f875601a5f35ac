// Stand-in for the host's basic-function behavior: the layer a horizontal swipe drags.
package com.yy.mobile.ui.basicfunction.behavior;

import android.view.View;

public interface IBasicFunctionBehavior {
    View getBasicFunctionView();
}
