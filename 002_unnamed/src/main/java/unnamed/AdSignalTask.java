/*
 * Runs one of three jobs, chosen by the kind byte set at construction. Kinds 0 and 1 gather
 * signals from the SignalCollector set in the host's config into a fresh map, merge that into the
 * caller's map and pass it to the host's a_3, then add the context, view, activity and url
 * entries. Kind 0 lets each collector read the context and view, while kind 1 asks only for
 * defaults. Any other kind finishes an AdEntry load: it clears the loading flag, notifies one
 * listener, and then, depending on whether the entry is still current and on manager flags,
 * reloads, removes a listener, or evicts and releases an entry. All payloads sit in Object fields
 * and are cast back in run, so each constructor's argument order must match its branch's casts.
 */
package unnamed;

import dramerex.ov3;
import dramerex.sn3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

public final class AdSignalTask
        implements
        Runnable {
    /**
     * Picks the branch in run; the second constructor always stores 2, so only the first
     * constructor can pick the signal branches.
     */
    public final byte kind;
    public final Object value0;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final String text;

    /**
     * A kind of 0 or 1 selects a signal-gathering branch; any other value sends run to the default
     * branch, whose casts expect the field types of the second constructor.
     */
    public AdSignalTask(sn3 host,
                        HashMap dataStore,
                        Context context,
                        View view,
                        Activity activity,
                        String url,
                        byte kind) {
        this.kind = kind;
        this.value0 =
                host;
        this.value1 =
                dataStore;
        this.value2 =
                context;
        this.value3 =
                view;
        this.value4 =
                activity;
        this.text =
                url;
    }

    /**
     * The key goes into text and is looked up in RewardedVideoManager.instances; only element 0 of
     * the boolean array is read, as the keep flag.
     */
    public AdSignalTask(ListenerHolderBase holder,
                        AdEntry entry,
                        String key,
                        boolean[] handle,
                        Filter2 filter,
                        String arg) {
        this.kind = 2;
        this.value0 =
                holder;
        this.value1 =
                entry;
        this.text =
                key;
        this.value2 =
                handle;
        this.value3 =
                filter;
        this.value4 =
                arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                final sn3 signalHost = (sn3) value0;
                final HashMap map = (HashMap) value1;
                final Context context = (Context) value2;
                final View view = (View) value3;
                final Activity activity = (Activity) value4;
                final String url = text;
                final ov3 config = signalHost.g;
                final HashMap collected = new HashMap<>();
                // The set comes from field a of the host's config and is walked in its own
                // iteration order; every collector writes into the same fresh map, so a later
                // collector can overwrite an earlier one's key.
                for (SignalCollector collector : (Set<SignalCollector>) config.a) {
                    collector.collect(collected, context, view);
                }
                // Collected values overwrite same-key entries already in the caller's map, and a_3
                // sees the map before the ctx, view and act entries are added.
                map.putAll(collected);
                signalHost.a_3(map);
                map.put("", "");
                map.put("ctx", context);
                map.put("view", view);
                map.put("act", activity);
                map.put("", url);
                return;
            }
            case 1: {
                final sn3 signalHost = (sn3) value0;
                final HashMap map = (HashMap) value1;
                final Context context = (Context) value2;
                final View view = (View) value3;
                final Activity activity = (Activity) value4;
                final String url = text;
                final ov3 config = signalHost.g;
                final HashMap collected = new HashMap<>();
                for (SignalCollector collector : (Set<SignalCollector>) config.a) {
                    // Kind 1 passes no context or view, so collectors can only supply values that
                    // do not depend on the UI.
                    collector.collectDefaults(collected);
                }
                map.putAll(collected);
                signalHost.a_3(map);
                map.put("", "");
                map.put("ctx", context);
                map.put("view", view);
                map.put("act", activity);
                map.put("", url);
                return;
            }
            default: {
                final ListenerHolderBase holder = (ListenerHolderBase) value0;
                final AdEntry entry = (AdEntry) value1;
                final String key = text;
                final boolean[] handle = (boolean[]) value2;
                ErrorListener3 listener = (Filter2) value3;
                final String arg = (String) value4;
                int dropListener = 0;
                // Cleared first, whatever happens below, so the entry never stays marked as
                // loading after this task runs.
                entry.loading = false;
                // 1 when the entry is not shared and the manager's map holds another object or
                // nothing under key; a stale entry still notifies its listener but skips all
                // manager work below.
                final int stale = !entry.shared && RewardedVideoManager.instances.get(key) != entry ? 1 : 0;
                // Example: handle[0] false and entry not pinned gives dropListener 1, so the
                // listener is paused; if either is true, the listener is destroyed instead.
                if (!handle[0] && !entry.pinned) {
                    dropListener = 1;
                }
                // The entry's own listener wins over the passed filter; with no own listener and
                // dropListener set, nobody is notified.
                final ErrorListener3 current = entry.getListener();
                if (current != null) {
                    listener = current;
                } else if (dropListener != 0) {
                    listener = null;
                }
                if (listener != null) {
                    if (dropListener != 0) {
                        listener.onPause2();
                    } else {
                        listener.onDestroy2();
                    }
                }
                if (stale == 0) {
                    final DialogBuilder2 store = holder.store;
                    final RewardedVideoManager manager = (RewardedVideoManager) store.data;
                    // Not dropping: a ready manager reloads the current listener with arg,
                    // otherwise that listener is removed from the entry. Dropping: an enabled
                    // manager reloads, otherwise the stored entry is evicted.
                    if (dropListener == 0) {
                        if (manager.ready) {
                            if (current != null) {
                                final BaseApplication app = BaseApplication.current;
                                store.load(Logger6.getContext(), arg, current);
                            }
                        } else if (current != null) {
                            entry.listeners.remove(current);
                        }
                    } else if (manager.enabled) {
                        if (current != null) {
                            final BaseApplication app = BaseApplication.current;
                            store.load(Logger6.getContext(), arg, current);
                        }
                    } else {
                        final BaseApplication app = BaseApplication.current;
                        final String storeKey = store.getKey(Logger6.getContext());
                        // The eviction uses the store's own key, not the key field, and release is
                        // called only when something was actually stored.
                        final AdEntry removed = (AdEntry) RewardedVideoManager.instances.remove(storeKey);
                        if (removed != null) {
                            removed.release();
                        }
                    }
                }
                return;
            }
        }
    }
}
