// Stand-in for arch ViewModel.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
