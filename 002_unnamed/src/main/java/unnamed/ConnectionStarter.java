/*
 * Bridges two kinds of callback into the ad slot code, using host and context with different types
 * depending on the constructor. The constructor taking an ObjectHolder3 and a Context prepares
 * onFlagChanged, which either starts loading the slot's ad or fails and resets the slot. The
 * constructor taking a boolean array and a FragmentActivityBase prepares onChanged, which hands
 * the new value to a FlagUpdateTask run asynchronously. Calling the callback that does not match
 * the constructor used fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ConnectionStarter implements RolloutsCallback, FlagListener {
    public final Object host;
    public final AdSlot state;
    public final Object context;
    public final String key;

    public ConnectionStarter(ObjectHolder3 holder, AdSlot slot,
                             Context context, String key) {
        this.host = holder;
        this.state = slot;
        this.context = context;
        this.key = key;
    }

    public ConnectionStarter(String key, boolean[] flags, AdSlot slot,
                             FragmentActivityBase activity) {
        this.key = key;
        this.host = flags;
        this.state = slot;
        this.context = activity;
    }

    @Override
    public final void onChanged(FlagValue value) {
        boolean[] flags = (boolean[]) this.host;
        FragmentActivityBase activity = (FragmentActivityBase) this.context;
        RewardedVideoManager.runAsync(new FlagUpdateTask(this.key, flags, this.state, activity, value, (byte) 2));
    }

    @Override
    public final void onFlagChanged(boolean enabled) {
        ObjectHolder3 wrapper = (ObjectHolder3) this.host;
        Context context = (Context) this.context;
        AdSlot slot = this.state;
        // Nothing happens unless the slot is still marked loading; both branches clear isLoading,
        // so a repeated call does nothing.
        if (slot.isLoading) {
            if (enabled && ((RewardedVideoManager) wrapper.payload).canLoadFor(context) &&
                    ConsentUtils.isConsentReady()) {
                // Listeners are iterated from a copy, so a listener may change activeListeners
                // during its callback.
                ArrayList<AdFragmentCallback> listeners =
                        new ArrayList<>(slot.activeListeners);
                for (AdFragmentCallback listener : listeners) {
                    listener.onAdStarted();
                }

                String adKey = slot.adKey;
                Context appContext = context.getApplicationContext();
                try {
                    slot.isClicked = true;
                    // Each attempt bumps the slot's generation and hands it to the load handler as
                    // its request id; for example, generation 4 becomes request 5.
                    int requestId = ++slot.generation;
                    LinkedHashSet neighboring = new LinkedHashSet();
                    LinkedHashMap extras = new LinkedHashMap();
                    Bundle customData = new Bundle();
                    HashSet keywords = new HashSet();
                    HashSet kwList = new HashSet();
                    LinkedHashMap customTags = new LinkedHashMap();
                    NamedBundleHolder bundle = new NamedBundleHolder(adKey, neighboring,
                            null, extras, customData, keywords, kwList, customTags, null);
                    int typeToken = slot.adType;
                    // A positive adType is passed on as an Integer; zero or a negative value
                    // passes null instead.
                    AdUnitType unitType = typeToken > 0 ? new AdUnitType
                            (bundle, Integer.valueOf(typeToken)) :
                            new AdUnitType
                                    (bundle, null);
                    RewardedVideoManager.recordLastRenderTime(adKey);
                    // The slot is marked ready before load is called; if load returns false, ready
                    // and clicked are rolled back and listeners are notified with false.
                    slot.isLoading = false;
                    slot.isReady = true;
                    String unitId = slot.adUnitId;
                    SlotLoadHandler loadHandler =
                            new SlotLoadHandler(slot,
                            requestId, appContext, (byte) 13);
                    if (!AdLoaders.instance.load(unitId, unitType, loadHandler)) {
                        slot.isReady = false;
                        slot.isClicked = false;
                        slot.notifyListeners(false);
                    }
                } catch (Throwable ex) {
                    // Any Throwable from building or starting the request rolls all three flags
                    // back and notifies listeners with false.
                    slot.isLoading = false;
                    slot.isReady = false;
                    slot.isClicked = false;
                    slot.notifyListeners(false);
                }
            } else {
                // Loading is not allowed here: listeners are removed before they are told of the
                // failure, then the slot's entry under this key is removed from pendingEvents and
                // the slot is reset.
                slot.isLoading = false;
                slot.isClicked = false;
                if (!slot.activeListeners.isEmpty()) {
                    ArrayList<AdFragmentCallback> listeners =
                            new ArrayList<>(slot.activeListeners);
                    slot.activeListeners.clear();
                    for (AdFragmentCallback listener : listeners) {
                        listener.onAdFailed();
                    }
                }
                RewardedVideoManager.pendingEvents.remove(this.key, slot);
                slot.reset();
            }
        }
    }
}
