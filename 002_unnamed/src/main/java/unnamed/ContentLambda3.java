/*
 * Captures every argument of one Collector2.renderText call so the same call can be replayed later
 * against a Composer given at that time. Two int flags are stored as booleans and turned back into
 * 1 or 0 when the call is replayed.
 */
package unnamed;

import java.util.Map;

public final class ContentLambda3 implements BinaryFunction {
    public final AppInfoSet $shape;
    public final ObjectFunction $colorScheme;
    public final PackageKey $rangeSpec;
    public final boolean $enabled;
    public final boolean $singleLine;
    public final int $maxLines;
    public final ObjectFunction $onClick;
    public final int $$changed;
    public final int $$default;
    public final Map $extras;
    public final boolean $focusable;
    public final FontFamilyResolver $inlineStyle;
    public final Composable $lambdaContent;
    public final boolean $visible;
    public final FontFamilyHolder $textAlign;

    /**
     * i and i12 become booleans by a non-zero test, so i = 5 is replayed as 1. The last two ints
     * are kept unchanged as the changed and default masks.
     */
    public ContentLambda3(Composable composableFunction, PackageKey slotValueHolder, ObjectFunction function, boolean z, Map map, AppInfoSet glyphRun, int i, boolean z2, int i11, int i12, FontFamilyHolder fontFamilyHolder, FontFamilyResolver textStyleValueHolder, ObjectFunction function2, int i13, int i14) {
        this.$lambdaContent = composableFunction;
        this.$rangeSpec = slotValueHolder;
        this.$colorScheme = function;
        this.$enabled = z;
        this.$extras = map;
        this.$shape = glyphRun;
        this.$focusable = i != 0;
        this.$visible = z2;
        this.$maxLines = i11;
        this.$singleLine = i12 != 0;
        this.$textAlign = fontFamilyHolder;
        this.$inlineStyle = textStyleValueHolder;
        this.$onClick = function2;
        this.$$changed = i13;
        this.$$default = i14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the changed mask before Logger6.updateChangedFlags. The default mask
        // goes through the same function without that extra bit.
        Collector2.renderText(this.$lambdaContent, this.$rangeSpec, this.$colorScheme, this.$enabled, this.$extras, this.$shape, this.$focusable ? 1 : 0, this.$visible, this.$maxLines, this.$singleLine ? 1 : 0, this.$textAlign, this.$inlineStyle, this.$onClick, composer, Logger6.updateChangedFlags(this.$$changed | 1), Logger6.updateChangedFlags(this.$$default));
        return KotlinUnit.INSTANCE;
    }
}
