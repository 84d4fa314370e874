/*
 * Reads and writes nullable Parcelables using a leading int flag, where 0 means null and 1 means a
 * payload follows. It also rejects a Parcel that still holds unread bytes. readParcelable and
 * writeParcelable must be used as a pair so that the flag and the payload line up.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils2 {
    static {
        ParcelUtils2.class.getClassLoader();
    }

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        int present = parcel.readInt();
        // Any non-zero flag counts as present, not just 1.
        if (present == 0) {
            return null;
        }

        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        return parcelable;
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }

        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }

    public static void enforceFullyConsumed(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            // The capacity is the digit count of remaining plus the 45-character prefix; for
            // example, 12 unread bytes give 47.
            int capacity = String.valueOf(remaining).length() + 45;
            StringBuilder builder = new StringBuilder(capacity);
            builder.append("Parcel data not fully consumed, unread size: ");
            builder.append(remaining);
            String message = builder.toString();
            throw new BadParcelableException(message);
        }
    }
}
