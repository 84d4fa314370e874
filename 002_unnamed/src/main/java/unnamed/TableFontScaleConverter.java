/*
 * Converts font sizes between sp and dp through two parallel tables, with
 * DialogHelpers.interpolate reading from one table into the other. Each method handles one
 * direction, and equality and hashing follow the table contents.
 */
package unnamed;

import java.util.Arrays;

public final class TableFontScaleConverter implements FloatConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    /**
     * Both arrays must be non-empty and equally long: lengths 3 and 3 pass, while 3 and 2, or 0
     * and 0, make construction fail. The arrays are kept by reference.
     */
    public TableFontScaleConverter(float[] fArr, float[] fArr2) {
        if (fArr.length != fArr2.length || fArr.length == 0) {
            SwitchDispatcher.throwIllegal("Array lengths must match and be nonzero");
            throw null;
        }
        this.fromSpValues = fArr;
        this.toDpValues = fArr2;
    }

    @Override
    public final float convertDpToSp(float f) {
        int i = -8 - 19926;
        return DialogHelpers.interpolate(f, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertSpToDp(float f) {
        return DialogHelpers.interpolate(f, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof TableFontScaleConverter)) {
            return false;
        }
        TableFontScaleConverter other = (TableFontScaleConverter) obj;
        // Arrays.equals compares element by element, so converters built from distinct arrays
        // holding the same values are equal, consistent with hashCode.
        return Arrays.equals(this.fromSpValues, other.fromSpValues) && Arrays.equals(this.toDpValues, other.toDpValues);
    }

    @Override
    public final int hashCode() {
        return (Arrays.hashCode(this.fromSpValues) * 31) + Arrays.hashCode(this.toDpValues);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("FontScaleConverter{fromSpValues=", Arrays.toString(this.fromSpValues), ", toDpValues=", Arrays.toString(this.toDpValues), "}");
    }
}
