/*
 * Predicate used while searching for a focus candidate: given a flag source, it returns TRUE,
 * FALSE or null. When currentFocus is no longer the owner's focused node, the answer is TRUE.
 * Otherwise id chooses the check: 0 compares the candidate with a FocusTargetNode2, and any other
 * id compares it with a Rect2. In both cases the compared value is held in focusOrder.
 */
package unnamed;

public final class FocusTargetFilter implements ObjectFunction {
    public final byte id;
    public final FocusTargetNode2 currentFocus;
    public final FocusTargetNode2 candidate;
    public final Object focusOrder;
    public final byte direction;
    public final WorkSpecRunner rect;

    /**
     * direction arrives as an int and is narrowed to a byte, so only values from -128 to 127 keep
     * their value. id is passed last and picks the branch in invoke.
     */
    public FocusTargetFilter(FocusTargetNode2 focusTargetNode2, FocusTargetNode2 focusTargetNode22, Object obj, int i, WorkSpecRunner workSpecRunner, byte b) {
        this.id = b;
        this.currentFocus = focusTargetNode2;
        this.candidate = focusTargetNode22;
        this.focusOrder = obj;
        this.direction = (byte) i;
        this.rect = workSpecRunner;
    }

    @Override // unnamed.ObjectFunction
    public final Boolean invoke(Object obj) {
        Boolean result = null;
        switch (this.id) {
            case 0: {
                FocusTargetNode2 focusRect = (FocusTargetNode2) this.focusOrder;
                FlagSource flagSource = (FlagSource) obj;
                // The focused node is read fresh from the candidate's owner on every call, so
                // focus that has moved elsewhere makes the answer TRUE without running the check.
                if (this.currentFocus != ((FocusManager) ((ComposeOwner) AdSdkInitializer.requireCoordinator(this.candidate)).getFocusOwner()).getFocusedNode()) {
                    result = Boolean.TRUE;
                } else {
                    boolean checkCandidate = ComposeEffects.checkCandidate(this.candidate, focusRect, this.direction, this.rect);
                    // no answer yet while the source may still change
                    if (checkCandidate || !flagSource.isEnabled()) {
                        result = Boolean.valueOf(checkCandidate);
                    }
                }
                return result;
            }
            default: {
                Rect2 focusRect2 = (Rect2) this.focusOrder;
                FlagSource flagSource2 = (FlagSource) obj;
                if (this.currentFocus != ((FocusManager) ((ComposeOwner) AdSdkInitializer.requireCoordinator(this.candidate)).getFocusOwner()).getFocusedNode()) {
                    result = Boolean.TRUE;
                } else {
                    // Same outcomes as branch 0 but tested against a rectangle: TRUE on a hit, and
                    // FALSE on a miss only once the flag source is disabled.
                    boolean isCandidateInRect = Defaults13.isCandidateInRect(this.direction, this.rect, this.candidate, focusRect2);
                    if (isCandidateInRect || !flagSource2.isEnabled()) {
                        result = Boolean.valueOf(isCandidateInRect);
                    }
                }
                return result;
            }
        }
    }
}
