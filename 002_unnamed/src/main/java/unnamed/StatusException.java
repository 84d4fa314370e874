package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

  public final Status status;

  public StatusException(Status status) {
    super(buildMessage(status));
    this.status = status;
  }

  private static String buildMessage(Status status) {
    int statusCode = status.getStatusCode();
    String statusMessage = status.getStatusMessage();
    if (statusMessage == null) {
      statusMessage = "";
    }
    return statusCode + ": " + statusMessage;
  }

}
