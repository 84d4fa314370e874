/*
 * Takes a FocusEvent and first checks that the window's focus owner still reports expectedFocus as
 * focused, returning TRUE if it does not. Otherwise id 0 searches among node's siblings for the
 * FocusTarget child in the given direction. Any other id passes direction, onFound, node and a
 * RectBounds to CacheCleaner.evaluate. A successful search returns TRUE; a failed one returns
 * FALSE only when hasMoreContent is false, and null when it is true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Checks that focus has not moved and then searches for the next focus target;
 * {@link #id} picks the search variant.
 */
public final class FocusSearchCallback implements Function1 {
    public final byte id;
    public final FocusTarget expectedFocus;
    public final FocusTarget node;
    public final Object target;
    public final byte direction;
    public final DispatchLambda2 onFound;

    /**
     * direction is narrowed to a byte, so only values from -128 to 127 are kept unchanged.
     */
    public FocusSearchCallback(FocusTarget expectedFocus, FocusTarget node, Object target, int direction, DispatchLambda2 dispatcher, byte id) {
        this.id = id;
        this.expectedFocus = expectedFocus;
        this.node = node;
        this.target = target;
        this.direction = (byte) direction;
        this.onFound = dispatcher;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        Boolean result = null;
        switch (this.id) {
            case 0: {
                FocusTarget child = (FocusTarget) this.target;
                FocusEvent scope = (FocusEvent) scopeObject;
                if (this.expectedFocus != ((FocusManager) ((WindowHost) FocusUtils.windowOf(this.node)).getFocusOwner()).getFocusedTarget()) {
                    // The focused target changed meanwhile.
                    result = Boolean.TRUE;
                } else {
                    boolean found = AppUtils.searchFocusAmongSiblings(this.node, child, this.direction, this.onFound);
                    // found false with hasMoreContent true leaves result null; found false with
                    // hasMoreContent false returns FALSE.
                    if (found || !scope.hasMoreContent()) {
                        result = found;
                    }
                }
                return result;
            }
            default: {
                RectBounds bounds = (RectBounds) this.target;
                FocusEvent scope = (FocusEvent) scopeObject;
                if (this.expectedFocus != ((FocusManager) ((WindowHost) FocusUtils.windowOf(this.node)).getFocusOwner()).getFocusedTarget()) {
                    // The focused target changed meanwhile.
                    result = Boolean.TRUE;
                } else {
                    boolean found = CacheCleaner.evaluate(this.direction, this.onFound, this.node, bounds);
                    if (found || !scope.hasMoreContent()) {
                        result = found;
                    }
                }
                return result;
            }
        }
    }
}
