// Stand-in for the host app's core lookup (same registry as ICoreManagerBase).
package com.yymobile.core;

public class CoreFactory {
    public static <T> T getCore(Class<T> key) {
        return ICoreManagerBase.getCore(key);
    }
}
