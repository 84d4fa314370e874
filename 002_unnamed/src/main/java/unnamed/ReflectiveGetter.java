/*
 * Reads a system property by name through a reflected getter. It returns an empty string when the
 * value is empty or null, or when the lookup throws.
 */
package unnamed;

import java.util.function.Function;

public final class ReflectiveGetter implements Function<String, String> {
  public static final ReflectiveGetter INSTANCE = new ReflectiveGetter();

  @Override
  public String apply(String propertyName) {
    String output = null;
    try {
      // The method is invoked statically, so the receiver is null, and null is passed as its
      // second argument.
      output = (String) SystemPropertiesAccess.GET_METHOD.invoke(null, new Object[] {propertyName, null});
      if ("".equals(output)) {
        output = null;
      }
    } catch (Exception ignore) {
      // A failed lookup yields an empty string
    }
    return output != null ? output : "";
  }
}
