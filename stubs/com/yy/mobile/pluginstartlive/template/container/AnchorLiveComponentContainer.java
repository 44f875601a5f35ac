// Stand-in for the start-live plug-in's anchor live screen.
package com.yy.mobile.pluginstartlive.template.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldafen.mobile.meipai.R;
import com.yy.mobile.ui.basicchanneltemplate.component.ComponentContainer;

import java.util.Collections;
import java.util.List;

public class AnchorLiveComponentContainer extends ComponentContainer {
    private static List<String> names = Collections.emptyList();

    public static void setPluginComponentNames(List<String> componentNames) {
        names = componentNames;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meipai_anchor_live_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (String name : names) {
            addComponent(R.id.anchor_live_components, name);
        }
    }
}
