// Stand-in for the support FragmentTransaction: commit runs it at once.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final List<Runnable> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    private FragmentTransaction op(Runnable op) {
        mOps.add(op);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(() -> mManager.add(fragment, containerViewId, tag));
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(() -> mManager.remove(fragment));
    }

    public FragmentTransaction attach(Fragment fragment) {
        return op(() -> mManager.setDetached(fragment, false));
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(() -> fragment.setHidden(false));
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(() -> fragment.setHidden(true));
    }

    /**
     * Calling commit again runs nothing and throws nothing, and there is no state-loss check,
     * whereas the support class throws IllegalStateException for a second commit.
     */
    public int commit() {
        for (Runnable op : mOps) op.run();
        mOps.clear();
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        commit();
    }
}
