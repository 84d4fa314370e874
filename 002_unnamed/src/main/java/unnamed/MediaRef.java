/*
 * Mutable holder for a media Uri with its size, rotation and crop flag.
 */
package unnamed;

import android.net.Uri;

public final class MediaRef {
    public boolean cropped;
    public int height;
    public int rotation;
    public Uri uri;
    public int width;
}
