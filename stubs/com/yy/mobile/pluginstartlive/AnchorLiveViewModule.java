// Stand-in for the start-live plug-in's anchor live view model.
package com.yy.mobile.pluginstartlive;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import kotlin.Unit;

public class AnchorLiveViewModule extends ViewModel {
    private final MutableLiveData<Unit> previewClicked = new MutableLiveData<>();
    private boolean liveEnded;

    public MutableLiveData<Unit> getPreviewCLicked() {
        return previewClicked;
    }

    public void onLiveEnd() {
        liveEnded = true;
    }

    public boolean isLiveEnded() {
        return liveEnded;
    }
}
