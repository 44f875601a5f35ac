// Stand-in for the ImmersionBar status-bar library (support-Fragment build).
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;

public class ImmersionBar {
    private final Activity activity;
    private final Fragment fragment;
    private int titleBarId;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment);
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public void init() {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (titleBarId == 0) return;
        View root = fragment != null ? fragment.getView() : activity.getWindow().getDecorView();
        View bar = root.findViewById(titleBarId);
        int res = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = res > 0 ? activity.getResources().getDimensionPixelSize(res) : 0;
        bar.setPadding(bar.getPaddingLeft(), top, bar.getPaddingRight(), bar.getPaddingBottom());
    }
}
