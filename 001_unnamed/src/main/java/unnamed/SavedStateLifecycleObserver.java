/*
 * Tracks whether a saved-state registry's lifecycle is started. It sets the registry flag to true
 * on ON_START and to false on ON_STOP, and leaves it unchanged on other events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class SavedStateLifecycleObserver implements LifecycleEventObserver {

  public SavedStateLifecycleObserver(SavedStateRegistryImpl savedStateRegistryImpl) {
    this.registry = savedStateRegistryImpl;
  }

  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    int i = SavedStateRegistryImpl.鑇;
    Lifecycle.Event event2 = Lifecycle.Event.ON_START;
    SavedStateRegistryImpl savedStateRegistryImpl = registry;
    if (event == event2) {
      savedStateRegistryImpl.鱮 = true;
    } else if (event == Lifecycle.Event.ON_STOP) {
      savedStateRegistryImpl.鱮 = false;
    }
  }

  public final SavedStateRegistryImpl registry;
}
