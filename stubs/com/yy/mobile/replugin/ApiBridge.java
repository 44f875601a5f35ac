// Stand-in for the host's plug-in API bridge.
package com.yy.mobile.replugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiBridge {
    private static final Map<Class<?>, Object> APIS = new ConcurrentHashMap<>();

    public static <T> T getApi(Class<T> type) {
        return type.cast(APIS.get(type));
    }

    public static <T> void registerApi(Class<T> type, T api) {
        APIS.put(type, api);
    }
}
