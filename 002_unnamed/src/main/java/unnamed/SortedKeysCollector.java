/*
 * Collects the String keys of the dashboard view model's capacity map into a list and returns that
 * list sorted. The object is a one-shot suspend lambda. invoke builds a fresh copy bound to the
 * given continuation through create, then runs invokeSuspend on it. invokeSuspend scans the map's
 * control words, gathers the keys of full slots, then sorts them with a comparator built from a
 * lambda that holds the same map.
 */
package unnamed;

import java.util.ArrayList;

public final class SortedKeysCollector extends LambdaBase implements BinaryFunction {
    public final CacheCleanerFragment fragment;

    public SortedKeysCollector(CacheCleanerFragment cacheCleanerFragment, Continuation3 continuation3) {
        super(2, continuation3);
        this.fragment = cacheCleanerFragment;
    }

    @Override
    public final Continuation3 create(Continuation3 continuation3, Object value) {
        return new SortedKeysCollector(this.fragment, continuation3);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ComposeScope composeScope = (ComposeScope) scope;
        return ((SortedKeysCollector) create((Continuation3) continuation, composeScope)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        WidgetCacheUpdater marker = CacheCleanerFragment.emptyMarker;
        ObjectLongMap keyMap = this.fragment.getDashboardViewModel().capacity;
        ArrayList arrayList = new ArrayList();
        Object[] keys = keyMap.keys;
        long[] control = keyMap.control;
        // Index of the last group; a control array shorter than two words leaves the list empty.
        int length = control.length - 2;
        // Walks the control words group by group and collects the keys of occupied slots.
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = control[i];
                // Skips the whole word when the mask test shows no full slot in it.
                if (((~(j << 7)) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i2 = 8;
                    // Scans all 8 slots of every group but only 7 in the last one: for i below
                    // length the shift yields 0, and for i equal to length it yields 1.
                    int i3 = 8 - ((~(i - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        // A slot byte under 128 marks a full slot; its key sits at group index
                        // times 8 plus slot index.
                        if (!((255 & j) < 128)) {
                            i2 = 8;
                        } else {
                            arrayList.add((String) keys[(i << 3) + i4]);
                        }
                        j >>= i2;
                    }
                    // Only the shortened last group makes this true, which ends the scan.
                    if (i3 != i2) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        ComposeLambda composeLambda = new ComposeLambda(keyMap, (byte) 20);
        CollectionsUtil.sortWith(arrayList, new LambdaComparator(composeLambda, (byte) 1));
        return arrayList;
    }
}
