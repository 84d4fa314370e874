/*
 * Static helpers for Parcel handling. They read an optional Parcelable that follows a presence
 * int, write an interface as its binder, and check that a parcel was read to the end.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {
    public static final int NULL_FLAG;

    static {
        NULL_FLAG = 0;
        ParcelUtils.class.getClassLoader();
    }

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // A leading 0 means no object was written; any other value means the object follows and
        // creator reads it.
        if (parcel.readInt() == NULL_FLAG) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static void writeInterface(Parcel parcel, IInterface iface) {
        // A null interface is still written, as a null binder, so the reader finds a slot in the
        // same place.
        if (iface == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(iface.asBinder());
        }
    }

    public static void enforceAllDataRead(Parcel parcel) {
        int i = parcel.dataAvail();
        // Any unread bytes raise BadParcelableException with their count, so 12 bytes left gives
        // "unread size: 12".
        if (i > 0) {
            throw new BadParcelableException(new StringBuilder(String.valueOf(i).length() + 45)
                    .append("Parcel data not fully consumed, unread size: ").append(i).toString());
        }
    }
}
