/*
 * Caches the text layout for one string and style so that repeated measuring skips work.
 * getOrCreateMultiParagraph builds the TextLayoutResult for a layout direction. computeHeight
 * answers height-for-width queries and memoises the answer in cachedWidth/cachedHeight.
 * updateLayout builds or reuses a Paragraph for full constraints and records the constrained size
 * and overflow. A changed density in setDensity wipes all cached layout state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ParagraphLayoutCache {
    public int overflowType;
    public int minLines;
    public FontFamilyHolder fontFamilyResolver;
    /**
     * Width sits in the upper 32 bits and height in the lower, so width 120 and height 40 pack to
     * (120L << 32) | 40.
     */
    public long layoutSize;
    public long lastConstraints;
    public boolean didOverflow;
    public AppInfoSet textStyle;
    public boolean softWrap;
    /**
     * -1 in cachedWidth/cachedHeight means no memoised query. Any rebuild of the multi-paragraph
     * and any density change reset both to -1.
     */
    public int cachedWidth;
    public FontFamilyResolver fontFamily;
    public long lastDensity;
    public Paragraph paragraph;
    public TextPositionCalculator cache;
    public TextLayoutResult multiParagraph;
    public int cachedHeight;
    public String text;
    public int maxLines;
    /**
     * Set when a rebuild was caused by stale fonts. While set, updateLayout will not reuse the
     * existing Paragraph, and only a fresh build clears it.
     */
    public boolean dirty;
    /**
     * A two-bit event log: each updateLayout shifts in 3 and each density reset shifts in 1. The
     * long keeps the last 32 events.
     */
    public long history;
    public AppStorage layoutDirection;
    public MeasureScope density;

    public ParagraphLayoutCache(String str, AppInfoSet app_info_set, FontFamilyHolder font_family_holder, FontFamilyResolver font_family_resolver, int i, boolean z, int i4, int i5) {
        this.text = str;
        this.textStyle = app_info_set;
        this.fontFamilyResolver = font_family_holder;
        this.fontFamily = font_family_resolver;
        this.overflowType = i;
        this.softWrap = z;
        this.maxLines = i4;
        this.minLines = i5;
        this.lastDensity = DrawHelper_androidKt.packDensity(Float.NaN, Float.NaN);
        this.layoutSize = 0L;
        this.lastConstraints = Constraints.fromBounds(0, 0, 0, 0);
        this.cachedWidth = -1;
        this.cachedHeight = -1;
    }

    /**
     * Returns the height for width i. It reuses cachedHeight when the width and direction match
     * the last query and the fonts are fresh. Otherwise it lays out against width 0..i with
     * unbounded height, rounds the height up, raises it to the constraints' minimum height and
     * memoises the pair. Calling computeHeight(200, d) twice lays out only once.
     */
    public final int computeHeight(int i, AppStorage measureScope_layoutcache_adapterlayoutparams) {
        int i4 = this.cachedWidth;
        int i5 = this.cachedHeight;
        // The i4 == -1 test stops a query for width -1 from matching the empty sentinel.
        if (i != i4 || i4 == -1 || measureScope_layoutcache_adapterlayoutparams != this.layoutDirection) {
            long constraints = Constraints.create(0, i, 0, Integer.MAX_VALUE);
            if (this.minLines > 1) {
                constraints = applyMaxLines(this, constraints, measureScope_layoutcache_adapterlayoutparams);
            }
            // This must be fetched before the memo is written, because a rebuild resets
            // cachedWidth/cachedHeight to -1 and would erase the new values.
            TextLayoutResult result = (TextLayoutResult) getOrCreateMultiParagraph(measureScope_layoutcache_adapterlayoutparams);
            boolean wrap = this.softWrap;
            int i6 = this.overflowType;
            long finalConstraints = ParagraphConstraints.finalConstraints(constraints, wrap, i6, result.intrinsics.maxIntrinsicWidth());
            int i7 = this.maxLines;
            boolean z = this.softWrap;
            // The line limit drops to 1 when soft wrap is off and overflowType is 2, 4 or 5, or
            // when maxLines is below 1.
            if ((!z && (i6 == 2 || i6 == 4 || i6 == 5)) || i7 < 1) {
                i7 = 1;
            }
            int height = BodyText1.ceilToInt(new Paragraph(result, i7, i6, finalConstraints).height);
            int minHeight = Constraints2.getMinHeight(constraints);
            if (height < minHeight) {
                height = minHeight;
            }
            this.cachedWidth = i;
            this.cachedHeight = height;
            return height;
        }
        // The memo hit is still recomputed by the same steps when the fonts went stale.
        TextLayoutResult textLayoutResult = this.multiParagraph;
        if (textLayoutResult == null || !textLayoutResult.hasStaleFonts()) {
            return i5;
        }
        long constraints2 = Constraints.create(0, i, 0, Integer.MAX_VALUE);
        if (this.minLines > 1) {
            constraints2 = applyMaxLines(this, constraints2, measureScope_layoutcache_adapterlayoutparams);
        }
        TextLayoutResult result2 = (TextLayoutResult) getOrCreateMultiParagraph(measureScope_layoutcache_adapterlayoutparams);
        boolean wrap2 = this.softWrap;
        int i8 = this.overflowType;
        long finalConstraints2 = ParagraphConstraints.finalConstraints(constraints2, wrap2, i8, result2.intrinsics.maxIntrinsicWidth());
        int i9 = this.maxLines;
        boolean z2 = this.softWrap;
        if ((!z2 && (i8 == 2 || i8 == 4 || i8 == 5)) || i9 < 1) {
            i9 = 1;
        }
        int height2 = BodyText1.ceilToInt(new Paragraph(result2, i9, i8, finalConstraints2).height);
        int minHeight2 = Constraints2.getMinHeight(constraints2);
        if (height2 < minHeight2) {
            height2 = minHeight2;
        }
        this.cachedWidth = i;
        this.cachedHeight = height2;
        return height2;
    }

    /**
     * Returns true only when a new Paragraph is built. The existing one is reused when it is
     * clean, the fonts are fresh and the direction is unchanged, and either the constraints are
     * identical, or the widths match, the paragraph fits the new max height and it did not exceed
     * its line limit. Identical constraints return at once. Otherwise reuse refreshes only
     * layoutSize, didOverflow and lastConstraints.
     */
    public final boolean updateLayout(long j, AppStorage measureScope_layoutcache_adapterlayoutparams) {
        this.history = (this.history << 2) | 3;
        if (this.minLines > 1) {
            j = applyMaxLines(this, j, measureScope_layoutcache_adapterlayoutparams);
        }
        Paragraph paragraph = this.paragraph;
        if (paragraph != null && this.multiParagraph != null && !this.dirty && !this.multiParagraph.hasStaleFonts() && measureScope_layoutcache_adapterlayoutparams == this.layoutDirection && (Constraints2.isEqual(j, this.lastConstraints) || (Constraints2.getMaxWidth(j) == Constraints2.getMaxWidth(this.lastConstraints) && Constraints2.getMinWidth(j) == Constraints2.getMinWidth(this.lastConstraints) && !(Constraints2.getMaxHeight(j) < paragraph.height) && !paragraph.layout.exceededMaxLines))) {
            boolean z = false;
            if (Constraints2.isEqual(j, this.lastConstraints)) {
                return false;
            }
            // On reuse the width is capped at the max intrinsic width, while a fresh build uses
            // the paragraph's own width.
            Paragraph paragraph2 = this.paragraph;
            // width in the high 32 bits, height in the low 32 bits
            this.layoutSize = Constraints.constrain(j, (((long) BodyText1.ceilToInt(Math.min(paragraph2.layoutResult.intrinsics.maxIntrinsicWidth(), paragraph2.getWidth()))) << 32) | (BodyText1.ceilToInt(paragraph2.height) & 4294967295L));
            // Overflow means the constrained size is smaller than the paragraph in either axis.
            // overflowType 3 never reports it.
            if (this.overflowType != 3 && (((int) (this.layoutSize >> 32)) < paragraph2.getWidth() || ((int) (this.layoutSize & 4294967295L)) < paragraph2.height)) {
                z = true;
            }
            this.didOverflow = z;
            this.lastConstraints = j;
            return false;
        }
        TextLayoutResult orCreateMultiParagraph = (TextLayoutResult) getOrCreateMultiParagraph(measureScope_layoutcache_adapterlayoutparams);
        boolean wrap = this.softWrap;
        int i = this.overflowType;
        long finalConstraints = ParagraphConstraints.finalConstraints(j, wrap, i, orCreateMultiParagraph.intrinsics.maxIntrinsicWidth());
        int i4 = this.maxLines;
        boolean z2 = this.softWrap;
        if ((!z2 && (i == 2 || i == 4 || i == 5)) || i4 < 1) {
            i4 = 1;
        }
        Paragraph paragraph3 = new Paragraph(orCreateMultiParagraph, i4, i, finalConstraints);
        // Recording j lets a repeat call with the same constraints take the early return.
        this.dirty = false;
        this.lastConstraints = j;
        long j2 = (BodyText1.ceilToInt(paragraph3.height) & 4294967295L) | (((long) BodyText1.ceilToInt(paragraph3.getWidth())) << 32);
        this.layoutSize = Constraints.constrain(j, j2);
        this.didOverflow = this.overflowType != 3 && (((int) (this.layoutSize >> 32)) < paragraph3.getWidth() || ((int) (this.layoutSize & 4294967295L)) < paragraph3.height);
        this.paragraph = paragraph3;
        return true;
    }

    /**
     * Returns the shared TextLayoutResult, rebuilding it when none exists, the direction changed
     * or the fonts are stale. A rebuild records the direction, drops the computeHeight memo and
     * the applyMaxLines calculator, and resolves textStyle for the direction. Stale fonts also set
     * dirty.
     */
    public final IntrinsicsSource getOrCreateMultiParagraph(AppStorage measureScope_layoutcache_adapterlayoutparams) {
        TextLayoutResult textLayoutResult = this.multiParagraph;
        if (textLayoutResult == null || measureScope_layoutcache_adapterlayoutparams != this.layoutDirection || textLayoutResult.hasStaleFonts()) {
            if (textLayoutResult != null && textLayoutResult.hasStaleFonts()) {
                this.dirty = true;
            }
            this.layoutDirection = measureScope_layoutcache_adapterlayoutparams;
            this.cachedWidth = -1;
            this.cachedHeight = -1;
            this.cache = null;
            String text = this.text;
            AppInfoSet layoutInfo_item = OrientationUtil.resolveDefaults(this.textStyle, measureScope_layoutcache_adapterlayoutparams);
            MeasureScope measureScope = this.density;
            FontFamilyHolder font_family_holder = this.fontFamilyResolver;
            FontFamilyResolver font_family_resolver = this.fontFamily;
            boolean z = this.softWrap;
            DefaultConfig app_definedconfig = DefaultConfig.EMPTY;
            textLayoutResult = new TextLayoutResult(text, layoutInfo_item, app_definedconfig, app_definedconfig, font_family_holder, font_family_resolver, measureScope, z);
        }
        this.multiParagraph = textLayoutResult;
        return textLayoutResult;
    }

    /**
     * Stores the scope and its packed density/font-scale pair, using a NaN pair for null. With no
     * scope stored, it only stores. Afterwards, a null scope or a different packed value wipes
     * every cached layout, constraint and size and logs event 1, while an equal value changes
     * nothing. The position calculator survives, since applyMaxLines checks density against it
     * itself.
     */
    public final void setDensity(MeasureScope measureScope) {
        long j;
        MeasureScope measureScope2 = this.density;
        if (measureScope != null) {
            j = DrawHelper_androidKt.packDensity(measureScope.getDensity(), measureScope.getFontScale());
        } else {
            j = DrawHelper_androidKt.packDensity(Float.NaN, Float.NaN);
        }
        if (measureScope2 == null) {
            this.density = measureScope;
            this.lastDensity = j;
        } else if (measureScope == null || this.lastDensity != j) {
            this.density = measureScope;
            this.lastDensity = j;
            this.history = (this.history << 2) | 1;
            this.paragraph = null;
            this.multiParagraph = null;
            this.layoutDirection = null;
            this.cachedWidth = -1;
            this.cachedHeight = -1;
            this.dirty = false;
            this.lastConstraints = Constraints.fromBounds(0, 0, 0, 0);
            this.layoutSize = 0L;
            this.didOverflow = false;
        }
    }

    @Override
    public final String toString() {
        String str;
        String str2 = "null";
        if (this.paragraph != null) {
            str = "<paragraph>";
        } else {
            str = str2;
        }
        String densityText = DrawHelper_androidKt.densityToString(this.lastDensity);
        long j = this.history;
        StringBuilder builder = HashCombiner.startBuilder("ParagraphLayoutCache(paragraph=", str, ", lastDensity=", densityText, ", history=");
        builder.append(j);
        builder.append(", constraints=$)");
        return builder.toString();
    }

    /**
     * Passes j through a TextPositionCalculator for minLines. The stored calculator is kept only
     * if its direction, resolved style, density value, font holder (same object) and font resolver
     * (equal) all match. Otherwise a new one is built and stored. density is always dereferenced,
     * so a non-null scope must have been set first.
     */
    public static long applyMaxLines(ParagraphLayoutCache paragraphlayoutcache, long j, AppStorage measureScope_layoutcache_adapterlayoutparams) {
        AppInfoSet app_info_set = paragraphlayoutcache.textStyle;
        TextPositionCalculator textpositioncalculator_impl = paragraphlayoutcache.cache;
        DensityProvider layoutnode_lookaheadcontext = paragraphlayoutcache.density;
        FontFamilyHolder font_family_holder = paragraphlayoutcache.fontFamilyResolver;
        FontFamilyResolver font_family_resolver = paragraphlayoutcache.fontFamily;
        if (textpositioncalculator_impl == null || measureScope_layoutcache_adapterlayoutparams != textpositioncalculator_impl.settings || !OrientationUtil.resolveDefaults(app_info_set, measureScope_layoutcache_adapterlayoutparams).equals(textpositioncalculator_impl.resources) || layoutnode_lookaheadcontext.getDensity() != textpositioncalculator_impl.dataSource.density || font_family_holder != textpositioncalculator_impl.cache || !Intrinsics.areEqual(font_family_resolver, textpositioncalculator_impl.scheduler)) {
            textpositioncalculator_impl = new TextPositionCalculator(measureScope_layoutcache_adapterlayoutparams, OrientationUtil.resolveDefaults(app_info_set, measureScope_layoutcache_adapterlayoutparams), new DensityFontScale(layoutnode_lookaheadcontext.getDensity(), layoutnode_lookaheadcontext.getFontScale()), font_family_holder, font_family_resolver);
        }
        paragraphlayoutcache.cache = textpositioncalculator_impl;
        return textpositioncalculator_impl.getPosition(paragraphlayoutcache.minLines, j);
    }
}
