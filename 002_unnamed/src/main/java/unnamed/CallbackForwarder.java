/*
 * Adapts an ObjectFunction into a ConfigurableFeature: configure passes the host ScopedAction
 * straight to the wrapped function.
 */
package unnamed;

public final class CallbackForwarder extends BaseEvent implements ConfigurableFeature {
    public final ObjectFunction callback;

    @Override
    public final void configure(final ScopedAction host) {
        this.callback.invoke(host);
    }

    public CallbackForwarder(final ObjectFunction callback) {
        super();
        this.callback = callback;
    }
}
