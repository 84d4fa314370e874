/*
 * Refreshes the tooltip of one of an IconLayout's two icon buttons from the button's content
 * description. Tag 0 picks the start button and any other tag the end button, each with its own
 * listener.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class TintApplier implements IconStateListener {
    public final byte tag;
    public final IconLayout textInputLayout;

    public TintApplier(IconLayout layout, byte b) {
        this.tag = b;
        this.textInputLayout = layout;
    }

    @Override
    public final void applyTint() {
        byte b = this.tag;
        IconLayout textInputLayout = this.textInputLayout;
        switch (b) {
            case 0:
                CheckableImageButton button = textInputLayout.startButton;
                // Reads the description at call time, so the tooltip follows the button's current
                // description.
                CharSequence description = button.getContentDescription();
                PrefReader.setButtonTooltip(button, textInputLayout.startListener, description);
                return;
            default:
                CheckableImageButton button2 = textInputLayout.endButton;
                CharSequence description2 = button2.getContentDescription();
                PrefReader.setButtonTooltip(button2, textInputLayout.endListener, description2);
                return;
        }
    }
}
