/*
 * Callback contract that receives a boolean when a flag changes.
 */
package unnamed;

public interface FlagListener {

    void onFlagChanged(boolean enabled);
}
