/*
 * Captures every argument of a Dialog2.composeText call so the call can be rerun later with a
 * fresh composer. invoke passes the stored values through unchanged, except that the two flags
 * return as 1 or 0.
 */
package unnamed;

public final class TextComposable implements BinaryFunction {
    public final String $text;
    public final AppInfoSet $style;
    public final long $fontSizeSp;
    public final long $minFontSizeSp;
    public final FontFamilyRef $fontFamily;
    public final long $lineHeightSp;
    public final AlignmentSpec $textAlign;
    public final long $color;
    public final boolean $wrap;
    public final boolean $autoFit;
    public final int $maxLines;
    public final boolean $singleLine;
    public final ModifierChain $modifier;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * wrap and singleLine arrive as ints and are stored as booleans, nonzero meaning true; wrap 2
     * is stored as true and passed back as 1.
     */
    public TextComposable(String text, AppInfoSet style, long fontSizeSp, long minFontSizeSp, FontFamilyRef fontFamily, long lineHeightSp, AlignmentSpec textAlign, long color, int wrap, boolean autoFit, int maxLines, int singleLine, ModifierChain modifier, int changed, int changed1, int defaults) {
        this.$text = text;
        this.$style = style;
        this.$fontSizeSp = fontSizeSp;
        this.$minFontSizeSp = minFontSizeSp;
        this.$fontFamily = fontFamily;
        this.$lineHeightSp = lineHeightSp;
        this.$textAlign = textAlign;
        this.$color = color;
        this.$wrap = wrap != 0;
        this.$autoFit = autoFit;
        this.$maxLines = maxLines;
        this.$singleLine = singleLine != 0;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // unnamed.BinaryFunction
    public Object invoke(Object obj, Object obj2) {
        bvq composer = (bvq) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of $$changed is set before ChangedFlags.update, while $$changed1 goes
        // through without it.
        int changed = ChangedFlags.update(this.$$changed | 1);
        int changed1 = ChangedFlags.update(this.$$changed1);
        Dialog2.composeText(this.$text, this.$style, this.$fontSizeSp, this.$minFontSizeSp, this.$fontFamily, this.$lineHeightSp, this.$textAlign, this.$color, this.$wrap ? 1 : 0, this.$autoFit, this.$maxLines, this.$singleLine ? 1 : 0, this.$modifier, composer, changed, changed1, this.$$default);
        return KotlinUnit.INSTANCE;
    }
}
