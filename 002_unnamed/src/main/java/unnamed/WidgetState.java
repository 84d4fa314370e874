/*
 * Event that also supplies a default value, always the shared NoneMarker instance.
 */
package unnamed;

public final class WidgetState extends BaseEvent implements ValueSupplier4 {
    public LambdaDispatcher ownerPlugin;

    @Override
    public final Object getDefaultValue() {
        return NoneMarker.INSTANCE;
    }
}
