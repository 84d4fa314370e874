/*
 * Converts JSON numbers to Short values and back, passing JSON null through in both directions.
 */
package unnamed;

import java.io.IOException;

public class ShortTypeAdapter extends TypeAdapter {

    public ShortTypeAdapter() {
    }

    @Override
    public final Object read(JsonReader reader) {
        // This branch consumes a JSON null through nextNull and yields null instead of a number.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }

        int rawValue;
        try {
            rawValue = reader.nextInt();
        }
        catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }

        // Accepts -32768 through 65535, and values above 32767 wrap in the cast, so 40000 reads as
        // -25536; anything outside the range fails with the value and the reader path in the
        // message.
        if (rawValue <= 65535 && rawValue >= -32768) {
            return Short.valueOf((short) rawValue);
        }

        StringBuilder sb = new StringBuilder("Lossy conversion from ");
        sb.append(rawValue);
        sb.append(" to short; at path ");
        sb.append(reader.getPath());
        throw new JsonParseException(sb.toString());
    }

    @Override
    public final void write(JsonWriter2 writer, Object value)
            throws IOException {
        // Any Number is accepted and narrowed with shortValue.
        Number number = (Number) value;
        if (number == null) {
            writer.nullValue();
        }
        else {
            writer.writeNumber(number.shortValue());
        }
    }
}
