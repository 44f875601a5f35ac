// Stand-in for the host's interface of JS handlers that hold resources.
package com.yy.mobile.js;

public interface JsLifecycleProvider {
    void release();
}
