/*
 * Reads a JSON value as a number through ChangeTracker.configChanges, or as null when the next
 * token is null, and writes a value by passing it to the writer as a BigDecimal.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends TypeAdapter {

  public BigDecimalTypeAdapter() {
      super();
  }

  @Override public final Object read(JsonReader in) {
    // 9 is the null token
    if (in.peek()==9) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    try {
      // A NumberFormatException is rethrown as JsonSyntaxException, keeping the text and the
      // reader's path.
      return ChangeTracker.configChanges(s);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException("Failed parsing '" + s + "' as BigDecimal; at path " + in.糷(), e);
    }
  }

  @Override public final void write(JsonWriter2 out, Object value) throws IOException {
    out.value((BigDecimal) value);
  }
}
