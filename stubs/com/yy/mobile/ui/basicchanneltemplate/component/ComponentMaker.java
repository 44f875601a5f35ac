// Stand-in for the host's component maker (creates components by name through factories).
package com.yy.mobile.ui.basicchanneltemplate.component;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ComponentMaker {
    private static final List<IComponentsFactory> GLOBAL = new CopyOnWriteArrayList<>();
    private final List<IComponentsFactory> factories = new ArrayList<>();

    public static void addGlobalFactory(IComponentsFactory factory) {
        GLOBAL.add(factory);
    }

    public static void removeGlobalFactory(IComponentsFactory factory) {
        GLOBAL.remove(factory);
    }

    public void addFactory(IComponentsFactory factory) {
        factories.add(factory);
    }

    public Component create(String name) {
        List<IComponentsFactory> all = new ArrayList<>(factories);
        all.addAll(GLOBAL);
        for (IComponentsFactory f : all) {
            Component c = f.createComponent(name);
            if (c != null) return c;
        }
        return null;
    }
}
