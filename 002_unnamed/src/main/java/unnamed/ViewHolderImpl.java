/*
 * Concrete ViewHolderBase2 that only hands its View to the superclass constructor.
 */
package unnamed;

import android.view.View;

public final class ViewHolderImpl extends ViewHolderBase2 {
    public ViewHolderImpl(View view) {
        super(view);
    }
}
