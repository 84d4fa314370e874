/*
 * Receives ILocationCallback binder transactions and turns each supported code into an event
 * dispatched to the FlowSubscriber held in the callback's first slot: code 1 carries a
 * LocationResult, code 2 a LocationAvailability, and code 3 no payload.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Binder stub for ILocationCallback that forwards incoming calls to a subscriber.
 */
public final class LocationCallbackStub extends BinderStub implements LocationCallbackContract {

  public static final int DEFAULT_FLAGS = 0;

  public final MultiTypeHolder2 callback;

  public LocationCallbackStub(MultiTypeHolder2 callback) {
    super("com.google.android.gms.location.ILocationCallback", (byte) 3);
    this.callback = callback;
  }

  /**
   * Returns true only for codes 1 to 3, and false for any other code, which is left unhandled
   * here.
   */
  @Override
  public final boolean onTransact(Parcel data, int code) {
    MultiTypeHolder2 holder = callback;
    if (code == 1) {
      LocationResult locationResult =
          (LocationResult) ParcelUtils.readParcelable(data, LocationResult.CREATOR);
      ParcelUtils.finishRead(data);
      // holder.first is cast to FlowSubscriber on each call, so a value of another type there
      // fails with ClassCastException.
      FlowSubscriber listener = (FlowSubscriber) holder.first;
      listener.dispatch(new LocationResultEvent(locationResult, (byte) 6));
      return true;
    }
    if (code == 2) {
      LocationAvailability locationAvailability =
          (LocationAvailability) ParcelUtils.readParcelable(data, LocationAvailability.CREATOR);
      ParcelUtils.finishRead(data);
      FlowSubscriber listener = (FlowSubscriber) holder.first;
      listener.dispatch(new LocationAvailabilityEvent((byte) 14));
      return true;
    }
    if (code == 3) {
      notifyLocationUnavailable();
      return true;
    }
    return false;
  }

  /**
   * Can also be called directly, not only through transaction code 3, and the event it sends
   * carries this stub.
   */
  public final void notifyLocationUnavailable() {
    MultiTypeHolder2 holder = callback;
    FlowSubscriber listener = (FlowSubscriber) holder.first;
    listener.dispatch(new LocationUnavailableEvent(this, (byte) 4));
  }
}
