/*
 * Composable body that emits one grid item per entry of the captured list, each entry a ValuePair
 * of an optional Long id and a content Function3, all sharing the captured alignment. When the low
 * two flag bits equal 2 and composer.轤() returns true, it only calls composer.籗() and emits
 * nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.appwidget.lazy.LazyVerticalGridKt;
import androidx.glance.layout.Alignment;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LazyGridItems implements BinaryLambda {
    public final ArrayList $items;
    public final Alignment $alignment;

    public LazyGridItems(ArrayList arrayList, Alignment alignment) {
        this.$items = arrayList;
        this.$alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((3 & ((Number) obj2).intValue()) != 2 || !composer.轤()) {
            int i = 0;
            for (Object obj3 : this.$items) {
                int i2 = i;
                i = i + 1;
                // Guards the index counter against wrapping past Integer.MAX_VALUE; the throw null
                // keeps control from going on if the call ever returns.
                if (i2 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                ValuePair valuePair = (ValuePair) obj3;
                Long l = (Long) valuePair.first;
                Function3 completionFunction = (Function3) valuePair.second;
                // An explicit id equal to Long.MIN_VALUE is treated the same as having no id.
                Long longValue = l != null && l.longValue() == Long.MIN_VALUE ? null : l;
                // items without an explicit id get implicit ids counting down from a reserved base
                long longValue2 = longValue != null ? longValue.longValue() : (-4611686018427387904L) - i2;
                // Implicit ids start at -4611686018427387904, which is Long.MIN_VALUE / 2, and
                // fall by the index: index 0 gets -4611686018427387904 and index 3 gets
                // -4611686018427387907.
                if (longValue2 == Long.MIN_VALUE) {
                    throw new IllegalStateException("Implicit list item ids exhausted.");
                }
                ComposableLambdaImpl content = ComposableLambdaKt.驐(-563840653, new ComposeCallback(1, completionFunction), composer);
                Alignment.Companion companion = Alignment.齻;
                LazyVerticalGridKt.驐(longValue2, this.$alignment, content, composer, 384);
            }
        } else {
            composer.籗();
        }
        return Unit.INSTANCE;
    }
}
