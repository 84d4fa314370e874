/*
 * Reads points, lists of points, single floats and RGB colours from a JsonReader, multiplying
 * point coordinates by a factor the caller passes in. parsePoint accepts three forms: an array
 * whose first two numbers are x and y, an object with "x" and "y" keys whose values go through
 * parseFloat, or two bare numbers read at the current position. parsePoints calls parsePoint for
 * each inner array of an outer array. parseColor turns fractional components into an opaque
 * colour.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PointParser {
    /**
     * In selectName, index 0 of this list matches "x" and index 1 matches "y". Any other key gives
     * a different index, and that name and its value are skipped.
     */
    public static final ListHolder POINT_NAMES = ListHolder.of("x", "y");

    /**
     * Both coordinates are multiplied by f11, so [10, 20] with f11 = 2 gives (20, 40). In every
     * form, values after the first two are ignored.
     */
    public static final PointF parsePoint(JsonReader jsonReader, float f11) {
        float nextFloat;
        float nextFloat2;
        int iTypeOf = FillTypeFlags.typeOf(jsonReader.peek());
        if (iTypeOf == 0) {
            jsonReader.beginArray();
            float nextFloat3 = (float) jsonReader.nextDouble();
            float nextFloat4 = (float) jsonReader.nextDouble();
            // Extra elements after x and y are skipped until peek reports code 2, and then the
            // array is closed.
            while (jsonReader.peek() != 2) {
                jsonReader.skipValue();
            }
            jsonReader.endArray();
            return new PointF(nextFloat3 * f11, nextFloat4 * f11);
        }
        if (iTypeOf != 2) {
            if (iTypeOf == 6) {
                // Here the two numbers are read at the current level. Anything left in the
                // enclosing container is skipped, but that container is not closed.
                nextFloat = (float) jsonReader.nextDouble();
                nextFloat2 = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
            } else {
                SwitchDispatcher.throwIllegal("Unknown point starts with ".concat(TokenNames.typeName(jsonReader.peek())));
                return null;
            }
        } else {
            jsonReader.beginObject();
            // A missing key leaves its coordinate at 0, so {"y": 5} with f11 = 1 gives (0, 5).
            nextFloat = 0.0f;
            nextFloat2 = 0.0f;
            while (jsonReader.hasNext()) {
                int iSelectName = jsonReader.selectName(POINT_NAMES);
                if (iSelectName != 0) {
                    if (iSelectName != 1) {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else {
                        nextFloat2 = parseFloat(jsonReader);
                    }
                } else {
                    nextFloat = parseFloat(jsonReader);
                }
            }
            jsonReader.endObject();
        }
        return new PointF(nextFloat * f11, nextFloat2 * f11);
    }

    public static final ArrayList parsePoints(JsonReader jsonReader, float f11) {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        // Each element is opened as its own array before parsePoint reads inside it. The loop
        // stops as soon as peek no longer reports code 1.
        while (jsonReader.peek() == 1) {
            jsonReader.beginArray();
            arrayList.add(parsePoint(jsonReader, f11));
            jsonReader.endArray();
        }
        jsonReader.endArray();
        return arrayList;
    }

    public static final float parseFloat(JsonReader jsonReader) {
        int iPeek = jsonReader.peek();
        int iTypeOf = FillTypeFlags.typeOf(iPeek);
        // A number is returned as it is. An array gives its first element and the rest is skipped,
        // so [3.5, 9] gives 3.5.
        if (iTypeOf != 0) {
            if (iTypeOf == 6) {
                return (float) jsonReader.nextDouble();
            }
            SwitchDispatcher.throwIllegal("Unknown value for token of type ".concat(TokenNames.typeName(iPeek)));
            return 0.0f;
        }
        jsonReader.beginArray();
        float nextDouble = (float) jsonReader.nextDouble();
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return nextDouble;
    }

    public static final int parseColor(JsonReader jsonReader) {
        jsonReader.beginArray();
        // Components are scaled from fractions and then truncated, so 0.5 becomes 127. Alpha is
        // always 255, and a fourth element, if present, is skipped.
        int nextDouble = (int) (jsonReader.nextDouble() * 255.0d);
        int nextDouble2 = (int) (jsonReader.nextDouble() * 255.0d);
        int nextDouble3 = (int) (jsonReader.nextDouble() * 255.0d);
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return Color.argb(255, nextDouble, nextDouble2, nextDouble3);
    }
}
