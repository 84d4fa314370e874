/*
 * Value type for a font weight in the range 1 to 1000, with constants for each hundred and named
 * aliases for the common ones. Equality, hashing and ordering all use only the integer weight, so
 * new FontWeight(700) equals Bold even though it is a different instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FontWeight implements Comparable {

    public static final FontWeight W100 = new FontWeight(100);
    public static final FontWeight W200 = new FontWeight(200);
    public static final FontWeight W300 = new FontWeight(300);
    public static final FontWeight W400 = new FontWeight(400);
    public static final FontWeight W500 = new FontWeight(500);
    public static final FontWeight W600 = new FontWeight(600);
    public static final FontWeight W700 = new FontWeight(700);
    public static final FontWeight W800 = new FontWeight(800);
    public static final FontWeight W900 = new FontWeight(900);
    /**
     * The aliases reuse the numbered instances, so Bold == W700 is true by reference as well.
     */
    public static final FontWeight Thin = FontWeight.W100;
    public static final FontWeight Light = FontWeight.W300;
    public static final FontWeight Normal = FontWeight.W400;
    public static final FontWeight Medium = FontWeight.W500;
    public static final FontWeight SemiBold = FontWeight.W600;
    public static final FontWeight Bold = FontWeight.W700;
    public static final FontWeight Black = FontWeight.W900;

    public final int weight;

    static {
        Logger6.mutableListOf(new FontWeight[]{Thin, W200, Light, Normal, Medium, SemiBold, Bold, W800, Black});
    }

    public FontWeight(int i) {
        this.weight = i;
        // The weight field is assigned before this check runs. Values of 0 or 1001 fail the check,
        // while 1 and 1000 pass.
        if (!(1 <= i && i < 1001)) {
            ArgumentChecks.illegalArgument(new StringBuilder("Font weight can be in range [1, 1000]. Current value: ").append(i).toString());
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast is unchecked, so comparing to an object that is not a FontWeight throws
        // ClassCastException.
        return compareWeight((FontWeight) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        return this.weight == ((FontWeight) obj).weight;
    }

    @Override
    public final int hashCode() {
        // Using the weight as the hash keeps hashCode consistent with equals, which compares only
        // the weight.
        return this.weight;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("FontWeight(weight=", this.weight, ")");
    }

    public final int compareWeight(FontWeight fontWeight) {
        // The order depends only on the weight values, so two instances with the same weight
        // compare as equal.
        return Intrinsics.compare(this.weight, fontWeight.weight);
    }
}
