/*
 * Wraps an Android DisplayCutout so that equality, hashing and the text form all come from the
 * wrapped cutout. getSafeInsets exposes the cutout's safe insets as a gi value.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutWrapper {
    public final DisplayCutout cutout;

    public DisplayCutoutWrapper(DisplayCutout cutout) {
        super();
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj != null) {
            Class otherClass = obj.getClass();
            // The classes must match exactly, so only another DisplayCutoutWrapper can compare
            // equal.
            if (DisplayCutoutWrapper.class == otherClass) {
                return this.cutout.equals(((DisplayCutoutWrapper) obj).cutout);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }

    public final gi getSafeInsets() {
        // The cutout is read only on API level 30 and above; older releases get the shared gi.ص
        // value.
        gi insets = Build.VERSION.SDK_INT >= 30
                ? gi.顴(hij.纛(this.cutout))
                : gi.ص;
        return insets;
    }
}
