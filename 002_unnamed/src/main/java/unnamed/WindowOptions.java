/*
 * Immutable window settings whose flags come from two booleans, while every other field is fixed.
 * equals and hashCode compare by value and treat NaN floats as equal to NaN, so default instances
 * match.
 */
package unnamed;

import android.os.IBinder;

public final class WindowOptions {
    public final boolean clipToScreen;
    public final float dimAmount;
    public final float elevation;
    public final int flags;
    public final boolean focusable;
    public final boolean outsideTouchable;
    public final boolean splitTouch;
    public final IBinder token;
    public final int windowType;

    public WindowOptions(int i, boolean z) {
        // Bit 1 of the mask forces the first boolean to false, and bit 8 sets the second.
        this(1536, (i & 1) != 0 ? false : z, (i & 8) != 0);
    }

    public WindowOptions(int i, boolean z, boolean z2) {
        StateFactoryHolder stateFactoryHolder = AutoMirroredKt.LocalLayoutDirection;
        // The base flags are 262144, plus 8 when the first boolean is false, plus 512 when the
        // second is false; e.g. false and false give 262664.
        int i2 = !z ? 262152 : 262144;
        this.flags = !z2 ? i2 | 512 : i2;
        this.clipToScreen = true;
        this.focusable = true;
        this.outsideTouchable = true;
        this.splitTouch = true;
        this.windowType = 1002;
        this.token = null;
        this.elevation = Float.NaN;
        this.dimAmount = Float.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares every field; elevation goes through FloatUtils.equalFloats, and two NaN dim
            // amounts count as equal.
            return (obj instanceof WindowOptions) && this.flags == ((WindowOptions) obj).flags && this.clipToScreen == ((WindowOptions) obj).clipToScreen && this.focusable == ((WindowOptions) obj).focusable && this.outsideTouchable == ((WindowOptions) obj).outsideTouchable && this.splitTouch == ((WindowOptions) obj).splitTouch && this.windowType == ((WindowOptions) obj).windowType && EqualityUtils.equalsNullable(this.token, ((WindowOptions) obj).token) && FloatUtils.equalFloats(this.elevation, ((WindowOptions) obj).elevation) && ((Float.isNaN(this.dimAmount) && Float.isNaN(((WindowOptions) obj).dimAmount)) ? true : this.dimAmount == ((WindowOptions) obj).dimAmount);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int combine = Lookup.combine(Lookup.combine(Lookup.combine(this.flags * 31, this.clipToScreen, 31), this.focusable, 31), this.outsideTouchable, 31);
        // The constant 1237 is what Boolean.hashCode returns for false, folded in at a fixed
        // position between splitTouch and windowType.
        int combine2 = (((Boolean.hashCode(this.splitTouch) + combine) * 31 + 1237) * 31 + this.windowType) * 31;
        IBinder iBinder = this.token;
        int hashCode2 = (combine2 + (iBinder != null ? iBinder.hashCode() : 0)) * 31;
        int combineFloat = MessageFormatter.combineFloat(this.elevation, hashCode2, 31);
        // Float.hashCode maps every NaN to one value, so two NaN dim amounts that equals accepts
        // also hash alike.
        return Float.hashCode(this.dimAmount) + combineFloat;
    }
}
