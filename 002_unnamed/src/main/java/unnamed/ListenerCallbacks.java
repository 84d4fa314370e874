/*
 * A pair of callbacks, each given a menu and an item, for entering and for leaving.
 */
package unnamed;

public abstract interface ListenerCallbacks {
    public void onEnter(ActionMenu menu, ActionItem item);

    public void onExit(ActionMenu menu, ActionItem item);
}
