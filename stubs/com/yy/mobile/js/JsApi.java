// Stand-in for the host's JS API that routes a page's calls to module binders.
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsApi {
    private static final Map<String, JsBinder> BINDERS = new ConcurrentHashMap<>();

    public static void addBinder(JsBinder binder) {
        binder.inject();
        BINDERS.put(binder.getModuleName(), binder);
    }

    public static void removeBinder(String module) {
        JsBinder binder = BINDERS.remove(module);
        if (binder != null) binder.release();
    }

    public static String invoke(String module, String method, String param, IApiModule.IJSCallback cb, JsApiParam p) {
        JsBinder binder = BINDERS.get(module);
        return binder == null ? null : binder.invoke(method, param, cb, p);
    }
}
