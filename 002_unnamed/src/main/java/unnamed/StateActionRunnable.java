/*
 * Deferred task that re-checks the TrackedEntry held by a ValueHolder and either advances it or
 * drops it, with the type byte choosing one of three actions. Every action runs only while the
 * entry is active and its generation equals the token captured when the task was built, so a task
 * from an earlier generation does nothing. If the entry's condition fails for the context, or
 * RuntimeChecks disallows it, the entry is removed from EntryRegistry under its key and cancelled.
 */
package unnamed;

import android.content.Context;

public final class StateActionRunnable implements Runnable {
    public final byte type;
    public final ValueHolder owner;
    public final int token;
    public final Context context;

    public StateActionRunnable(ValueHolder holder, int i, Context context, byte b) {
        this.type = b;
        this.owner = holder;
        this.token = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte type = this.type;
        Context context = this.context;
        int token = this.token;
        ValueHolder owner = this.owner;

        switch (type) {
            case 0: {
                TrackedEntry entry = (TrackedEntry) owner.value;
                boolean active = entry.active;
                String key = entry.key;
                if (active && entry.generation == token) {
                    if (entry.condition.isSatisfied(context) && RuntimeChecks.isAllowed()) {
                        // Type 0 marks the entry pending only if its key is absent from KeySet,
                        // but registers the target either way.
                        if (!KeySet.INSTANCE.contains(key)) {
                            entry.pending = true;
                        }
                        EntryRegistry.register(entry.target);
                    } else {
                        EntryRegistry.entries.remove(key, entry);
                        entry.cancel();
                    }
                }
                return;
            }
            case 1: {
                TrackedEntry entry = (TrackedEntry) owner.value;
                if (entry.active && entry.generation == token) {
                    if (entry.condition.isSatisfied(context) && RuntimeChecks.isAllowed()) {
                        // Type 1 clears pending and starts with false; the default type also
                        // unregisters the target first and then starts with true.
                        entry.pending = false;
                        entry.start(false);
                    } else {
                        EntryRegistry.entries.remove(entry.key, entry);
                        entry.cancel();
                    }
                }
                return;
            }
            default: {
                TrackedEntry entry = (TrackedEntry) owner.value;
                if (entry.active && entry.generation == token) {
                    if (entry.condition.isSatisfied(context) && RuntimeChecks.isAllowed()) {
                        entry.pending = false;
                        EntryRegistry.unregister(entry.target);
                        entry.start(true);
                    } else {
                        EntryRegistry.entries.remove(entry.key, entry);
                        entry.cancel();
                    }
                }
                return;
            }
        }
    }
}
