/*
 * Text-style helpers: merge lays optional values over an existing CornerSizeSpec and returns the
 * input itself when nothing would change, and two interpolation helpers blend values. Packed unit
 * values are interpolated numerically only when both sides carry a unit type. In merge, a null
 * reference, a color or background of 16, or a packed unit value with zero in bits 32 to 39 means
 * "not given" and keeps the existing field. Brush, color and alpha are folded into one
 * SizeProvider before the other fields are filled in.
 */
package unnamed;

public abstract class TextStyleKt {
    public static final long DEFAULT_FONT_SIZE = AlertBuilder.sp(14);
    public static final long DEFAULT_LETTER_SPACING = AlertBuilder.sp(0);
    public static final PackedSize DEFAULT_COLOR = new PackedSize(-72057594037927936L);

    /**
     * Returns textStyle itself when none of the given values changes it, otherwise a copy with
     * every non-null or specified value applied.
     */
    public static final CornerSizeSpec merge(CornerSizeSpec textStyle, long color, PointerHandler brush, float alpha, long fontSize, FontWeight fontWeight, FontStyle2 fontStyle, FontSynthesis fontSynthesis, FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextIndent textIndent, FontFamilyResolver2 fontFamilyResolver, long background, TextAlignment textAlign, TextDirectionType textDirection, LineHeightStyle lineHeight, PaintStyle textGeometricTransform) {
        // The cheaper checks come first. Any attribute here that is given and differs from
        // textStyle forces a new style. A brush that differs, including a non-null brush where the
        // style has none, also counts, and alpha counts only when a brush is given.
        boolean hasAttributes = ((fontSize & 0xff00000000L) != 0L && !PackedUnitValue.unitsEqual(fontSize, textStyle.fontSize)) || (brush == null && color != 16 && !LongComparable.isEqual(color, textStyle.sizeProvider.getPackedSize())) || ((fontStyle != null && !fontStyle.equals(textStyle.fontStyle)) || ((fontWeight != null && !fontWeight.equals(textStyle.fontWeight)) || ((fontFamily != null && fontFamily != textStyle.fontFamily) || (((letterSpacing & 0xff00000000L) != 0L && !PackedUnitValue.unitsEqual(letterSpacing, textStyle.letterSpacing)) || ((textAlign != null && !textAlign.equals(textStyle.textAlign)) || (!CommonUtils.equalsNullSafe(brush, textStyle.sizeProvider.getTextStyle()) || ((brush != null && alpha != textStyle.sizeProvider.getDensity()) || ((fontSynthesis != null && !fontSynthesis.equals(textStyle.fontSynthesis)) || (fontFeatureSettings != null && !fontFeatureSettings.equals(textStyle.fontFeatureSettings))))))))));
        // The remaining fields matter only when nothing above differs; if every given value
        // matches textStyle, the same instance is returned and nothing is allocated.
        boolean unchanged = !hasAttributes && (baselineShift == null || baselineShift.equals(textStyle.baselineShift)) && ((textIndent == null || textIndent.equals(textStyle.textIndent)) && ((fontFamilyResolver == null || fontFamilyResolver.equals(textStyle.fontFamilyResolver)) && ((background == 16 || LongComparable.isEqual(background, textStyle.background)) && ((textDirection == null || textDirection.equals(textStyle.textDirection)) && ((lineHeight == null || lineHeight.equals(textStyle.lineHeight)) && (textGeometricTransform == null || textGeometricTransform.equals(textStyle.paintStyle)))))));
        if (unchanged) {
            return textStyle;
        }
        SizeProvider resolvedBrush;
        // A brush takes precedence over color. A BrushHolder becomes a PackedSize after
        // ComposerOps.applyAlpha, or UnspecifiedSize if that yields 16. A ShaderBrush keeps its
        // alpha inside a BrushStyle.
        if (brush != null) {
            if (brush instanceof BrushHolder) {
                long resolvedColor = ComposerOps.applyAlpha(alpha, ((BrushHolder) brush).brush);
                if (resolvedColor != 16) {
                    resolvedBrush = new PackedSize(resolvedColor);
                } else {
                    resolvedBrush = UnspecifiedSize.INSTANCE;
                }
            } else if (brush instanceof ShaderBrush) {
                resolvedBrush = new BrushStyle((ShaderBrush) brush, alpha);
            } else {
                // Any other PointerHandler type goes to Errors.unreachable.
                Errors.unreachable();
                return null;
            }
        } else if (color != 16) {
            resolvedBrush = new PackedSize(color);
        } else {
            resolvedBrush = UnspecifiedSize.INSTANCE;
        }
        SizeProvider other1 = textStyle.sizeProvider;
        // Reconcile with the existing provider. A new BrushStyle over an old one inherits the old
        // alpha when its own is NaN. An existing BrushStyle is kept over any non-brush value, even
        // a given color. An unspecified result keeps the old provider.
        if (resolvedBrush instanceof BrushStyle) {
            if (other1 instanceof BrushStyle) {
                // A NaN alpha falls back to the alpha of the existing brush.
                BrushStyle brush2 = (BrushStyle) resolvedBrush;
                float alpha2 = brush2.alpha;
                resolvedBrush = new BrushStyle(brush2.shaderBrush, Float.isNaN(alpha2) ? ((BrushStyle) other1).alpha : alpha2);
            }
        } else if (other1 instanceof BrushStyle) {
            resolvedBrush = other1;
        } else if (resolvedBrush.equals(UnspecifiedSize.INSTANCE)) {
            resolvedBrush = other1;
        }
        // From here on, each parameter left null or unspecified takes textStyle's value, so the
        // result carries every field that was not overridden.
        if (fontFamily == null) {
            fontFamily = textStyle.fontFamily;
        }
        long fontSize2 = fontSize;
        if ((fontSize2 & 0xff00000000L) == 0L) {
            fontSize2 = textStyle.fontSize;
        }
        if (fontWeight == null) {
            fontWeight = textStyle.fontWeight;
        }
        if (fontStyle == null) {
            fontStyle = textStyle.fontStyle;
        }
        if (fontSynthesis == null) {
            fontSynthesis = textStyle.fontSynthesis;
        }
        if (fontFeatureSettings == null) {
            fontFeatureSettings = textStyle.fontFeatureSettings;
        }
        long letterSpacing3 = letterSpacing;
        if ((letterSpacing3 & 0xff00000000L) == 0L) {
            letterSpacing3 = textStyle.letterSpacing;
        }
        if (baselineShift == null) {
            baselineShift = textStyle.baselineShift;
        }
        if (textIndent == null) {
            textIndent = textStyle.textIndent;
        }
        if (fontFamilyResolver == null) {
            fontFamilyResolver = textStyle.fontFamilyResolver;
        }
        long background2 = background;
        // 16 marks an unspecified background here, as it does for color above.
        if (background2 == 16) {
            background2 = textStyle.background;
        }
        if (textAlign == null) {
            textAlign = textStyle.textAlign;
        }
        if (textDirection == null) {
            textDirection = textStyle.textDirection;
        }
        if (lineHeight == null) {
            lineHeight = textStyle.lineHeight;
        }
        if (textGeometricTransform == null) {
            textGeometricTransform = textStyle.paintStyle;
        }
        return new CornerSizeSpec(resolvedBrush, fontSize2, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing3, baselineShift, textIndent, fontFamilyResolver, background2, textAlign, textDirection, lineHeight, textGeometricTransform);
    }

    public static final Object lerpDiscrete(float fraction, Object start, Object stop) {
        // Picks start for fractions below 0.5 and stop otherwise, so a fraction of exactly 0.5
        // already returns stop.
        return fraction < 0.5 ? start : stop;
    }

    public static final long lerpTextUnit(long start, long stop, float fraction) {
        // The 0xff00000000 mask isolates the unit-type bits that withUnits later re-applies; zero
        // there means the value is unspecified.
        long startType = start & 0xff00000000L;
        long stopType = stop & 0xff00000000L;
        if (startType != 0L && stopType != 0L) {
            if (startType == 0L || stopType == 0L) {
                Preconditions4.checkArgument("Cannot perform operation for Unspecified type.");
            }
            // Both values must share a unit; mismatched units are reported through
            // Preconditions4.checkArgument with both unit names.
            if (!TextUnit.isSameValue(PackedUnitValue.unitOf(start), PackedUnitValue.unitOf(stop))) {
                Preconditions4.checkArgument("Cannot perform operation for " + TextUnit.unitName(PackedUnitValue.unitOf(start)) + " and " + TextUnit.unitName(PackedUnitValue.unitOf(stop)));
            }
            // The values are blended by BytesUtil.lerp and re-packed with start's unit type, which
            // the check above has made equal to stop's.
            return AlertBuilder.withUnits(BytesUtil.lerp(PackedUnitValue.valueOf(start), PackedUnitValue.valueOf(stop), fraction), startType);
        }
        // If either side is unspecified, no numeric blend is possible, so the packed value
        // switches from start to stop at fraction 0.5.
        return ((PackedUnitValue) lerpDiscrete(fraction, new PackedUnitValue(start), new PackedUnitValue(stop))).packed;
    }
}
