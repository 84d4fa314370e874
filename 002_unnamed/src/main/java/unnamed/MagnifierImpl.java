/*
 * Drives an Android Magnifier from packed coordinates: each long holds two floats as raw bits, the
 * high word first and the low word second. update sets the zoom unless it is NaN, then shows the
 * magnifier at the point packed in n, adding the size from n2 whenever n2 is specified.
 */
package unnamed;

import android.widget.Magnifier;

public final class MagnifierImpl extends MagnifierAdapter {
    public MagnifierImpl(final Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void update(final long n, final long n2, final float zoom) {
        if (!Float.isNaN(zoom)) {
            this.platformMagnifier.setZoom(zoom);
        }
        final Magnifier platformMagnifier = this.platformMagnifier;
        Magnifier magnifier;
        // Show with an explicit source size unless the size is unspecified
        if ((n2 & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L) {
            platformMagnifier.show(Float.intBitsToFloat((int)(n >> 32)), Float.intBitsToFloat((int)(n & 0xFFFFFFFFL)), Float.intBitsToFloat((int)(n2 >> 32)), Float.intBitsToFloat((int)(0xFFFFFFFFL & n2)));
            return;
        }
        magnifier = platformMagnifier;
        magnifier.show(Float.intBitsToFloat((int)(n >> 32)), Float.intBitsToFloat((int)(n & 0xFFFFFFFFL)));
    }
}
