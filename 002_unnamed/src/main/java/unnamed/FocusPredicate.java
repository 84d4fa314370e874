/*
 * Answers hasFocus by asking the scope for its focus state. The owner and focus owner it holds are
 * not read by that method.
 */
package unnamed;

public final class FocusPredicate implements FocusQuery {
    public MeasureResult owner;
    public final IntrinsicScope scope;
    public final FocusOwner focusOwner;

    public FocusPredicate(MeasureResult measureResult, IntrinsicScope intrinsicScope, FocusOwner focusOwner) {
        this.owner = measureResult;
        this.scope = intrinsicScope;
        this.focusOwner = focusOwner;
    }

    @Override // unnamed.FocusQuery
    public final boolean hasFocus() {
        return this.scope.getFocusState().isFocused();
    }
}
