/*
 * Callback receiving each lifecycle event together with the owner that raised it.
 */
package unnamed;

public interface StateChangeListener extends BaseListener {
    void onEvent(LifecycleOwner2 owner, LifecycleEvent event);
}
