/*
 * Works out the text direction at the start and at the end of a string. Each character's bidi type
 * is read, and explicit embedding and override marks are tracked as a nesting depth.
 * getEntryDirection scans forward from index 0. When the first character that ends its scan sits
 * inside an embedding, it then walks back with dirTypeBackward to find the mark that opened that
 * level. getExitDirection only walks backward from the end. Both return -1 for left-to-right, 1
 * for right-to-left and 0 when nothing decides; the two shared instances differ only in their
 * isRtl flag.
 */
package unnamed;

public final class BidiFormatter {
    public static final String LRM_MARK;
    public static final String RLM_MARK;
    public static final BidiFormatter LTR_INSTANCE;
    public static final BidiFormatter RTL_INSTANCE;

    /**
     * The only per-instance state: LTR_INSTANCE holds false and RTL_INSTANCE holds true, so
     * callers can share these two instead of constructing their own.
     */
    public final boolean isRtl;

    static {
        Token token = TokenRegistry.SECONDARY;
        LRM_MARK = "\u200e";
        RLM_MARK = "\u200f";
        LTR_INSTANCE = new BidiFormatter(false);
        RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtl) {
        Token token = TokenRegistry.PRIMARY;
        this.isRtl = isRtl;
    }

    /**
     * Scans the string forwards and returns the direction of the first strong character outside of
     * any embedding (-1 for LTR, 1 for RTL), falling back to the enclosing embedding's direction;
     * returns 0 if none is found.
     */
    public static int getEntryDirection(String str) {
        int unusedMask = 0xffffd11d ^ 0xffffffad;
        BidiCharIterator it = new BidiCharIterator(str);
        // The forward scan moves charIndex by hand below, so it must start at 0 here; the backward
        // walk later resumes from wherever this loop stops.
        it.charIndex = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int nesting = 0;
        // The loop ends at the string's end, or as soon as firstNonEmptyLevel becomes non-zero,
        // which happens only for a character found inside an embedding.
        while (it.charIndex < it.length && firstNonEmptyLevel == 0) {
            String text = it.text;
            int index = it.charIndex;
            it.lastChar = text.charAt(index);
            byte dir;
            // A surrogate pair is read as one code point, so charIndex moves by two and the
            // supplementary character's own directionality is used.
            if (Character.isHighSurrogate(it.lastChar)) {
                int codePoint = Character.codePointAt(text, index);
                it.charIndex = Character.charCount(codePoint) + index;
                dir = Character.getDirectionality(codePoint);
            } else {
                it.charIndex = index + 1;
                char c = it.lastChar;
                // Characters below U+0700 take their type from DIR_TYPE_CACHE; all others go
                // through Character.getDirectionality.
                if (c < '\u0700') {
                    dir = BidiCharIterator.DIR_TYPE_CACHE[c];
                } else {
                    dir = Character.getDirectionality(c);
                }
            }
            switch (dir) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    // A strong character outside every embedding decides at once, so "abc" returns
                    // -1 on its first character.
                    if (nesting == 0) {
                        return -1;
                    }
                    // Inside an embedding the depth is recorded instead, and the direction is
                    // resolved after the loop.
                    firstNonEmptyLevel = nesting;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (nesting == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = nesting;
                    break;
                // Boundary-neutral characters are passed over without ending the scan.
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    ++nesting;
                    // levelDirection holds the direction of the most recently opened embedding, so
                    // it can answer directly if nothing has popped it.
                    levelDirection = -1;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    ++nesting;
                    levelDirection = 1;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    --nesting;
                    // A pop clears levelDirection, so the opener of the recorded level must then
                    // be found by walking backward.
                    levelDirection = 0;
                    break;
                default:
                    // Weak and neutral types such as spaces and digits leave firstNonEmptyLevel at
                    // 0 at top level, so scanning goes on; inside an embedding any of them ends
                    // the scan.
                    firstNonEmptyLevel = nesting;
                    break;
            }
        }
        if (firstNonEmptyLevel != 0) {
            // Example: RLE followed by "a" stops at depth 1 with levelDirection 1 and returns 1,
            // the embedding's direction and not the letter's.
            if (levelDirection != 0) {
                return levelDirection;
            }
            // Walk back to find the embedding that opened the first non-empty level.
            while (it.charIndex > 0) {
                switch (it.dirTypeBackward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (firstNonEmptyLevel == nesting) {
                            return -1;
                        }
                        --nesting;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (firstNonEmptyLevel == nesting) {
                            return 1;
                        }
                        --nesting;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        ++nesting;
                        break;
                    default:
                        break;
                }
            }
        }
        // Reached for an empty string, for text with no deciding character, or when the walk back
        // finds no matching opener.
        return 0;
    }

    /**
     * Scans the string backwards and returns the direction of the last strong character outside of
     * any embedding (-1 for LTR, 1 for RTL), or of the embedding holding it; returns 0 if none is
     * found.
     */
    public static int getExitDirection(String str) {
        BidiCharIterator it = new BidiCharIterator(str);
        // Starting at the length makes the first backward step read the last character.
        it.charIndex = it.length;
        // Walking backward, every PDF raises nesting and every opener lowers it, so nesting is the
        // depth of the character being read.
        int nesting = 0;
        int lastNonEmptyLevel = 0;
        while (it.charIndex > 0) {
            switch (it.dirTypeBackward()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    // The last strong character outside any embedding decides immediately.
                    if (nesting == 0) {
                        return -1;
                    }
                    // Only the first match met while walking back is kept, which is the last such
                    // character in the text.
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = nesting;
                    }
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (nesting == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = nesting;
                    }
                    break;
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    // An opener at the recorded depth encloses the last content, so its direction
                    // is returned. Before any content is seen both values are 0, so "abc" followed
                    // by a trailing RLE returns 1.
                    if (lastNonEmptyLevel == nesting) {
                        return -1;
                    }
                    --nesting;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (lastNonEmptyLevel == nesting) {
                        return 1;
                    }
                    --nesting;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    ++nesting;
                    break;
                default:
                    // At top level this stores 0 and changes nothing; inside an embedding it
                    // records the depth, just as strong characters do.
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = nesting;
                    }
                    break;
            }
        }
        return 0;
    }
}
