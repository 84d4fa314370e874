/*
 * Holds a ToggleTarget with enabled and selected flags that are fixed at construction.
 */
package unnamed;

public final class ToggleState {
    public final ToggleTarget state;
    public final boolean enabled;
    public final boolean selected;

    public ToggleState(ToggleTarget state, boolean enabled, boolean selected) {
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
    }
}
