// Stand-in for arch LifecycleOwner (a marker here).
package android.arch.lifecycle;

public interface LifecycleOwner {
}
