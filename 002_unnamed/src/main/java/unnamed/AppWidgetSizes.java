/*
 * Holds minimum and maximum width and height in one of two forms. Format 0 is parsed from a dotted
 * string, and its toString writes the same order back. Format 1 is read from a Bundle, with zero
 * values replaced by fixed defaults; its toString falls back to Object's.
 */
package unnamed;

import android.os.Bundle;

public final class AppWidgetSizes {

    public final byte format;
    public final int minHeight;
    public final int minWidth;
    public final int maxHeight;
    public final int maxWidth;

    @Override
    public final String toString() {
        switch (format) {
            case 0:
                // Round-trips the parsing constructor: minWidth.maxWidth.minHeight.maxHeight.
                return minWidth + "." + maxWidth + "." + minHeight + "." + maxHeight;
            default:
                return super.toString();
        }
    }

    public AppWidgetSizes(String str) {
        this.format = (byte) 0;
        String[] split = str.split("\\.");
        this.minWidth = Integer.parseInt(split[0]);
        this.maxWidth = Integer.parseInt(split[1]);
        this.minHeight = Integer.parseInt(split[2]);
        this.maxHeight = Integer.parseInt(split[3]);
    }

    public AppWidgetSizes(Bundle bundle) {
        this.format = (byte) 1;
        int i;
        int i2;
        int i3;
        int i4;
        // Bundle.getInt returns 0 for a missing key, so missing and zero values both take the
        // defaults below.
        int i5 = bundle.getInt("appWidgetMinWidth");
        int i6 = bundle.getInt("appWidgetMaxWidth");
        int i7 = bundle.getInt("appWidgetMinHeight");
        int i8 = bundle.getInt("appWidgetMaxHeight");
        // For example, a bundle holding only appWidgetMinWidth=120 yields minWidth 120, maxWidth
        // 207, minHeight 44 and maxHeight 82.
        if (i5 == 0) {
            i = 160;
        } else {
            i = i5;
        }
        if (i6 == 0) {
            i2 = 207;
        } else {
            i2 = i6;
        }
        if (i7 == 0) {
            i3 = 44;
        } else {
            i3 = i7;
        }
        if (i8 == 0) {
            i4 = 82;
        } else {
            i4 = i8;
        }
        Integer widthValue = CommonUtils2.computeLevel(i);
        Integer heightValue = CommonUtils2.computeLevel((float) i3);
        widthValue.intValue();
        heightValue.intValue();
        this.minWidth = i;
        this.maxWidth = i2;
        this.minHeight = i3;
        this.maxHeight = i4;
    }
}
