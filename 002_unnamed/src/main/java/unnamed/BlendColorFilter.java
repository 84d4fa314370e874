/*
 * Builds a platform color filter from an int blend mode and a long color. On API 29 and up it
 * makes a blend-mode color filter, and below that a PorterDuff filter. Equality, hashing and the
 * text form use only the stored color and mode, never the built filter object.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendColorFilter {
    public final ColorFilter colorFilter;
    public final long color;
    public final int blendMode;

    public BlendColorFilter(int blendMode, long color) {
        ColorFilter filter;
        block1: {
            block0: {
                // Breaking out of block0 jumps to the API 29+ path; on older versions the same int
                // mode is mapped to a PorterDuff mode instead.
                if (Build.VERSION.SDK_INT >= 29) break block0;
                // The long color is turned into the int color argument that PorterDuffColorFilter
                // takes.
                filter = new PorterDuffColorFilter(CompatUtils2.getColorSpaceIdOf(color), DarkThemeCheck.toPorterDuffMode(blendMode));
                break block1;
            }
            // Runs the helper's preparation step before the blend-mode filter is created on the
            // newer path.
            AndroidGraphicsHelper.prepare();
            int argb = CompatUtils2.getColorSpaceIdOf(color);
            filter = AndroidGraphicsHelper.createBlendModeColorFilter(argb, DarkThemeCheck.toBlendMode(blendMode));
        }
        this.colorFilter = filter;
        this.color = color;
        this.blendMode = blendMode;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof BlendColorFilter) {
            BlendColorFilter other = (BlendColorFilter) object;
            // Two instances built from the same color and mode compare equal even though each
            // holds its own ColorFilter object.
            if (LongComparable.isEqual(this.color, other.color) && this.blendMode == other.blendMode) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long l = this.color;
        int hash = Long.hashCode(l);
        // Combines as 31 * Long.hashCode(color) + mode, which matches equals because both use only
        // color and blendMode.
        hash *= 31;
        int mode = this.blendMode;
        return hash + Integer.hashCode(mode);
    }

    public final String toString() {
        long l = this.color;
        String string = ColorUtils.colorToString(l);
        int mode = this.blendMode;
        String string2 = Logger6.blendModeToString(mode);
        return StringFormatter.format("BlendModeColorFilter(color=", string, ", blendMode=", string2, ")");
    }
}
