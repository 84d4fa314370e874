package unnamed;

/**
 * Single-method callback, so a lambda can implement it.
 */
public interface EventAction {

    void onEvent(Event value);
}
