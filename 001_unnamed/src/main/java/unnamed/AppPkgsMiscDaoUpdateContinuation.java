package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.AppPkgsMiscDao", f = "AppPkgsMisc.kt", l = 50, m = "_Update")
public final class AppPkgsMiscDaoUpdateContinuation extends ContinuationFrame {
  public int labelState;
  public int savedInt;
  public Object result;
  public final SessionTracker dao;

  public AppPkgsMiscDaoUpdateContinuation(SessionTracker appPkgsMiscDao, ContinuationFrame continuationFrame) {
    super(continuationFrame);
    this.dao = appPkgsMiscDao;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit on the label marks this frame as resumed, so saveSession continues from
    // its saved state instead of starting anew.
    this.labelState |= Integer.MIN_VALUE;
    return this.dao.saveSession(null, 0, this);
  }
}
