/*
 * Holds the state of a suspended saveSession call on SessionTracker so that the call can pick up
 * where it stopped, with the resumed value stored in result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.AppPkgsMiscDao", f = "AppPkgsMisc.kt", l = 50, m = "_Update")
public final class AppPkgsMiscDaoUpdateContinuation extends ContinuationImpl {
  public int labelState;
  public int savedInt;
  public Object result;
  public final SessionTracker dao;

  public AppPkgsMiscDaoUpdateContinuation(SessionTracker appPkgsMiscDao, Continuation continuationFrame) {
    super(continuationFrame);
    this.dao = appPkgsMiscDao;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit marks the frame as a resume, so saveSession, handed this frame,
    // continues from labelState instead of starting a new call.
    this.labelState |= Integer.MIN_VALUE;
    return this.dao.saveSession(null, 0, this);
  }
}
