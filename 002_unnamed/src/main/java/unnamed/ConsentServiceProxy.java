/*
 * Client-side binder proxy that makes two remote consent calls through the base service's parcel
 * and transact helpers. Both methods write their arguments in the same order (interface, string,
 * int, interface). They differ only in the transaction code, 2 or 3. Each reads a strong binder
 * from the reply and wraps it as a ConsentForm through InterfaceAdapter.asInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ConsentServiceProxy extends ReferrerService {
  public ConsentServiceProxy(IBinder iBinder, String string, byte b) {
    super(iBinder, string, b);
  }

  public final ConsentForm queryConsentStatus(
      InterfaceAdapter interfaceAdapter1,
      String string,
      int i,
      InterfaceAdapter interfaceAdapter2)
      throws RemoteException {
    Parcel parcel = newRequestParcel();
    ParcelUtils.writeInterface(parcel, interfaceAdapter1);
    parcel.writeString(string);
    parcel.writeInt(i);
    ParcelUtils.writeInterface(parcel, interfaceAdapter2);
    // The reply parcel replaces the request reference, and the binder is read from the start of
    // that reply.
    parcel = transactReturningReply(parcel, 2);
    ConsentForm consentForm = InterfaceAdapter.asInterface(parcel.readStrongBinder());
    // Recycled only after the binder has been read out, so the parcel must not be touched after
    // this.
    parcel.recycle();
    return consentForm;
  }

  public final ConsentForm queryConsentForm(
      InterfaceAdapter interfaceAdapter1,
      String string,
      int i,
      InterfaceAdapter interfaceAdapter2)
      throws RemoteException {
    Parcel parcel = newRequestParcel();
    ParcelUtils.writeInterface(parcel, interfaceAdapter1);
    parcel.writeString(string);
    parcel.writeInt(i);
    ParcelUtils.writeInterface(parcel, interfaceAdapter2);
    // Transaction code 3 is the only thing that sets this call apart from queryConsentStatus.
    parcel = transactReturningReply(parcel, 3);
    ConsentForm consentForm = InterfaceAdapter.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return consentForm;
  }
}
