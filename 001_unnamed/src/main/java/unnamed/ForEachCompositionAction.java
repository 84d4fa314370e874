/*
 * Reports every element of a scatter set to a composition through recordWriteOf, reading the set's
 * metadata words directly instead of using an iterator.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.Recomposer;
import kotlin.Unit;

public final class ForEachCompositionAction implements Supplier {
    public final MutableScatterSet set;
    public final ControlledComposition composition;

    public ForEachCompositionAction(MutableScatterSet mutableScatterSet, ControlledComposition controlledComposition) {
        this.set = mutableScatterSet;
        this.composition = controlledComposition;
    }

    @Override
    public final Object invoke() {
        Recomposer.Companion companion = Recomposer.Companion;
        ScatterSet scatterSet = this.set;
        Object[] objArr = scatterSet.elements;
        long[] metadata = scatterSet.metadata;
        // A metadata array shorter than two words makes lastIndex negative, and the loop is
        // skipped.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Walk the 8 slots of each metadata group and visit the occupied ones.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // count is 8 for every group before lastIndex and 7 for lastIndex itself. With
                    // group 0 and lastIndex 2, ~(-2) is 1, whose top bit is 0; with group 2, ~0 is
                    // -1, whose top bit is 1.
                    int count = 8 - (~(group - lastIndex) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        // A slot byte below 128 has its high bit clear and holds an element; group
                        // 2, slot 5 reads element 21.
                        if ((0xffL & slots) < 128L) {
                            Object obj = objArr[(group << 3) + slot];
                            this.composition.recordWriteOf(obj);
                        }
                        slots >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastIndex) {
                    break;
                }
                group++;
            }
        }
        return Unit.INSTANCE;
    }
}
