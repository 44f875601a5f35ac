// Stand-in for the sniper interface of objects that bind bus events themselves.
package com.yy.android.sniper.api.event;

public interface EventCompat {
    void onEventBind();

    void onEventUnBind();
}
