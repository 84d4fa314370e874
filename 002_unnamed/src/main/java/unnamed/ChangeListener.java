/*
 * A listener that receives change events and tests whether two objects match.
 */
package unnamed;

public interface ChangeListener {
    void onEvent(ChangeEvent event);

    boolean matches(Object arg1, Object arg2);
}
