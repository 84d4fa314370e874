/*
 * Forwards text value changes to the callback only while this instance is the entry held in the
 * chain head's cache. Replacing that entry silences older instances without unregistering them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GuardedCallback {
    public final Callback6 callback;
    public final ProviderCache chainHead;

    public GuardedCallback(ProviderCache providerCache, Callback6 callback6) {
        this.chainHead = providerCache;
        this.callback = callback6;
    }

    public final void dispatch(TextFieldValue oldValue, TextFieldValue newValue) {
        // If the cache entry is null or is a different instance, the event is dropped.
        if (Intrinsics.areEqual((GuardedCallback) this.chainHead.cache.get(), this)) {
            this.callback.onValueChanged(oldValue, newValue);
        }
    }
}
