/*
 * Coroutine body that walks the shared BackPressedHelper.handlers set and calls onTriggered on
 * each handler's timer whose activity is still referenced and at least STARTED. create makes a
 * fresh instance per call, and invoke builds one and runs it straight away with Unit, so no state
 * carries between runs.
 */
package unnamed;

import androidx.collection.ScatterSet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.base.ad.AdMobInterstitialOnBackPressedHelper$NotifyCheckListeners$1", f = "AdMobInterstitialOnBackPressedHelper.kt", l = {}, m = "invokeSuspend")
public final class InterstitialNotifyCoroutine extends SuspendLambdaBase implements BinaryLambda {

    public InterstitialNotifyCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InterstitialNotifyCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InterstitialNotifyCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        ScatterSet<BackPressedHelper.ToggleHandler> handlers = BackPressedHelper.handlers;
        Object[] elements = handlers.elements;
        long[] metadata = handlers.metadata;
        // Stopping at length - 2 leaves the final metadata word out of the walk.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            // Walk every occupied slot of the set, one metadata group of 8 at a time.
            while (true) {
                long slot = metadata[groupIndex];
                // A control byte is empty when its high bit is set and bit 6 is clear; the mask is
                // all-high only when all eight bytes are empty, so such a group is skipped whole.
                if ((((~slot) << 7) & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                    // groupIndex - lastIndex is negative before the last group, giving 8; at the
                    // last group it is 0, ~0 >>> 31 is 1, and only 7 slots are read.
                    int bitCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int i = 0; i < bitCount; i++) {
                        // A control byte below 128 marks an occupied slot.
                        if ((255 & slot) < 128) {
                            // Example: group 2, byte 3 maps to element 19.
                            int elementIndex = (groupIndex << 3) + i;
                            Object element = elements[elementIndex];
                            BackPressedHelper.ToggleHandler toggleHandler = (BackPressedHelper.ToggleHandler) element;
                            // The activity is held weakly and reads null once collected; such
                            // handlers are skipped.
                            Object activity = toggleHandler.timer.owner.activityRef.get();
                            FragmentActivity fragmentActivity = (FragmentActivity) activity;
                            if (fragmentActivity != null && fragmentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                toggleHandler.timer.onTriggered();
                            }
                        }
                        slot >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so this ends the walk.
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        return Unit.INSTANCE;
    }
}
