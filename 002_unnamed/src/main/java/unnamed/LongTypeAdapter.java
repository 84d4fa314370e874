/*
 * JSON adapter that reads a value as a long, turning JSON null into Java null, and writes any
 * Number as its long value or as null.
 */
package unnamed;

import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) {
      // 9 is the token kind for a JSON null
      if (reader.peek() == 9) {
         reader.nextNull();
         return null;
      }

      try {
         return reader.nextLong();
      } catch (NumberFormatException e) {
         // A NumberFormatException from nextLong is wrapped in JsonParseException.
         throw new JsonParseException(e);
      }
   }

   @Override
   public final void write(JsonWriter2 writer, Object value) throws IOException {
      Number number = (Number) value;
      if (number == null) {
         writer.nullValue();
         return;
      }
      // longValue drops any fraction, so writing 2.9 emits 2.
      writer.value(number.longValue());
   }
}
