/*
 * Error handler that logs every exception together with its processFlag and always returns true.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ReportingErrorHandler extends ErrorHandlerBase {
    @Override // unnamed.ErrorHandlerBase
    public final boolean onException(Throwable th) {
        AbstractWriter.logError(this.processFlag, th);
        return true;
    }

    public ReportingErrorHandler(CoroutineContext cancellableJob, boolean z) {
        super(cancellableJob, z);
    }
}
