// Stand-in for the host's component template container.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ComponentContainer extends Fragment {
    private ComponentRoot root = new ComponentRoot(this);

    public ComponentRoot getRoot() {
        return root;
    }

    public void setRoot(ComponentRoot root) {
        this.root = root;
    }

    public <T> T getComponent(Class<T> type) {
        return ComponentRoot.find(getChildFragmentManager(), type);
    }

    public boolean onBackPressed() {
        return onBackPressed(getChildFragmentManager());
    }

    private static boolean onBackPressed(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof Component && ((Component<?, ?>) f).onBackPressed() || onBackPressed(f.getChildFragmentManager())) return true;
        }
        return false;
    }

    public Component addComponent(int containerViewId, String name) {
        Component c = root.getMaker().create(name);
        if (c == null) return null;
        c.setRoot(root);
        getChildFragmentManager().beginTransaction().add(containerViewId, c, name).commitAllowingStateLoss();
        return c;
    }
}
