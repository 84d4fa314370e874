/*
 * Supplier that, when invoked, adds a new Recreator for the owner as an observer of the owner's
 * lifecycle and returns Unit; each call registers another Recreator.
 */
package unnamed;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.Unit;

public final class LifecycleRecreatorInit implements Supplier {
    public final SavedStateRegistryOwner owner;

    public LifecycleRecreatorInit(SavedStateRegistryOwner savedStateRegistryOwner) {
        this.owner = savedStateRegistryOwner;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        this.owner.getLifecycle().addObserver(new Recreator(this.owner));
        return Unit.INSTANCE;
    }
}
