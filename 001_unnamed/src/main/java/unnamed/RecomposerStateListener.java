/*
 * Snapshot apply observer for a Recomposer. Holding the recomposer's 齻 lock, and only while its
 * state is at or after Idle in enum order, it copies changed objects into the pending set 鱮. It
 * then resumes whatever continuation 曫() returned, but only after the lock is released. A
 * StateObjectImpl is copied only when ػ(1) is true; any other object is always copied. A
 * ScatterSetWrapper is walked directly over its backing ScatterSet rather than through the Set
 * iterator.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.collection.ScatterSetWrapper;
import androidx.compose.runtime.snapshots.ReaderKind;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateObjectImpl;

import java.util.Set;
import kotlin.Unit;

public final class RecomposerStateListener
        implements BinaryLambda {
    public final Recomposer recomposer;

    public RecomposerStateListener(Recomposer recomposer) {
        this.recomposer = recomposer;
    }

    @Override
    public final Object invoke(Object _objs, Object snapshot) {
        Set<?> stateObjects = (Set<?>) _objs;
        Snapshot snapshot1 = (Snapshot) snapshot;
        CancellableContinuation<Unit> toResume = null;

        synchronized (recomposer.齻) {
            if (((Recomposer.State) recomposer.曫.getValue()).compareTo(Recomposer.State.Idle) >= 0) {
                MutableScatterSet<Object> pendingModifications = recomposer.鱮;
                if (stateObjects instanceof ScatterSetWrapper) {
                    ScatterSet<Object> wrapper = ((ScatterSetWrapper<Object>) stateObjects).巘;
                    Object[] elements = wrapper.elements;
                    long[] metadata = wrapper.metadata;
                    // lastSlot indexes the last metadata group to walk. Metadata shorter than two
                    // longs gives a negative value, and nothing is read.
                    int lastSlot = metadata.length - 2;
                    if (lastSlot >= 0) {
                        for (int i = 0; ; i++) {
                            long slot = metadata[i];
                            // Skips a group of eight control bytes only when every byte has its
                            // high bit set and is empty or deleted. Groups holding any full slot
                            // are scanned byte by byte.
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                // For i below lastSlot, i - lastSlot is negative, so its
                                // complement is non-negative and >>> 31 gives 0, and eight bytes
                                // are read. When i equals lastSlot the result is 1, so seven bytes
                                // are read and the outer loop then stops. For example, with
                                // lastSlot 2: i=0 gives ~(-2)=1, so bitLimit is 0.
                                int bitLimit = ~(i - lastSlot) >>> 31;
                                int j = 8 - bitLimit;
                                for (int k = 0; k < j; k++) {
                                    // A control byte below 128 marks a full slot. Its element
                                    // index is group*8+byte, so group 1, byte 3 maps to
                                    // elements[11].
                                    if ((slot & 255) < 128) {
                                        int index = (i << 3) + k;
                                        Object obj = elements[index];
                                        if (obj instanceof StateObjectImpl) {
                                            StateObjectImpl stateObjectImplRef = (StateObjectImpl) obj;
                                            int readerKind = ReaderKind.鬤;
                                            if (stateObjectImplRef.ػ(1)) {
                                                pendingModifications.add(obj);
                                            }
                                        } else {
                                            pendingModifications.add(obj);
                                        }
                                    }
                                    // Moves the next control byte into the low eight bits.
                                    slot >>= 8;
                                }
                                if (bitLimit != 0) {
                                    break;
                                }
                            }
                            // Also ends the walk when the last group was skipped by the full-slot
                            // check above.
                            if (i == lastSlot) {
                                break;
                            }
                        }
                    }
                } else {
                    // Any other Set is iterated normally, using the same StateObjectImpl filter.
                    for (Object obj2 : stateObjects) {
                        if (obj2 instanceof StateObjectImpl) {
                            StateObjectImpl stateObjectImplRef2 = (StateObjectImpl) obj2;
                            int readerKind = ReaderKind.鬤;
                            if (!stateObjectImplRef2.ػ(1)) {
                                continue;
                            }
                        }
                        pendingModifications.add(obj2);
                    }
                }
                toResume = recomposer.曫();
            }
        }

        // toResume stays null when the state was below Idle or when 曫() returned null. Resuming
        // here, outside the synchronized block, keeps the continuation from running while 齻 is
        // held.
        if (toResume != null) {
            toResume.resume(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
