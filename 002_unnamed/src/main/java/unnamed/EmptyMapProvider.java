/*
 * Singleton MapProvider whose toMap always returns the shared Alignment.currentConfig map instead
 * of building a new one.
 */
package unnamed;

import java.util.Map;

public final class EmptyMapProvider implements MapProvider {
  public static final EmptyMapProvider INSTANCE;
  static {
    int i = 322590098 + 289144832;
    INSTANCE = new EmptyMapProvider();
  }

  @Override
  public final Map toMap() {
    return Alignment.currentConfig;
  }
}
