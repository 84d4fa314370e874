/*
 * Acts as one no-argument function whose behaviour is picked by kind, with switchValue cast to the
 * type that kind expects. A mismatched pairing fails with ClassCastException only when invoke
 * runs. Most kinds delegate to another function or return the value itself. Others build a color,
 * group a list into a sorted map, allocate an array, or dispatch a listener.
 */
package unnamed;

import com.lorsaza.gphone.acc.main.PersistentToastPipWnd;
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsFrg;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class ProviderSwitch implements Function0 {

    public ProviderSwitch(Object switchValue, byte kind) {
        this.switchValue = switchValue;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                var data = (SixLongTuple) switchValue;
                // Evaluates the easing curve at fraction 0 and uses that fraction to blend
                // data.boolA toward data.longB. The blended color is wrapped in a ColorUtils.
                var color = CompatUtils2.lerpColor(data.boolA, data.longB,
                        MotionTokens.EMPHASIZED_EASE.evaluate(0));
                yield new ColorUtils(color);
            }
            case 1 -> {
                var factory = (ProviderLambda) switchValue;
                yield factory.invoke();
            }
            case 2 ->
                    (FindAppsFrg) switchValue;
            case 3 -> {
                var factory = (ProviderSwitch) switchValue;
                yield factory.invoke();
            }
            case 4 -> {
                ArrayList<IndexedEntry> items = ((ListHolder) switchValue).items;
                // The map is sized to the item count up front, which is the most keys possible.
                // Equal keys collapse into one slot, so fewer slots may end up filled.
                ReadOnlyCollection2 internalMap = new ReadOnlyCollection2(items.size());
                for (int i = 0, size = items.size(); i < size; ++i) {
                    IndexedEntry entry = items.get(i);
                    Object entryPayload = entry;
                    Object key;
                    // An entry with a null value is keyed by its bare index. Otherwise the key is
                    // an IndexedKey pairing index and value.
                    if (entry.value != null) {
                        key = new IndexedKey(entry.index, entry.value);
                    } else {
                        key = entry.index;
                    }
                    int foundIdx = internalMap.binarySearch(key);
                    boolean notFound;
                    Object currentValue;
                    if (foundIdx < 0) {
                        notFound = true;
                        currentValue = null;
                    } else {
                        notFound = false;
                        currentValue = internalMap.values[foundIdx];
                    }
                    // When the key already has a value, the group grows. A lone earlier entry and
                    // the new one move into a fresh ItemBuffer, or the new entry is appended to
                    // the existing buffer, and the buffer is what gets stored. Three entries with
                    // index 5 and a null value leave key 5 mapped to one buffer holding all three.
                    if (currentValue != null) {
                        ItemBuffer pool;
                        if (currentValue instanceof ItemBuffer) {   // already several entries for this key
                            pool = (ItemBuffer) currentValue;
                            pool.add(entryPayload);
                        } else {    // a single entry so far
                            Object[] array = EmptyArrays.EMPTY;
                            pool = new ItemBuffer(2);
                            pool.add(currentValue);
                            pool.add(entryPayload);
                        }
                        entryPayload = pool;
                    }

                    if (notFound) {
                        // A negative search result is the bitwise complement of the insertion
                        // point, so ~foundIdx recovers it; a result of -3 gives slot 2.
                        int insertIdx = ~foundIdx;
                        internalMap.keys[insertIdx] = key;
                        internalMap.values[insertIdx] = entryPayload;
                    } else {
                        internalMap.values[foundIdx] = entryPayload;
                    }
                }
                yield new ReadOnlyMap(internalMap);
            }
            case 5 -> {
                var factory = (ProviderLambda2) switchValue;
                yield factory.invoke();
            }
            case 6 -> {
                var wnd = (PersistentToastPipWnd) switchValue;
                yield wnd.requireView(R.id.dg);
            }
            // Allocates one ChannelElement slot per FlowProducer; every element starts as null.
            case 7 -> new ChannelElement[((FlowProducer[]) switchValue).length];
            // Every kind above 7 lands here: it dispatches the listener and yields null.
            default -> {
                var lc = (Listener4) this.switchValue;
                lc.dispatch();
                yield null;
            }
        };
    }

    public final byte kind;

    public final Object switchValue;
}
