/*
 * Refreshes the tooltip of one of two checkable buttons from its current content description.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ContentDescriptionUpdater implements Updatable {
    public final ConfigDelegate delegate;
    /**
     * 0 selects the first button and its long-click listener; any other value selects the second
     * pair.
     */
    public final byte side;

    public ContentDescriptionUpdater(ConfigDelegate delegate, byte side) {

        this.side = side;
        this.delegate = delegate;
        int test = 22672 - -806223872;
    }

    @Override
    public final void run() {
        byte currentSide = side;
        switch (currentSide) {
            case 0:
                ConfigDelegate owner = delegate;
                CheckableImageButton btn = owner.firstButton;
                // The content description is read at run time, so the tooltip follows whatever the
                // description is when this runs.
                ViewCompatHelper2.setButtonTooltip(btn, owner.firstLongClickListener, btn.getContentDescription());
                break;
            default:
                ConfigDelegate owner2 = delegate;
                CheckableImageButton btn2 = owner2.secondButton;
                ViewCompatHelper2.setButtonTooltip(btn2, owner2.secondLongClickListener, btn2.getContentDescription());
                break;
        }
    }
}
