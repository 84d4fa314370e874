/*
 * Connects saved-state restoring to an owner's lifecycle. It starts enabled, with its own
 * component registry and state store and no saved bundle. attach() is allowed once and only while
 * the owner's lifecycle is INITIALIZED; otherwise it passes a message to KeyDispatcher.throwState.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateRestarter {
    public final SavedStateOwner owner;
    public final SwitchInvoker restartAction;
    public final PrefetchUtils componentRegistry;
    public final ReadOnlyCollection2 stateStore;
    public boolean enabled;
    public boolean restored;
    public Bundle savedState;
    public boolean attached;

    public SavedStateRestarter(SavedStateOwner owner, SwitchInvoker restartAction)
    {
        this.componentRegistry = new PrefetchUtils((byte) 18);
        this.stateStore = SlotConstants.createCollection();
        this.enabled = true;
        this.owner = owner;
        this.restartAction = restartAction;
    }

    public final void attach()
    {
        if (((RegistryLifecycle) owner.getLifecycle()).currentState == LifecycleState.INITIALIZED) {
            if (this.attached) {
                KeyDispatcher.throwState("SavedStateRegistry was already attached.");
            } else {
                // The restart action runs before the observer is added, and attached is set last,
                // so if either step throws the object stays unattached.
                this.restartAction.invoke();
                owner.getLifecycle().addObserver(new AttachObserver(this, (byte) 2));
                this.attached = true;
            }

        } else {
            KeyDispatcher.throwState("Restarter must be created only during owner\'s initialization stage");
        }
    }


}
