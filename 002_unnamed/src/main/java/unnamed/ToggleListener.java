/*
 * Callback notified with two boolean values when a state changes.
 */
package unnamed;

public abstract interface ToggleListener
{
  public abstract void onStateChanged(boolean first, boolean second);
}
