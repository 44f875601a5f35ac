// Stand-in for the host's swipe directions.
package com.duowan.mobile.basemedia.swipe;

public enum SwipeDirection {
    TOP, BOTTOM, LEFT, RIGHT, CENTER
}
