/*
 * Combines two interfaces and fixes the default buffer size from a system property when the class
 * loads.
 */
package unnamed;

public interface Channel2<E> extends KeyframeValue<E>, Flow<E> {

  public static final Defaults DEFAULTS = Defaults.INSTANCE;

  final class Defaults {

    public static final Defaults INSTANCE = new Defaults();
    public static final int DEFAULT_BUFFER_SIZE;

    static {
      // Passes a default of 64 and a range of 1 to 2147483646.
      int i = (int) CoroutineSysPropUtils.parseLongProperty("kotlinx.coroutines.channels.defaultBuffer", 64,
          1, 2147483646);
      DEFAULT_BUFFER_SIZE = i;
    }
  }
}
