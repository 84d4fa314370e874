/*
 * End-icon delegate whose onStop, in mode 0, detaches the long-click listener from the layout's
 * icon button and refreshes the button's interactive state; every other mode does nothing on stop.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class TouchListenerDetacher extends EndIconDelegate {
    public final byte mode;

    public TouchListenerDetacher(ConfigDelegate delegate, byte mode) {
        super(delegate);
        this.mode = mode;
    }

    @Override
    public final void onStop() {
        byte b = this.mode;
        switch (b) {
            case 0 -> {
                ConfigDelegate layout = this.endLayout;
                // The layout's stored listener is cleared as well as the button's, and
                // updateInteractiveState then gets null to match.
                layout.longClickListener = null;
                CheckableImageButton checkableImageButton = layout.iconButton;
                checkableImageButton.setOnLongClickListener(null);
                ViewCompatHelper2.updateInteractiveState(checkableImageButton, null);
                return;
            }
            default -> {
                return;
            }
        }
    }
}
