/*
 * Adapts a LazyItemsBuilder for a lazy layout. It reports the item count from the builder's
 * intervals, resolves item keys, and composes each item. Equality and hash depend only on the
 * builder, so two providers over the same builder count as equal even when their state or slots
 * differ.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class LazyItemProvider {
    public final Emitter2 lazyListState;
    public final LazyItemsBuilder itemProvider;
    public final AilPair pinnedItems;
    public final androidx.compose.foundation.lazy.layout.exu slots;

    public LazyItemProvider(Emitter2 emitter2, LazyItemsBuilder lazyItemsBuilder, AilPair ailPair,
            androidx.compose.foundation.lazy.layout.exu slots) {
        this.lazyListState = emitter2;
        this.itemProvider = lazyItemsBuilder;
        this.pinnedItems = ailPair;
        this.slots = slots;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyItemProvider)) {
            return false;
        }
        LazyItemsBuilder itemsBuilder = this.itemProvider;
        return kotlin.jvm.internal.Intrinsics.areEqual(itemsBuilder, ((LazyItemProvider)obj).itemProvider);
    }

    @Override
    public final int hashCode() {
        LazyItemsBuilder itemsBuilder = this.itemProvider;
        int offset = 1050 + 3;
        return itemsBuilder.hashCode();
    }

    public final void renderItem(int intValue, Object obj, Composer composer, int flags) {
        composer = composer.startRestartGroup(-462424778);
        // The dirty mask packs per-argument change bits and merges them with the caller's flags:
        // the index in bits 1-2 (4 changed, 2 same), obj in bits 4-5 (32/16), and this in bits 7-8
        // (256/128).
        int dirty = (composer.changed(intValue) ? 4 : 2) | flags | (composer.changed(obj) ? 32 : 16)
                | (composer.changedInstance(this) ? 256 : 128);
        // 147 keeps bit 0 and the three "same" bits. A masked value of 146 means every argument is
        // unchanged, and only then may the group be skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Emitter2 emitter2 = this.lazyListState;
            LazyListDataHolder state = emitter2.state;
            ItemRenderLambda lambda = new ItemRenderLambda(this, intValue);
            BinaryFunction lambda2 = ComposableLambdas.composableLambda(-824725566, lambda, composer);
            // Shifting right by 3 moves obj's bits into the first slot, and shifting left by 3
            // moves the index bits into the second slot, which matches renderItemContent's order
            // of obj, then index.
            int shiftedRight = dirty >> 3;
            int keyFlags = ((shiftedRight & 14) | 3072);
            int shiftedLeft = dirty << 3;
            int indexFlags = shiftedLeft & 112;
            Preconditions5.renderItemContent(obj, intValue, state, lambda2, composer, keyFlags | indexFlags | 512);
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The update scope calls renderItem again with the same arguments when this group is
            // recomposed.
            ConditionalInvoker3 conditionalInvoker = new ConditionalInvoker3(this, intValue, obj, flags);
            endRestartGroup.updateScope(conditionalInvoker);
        }
    }

    public final Object getItemKey(int i) {
        LazyItemsBuilder itemsBuilder = this.itemProvider;
        itemsBuilder.getClass();
        IntervalHolder intervalContent = itemsBuilder.intervals.intervalAt(i);
        int i2 = intervalContent.startIndex;
        // Example: for an interval that starts at 10, item 13 has local index 3, and its key comes
        // from that interval's key function.
        int localIntervalIndex = i - i2;
        Function1 function = (Function1)intervalContent.content.lambda;
        Object obj = function.invoke(Integer.valueOf(localIntervalIndex));
        return obj;
    }

    public final Object getCachedKey(int i) {
        androidx.compose.foundation.lazy.layout.exu keyMap = this.slots;
        Object[] objArray = keyMap.闥;
        int i2 = keyMap.驂;
        int index = i - i2;
        Object obj;
        // An index outside the cached window, or a null cache entry, falls back to the builder's
        // key.
        if (index >= 0 && index < objArray.length) {
            obj = objArray[index];
        }
        else {
            obj = null;
        }
        if (obj == null) {
            obj = this.itemProvider.getKey(i);
        }
        return obj;
    }

    public final int getItemCount() {
        LazyItemsBuilder itemsBuilder = this.itemProvider;
        itemsBuilder.getClass();
        return itemsBuilder.intervals.size;
    }
}
