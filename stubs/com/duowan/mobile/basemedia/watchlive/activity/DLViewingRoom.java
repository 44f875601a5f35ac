// Stand-in for the host's viewing room: the audience template in a component container.
package com.duowan.mobile.basemedia.watchlive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.basicchanneltemplate.component.ComponentContainer;
import com.yy.mobile.ui.basicchanneltemplate.component.ComponentRoot;
import com.yy.mobile.ui.meidabasicvideoview.compat.component.AudienceVideoViewFragment;

public class DLViewingRoom implements IViewingRoom<IChannelBaseParam> {
    private static final int CONTENT = View.generateViewId();
    private final IViewingRoom<IChannelBaseParam> parent;
    private final ComponentContainer container = new Container();

    public DLViewingRoom(IViewingRoom<IChannelBaseParam> parent) {
        this.parent = parent;
    }

    public IViewingRoom<IChannelBaseParam> getParent() { return parent; }

    public FragmentActivity getActivity() { return parent.getActivity(); }

    public DialogManager getDialogManager() { return parent.getDialogManager(); }

    public IChannelBaseParam getChannelBaseParam() { return parent.getChannelBaseParam(); }

    public ComponentRoot getRoot() { return container.getRoot(); }

    public void onCreate(Bundle savedInstanceState) {
        getActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        container.getChildFragmentManager().beginTransaction().add(CONTENT, new AudienceVideoViewFragment()).commitNow();
        container.addComponent(CONTENT, "MeiPaiTouchComponent");
        container.addComponent(CONTENT, "MeipaiAfterClearComponent");
    }

    public void onAllUIComponentDone() {
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            if (f instanceof Component) ((Component<?, ?>) f).onAllUIComponentDone();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
        FragmentManager fm = container.getFragmentManager();
        if (fm != null) fm.beginTransaction().remove(container).commitNow();
    }

    public class Container extends ComponentContainer {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
            FrameLayout content = new FrameLayout(getContext());
            content.setId(CONTENT);
            return content;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            DLViewingRoom.this.onActivityResult(requestCode, resultCode, data);
        }
    }
}
