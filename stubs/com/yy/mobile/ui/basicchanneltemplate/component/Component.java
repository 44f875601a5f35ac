// Stand-in for the host's live-room component base.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.android.sniper.annotation.mvp.DelegateBind;
import com.yy.mobile.mvp.MvpPresenter;

import java.lang.reflect.Constructor;

import io.reactivex.subjects.BehaviorSubject;

@SuppressWarnings("unchecked")
public class Component<P extends MvpPresenter<V>, V> extends Fragment {
    protected P mPresenter;
    private ComponentRoot root;
    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();

    public ComponentRoot getRoot() {
        return root;
    }

    public void setRoot(ComponentRoot root) {
        this.root = root;
    }

    public void showSelf() {
        getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
    }

    public void hideSelf() {
        getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
    }

    public boolean checkActivityValid() {
        Activity a = getActivity();
        return a != null && !a.isFinishing() && !a.isDestroyed();
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onAllUIComponentDone() {
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycle.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DelegateBind bind = getClass().getAnnotation(DelegateBind.class);
        if (bind != null) {
            try {
                Constructor<?> c = bind.presenter().getDeclaredConstructor();
                c.setAccessible(true);
                mPresenter = (P) c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            mPresenter.attachView((V) this);
        }
        lifecycle.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycle.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(FragmentEvent.DESTROY);
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycle.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
