/*
 * Caches one LazySlot per slot id and hands out its composable lambda. The lambda is reused while
 * the slot keeps the same index and key; otherwise the slot is replaced. findItem maps a slot id
 * to its cached key, falling back to the provider's pinned items.
 */
package unnamed;

public final class LazySlotCache {
    public final Dispatcher4 owner;
    public final TypedSupplier itemsProvider;
    public final ReadOnlyCollection2 entries;

    public LazySlotCache(Dispatcher4 owner, TypedSupplier itemsProvider) {
        this.owner = owner;
        this.itemsProvider = itemsProvider;
        this.entries = SlotConstants.create();
    }

    public final BinaryFunction composableLambda(int index, Object slotId, Object key) {
        ReadOnlyCollection2 slots = this.entries;
        LazySlot existing = (LazySlot) slots.get(slotId);
        // Reuse needs both the same index and an equal key. For example, a slot cached at index 4
        // but requested at index 5 gets a new LazySlot, and the old lambda is dropped.
        if (existing != null && existing.slotIndex == index && kotlin.jvm.internal.Intrinsics.areEqual(existing.key, key)) {
            ComposableLambda2 lambda = existing.composable;
            // Built lazily once per slot and stored, so later calls return the same lambda object.
            if (lambda == null) {
                LazySlotCache outer = existing.outer;
                ComposeLambda4 composable = new ComposeLambda4(outer, existing, (byte) 19);
                lambda = new ComposableLambda2(818252804, true, composable);
                existing.composable = lambda;
            }
            return lambda;
        }
        // put overwrites any earlier slot for this id.
        LazySlot newSlot = new LazySlot(this, index, slotId, key);
        slots.put(slotId, newSlot);
        ComposableLambda2 lambda = newSlot.composable;
        if (lambda == null) {
            ComposeLambda4 composable = new ComposeLambda4(this, newSlot, (byte) 19);
            // Both paths build the lambda with the same key number and flag, so a new slot's
            // lambda matches a reused one.
            return newSlot.composable = new ComposableLambda2(818252804, true, composable);
        }
        return lambda;
    }

    public final Object findItem(Object slotId) {
        // A null id returns null without any lookup.
        if (slotId == null) return null;
        ReadOnlyCollection2 entries = this.entries;
        LazySlot entry = (LazySlot) entries.get(slotId);
        if (entry != null) {
            return entry.key;
        } else {
            // The provider is invoked on every cache miss. An id that is neither cached nor pinned
            // returns null.
            LazyItemProvider itemProvider = (LazyItemProvider) this.itemsProvider.invoke();
            int index = itemProvider.pinnedItems.indexOf(slotId);
            return index != -1 ? itemProvider.getItemKey(index) : null;
        }
    }
}
