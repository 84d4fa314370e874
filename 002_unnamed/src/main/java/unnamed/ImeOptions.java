/*
 * Immutable set of keyboard options with value equality, a matching hash and a readable string
 * form; DEFAULT is the shared default set.
 */
package unnamed;

public final class ImeOptions {
    public static final ImeOptions DEFAULT;
    public final boolean autoCorrect;
    public final int capitalization;
    public final FontFamilyResolver hintLocales;
    public final int imeAction;
    public final boolean keyboardType;
    public final boolean singleLine;

    static {
        FontFamilyResolver hintLocales1;
        hintLocales1 = FontFamilyResolver.DEFAULT;
        // Through the constructor mapping, DEFAULT has singleLine false, capitalization 0,
        // autoCorrect true, keyboardType true from the nonzero 1, and imeAction 1.
        DEFAULT = new ImeOptions(false, 0, true, 1, 1, hintLocales1);
    }

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int imeAction, int imeAction2, FontFamilyResolver hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        // The fourth argument is reduced to whether it is nonzero and kept as keyboardType; the
        // fifth argument becomes imeAction.
        this.keyboardType = imeAction != 0;
        this.imeAction = imeAction2;
        this.hintLocales = hintLocales;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ImeOptions) {
            ImeOptions imeOptions = (ImeOptions) other;
            // hintLocales is compared null-safely, and every other field by plain value.
            if (this.singleLine == imeOptions.singleLine && this.capitalization == imeOptions.capitalization && this.autoCorrect == imeOptions.autoCorrect && this.keyboardType == imeOptions.keyboardType && this.imeAction == imeOptions.imeAction && kotlin.jvm.internal.Intrinsics.areEqual(this.hintLocales, imeOptions.hintLocales)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCombiner;
        int withAutoCorrect;
        int hashCombiner2;
        boolean singleLine = this.singleLine;
        // Each field folds into a running value by multiplying by 31 and adding, so field order
        // affects the result.
        int hashCombiner3 = Boolean.hashCode(singleLine) * 31;
        hashCombiner = HashCombiner.combine(this.capitalization, hashCombiner3, 31);
        withAutoCorrect = AnchorTypeUtil.combineBoolean(hashCombiner, this.autoCorrect, 31);
        hashCombiner2 = HashCombiner.combine(this.keyboardType ? 1 : 0, withAutoCorrect, 31);
        // The last combine uses 961, which is 31 squared, and the hash of hintLocales' locales is
        // added on top.
        return this.hintLocales.locales.hashCode() + HashCombiner.combine(this.imeAction, hashCombiner2, 961);
    }

    @Override
    public final String toString() {
        String capitalization;
        capitalization = CapitalizationNames.nameOf(this.capitalization);
        // keyboardType is printed by name from 1 or 0, while autoCorrect itself is printed as the
        // raw boolean.
        String autoCorrect = ApiLevelChecker.keyboardTypeName(this.keyboardType ? 1 : 0);
        String imeAction1 = ImeActionNames.imeActionName(this.imeAction);
        // platformImeOptions is always written as null, since the class holds no such field.
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + capitalization + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + autoCorrect + ", imeAction=" + imeAction1 + ", platformImeOptions=null, hintLocales=" + this.hintLocales + ')';
    }
}
