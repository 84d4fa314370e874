/*
 * Starts work for a source string at construction, or reports an internal AdError to its
 * ResultListener when the source is missing. A valid source goes to AdLoader2.execute inside a
 * TaggedHolder2 that refers back to this task. onStart posts a CallbackTask to the shared handler;
 * the other callbacks do nothing.
 */
package unnamed;

import android.text.TextUtils;

/**
 * A task that can fail with an internal error and notify its listener.
 */
public final class FailableTask implements LifecycleCallbacks {

    public ResultListener callback;
    public final String source;

    public final byte failedStatus;


    private static final int STATE_FAILED = 1;
    private static final int STATE_IDLE = 0;
    public int status = STATE_IDLE;



    public FailableTask(String source, boolean ordered, ResultListener callback) {
        failedStatus = STATE_FAILED;
        this.callback = callback;
        this.source = source;
        // TextUtils.isEmpty is true for both null and "", so neither starts any work.
        if (TextUtils.isEmpty(source)) {
            failWithInternalError();
        } else {
            final TaggedHolder2 task = new TaggedHolder2(this, source, (byte)1);
            AdLoader2.execute(task);
        }
    }

    public final void failWithInternalError() {
        final AdError adError = new AdError(AdErrorCode.INTERNAL_ERROR, "error code=" + AdErrorCode.INTERNAL_ERROR, null);
        status = failedStatus;
        if (callback != null) {
            callback.onResult(adError);
        }
        // Cleared after notifying, so a later failure does not reach the listener again unless
        // callback is reassigned.
        callback = null;
    }



    @Override
    public void onStart() {
        SchedulerHolder.handler.post(new CallbackTask((byte)0));
    }

    @Override
    public void onChange(final Event3 callbackEvent) { }

    @Override
    public void onStop() { }

}
