// Stand-in for the start-live plug-in's preview screen.
package com.yy.mobile.pluginstartlive.template.container;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldafen.mobile.meipai.R;
import com.yy.mobile.pluginstartlive.AnchorLiveViewModule;
import com.yy.mobile.pluginstartlive.startlivecore.IVideoFilterCore;
import com.yy.mobile.ui.basicchanneltemplate.component.ComponentContainer;
import com.yy.mobile.ui.photopicker.PhotoSelectActivity;
import com.yymobile.core.ICoreManagerBase;

import kotlin.Unit;

public class LivePreviewComponentContainer extends ComponentContainer {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meipai_live_preview_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PhotoSelectActivity.route(getActivity().getApplication());
        ICoreManagerBase.getCore(IVideoFilterCore.class).initVideoFilter();
        addComponent(R.id.fl_preview_top, "PreviewTopComponent");
        addComponent(R.id.fl_preview_cover, "PreviewCoverComponent");
        view.setOnClickListener(v -> ViewModelProviders.of(getActivity()).get(AnchorLiveViewModule.class)
                .getPreviewCLicked().setValue(Unit.INSTANCE));
    }
}
