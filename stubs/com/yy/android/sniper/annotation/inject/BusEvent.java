// Stand-in for the sniper annotation marking a bus event handler.
package com.yy.android.sniper.annotation.inject;

public @interface BusEvent {
    int busType() default 0;

    String busName() default "";
}
