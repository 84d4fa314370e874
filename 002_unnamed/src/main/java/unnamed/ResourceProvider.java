/*
 * Declares continuation-based creation by appId and adTargetFragment, plus a readiness query.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ResourceProvider {
    public Object create(String appId, int adTargetFragment, ContinuationImpl resultCallback);
    boolean isReady();
}
