/*
 * Mutable holder for a container and an overlay ViewGroup, their enabled flags and an x/y offset.
 */
package unnamed;

import android.view.ViewGroup;

public final class OverlayContainer {
    public int offsetX;
    public int offsetY;
    public ViewGroup container;
    public ViewGroup overlay;
    public boolean containerEnabled;
    public boolean overlayEnabled;
}
