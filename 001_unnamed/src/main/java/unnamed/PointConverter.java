/*
 * Reads a PointF from JSON and multiplies both coordinates by scale. Arrays and objects are passed
 * to JsonParsers.parsePoint. Any token other than an array, object or number throws
 * IllegalArgumentException.
 */
package unnamed;

import android.graphics.PointF;

public final class PointConverter implements JsonValueConverter {
    public static final PointConverter instance = new PointConverter();

    @Override
    public final Object convert(JsonTokenReader reader, float scale) {
        JsonTokenReader.Token token = reader.peek();
        if (token == JsonTokenReader.Token.BEGIN_ARRAY) {
            return JsonParsers.parsePoint(reader, scale);
        } if (token == JsonTokenReader.Token.BEGIN_OBJECT) {
            return JsonParsers.parsePoint(reader, scale);
        } else if (token == JsonTokenReader.Token.NUMBER) {
            // When the reader sits on a number, the next two numbers are x and y, and the rest of
            // the current container is skipped. For example, values 3, 4, 5 with scale 2 give (6,
            // 8).
            PointF point = new PointF(((float) reader.nextDouble()) * scale,
                ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        } else {
            throw new IllegalArgumentException(
                "Cannot convert json to point. Next token is " + token);
        }
    }
}
