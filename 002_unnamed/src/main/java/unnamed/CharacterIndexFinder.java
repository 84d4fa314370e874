/*
 * Finds separator positions for splitting by testing each character against a CharMatcher taken
 * from the factory's target.
 */
package unnamed;

public final class CharacterIndexFinder extends VersionedParcelable {
    public final HostLifecycleManager matcherFactory;

    public CharacterIndexFinder(HostLifecycleManager hostLifecycleManager, Logger9 logger9, CharSequence charSequence) {
        super(logger9, charSequence);
        this.matcherFactory = hostLifecycleManager;
    }

    @Override
    public final int separatorStart(int i) {
        // Scans forward from i and returns the first index whose character matches, or -1 when
        // none does; matching commas in "a,b" from 0 returns 1.
        CharMatcher charMatcher = (CharMatcher) this.matcherFactory.target;
        CharSequence charSequence = this.toSplit;
        int length = charSequence.length();
        // When i equals length, the loop is skipped and the result is -1.
        Preconditions5.checkPositionIndex(i, length);
        while (i < length) {
            if (charMatcher.matches(charSequence.charAt(i))) {
                return i;
            }
            i++;
        }
        return -1;
    }
}
