/*
 * Runs one of three deferred actions, chosen by mode, and always returns KotlinUnit.INSTANCE.
 * Modes 0 and 1 act only when enabled is true; any other mode always calls its function with the
 * flag inverted.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {

    public final byte mode;
    public final boolean enabled;
    public final Object target;

    public ConditionalInvoker(byte v, Object obj, boolean z) {
        mode = v;
        enabled = z;
        target = obj;
    }

    public ConditionalInvoker(Function1 function, boolean z) {
        // Mode 2 is not matched by any case in invoke and so lands in its default branch.
        mode = 2;
        target = function;
        enabled = z;
    }

    @Override
    public final Object invoke() {
        byte b = mode;
        Unit unit = Unit.INSTANCE;
        boolean z2 = enabled;
        Object target = this.target;
        // mode selects how the target is interpreted
        switch (b) {
            case 0:
                Function0 action = (Function0) target;
                if (z2) {
                    action.invoke();
                }
                return unit;
            case 1:
                TextInputSession session = (TextInputSession) target;
                if (z2) {
                    ValueEmitter handle = session.getHandle();
                    // With enabled true, an active session handle is cancelled with the unit
                    // value; a null handle is skipped.
                    if (handle != null) {
                        ((Cancellable) handle).cancel(unit);
                    }
                }
                return unit;
            // The function gets the inverse of enabled, so enabled true results in invoke(false).
            default:
                ((Function1) target).invoke(!z2);
                return unit;
        }
    }
}
