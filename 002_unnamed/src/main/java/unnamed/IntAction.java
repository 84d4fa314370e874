package unnamed;

/**
 * Single-method callback, so a lambda can implement it.
 */
public interface IntAction {

    void onValue(int value);
}
