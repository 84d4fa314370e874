/*
 * Callback whose classId decides what happens to each value given to the ActionSink: 0 records a
 * FloatPair's first value under Logger7.GENERAL, and any other id sends an initializer built from
 * a LockHandle.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionHandler3 implements Function1 {
    public final byte classId;
    public final ActionSink target;

    public ActionHandler3(ActionSink target, byte classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        byte classId = this.classId;
        Unit unit = Unit.INSTANCE;
        ActionSink target = this.target;
        switch (classId) {
            case 0: {
                target.record(((FloatPair) value).first, Logger7.GENERAL);
                return unit;
            }
            case 1: {
                LockHandle handle = (LockHandle) value;
                target.send(AdSdkInitializer.create(handle, false));
                // The handle is released only after send returns, so it stays held while the
                // initializer is built and sent.
                handle.release();
                return unit;
            }
            default: {
                LockHandle handle = (LockHandle) value;
                target.send(AdSdkInitializer.create(handle, false));
                handle.release();
                return unit;
            }
        }
    }
}
