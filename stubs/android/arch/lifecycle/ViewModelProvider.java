// Stand-in for arch ViewModelProvider.
package android.arch.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore mStore;
    private final Factory mFactory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        mStore = store;
        mFactory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel vm = mStore.mMap.get(modelClass);
        if (!modelClass.isInstance(vm)) mStore.mMap.put(modelClass, vm = create(modelClass));
        return modelClass.cast(vm);
    }

    private <T extends ViewModel> T create(Class<T> modelClass) {
        if (mFactory != null) return mFactory.create(modelClass);
        try {
            // Tries only a public no-argument constructor, whereas the library's default activity
            // factory also builds models that take the Application.
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
