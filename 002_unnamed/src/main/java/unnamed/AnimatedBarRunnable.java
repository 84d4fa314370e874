/*
 * Runs a vertical animation on the layout's 鑝 view: kind 0 moves it back to translation 0, and any
 * other kind moves it up by its own height. Both paths first call グ, then store the started
 * animator in 酄 with 灕 as its listener.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class AnimatedBarRunnable
implements Runnable {
    public final byte kind;
    public final ActionBarOverlayLayout layout;

    public AnimatedBarRunnable(ActionBarOverlayLayout layout, byte kind) {
        this.kind = kind;
        this.layout = layout;
        int i = -65559 + (-11292 + (-3 + 419495936));
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ActionBarOverlayLayout layout = this.layout;
        // Kind 0 falls out of the switch into the code below, and every other value returns from
        // the default branch.
        switch (kind) {
            default: {
                // Slide the bar up by its own height
                layout.グ();
                layout.酄 = layout.鑝.animate().translationY(-layout.鑝.getHeight()).setListener(layout.灕);
                return;
            }
            case 0: 
        }
        // Slide the bar back to its resting position
        layout.グ();
        layout.酄 = layout.鑝.animate().translationY(0.0f).setListener(layout.灕);
    }
}
