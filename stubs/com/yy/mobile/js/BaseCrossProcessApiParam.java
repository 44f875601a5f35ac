// Stand-in for the host's JS call parameter from another process.
package com.yy.mobile.js;

import android.content.Context;

public class BaseCrossProcessApiParam extends JsApiParam {
    public interface JsMethodDelegate {
        void executeJsMethod(ExecuteJsMethod m);
    }

    private final JsMethodDelegate delegate;

    public BaseCrossProcessApiParam(Context context, JsMethodDelegate delegate) {
        super(context);
        this.delegate = delegate;
    }

    public JsMethodDelegate getJsMethodDelegate() {
        return delegate;
    }
}
