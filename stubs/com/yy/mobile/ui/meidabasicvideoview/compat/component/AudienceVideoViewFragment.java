// Stand-in for the host's audience video view: the video area, covered while a video loads.
package com.yy.mobile.ui.meidabasicvideoview.compat.component;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AudienceVideoViewFragment extends Fragment {
    public String loadingSnapshot;
    private Drawable loadingDrawable;
    private LoadingController loadingController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getContext());
    }

    public ViewGroup getRootView() { return (ViewGroup) getView(); }

    public Drawable getLoadingDrawable() { return loadingDrawable; }

    public void setLoadingDrawable(Drawable drawable) {
        loadingDrawable = drawable;
        if (loadingController != null) loadingController.showLoading(drawable);
    }

    public void setLoadingController(LoadingController controller) {
        loadingController = controller;
        controller.showLoading(loadingDrawable);
    }

    public interface LoadingController {
        void showLoading(Drawable cover);
    }
}
