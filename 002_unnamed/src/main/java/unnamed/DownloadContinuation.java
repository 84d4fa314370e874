/*
 * Saves the resumed result and calls InstallReferrer.reportIfUpdated again with itself, so the
 * suspended call can continue from the label, flag and context kept in these fields.
 */
package unnamed;

import android.content.Context;

public final class DownloadContinuation extends ContinuationBase {
    public int label;
    public final InstallReferrer installReferrer;
    public boolean flag;
    public Object result;
    public Context context;

    public DownloadContinuation(final InstallReferrer installReferrer, final ContinuationBase continuation) {
        super(continuation);
        this.installReferrer = installReferrer;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Only the sign bit of label changes here; the lower bits stay as they were for
        // reportIfUpdated to read.
        this.label |= Integer.MIN_VALUE;
        return this.installReferrer.reportIfUpdated(null, this);
    }
}
