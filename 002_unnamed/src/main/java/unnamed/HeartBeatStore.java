/*
 * Singleton provider whose get returns the FlagHolder3 held in its Lazy's value field, shared
 * through the static instance.
 */
package unnamed;

public final class HeartBeatStore implements ValueProvider6 {

  public static final HeartBeatStore instance = new HeartBeatStore();

  public final Lazy lazy = new Lazy(new FlagHolder3());

  @Override
  public final Object get() {
    return (FlagHolder3) lazy.value;
  }
}
