// Stand-in for the host MVP framework's view marker.
package com.yy.mobile.mvp;

public interface MvpView {
}
