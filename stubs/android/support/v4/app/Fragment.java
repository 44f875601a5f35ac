// Stand-in for the support Fragment.
package android.support.v4.app;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment implements LifecycleOwner {
    static final int CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    FragmentActivity mActivity;
    FragmentManager mFragmentManager, mChild;
    View mView;
    Bundle mArguments;
    String mTag;
    int mContainerId, mState;
    boolean mAdded, mDetached, mHidden;

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    public View getView() {
        return mView;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public FragmentManager getChildFragmentManager() {
        if (mChild == null) {
            mChild = new FragmentManager(null, this);
            mChild.mState = mState;
        }
        return mChild;
    }

    public Fragment getParentFragment() {
        return mFragmentManager == null ? null : mFragmentManager.mParent;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public boolean isAdded() {
        return mAdded && mActivity != null;
    }

    public boolean isDetached() {
        return mDetached;
    }

    public boolean isHidden() {
        return mHidden;
    }

    public boolean isVisible() {
        return isAdded() && !mHidden && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    public Resources getResources() {
        // Throws NullPointerException once detached, where the library throws
        // IllegalStateException.
        return mActivity.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * No callback here checks that an override called super, unlike the library, which throws
     * SuperNotCalledException when overrides such as onCreate or onStart skip it.
     */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    LayoutInflater layoutInflater() {
        return LayoutInflater.from(mActivity);
    }

    // DialogFragment's hook: s after reaching state s, -s before leaving it.
    void step(int s) {
    }

    void setHidden(boolean hidden) {
        if (mHidden == hidden) return;
        mHidden = hidden;
        if (mView != null) mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        onHiddenChanged(hidden);
    }

    void moveTo(int target) {
        while (mState < target) {
            int s = ++mState;
            if (s == CREATED) {
                mActivity = mFragmentManager.activity();
                onAttach(mActivity);
                // Saved state is always null here: onCreate, onCreateView, onViewCreated and
                // onActivityCreated never get restored state, unlike the library after recreation.
                onCreate(null);
            } else if (s == VIEW_CREATED) {
                ViewGroup container = mFragmentManager.container(mContainerId);
                mView = onCreateView(layoutInflater(), container, null);
                if (mView != null) {
                    if (container != null) container.addView(mView);
                    if (mHidden) mView.setVisibility(View.GONE);
                    onViewCreated(mView, null);
                }
                onActivityCreated(null);
            } else if (s == STARTED) {
                onStart();
            } else {
                onResume();
            }
            step(s);
            if (mChild != null) mChild.dispatch(s);
        }
        while (mState > target) {
            int s = mState--;
            if (mChild != null) mChild.dispatch(mState);
            step(-s);
            if (s == RESUMED) {
                onPause();
            } else if (s == STARTED) {
                onStop();
            } else if (s == VIEW_CREATED) {
                onDestroyView();
                if (mView != null && mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
                mView = null;
            } else {
                onDestroy();
                LiveData.ownerDestroyed(this);
                onDetach();
                mActivity = null;
                mChild = null;
            }
        }
    }
}
