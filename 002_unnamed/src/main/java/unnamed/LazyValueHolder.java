/*
 * Resolves a ConsentStore2 once and caches it, and can also post callbacks to an executor. Until
 * resolution, client holds a TargetHolder. Afterwards client holds the sentinel
 * ConsentStore2.DEFAULT_OPTIONS and executor holds the resolved client.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class LazyValueHolder {
    public volatile Object client;
    public Object executor;

    public final void post(ResultCallback9 callback) {
        // The cast requires executor to be an Executor at this point, or it throws.
        DispatchRunnable runnable = new DispatchRunnable(this, callback, (byte) 14);
        ((Executor) this.executor).execute(runnable);
    }

    public final ConsentStore2 resolve(DependencyHolder2 holder) {
        TargetHolder current = (TargetHolder) this.client;
        TargetHolder sentinel = ConsentStore2.DEFAULT_OPTIONS;
        // Resolves the store once, then marks this holder as resolved.
        if (current != sentinel) {
            Lock2 lock = ConsentStore2.LOCK;
            lock.getClass();
            boolean[] created = new boolean[1];
            Context context = holder.appContext;
            String name = current.cachedName;
            // The name comes from applying key to the app context and is cached on the
            // TargetHolder for later calls.
            if (name == null) {
                name = (String) current.key.apply(context);
                current.cachedName = name;
            }
            LazyApplyFunction valueFactory = new LazyApplyFunction(holder, current, created);
            ClientHolder clientHolder = (ClientHolder) ((ConcurrentHashMap) lock.payload).computeIfAbsent(name, valueFactory);
            // created is shared with valueFactory; the consent prompt is shown only when it ends
            // up true, and otherwise the existing client is reused.
            if (created[0]) {
                SettingsReader sessionManager = holder.sessionManager;
                StorageType storageType = StorageType.FILE;
                if (ConsentGate.isAllowed()) {
                    ConsentPrompt.show(context, null, new ConfigFlag((byte) 29));
                } else {
                    SettingsSnapshot stateStore = sessionManager.read();
                    // A listener is passed only when consent, FILE storage or tracking is missing;
                    // the other paths show the prompt with no listener.
                    if (!stateStore.isConsentGiven() || !stateStore.getAllowedStorageTypes().contains(storageType) || !stateStore.isTrackingEnabled()) {
                        ConsentPrompt.show(context, new Listener3(lock, (byte) 11), new NoOpMarker());
                    } else {
                        ConsentPrompt.show(context, null, new ConfigFlag((byte) 29));
                    }
                }
            }
            this.executor = clientHolder.client;
            // executor is written before the volatile client, so a thread that reads the sentinel
            // also sees the stored client.
            this.client = sentinel;
        }
        return (ConsentStore2) this.executor;
    }
}
