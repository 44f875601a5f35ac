// Stand-in for the host's dialog manager of a live room.
package com.duowan.mobile.basemedia.watchlive.activity;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogManager {
    private final Activity activity;

    public DialogManager(Activity activity) {
        this.activity = activity;
    }

    public void showOkDialog(CharSequence message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
