/*
 * Singleton MapProvider whose toMap always returns kotlin's shared empty map instead
 * of building a new one.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMapProvider implements MapProvider {
  public static final EmptyMapProvider INSTANCE;
  static {
    int i = 322590098 + 289144832;
    INSTANCE = new EmptyMapProvider();
  }

  @Override
  public final Map toMap() {
    return MapsKt.emptyMap();
  }
}
