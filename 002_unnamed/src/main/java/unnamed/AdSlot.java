/*
 * Holds the mutable state of one ad slot tied to an ad unit id: ready, loading, clicked and shown
 * flags plus two listener lists. reset bumps a generation counter and clears everything, releasing
 * the unit in SlotRegistry first if it was ready or loading. notifyListeners drains the active
 * list once per event, and on a shown event also replays removal and shown callbacks to pending
 * listeners that were not just notified.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdSlot {
    public final String key;
    public final int type;
    public final String adUnitId;
    public final ArrayList<AdFragmentCallback> activeListeners = new ArrayList<>();
    public final ArrayList<AdFragmentCallback> pendingListeners = new ArrayList<>();
    public boolean isShown;
    /**
     * Incremented on every reset, so it counts how many times the slot has been cleared.
     */
    public int generation;
    public boolean isReady;
    public boolean isClicked;
    public boolean isLoading;
    public boolean hasPendingRemove;
    public WndAttachListener listener;

    public AdSlot(final String adUnitId, final String key, final int type, final WndAttachListener listener) {
        super();
        this.adUnitId = adUnitId;
        this.key = key;
        this.type = type;
        this.listener = listener;
    }

    public final void reset() {
        this.generation++;
        // The flags are read here before they are cleared below, so the registry release has to
        // come first.
        if (this.isReady || this.isLoading) {
            SlotRegistry.INSTANCE.release(this.adUnitId);
        }
        this.isLoading = false;
        this.isReady = false;
        this.isClicked = false;
        this.hasPendingRemove = false;
        this.isShown = false;
        this.activeListeners.clear();
        this.pendingListeners.clear();
    }

    public final boolean isAdAvailable() {
        // The ready flag alone is not enough; the unit must still be registered, so a released
        // entry makes the slot unavailable.
        return this.isReady && SlotRegistry.INSTANCE.isRegistered(this.adUnitId);
    }

    public final void notifyListeners(final boolean b) {
        // Iterating a copy sends listeners added by callbacks into the cleared list rather than
        // this loop, and each entry present now fires exactly once.
        final List<AdFragmentCallback> list = new ArrayList<>(this.activeListeners);
        this.activeListeners.clear();
        for (final AdFragmentCallback adFragmentCallback : list) {
            if (b) {
                adFragmentCallback.onAdShown();
            } else {
                adFragmentCallback.onAdHidden();
            }
        }
        // The replay runs only for a shown event with no pending remove, and listeners already in
        // the snapshot are skipped so none gets onAdShown twice.
        if (b && !this.hasPendingRemove && !this.pendingListeners.isEmpty()) {
            for (final AdFragmentCallback adFragmentCallback2 : new ArrayList<>(this.pendingListeners)) {
                if (!list.contains(adFragmentCallback2)) {
                    adFragmentCallback2.onAdRemoved();
                    adFragmentCallback2.onAdShown();
                }
            }
        }
    }

    public final AdFragmentCallback peekFirstPending() {
        if (this.pendingListeners.isEmpty()) {
            // An empty pending list yields null without calling Lookup.
            return null;
        }
        return (AdFragmentCallback) Lookup.get(1, this.pendingListeners);
    }
}
