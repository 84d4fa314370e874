/*
 * Single-method callback that signals an event with no arguments or result.
 */
package unnamed;

public interface ActionCallback {
  void onEvent();
}
