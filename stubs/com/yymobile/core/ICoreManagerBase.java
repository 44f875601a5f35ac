// Stand-in for the host app's core registry.
package com.yymobile.core;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yymobile.core.basechannel.IChannelLinkCore;

import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("unchecked")
public class ICoreManagerBase {
    private static final Map<Class<?>, Object> CORES = new ConcurrentHashMap<>();
    private static final List<DartsFactory> FACTORIES = new CopyOnWriteArrayList<>();

    public static <T> T getCore(Class<T> key) {
        Object core = CORES.get(key);
        if (core != null) return (T) core;
        for (DartsFactory f : FACTORIES) {
            Darts d = f.getDartsMap().get(key);
            if (d != null) return (T) d.getImpl();
        }
        if (key.isInterface() || Modifier.isAbstract(key.getModifiers())) return null;
        try {
            core = key.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Object old = CORES.putIfAbsent(key, core);
        return (T) (old != null ? old : core);
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return getCore(IChannelLinkCore.class);
    }

    public static void addDartsFactory(DartsFactory factory) {
        FACTORIES.add(factory);
    }

    public static void removeDartsFactory(DartsFactory factory) {
        FACTORIES.remove(factory);
    }

    public static <T> void registerCore(Class<T> key, T core) {
        CORES.put(key, core);
    }
}
