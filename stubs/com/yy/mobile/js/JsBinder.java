// Stand-in for the host's JS module binder interface.
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface JsBinder {
    void inject();

    String invoke(String method, String param, IApiModule.IJSCallback callback, JsApiParam p);

    void release();

    boolean contains(String method);

    String getModuleName();
}
