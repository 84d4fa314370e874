/*
 * Describes a font source: a required Uri plus an index, a weight, an italic flag, a family name
 * and flags.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class FontDescriptor {
    public final String familyName;
    public final int flags;
    public final int index;
    public final boolean italic;
    public final Uri uri;
    public final int weight;

    public FontDescriptor(Uri uri, int index, int weight, boolean italic, String familyName, int flags) {
        // A null uri fails here with NullPointerException, so every instance has a Uri.
        this.uri = (Uri) Objects.requireNonNull(uri);
        this.index = index;
        this.weight = weight;
        this.italic = italic;
        this.familyName = familyName;
        this.flags = flags;
    }

    public FontDescriptor(String authority, String style) {
        this(new Uri.Builder().scheme("systemfont").authority(authority).build(), 0, 400, false, style, 0);
    }
}
