/*
 * Measure scope for lazy layouts that forwards every density, layout-direction and layout call to
 * the wrapped Measurer and adds getItemPlaceables. That method composes an item's slot through the
 * Measurer on first request and caches the resulting placeables by index in a ConfigHolder2, so
 * later requests for the same index reuse the list instead of composing again.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LazyMeasureDelegate implements epf {
    public final ConfigHolder2 cache;
    public final LazyItemProvider itemProvider;
    public final Measurer measurer;
    public final LazySlotCache source;

    public LazyMeasureDelegate(LazySlotCache cacheMap, Measurer measureScope) {
        this.source = cacheMap;
        this.measurer = measureScope;
        // The item provider is fetched once here, so this delegate keeps using that provider even
        // if itemsProvider would later return a different one.
        this.itemProvider = (LazyItemProvider) cacheMap.itemsProvider.invoke();
        DefaultHolder2.create();
        this.cache = new ConfigHolder2();
    }

    @Override
    public final AppStorage getLayoutDirection() {
        return this.measurer.getLayoutDirection();
    }

    @Override
    public final LayoutSource ک(int i, int i2, Map map, ObjectFunction snackbarPref) {
        return this.measurer.ک(i, i2, map, snackbarPref);
    }

    /**
     * On a miss it asks the provider for the index's cached key and item key, builds the slot's
     * content lambda from the slot cache, composes it under the cached key and stores the list;
     * for example, two calls for index 3 compose once and return the same list. A null list from
     * the cache counts as a miss.
     */
    public final List getItemPlaceables(int i) {
        ConfigHolder2 configHolder2 = this.cache;
        List list = (List) configHolder2.get(i);
        if (list != null) {
            return list;
        }
        LazyItemProvider lazyItemProvider = this.itemProvider;
        Object cachedKey = lazyItemProvider.getCachedKey(i);
        BinaryFunction composableLambda = this.source.composableLambda(i, cachedKey, lazyItemProvider.getItemKey(i));
        Measurer measureScope = this.measurer;
        List placeables = measureScope.composeSlot(cachedKey, composableLambda);
        configHolder2.put(i, placeables);
        return placeables;
    }

    @Override
    public final float 孍(long j) {
        return this.measurer.孍(j);
    }

    @Override
    public final float 欙(float f) {
        return this.measurer.欙(f);
    }

    @Override
    public final float 纇(float f) {
        return this.measurer.纇(f);
    }

    @Override
    public final float 纛(long j) {
        return this.measurer.纛(j);
    }

    @Override
    public final long 蘩(long j) {
        return this.measurer.蘩(j);
    }

    @Override
    public final LayoutSource 蘹(int i, int i2, Map map, ObjectFunction snackbarPref) {
        return this.measurer.蘹(i, i2, map, snackbarPref);
    }

    @Override
    public final int 趲(float f) {
        return this.measurer.趲(f);
    }

    @Override
    public final float 躐(int i) {
        return this.measurer.躐(i);
    }

    @Override
    public final boolean 釃() {
        return this.measurer.釃();
    }

    @Override
    public final float 鑕() {
        return this.measurer.鑕();
    }

    @Override
    public final long 钃(float f) {
        return this.measurer.钃(f);
    }

    @Override
    public final float 闥() {
        return this.measurer.闥();
    }

    @Override
    public final LayoutSource 飌(int i, int i2, LayoutRule rule, ComposeLambda lambda, OpDispatcher dispatcher) {
        return this.measurer.飌(i, i2, rule, lambda, dispatcher);
    }

    @Override
    public final long 鬠(long j) {
        return this.measurer.鬠(j);
    }

    @Override
    public final long 鸑(float f) {
        return this.measurer.鸑(f);
    }
}
