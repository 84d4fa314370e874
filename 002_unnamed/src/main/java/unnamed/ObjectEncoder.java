/*
 * Single-method encoder of an object with a second value; may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoder {
  void encode(Object value, Object context) throws IOException;
}
