/*
 * Checked exception carrying a ConnectionResult with a resolution; the constructor rejects one
 * without a resolution through Preconditions.checkArgument, which throws IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ResolvableConnectionException extends Exception {
  public final ConnectionResult connectionResult;

  public ResolvableConnectionException(ConnectionResult connectionResult) {
    Preconditions.checkArgument(connectionResult.hasResolution(), "ResolvableConnectionException can only be created with a connection result containing a resolution.");
    this.connectionResult = connectionResult;
  }
}
