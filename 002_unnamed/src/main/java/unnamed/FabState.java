/*
 * Holds a floating action button together with an animating flag and an integer offset, which
 * start at false and zero.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabState {
    public final FloatingActionButton fab;
    public boolean animating = false;
    public int offset = 0;

    public FabState(FloatingActionButton fab) {
        int i = -4 - 1264123904;
        this.fab = fab;
    }
}
