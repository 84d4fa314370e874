/*
 * Runnable that passes a session id and a user id to one of two static CrashlyticsCore routines,
 * on whatever thread runs it.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CoreReportTask implements Runnable {
  public final byte level;
  public final String sessionId;
  public final String userId;
  public final CrashlyticsCore core;

  public CoreReportTask(CrashlyticsCore core, String sessionId, String userId, byte level) {
    this.level = level;
    this.core = core;
    this.sessionId = sessionId;
    this.userId = userId;
  }

  @Override
  public final void run() {
    byte level = this.level;
    String userId = this.userId;
    String sessionId = this.sessionId;
    CrashlyticsCore core = this.core;
    // level selects which core routine receives the two values
    switch (level) {
      case 0:
        CrashlyticsCore.驐(core, sessionId, userId);
        break;
      // Every level other than 0 takes this second routine.
      default:
        CrashlyticsCore.鷛(core, sessionId, userId);
        break;
    }
  }
}
