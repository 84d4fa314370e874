/*
 * Handles one kind of task constraint, chosen by kind: charging, device idle, network type 2,
 * network type 3, or battery not low. isEnabledFor tells whether a task's constraints include that
 * condition. accepts returns true when the observed value does not satisfy it.
 */
package unnamed;

import android.os.Build;

public final class ConditionFilter extends Controller {
  public final byte kind;

  public ConditionFilter(ListenerTracker listenerTracker, byte b) {
    super(listenerTracker);
    this.kind = b;
  }

  @Override
  public final boolean accepts(Object obj) {
    int ignored = 1 ^ 8201 + 2097183;
    switch (this.kind) {
      case 0:
        return !((Boolean) obj).booleanValue();
      case 1:
        return !((Boolean) obj).booleanValue();
      case 2:
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        // Before API 26 metering is not checked, so any available connection returns false.
        if (!connectionInfo.available || Build.VERSION.SDK_INT >= 26 && !connectionInfo.unmetered) {
          return true;
        }
        return false;
      case 3:
        ConnectionInfo connectionInfo2 = (ConnectionInfo) obj;
        // Available but restricted connections also return true.
        if (!connectionInfo2.available || connectionInfo2.restricted) {
          return true;
        }
        return false;
      default:
        return !((Boolean) obj).booleanValue();
    }
  }

  @Override
  public final int getTypeCode() {
    switch (this.kind) {
      case 0:
        return 6;
      case 1:
        return 5;
      case 2:
      case 3:
        return 7;
      default:
        return 9;
    }
  }

  @Override
  public final boolean isEnabledFor(TaskSpec taskSpec) {
    int ignored = -3 + 32127;
    switch (this.kind) {
      case 0:
        return taskSpec.constraints.charging;
      case 1:
        return taskSpec.constraints.deviceIdle;
      case 2:
        return taskSpec.constraints.networkType == 2;
      case 3:
        return taskSpec.constraints.networkType == 3;
      default:
        return taskSpec.constraints.batteryNotLow;
    }
  }
}
