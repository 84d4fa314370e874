/*
 * Supplies do-nothing defaults for the callbacks declared here, so an implementer overrides only
 * the hooks it needs. Value-returning defaults return UnitValue.INSTANCE and void ones return at
 * once. None of them reads its arguments or the SuspendCallback.
 */
package unnamed;

public interface DefaultCallbacks extends RetryPolicy2 {
    /**
     * The throws clause lets overrides throw the declared checked exception, although this default
     * never does.
     */
    default UnitValue handleRequest(String str, String str2, SuspendCallback suspendCallback) throws dramerex.f21 {
        return UnitValue.INSTANCE;
    }

    default Object handleInit(SuspendCallback suspendCallback) {
        return UnitValue.INSTANCE;
    }

    default Object handleEvent(ResultData resultData, SuspendCallback suspendCallback) {
        return UnitValue.INSTANCE;
    }

    default void handleResult(CallbackPayload payload, SuspendCallback suspendCallback) {
    }

    default void handleMessage(String str, SuspendCallback suspendCallback) {
    }

    default UnitValue getDefaultValue() {
        return UnitValue.INSTANCE;
    }

    default void onStart(SuspendCallback suspendCallback) {
    }

    /**
     * Each of these lifecycle defaults returns UnitValue.INSTANCE as its Object result, so callers
     * get a non-null value when nothing is overridden.
     */
    default Object onStop(SuspendCallback suspendCallback) {
        return UnitValue.INSTANCE;
    }

    default Object onPause(SuspendCallback suspendCallback) {
        return UnitValue.INSTANCE;
    }

    default Object onResume(SuspendCallback suspendCallback) {
        return UnitValue.INSTANCE;
    }

    default Object onDestroy(SuspendCallback suspendCallback) {
        return UnitValue.INSTANCE;
    }

    default Object onCreate(SuspendCallback suspendCallback) {
        return UnitValue.INSTANCE;
    }

    default Object onFinish(SuspendCallback suspendCallback) {
        return UnitValue.INSTANCE;
    }
}
