/*
 * Turns an IME action code into behavior. Code 3 runs the target's callback with this handler, 6
 * and 5 move focus in directions 1 and 2, and 7 calls onDone on the listener when one is set.
 * Codes 0, 1, 2 and 4, and 3 without a callback, return false, and codes outside 0 to 7 log
 * "invalid ImeAction" and return false.
 */
package unnamed;

public final class ImeActionHandler {
    public lv focusOwner;
    public SizeSpec imeTarget;
    public final ImeListener listener;

    public ImeActionHandler(ImeListener imeListener) {
        this.listener = imeListener;
    }

    /**
     * imeTarget must be set before any code from 2 to 7, and focusOwner before code 5 or 6. Each
     * of those paths dereferences the field, so a null throws NullPointerException.
     */
    public final boolean performImeAction(int imeAction) {
        hql callback = null;
        if (imeAction == 7) {
            SizeSpec sizeSpec = this.imeTarget;
            (sizeSpec != null ? sizeSpec : null).getClass();
        } else if (imeAction == 2) {
            SizeSpec sizeSpec2 = this.imeTarget;
            (sizeSpec2 != null ? sizeSpec2 : null).getClass();
        } else if (imeAction == 6) {
            SizeSpec sizeSpec3 = this.imeTarget;
            (sizeSpec3 != null ? sizeSpec3 : null).getClass();
        } else if (imeAction == 5) {
            SizeSpec sizeSpec4 = this.imeTarget;
            (sizeSpec4 != null ? sizeSpec4 : null).getClass();
        } else {
            if (imeAction == 3) {
                SizeSpec sizeSpec5 = this.imeTarget;
                callback = (sizeSpec5 != null ? sizeSpec5 : null).callback;
            } else if (imeAction == 4) {
                SizeSpec sizeSpec6 = this.imeTarget;
                (sizeSpec6 != null ? sizeSpec6 : null).getClass();
            } else if (imeAction != 1 && imeAction != 0) {
                CoroutineErrors.log("invalid ImeAction");
                return false;
            }
            // Only code 3 can yield a non-null callback, and when present it replaces the default
            // handling below.
            if (callback != null) {
                callback.invoke(this);
                return true;
            }
        }
        if (imeAction == 6) {
            lv focusOwner2 = this.focusOwner;
            DefaultFocusTraversal4 defaultFocusTraversal4 = (DefaultFocusTraversal4) (focusOwner2 != null ? focusOwner2 : null);
            defaultFocusTraversal4.moveFocus(1, true);
            return true;
        } else if (imeAction == 5) {
            lv focusOwner3 = this.focusOwner;
            DefaultFocusTraversal4 defaultFocusTraversal42 = (DefaultFocusTraversal4) (focusOwner3 != null ? focusOwner3 : null);
            defaultFocusTraversal42.moveFocus(2, true);
            return true;
        } else if (imeAction != 7 || this.listener == null) {
            return false;
        } else {
            ImeActionListener imeActionListener = (ImeActionListener) this.listener;
            imeActionListener.onDone();
            return true;
        }
    }
}
