/*
 * Pairs a label with a kind byte. The static instances group names by kinds 0 through 3, while the
 * context constructor builds kind 4 names. toString returns the label only for kinds 0 to 3, so
 * kind 4 names fall back to Object's default string and their label must be read from the field.
 */
package unnamed;

import android.content.Context;

public final class TaggedName {

    public static final Object lock = new Object();
    public static volatile ResponseCodeMap sharedCache;
    public final byte code;
    public final String label;

    public TaggedName(String label, byte kind) {
        this.code = kind;
        this.label = label;
    }

    /**
     * A present result has its value passed through Constants.qualifyName with the context;
     * otherwise the raw value becomes the label.
     */
    public TaggedName(Context context, ResultHolder result) {
        this.code = 4;

        if (result.isPresent()) {
            this.label = Constants.qualifyName(context, result.getValue());
        } else {
            this.label = result.getValue();
        }
    }

    @Override
    public String toString() {
        switch (this.code) {
            case 0:
            case 1:
            case 2:
            case 3:
                return label;
            default:
                return super.toString();
        }
    }

    /**
     * Kinds 0 and 1 share labels such as TINK, and equals is not overridden, so only identity
     * tells tinkRaw apart from tinkTagged.
     */
    public static final TaggedName tinkRaw = new TaggedName("TINK", (byte)0);
    public static final TaggedName crunchyRaw = new TaggedName("CRUNCHY", (byte)0);
    public static final TaggedName noPrefixRaw = new TaggedName("NO_PREFIX", (byte)0);
    public static final TaggedName tinkTagged = new TaggedName("TINK", (byte)1);
    public static final TaggedName crunchyTagged = new TaggedName("CRUNCHY", (byte)1);
    public static final TaggedName legacyTagged = new TaggedName("LEGACY", (byte)1);
    public static final TaggedName noPrefixTagged = new TaggedName("NO_PREFIX", (byte)1);
    public static final TaggedName enabled = new TaggedName("ENABLED", (byte)2);
    public static final TaggedName disabled = new TaggedName("DISABLED", (byte)2);
    public static final TaggedName destroyed = new TaggedName("DESTROYED", (byte)2);
    public static final TaggedName unknownKeyMaterial = new TaggedName("UNKNOWN_KEYMATERIAL", (byte)3);
    public static final TaggedName symmetric = new TaggedName("SYMMETRIC", (byte)3);
    public static final TaggedName asymmetricPrivate = new TaggedName("ASYMMETRIC_PRIVATE", (byte)3);
    public static final TaggedName asymmetricPublic = new TaggedName("ASYMMETRIC_PUBLIC", (byte)3);
    public static final TaggedName remote = new TaggedName("REMOTE", (byte)3);
}
