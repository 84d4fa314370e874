/*
 * Runnable that reads one setting for the owner's current ad request and hands it to a waiting
 * thread through a shared AtomicReference. The variant byte picks the lookup: 0 reads a value
 * setting, 1 resolves a string setting, and any other value reads a flag. Each branch locks the
 * reference, stores the result and calls notify in a finally block. A thread waiting on the same
 * reference therefore wakes even if the lookup throws, and the reference then keeps whatever it
 * held before.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncResultTask implements Runnable {
    public final byte variant;
    public final AtomicReference resultRef;
    public final TaskOwner owner;

    public AsyncResultTask(TaskOwner taskOwner, AtomicReference atomicReference, byte variant) {
        this.variant = variant;
        this.resultRef = atomicReference;
        // A null owner fails here at construction, not later when run executes on another thread.
        Objects.requireNonNull(taskOwner);
        this.owner = taskOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                synchronized (this.resultRef) {
                    try {
                        AtomicReference ref = this.resultRef;
                        AdRequestState state = (AdRequestState) this.owner.state;
                        ref.set(state.settings.getValue(state.getRequest().getKey(), SettingDefinitions.valueKey));
                    } finally {
                        this.resultRef.notify();
                    }
                }
                return;
            case 1:
                synchronized (this.resultRef) {
                    try {
                        AtomicReference ref = this.resultRef;
                        AdRequestState state = (AdRequestState) this.owner.state;
                        AdRequestSettings adRequestSettings = state.settings;
                        String key = state.getRequest().getKey();
                        SettingKey setting = SettingDefinitions.stringKey;
                        // getClass serves only as a null check, so missing settings throw before
                        // the store is read.
                        adRequestSettings.getClass();
                        // An empty or null key skips the store and resolves the setting from null;
                        // otherwise the store is asked for the key with the setting's fallback as
                        // default, and that result is resolved.
                        String value = TextUtils.isEmpty(key) ? (String) setting.resolve(null) : (String) setting.resolve(adRequestSettings.store.get(key, setting.fallback));
                        ref.set(value);
                    } finally {
                        this.resultRef.notify();
                    }
                }
                return;
            default:
                synchronized (this.resultRef) {
                    try {
                        AtomicReference ref = this.resultRef;
                        AdRequestState state = (AdRequestState) this.owner.state;
                        ref.set(state.settings.getFlag(state.getRequest().getKey(), SettingDefinitions.flagKey));
                    } finally {
                        this.resultRef.notify();
                    }
                }
                return;
        }
    }
}
