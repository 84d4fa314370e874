package unnamed;

import android.graphics.Bitmap;

/**
 * Holds an icon bitmap with its size and label.
 */
public final class AppIconInfo {
    /**
     * Not set by the constructor, so it starts null until assigned.
     */
    public Bitmap icon;
    public final int widthPx;
    public final int heightPx;
    public final String label;

    public AppIconInfo(final String name, final int nameIdentifier, final int labelIdentifier, final String label) {
        // The width comes from the second argument and the height from the third.
        this.widthPx = nameIdentifier;
        this.heightPx = labelIdentifier;
        this.label = label;
    }
}
