/*
 * Base for entries registered with a BackEventOwner. An entry keeps its own enabled flag, reports
 * it only while the owner is active, and notifies the owner's dispatcher when the flag changes or
 * the entry detaches.
 */
package unnamed;

public abstract class ListenerEntry {
    public BackEventOwner manager;
    public final CacheKeys key;
    public boolean enabled;

    public final boolean isEnabled() {
        BackEventOwner backEventOwner = this.manager;
        // An unattached entry reports its own flag; an attached one is disabled whenever its owner
        // is inactive, whatever the flag says.
        if (backEventOwner != null && !backEventOwner.active) {
            return false;
        }
        return this.enabled;
    }

    public final void setEnabled(boolean isEnabled) {
        // Setting the same value does nothing, so the dispatcher updates only on a real change.
        if (this.enabled != isEnabled) {
            this.enabled = isEnabled;
            BackEventOwner backEventOwner = this.manager;
            if (backEventOwner != null) {
                Dispatcher2 dispatcher2 = backEventOwner.dispatcher;
                if (dispatcher2 != null) {
                    dispatcher2.update();
                }
            }
        }
    }

    public ListenerEntry(CacheKeys cacheKeys, boolean enabled) {
        this.key = cacheKeys;
        this.enabled = enabled;
    }

    public abstract void execute();

    public void onUpdate(NavigationEvent userData) {
    }

    public void onPrepare(NavigationEvent userData) {
    }

    public void onDeactivate() {
    }

    public final void detach() {
        BackEventOwner backEventOwner = this.manager;
        boolean z2 = backEventOwner != null;
        // Nothing happens unless the entry is attached and the owner's list actually removed it,
        // so repeated detach calls have no effect.
        if (z2 && backEventOwner.entries.removeEntry(this)) {
            Dispatcher2 dispatcher22 = backEventOwner.dispatcher;
            boolean z3 = equals(dispatcher22.currentInput);
            if (z3) {
                int i = dispatcher22.sizeCount;
                boolean z4 = -1 == i;
                // onDeactivate runs only when this is the current input and sizeCount is -1;
                // either way the dispatcher's current input, last input and count are then reset.
                if (z4) {
                    onDeactivate();
                }
                dispatcher22.currentInput = null;
                dispatcher22.sizeCount = 0;
                dispatcher22.lastInput = null;
            }
            dispatcher22.enteredInputs.remove(this);
            dispatcher22.exitedInputs.remove(this);
            // Clearing manager makes later isEnabled calls report the plain flag and later detach
            // calls do nothing.
            this.manager = null;
            dispatcher22.update();
        }
    }
}
