/*
 * Extends LifecycleOwner2 with one accessor returning the owner's SavedStateRegistry.
 */
package unnamed;

public interface SavedStateRegistryOwner extends LifecycleOwner2 {
    SavedStateRegistry getSavedStateRegistry();
}
