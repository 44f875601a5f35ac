// Stand-in for the host's swipe listener: told where each swipe settled.
package com.duowan.mobile.basemedia.swipe;

public interface SwipeViewDelegate {
    void onSwipe(SwipeDirection to);

    default void onScrollFinish(SwipeDirection from, SwipeDirection to) {
        if (from != to) onSwipe(to);
    }
}
