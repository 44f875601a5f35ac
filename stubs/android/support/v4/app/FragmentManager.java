// Stand-in for the support FragmentManager (synchronous).
package android.support.v4.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mHost;
    final Fragment mParent;
    final List<Fragment> mActive = new ArrayList<>();
    int mState;

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        Fragment found = null;
        for (Fragment f : mActive) if (tag != null && tag.equals(f.mTag)) found = f;
        return found;
    }

    public List<Fragment> getFragments() {
        List<Fragment> added = new ArrayList<>();
        for (Fragment f : mActive) if (f.mAdded) added.add(f);
        return added;
    }

    FragmentActivity activity() {
        return mParent == null ? mHost : mParent.mActivity;
    }

    ViewGroup container(int id) {
        if (id == 0) return null;
        View root = mParent == null ? mHost.getWindow().getDecorView() : mParent.mView;
        View container = root == null ? null : root.findViewById(id);
        if (container == null) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        return (ViewGroup) container;
    }

    void dispatch(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mActive)) move(f);
    }

    void move(Fragment f) {
        f.moveTo(!mActive.contains(f) ? 0 : f.mAdded ? mState : Math.min(mState, Fragment.CREATED));
    }

    void add(Fragment f, int containerId, String tag) {
        f.mContainerId = containerId;
        if (tag != null) f.mTag = tag;
        f.mFragmentManager = this;
        f.mAdded = true;
        if (!mActive.contains(f)) mActive.add(f);
        move(f);
    }

    void remove(Fragment f) {
        mActive.remove(f);
        move(f);
        f.mAdded = f.mDetached = f.mHidden = false;
        f.mFragmentManager = null;
    }

    void setDetached(Fragment f, boolean detached) {
        f.mDetached = detached;
        f.mAdded = !detached;
        move(f);
    }

    /**
     * Every added fragment, and recursively its children, gets the request and result codes
     * unchanged, whereas the support library delivers a result only to the fragment that started
     * the request, found from the upper bits of the code.
     */
    void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (Fragment f : getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
            if (f.mChild != null) f.mChild.dispatchActivityResult(requestCode, resultCode, data);
        }
    }
}
