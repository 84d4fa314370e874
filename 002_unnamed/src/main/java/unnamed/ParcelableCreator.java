/*
 * One Parcelable creator serves six saved-state types, chosen by kind: 0 is a snapshot state list,
 * 1 an empty AbsSavedState, 2 drawer layout state, 3 extendable state, 4 a parcelable map holder,
 * and any other value a parcelable sparse array. Both createFromParcel overloads dispatch the same
 * way; the one-argument form passes a null class loader. newArray returns an array of the type
 * matching kind, so creation and array allocation agree.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.ParcelableMapHolder;
import androidx.customview.view.AbsSavedState;
import androidx.drawerlayout.widget.DrawerLayout$SavedState;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

import java.util.List;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Selects the target type. It is fixed at construction, and any value outside 0 to 4 falls to
     * the sparse array case.
     */
    public final byte kind;

    public ParcelableCreator(byte b) {
        this.kind = b;
    }

    /**
     * Reads a count, then that many values, and falls back to this class's loader when the loader
     * is null. For example, a count of 2 reads two values into a persistent list builder, while a
     * count of 0 skips the builder and returns an empty list.
     */
    public static SnapshotStateList readStateList(Parcel parcel, ClassLoader classLoader) {
        if (classLoader == null) {
            classLoader = ParcelableCreator.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        if (readInt != 0) {
            ListBuilder builder = PersistentLists.EMPTY.builder();
            for (int i = 0; i < readInt; i++) {
                builder.add(parcel.readValue(classLoader));
            }
            return new SnapshotStateList(builder.build());
        }
        return new SnapshotStateList();
    }

    /**
     * Reads an entry count, then for each entry a string key and a value cast to List. Falls back
     * to ParcelableMapHolder's loader when none is given.
     */
    public static ParcelableMapHolder readParcelableMap(Parcel parcel, ClassLoader classLoader) {
        if (classLoader == null) {
            classLoader = ParcelableMapHolder.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        // The collection is sized by the count read from the parcel before it is filled.
        ReadOnlyCollection2 readOnlyCollection2 = new ReadOnlyCollection2(readInt);
        for (int i = 0; i < readInt; i++) {
            String string = parcel.readString();
            if (string != null) {
                Object value = parcel.readValue(classLoader);
                readOnlyCollection2.put(string, (List) value);
            }
        }
        return new ParcelableMapHolder(readOnlyCollection2.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        AbsSavedState absSavedStateKeyDispatcher2;
        byte b = this.kind;
        switch (b) {
            case 0:
                return readStateList(parcel, null);
            case 1:
                Parcelable parcelable = parcel.readParcelable(null);
                // Only a null super state is accepted, and it yields the shared EMPTY_STATE. Any
                // other parcelable leaves the result null, and control goes to
                // KeyDispatcher.throwState.
                absSavedStateKeyDispatcher2 = parcelable == null ? AbsSavedState.EMPTY_STATE : null;
                if (absSavedStateKeyDispatcher2 == null) {
                    KeyDispatcher.throwState("superState must be null");
                }
                return absSavedStateKeyDispatcher2;
            case 2:
                return new DrawerLayout$SavedState(parcel, null);
            case 3:
                return new ExtendableSavedState(parcel, null);
            case 4:
                return readParcelableMap(parcel, null);
            default:
                // Any kind outside 0 to 4 lands here.
                return new ParcelableSparseArray(parcel, null);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        AbsSavedState absSavedStateKeyDispatcher;
        switch (this.kind) {
            case 0:
                return readStateList(parcel, classLoader);
            case 1:
                Parcelable parcelable = parcel.readParcelable(classLoader);
                absSavedStateKeyDispatcher = parcelable == null ? AbsSavedState.EMPTY_STATE : null;
                if (absSavedStateKeyDispatcher == null) {
                    KeyDispatcher.throwState("superState must be null");
                }
                return absSavedStateKeyDispatcher;
            case 2:
                return new DrawerLayout$SavedState(parcel, classLoader);
            case 3:
                return new ExtendableSavedState(parcel, classLoader);
            case 4:
                return readParcelableMap(parcel, classLoader);
            default:
                return new ParcelableSparseArray(parcel, classLoader);
        }
    }

    /**
     * The array's element type matches what createFromParcel returns for the same kind.
     */
    @Override
    public final Object[] newArray(int i) {
        int i2 = 1 + (-540292012);
        switch (this.kind) {
            case 0:
                return new SnapshotStateList[i];
            case 1:
                return new AbsSavedState[i];
            case 2:
                return new DrawerLayout$SavedState[i];
            case 3:
                return new ExtendableSavedState[i];
            case 4:
                return new ParcelableMapHolder[i];
            default:
                return new ParcelableSparseArray[i];
        }
    }
}
