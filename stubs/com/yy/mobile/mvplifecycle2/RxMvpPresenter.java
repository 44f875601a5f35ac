// Stand-in for the host MVP framework's Rx presenter.
package com.yy.mobile.mvplifecycle2;

import com.yy.mobile.mvp.MvpPresenter;

public class RxMvpPresenter<V> extends MvpPresenter<V> {
}
