/*
 * Concrete EventAdapterBase that only hands its ConfigSource to the superclass constructor.
 */
package unnamed;

public final class BaseEventAdapter extends EventAdapterBase {

  public BaseEventAdapter(ConfigSource cfg) {
    super(cfg);
  }
}
