/*
 * Feature whose configure step ignores the scoped action it receives.
 */
package unnamed;

public final class NoOpEventListener extends BaseEvent implements ConfigurableFeature {
    @Override
    public final void configure(ScopedAction scopedAction) {
    }
}
