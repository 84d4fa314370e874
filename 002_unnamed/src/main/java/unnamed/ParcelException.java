/*
 * Runtime exception whose message appends the parcel's position and size, for example "bad read
 * Parcel: pos=8 size=16".
 */
package unnamed;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
  public ParcelException(String message, Parcel parcel) {
    // The 13 and 6 are the lengths of " Parcel: pos=" and " size=", so the builder never needs to
    // grow.
    super(new StringBuilder(13 + message.length()
        + String.valueOf(parcel.dataPosition()).length() + 6
        + String.valueOf(parcel.dataSize()).length()).append(message)
        .append(" Parcel: pos=").append(parcel.dataPosition())
        .append(" size=").append(parcel.dataSize()).toString());
  }
}
