/*
 * Pairs two modifier chains, one for size and corner modifiers and one for everything else. It
 * gives them value-style equality, hashing and a text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractedSizeAndCornerModifiers {
    public final ChainableFunction nonSizeOrCornerModifiers;
    public final ChainableFunction sizeAndCornerModifiers;

    /**
     * With this constructor, sizeAndCornerModifiers is always EmptyModifier. The given chain
     * becomes nonSizeOrCornerModifiers unless bit 2 of i is set, so i = 2 leaves both chains
     * empty.
     */
    public ExtractedSizeAndCornerModifiers(ChainableFunction chainableFunction, int i) {
        this(EmptyModifier.INSTANCE, (i & 2) != 0 ? EmptyModifier.INSTANCE : chainableFunction);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtractedSizeAndCornerModifiers)) {
            return false;
        }
        ExtractedSizeAndCornerModifiers that = (ExtractedSizeAndCornerModifiers) obj;
        if (!Intrinsics.areEqual(this.sizeAndCornerModifiers, that.sizeAndCornerModifiers)) {
            return false;
        }
        return Intrinsics.areEqual(this.nonSizeOrCornerModifiers, that.nonSizeOrCornerModifiers);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode directly, so both chains must be non-null. The result
        // is 31 times the size-and-corner hash plus the other chain's hash.
        return this.nonSizeOrCornerModifiers.hashCode() + (this.sizeAndCornerModifiers.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ExtractedSizeAndCornerModifiers(sizeAndCornerModifiers=" + this.sizeAndCornerModifiers + ", nonSizeOrCornerModifiers=" + this.nonSizeOrCornerModifiers + ')';
    }

    public ExtractedSizeAndCornerModifiers(ChainableFunction chainableFunction, ChainableFunction chainableFunction2) {
        this.sizeAndCornerModifiers = chainableFunction;
        this.nonSizeOrCornerModifiers = chainableFunction2;
    }
}
