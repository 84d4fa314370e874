/*
 * Builds text-style configurations, mostly from values resolved out of the composer's local layout
 * state. Each bit in mask makes the caller's argument give way to a default. Bit 1 selects fixed
 * padding, bit 2 selects the themed color, and bit 0x400 selects the themed secondary family. The
 * insets, font size, line height, spacing and the primary and tertiary families always come from
 * the composer, whatever the caller passes.
 */
package unnamed;

public abstract class DefaultTextStyles {
    public static final MutableStateFactory defaultTextStyle;

    static {
        Spec2 spec = new Spec2((byte) 19);
        defaultTextStyle = new MutableStateFactory(spec, (byte) 0);
    }

    public static final TextStyleConfig createTextStyle(
        CornerRadii padding,
        long color,
        FontFamilyRef family,
        LocalResolver composer,
        int mask
    ) {
        // When bit 1 is set, the padding argument is ignored in favour of 16, 24, 16, 8.
        CornerRadii resolvedPadding = (mask & 1) != 0
            ? new CornerRadii(16.0F, 24.0F, 16.0F, 8.0F)
            : padding;
        // When bit 2 is set, the color argument is ignored and the metrics color from the local
        // state is used.
        long resolvedColor = (mask & 2) != 0
            ? ((LayoutState) composer.resolve(LayoutKey.local)).metrics.color
            : color;
        MutableStateFactory styleKey = LayoutKey.local;
        FontFamilyRef primaryFamily = ((LayoutState) composer.resolve(styleKey)).fonts.primaryFamily;
        CornerRadii insets = new CornerRadii(16.0F, 16.0F, 16.0F, 16.0F);
        long fontSize = ((LayoutState) composer.resolve(styleKey)).metrics.fontSize;
        long lineHeight = ((LayoutState) composer.resolve(styleKey)).metrics.lineHeight;
        FontFamilyRef secondaryFamily = (mask & 0x400) != 0
            ? ((LayoutState) composer.resolve(styleKey)).fonts.secondaryFamily
            : family;
        // spacing reads the same metrics.fontSize value as fontSize does.
        long spacing = ((LayoutState) composer.resolve(styleKey)).metrics.fontSize;
        FontFamilyRef tertiaryFamily = ((LayoutState) composer.resolve(styleKey)).fonts.tertiaryFamily;
        return new TextStyleConfig(
            resolvedPadding,
            resolvedColor,
            primaryFamily,
            insets,
            fontSize,
            lineHeight,
            secondaryFamily,
            spacing,
            tertiaryFamily
        );
    }
}
