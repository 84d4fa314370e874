/*
 * Focus callback that casts its node to FocusTargetNode2 and returns the boxed result of
 * requestFocus with the stored direction; every selectorByte branch makes that same call.
 */
package unnamed;

public final class ByteSelectorPredicate implements ObjectFunction {
    public final byte selectorByte;
    public final byte focusDirection;

    public ByteSelectorPredicate(int focusDirection, byte selectorByte) {
        this.selectorByte = selectorByte;
        // Narrowed to byte, so only values from -128 to 127 survive unchanged.
        this.focusDirection = (byte) focusDirection;
    }

    @Override // unnamed.ObjectFunction
    public final Object invoke(Object node) {
        byte selector = this.selectorByte;
        byte direction = this.focusDirection;
        FocusTargetNode2 focusTargetNode2 = (FocusTargetNode2) node;
        return Boolean.valueOf(selector == 0 ? focusTargetNode2.requestFocus(direction) : selector == 1 ? focusTargetNode2.requestFocus(direction) : selector == 2 ? focusTargetNode2.requestFocus(direction) : focusTargetNode2.requestFocus(direction));
    }
}
