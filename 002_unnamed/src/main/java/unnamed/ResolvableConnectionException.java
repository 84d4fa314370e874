package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ResolvableConnectionException extends Exception {
  public final ConnectionResult connectionResult;

  public ResolvableConnectionException(ConnectionResult connectionResult) {
    Preconditions6.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.", connectionResult.hasResolution());
    this.connectionResult = connectionResult;
  }
}
