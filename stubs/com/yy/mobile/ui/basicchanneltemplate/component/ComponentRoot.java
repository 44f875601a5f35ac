// Stand-in for the host's component template root (container + maker).
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ComponentRoot {
    private final ComponentContainer container;
    private final ComponentMaker maker = new ComponentMaker();

    public ComponentRoot(ComponentContainer container) {
        this.container = container;
    }

    public ComponentContainer getContainer() {
        return container;
    }

    public ComponentMaker getMaker() {
        return maker;
    }

    public <T> T findComponent(Class<T> type) {
        return find(container.getChildFragmentManager(), type);
    }

    static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T found = find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }
}
