/*
 * Process-wide singleton that holds one canFocus flag in a static field. The getter fails until
 * the setter has been called at least once.
 */
package unnamed;

public final class CanFocusHolder implements StatefulValues {
    public static final CanFocusHolder INSTANCE = new CanFocusHolder();
    public static Boolean canFocusValue;

    @Override
    public final boolean getCanFocus() {
        // A null value means the flag was never written, so reading it first throws rather than
        // returning a default.
        Boolean bool = canFocusValue;
        if (bool == null) {
            throw AnchorTypeUtil.createException("canFocus is read before it is written");
        }
        return ((Boolean) bool).booleanValue();
    }

    @Override
    public final void setCanFocus(boolean z) {
        canFocusValue = Boolean.valueOf(z);
    }
}
