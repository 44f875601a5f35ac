// Stand-in for the start-live plug-in's camera view model.
package com.yy.mobile.pluginstartlive;

import android.arch.lifecycle.ViewModel;

public class CameraViewModule extends ViewModel {
    private boolean frontCamera = true;

    public void onSwitchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
