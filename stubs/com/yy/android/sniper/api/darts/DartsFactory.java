// Stand-in for the sniper injector's per-module factory of Darts.
package com.yy.android.sniper.api.darts;

import java.util.Map;

@SuppressWarnings("rawtypes")
public interface DartsFactory {
    Map<Class, Darts> getDartsMap();

    String getDartsFactoryName();
}
