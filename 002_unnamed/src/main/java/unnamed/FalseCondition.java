/*
 * Condition that reports disabled on every call.
 */
package unnamed;

public final class FalseCondition implements FocusEvent {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
