/*
 * Builds the single shared EmptyMapSingleton in a static initializer and publishes it as INSTANCE.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Holds a single shared instance. */
public final class EmptyMapSingleton {
  public static final EmptyMapSingleton INSTANCE;

  static {
    EmptyMapSingleton instance = new EmptyMapSingleton();
    Map emptyMap = Collections.EMPTY_MAP;
    INSTANCE = instance;
  }
}
