/*
 * Save-state provider for a saved state handle. It first passes the current values from two maps
 * to the handle, then turns the handle's map into a Bundle. Both loops must run before the
 * conversion for their values to be included.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandleSaver implements SavedStateRegistry.SavedStateProvider {
    public final SavedStateHandleImpl handle;

    public SavedStateHandleSaver(SavedStateHandleImpl savedStateHandleImpl) {
        this.handle = savedStateHandleImpl;
    }

    @Override 
    public final Bundle saveState() {
        Set<Map.Entry> entrySet;
        SavedStateHandleImpl savedStateHandleImpl = this.handle;
        // Each value in 鼛 is a MutableValue; its current value is passed to 鬤 together with its
        // key.
        Map map = MapUtils.toMap(savedStateHandleImpl.鼛);
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            savedStateHandleImpl.鬤(((MutableValue) entry.getValue()).getValue(), str);
        }
        // Each value in 驐 is a nested provider; its saveState result is passed to 鬤 under its key,
        // so nested state is produced at save time.
        Map map2 = MapUtils.toMap(savedStateHandleImpl.驐);
        Iterator it2 = map2.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            String str2 = (String) entry2.getKey();
            savedStateHandleImpl.鬤(((SavedStateRegistry.SavedStateProvider) entry2.getValue()).saveState(), str2);
        }
        // The map is read only after both loops, so the Bundle reflects whatever they passed on.
        LinkedHashMap map3 = savedStateHandleImpl.鬤;
        KeyValueEntry[] entries;
        // An empty map gives an empty array and so an empty Bundle.
        if (map3.isEmpty()) {
            entries = new KeyValueEntry[0];
        } else {
            entrySet = map3.entrySet();
            ArrayList arrayList = new ArrayList(map3.size());
            // Each key and value becomes one KeyValueEntry in map iteration order; {"a"=1} gives
            // the single entry ("a", 1).
            for (Map.Entry entry3 : entrySet) {
                String str3 = (String) entry3.getKey();
                Object value = entry3.getValue();
                arrayList.add(new KeyValueEntry(str3, value));
            }
            entries = (KeyValueEntry[]) arrayList.toArray(new KeyValueEntry[0]);
        }
        // Arrays.copyOf hands bundleOf a fresh array of the same length as its varargs.
        return BundleKt.bundleOf(Arrays.copyOf(entries, entries.length));
    }
}
