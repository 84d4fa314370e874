/*
 * An exception carrying a Status. The int constructor builds the status message from an install
 * error code and two lookup maps; the other constructor wraps a given Status unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

/** Contains information about Play store-related install errors. */
public final class InstallException extends StatusException {

  public InstallException(int errorCode) {
    super(new Status(errorCode, describeError(errorCode), null, null));
    // The check can only run after super, so a Status is still built for code 0 before it is
    // rejected.
    if (errorCode == 0) {
      ErrorChecks.illegalArgument("errorCode should not be 0.");
      throw null;
    }
  }

  public InstallException(Status status) {
    super(status);
  }

  private static String describeError(int errorCode) {
    String website = "";
    // The code must be in both maps. Otherwise website stays empty and the message reads, for
    // example, "Install Error(-2): ".
    if (InstallErrorNames.messages.containsKey(errorCode)
        && InstallErrorNames.urls.containsKey(errorCode)) {
      String message = (String) InstallErrorNames.messages.get(errorCode);
      String url = (String) InstallErrorNames.urls.get(errorCode);
      website =
          String.format(
              "%s (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#%s)",
              message, url);
    }
    return String.format(Locale.getDefault(), "Install Error(%d): %s", errorCode, website);
  }
}
