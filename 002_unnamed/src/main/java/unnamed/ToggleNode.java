/*
 * Node holding two flags and a replaceable handler. isInteractive reports expanded, isDismissible
 * reports clickable, and configure forwards its argument to handler.
 */
package unnamed;

public final class ToggleNode extends BaseEvent implements ConfigurableFeature {
    /**
     * expanded and handler are mutable, unlike clickable, so they can be changed on a live node.
     */
    public boolean expanded;
    public final boolean clickable;
    public ObjectFunction handler;

    public ToggleNode(boolean expanded, boolean clickable, ObjectFunction handler) {
        this.expanded = expanded;
        this.clickable = clickable;
        this.handler = handler;
    }

    @Override
    public final boolean isDismissible() {
        return this.clickable;
    }

    @Override
    public final boolean isInteractive() {
        return this.expanded;
    }

    @Override
    public final void configure(ScopedAction value) {
        // handler must be non-null when configure runs.
        this.handler.invoke(value);
    }
}
