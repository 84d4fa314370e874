/*
 * Builds a modified copy of a ParagraphStyle. Any argument left unset (UNSET_INT, null, or a line
 * height with zero unit bits) keeps the existing value.
 */
package unnamed;

public abstract class ParagraphStyleUtils {
    public static final long UNSET_PACKED = AlertBuilder.pack(Float.NaN, 0L);
    public static final int UNSET_INT = 0;

    public static final ParagraphStyle copy(ParagraphStyle paragraphStyle, int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformParagraphStyle, ElevationSpec lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        // A packed value counts as set when its unit bits are non-zero.
        boolean lineHeightSet = (lineHeight & 0xff00000000L) != 0L;
        // A new style is built only if some set argument differs from the current value. Otherwise
        // the same instance is returned, so callers can detect "no change" by identity. For
        // example, textAlign 0 with every other argument unset returns paragraphStyle as is.
        // textAlign 3 against a stored 5 builds a copy with align 3.
        if ((textAlign != UNSET_INT && textAlign != paragraphStyle.textAlign)
                || (lineHeightSet && !PackedUnitValue.unitsEqual(lineHeight, paragraphStyle.lineHeight))
                || (textIndent != null && !textIndent.equals(paragraphStyle.textIndent))
                || (textDirection != UNSET_INT && textDirection != paragraphStyle.textDirection)
                || (platformParagraphStyle != null && !platformParagraphStyle.equals(paragraphStyle.platformStyle))
                || (lineHeightStyle != null && !lineHeightStyle.equals(paragraphStyle.lineHeightStyle))
                || (lineBreak != UNSET_INT && lineBreak != paragraphStyle.lineBreak)
                || (hyphens != UNSET_INT && hyphens != paragraphStyle.hyphens)
                || (textMotion != null && !textMotion.equals(paragraphStyle.textMotion))) {
            return new ParagraphStyle(
                    textAlign == UNSET_INT ? paragraphStyle.textAlign : textAlign,
                    textDirection == UNSET_INT ? paragraphStyle.textDirection : textDirection,
                    lineHeightSet ? lineHeight : paragraphStyle.lineHeight,
                    textIndent == null ? paragraphStyle.textIndent : textIndent,
                    paragraphStyle.platformStyle != null && platformParagraphStyle == null ? paragraphStyle.platformStyle : platformParagraphStyle,
                    lineHeightStyle == null ? paragraphStyle.lineHeightStyle : lineHeightStyle,
                    lineBreak == UNSET_INT ? paragraphStyle.lineBreak : lineBreak,
                    hyphens == UNSET_INT ? paragraphStyle.hyphens : hyphens,
                    textMotion == null ? paragraphStyle.textMotion : textMotion);
        }
        return paragraphStyle;
    }
}
