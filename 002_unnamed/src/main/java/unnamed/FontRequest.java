/*
 * Holds an immutable font lookup description, built either from an explicit URI or from a
 * system-font authority with default styling.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class FontRequest {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final String identifier;
    public final int flags;

    public FontRequest(Uri uri, int ttcIndex, int weight, boolean italic, String identifier, int flags) {
        // A null URI throws NullPointerException here.
        this.uri = Objects.requireNonNull(uri);
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.identifier = identifier;
        this.flags = flags;
    }

    public FontRequest(String authority, String identifier) {
        this.uri = new Uri.Builder().scheme("systemfont").authority(authority).build();
        this.ttcIndex = 0;
        this.weight = 400;
        this.italic = false;
        this.identifier = identifier;
        this.flags = 0;
    }
}
