// Stand-in for the start-live plug-in's preview activity: shows the preview screen and hands it the back press first.
package com.yy.mobile.pluginstartlive.template.container;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class LivePreviewActivity extends FragmentActivity {
    private final LivePreviewComponentContainer screen = new LivePreviewComponentContainer();

    public LivePreviewComponentContainer getScreen() {
        return screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
    }

    @Override
    public void onBackPressed() {
        if (!screen.onBackPressed()) super.onBackPressed();
    }
}
