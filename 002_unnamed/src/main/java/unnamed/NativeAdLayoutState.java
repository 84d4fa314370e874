/*
 * Plain mutable holder for an ad layout's content and media containers, its attached and visible
 * flags, and its width and height.
 */
package unnamed;

import android.view.ViewGroup;

public final class NativeAdLayoutState {
    public ViewGroup adContainer;
    public ViewGroup mediaContainer;
    public boolean attached;
    public boolean visible;
    public int width;
    public int height;
}
