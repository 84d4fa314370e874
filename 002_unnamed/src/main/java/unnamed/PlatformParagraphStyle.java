/*
 * Immutable value that pairs a font-padding flag with an emoji match mode and compares by both
 * fields. DEFAULT and the no-argument constructor both produce (0, false), so they are equal and
 * hash alike. toString renders the mode through EmojiSupport.describe rather than as a raw number.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public static final PlatformParagraphStyle DEFAULT = new PlatformParagraphStyle(0, false);
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    public PlatformParagraphStyle(int i, boolean z) {
        this.includeFontPadding = z;
        this.emojiSupportMatch = i;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31*flagHash + modeHash, using the same two fields that equals
        // compares.
        int hashCode = Boolean.hashCode(this.includeFontPadding);
        return (hashCode * 31) + Integer.hashCode(this.emojiSupportMatch);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformParagraphStyle)) {
            return false;
        }
        PlatformParagraphStyle platformParagraphStyle = (PlatformParagraphStyle) obj;
        if (this.includeFontPadding != platformParagraphStyle.includeFontPadding) {
            return false;
        }
        return this.emojiSupportMatch == platformParagraphStyle.emojiSupportMatch;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PlatformParagraphStyle(includeFontPadding=");
        stringBuilder.append(this.includeFontPadding);
        stringBuilder.append(", emojiSupportMatch=");
        stringBuilder.append(EmojiSupport.describe(this.emojiSupportMatch));
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
