// Stand-in for the host MVP framework's presenter.
package com.yy.mobile.mvp;

public class MvpPresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
