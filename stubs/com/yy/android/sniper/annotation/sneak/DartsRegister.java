// Stand-in for the sniper injector's registration annotation.
package com.yy.android.sniper.annotation.sneak;

public @interface DartsRegister {
    Class<?> dependent();
}
