/*
 * Builds models from their class alone. The key path and the extras path both end in create, which
 * hands the class to Outline2.newInstance, so extras are never used.
 */
package unnamed;

public class DefaultViewModelFactory implements ViewModelProviderFactory {

    public static DefaultViewModelFactory INSTANCE;

    @Override
    public RegistryBase create(Class aClass) {
        return Outline2.newInstance(aClass);
    }

    @Override
    public final RegistryBase createForKey(KClassRef restoredStateKey, ModelExtras extras) {
        return createWithExtras(restoredStateKey.javaClass, extras);
    }

    @Override
    public RegistryBase createWithExtras(Class modelClass, ModelExtras extras) {
        return create(modelClass);
    }
}
