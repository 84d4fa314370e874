/*
 * Computes a long for a one-based index n from two text measurements and the incoming constraints
 * j. The first call measures TextLabels.startText and TextLabels.endText with the same layout,
 * font cache, resolver and density. It keeps the first measurement and the gap between the two,
 * then places index n on the straight line start + (n - 1) * gap. Later calls reuse the stored
 * pair and do no measuring.
 */
package unnamed;

public final class TextPositionCalculator {
    public final FontFamilyHolder cache;
    public final DensityHolder dataSource;
    public final AppInfoSet layout;
    public final AppInfoSet resources;
    public final FontFamilyResolver scheduler;
    /**
     * NaN until the first getPosition call; it then holds the startText measurement for the life
     * of the instance.
     */
    public float startValue;
    public final AppStorage settings;
    /**
     * Difference between the endText and startText measurements; NaN together with startValue
     * means nothing has been measured yet.
     */
    public float delta;

    public TextPositionCalculator(AppStorage d, AppInfoSet appInfoSet, DensityHolder densityHolder, FontFamilyHolder fontFamilyHolder, FontFamilyResolver fontFamilyResolver) {
        this.settings = d;
        this.resources = appInfoSet;
        this.dataSource = densityHolder;
        this.cache = fontFamilyHolder;
        this.scheduler = fontFamilyResolver;
        // Derived once in the constructor from the app info set and storage, and passed to both
        // measurements.
        this.layout = OrientationUtil.resolveKey(appInfoSet, d);
        this.startValue = Float.NaN;
        this.delta = Float.NaN;
    }

    public final long getPosition(int n, long j) {
        float f2 = this.startValue;
        float f3 = this.delta;
        int i = 0;
        // Either value being NaN triggers a fresh measurement, and the two are always written
        // together.
        if (Float.isNaN(f2) || Float.isNaN(f3)) {
            DefaultConfig Companion = DefaultConfig.currentConfig;
            String startText = TextLabels.startText;
            TextPaintParams b = new TextPaintParams(startText, this.layout, Companion, Companion, this.cache, this.scheduler, this.dataSource, false);
            long obj = aza.闥(0, 0, 0, 0, 15);
            ccd first = new ccd(b, 1, 1, obj);
            TextPaintParams b2 = new TextPaintParams(TextLabels.endText, this.layout, Companion, Companion, this.cache, this.scheduler, this.dataSource, true);
            long obj2 = aza.闥(0, 0, 0, 0, 15);
            float f4 = new ccd(b2, 2, 1, obj2).瓘;
            f2 = first.瓘;
            f3 = f4 - f2;
            this.startValue = f2;
            this.delta = f3;
        }
        if (n != 1) {
            // Linear step per index; with start 10.4 and delta 20, n = 3 gives round(20 * 2 +
            // 10.4) = 50, and negative results become 0.
            int round = Math.round(f3 * (n - 1) + f2);
            if (round >= 0) {
                i = round;
            }
            // The value is then capped at maxHeight(j), so with maxHeight 40 the 50 above becomes
            // 40.
            int maxHeight = Constraints2.maxHeight(j);
            if (i > maxHeight) {
                i = maxHeight;
            }
        } else {
            // Index 1 ignores the measurements and uses the full maxWidth of j.
            i = Constraints2.maxWidth(j);
        }
        int maxHeight2 = Constraints2.maxHeight(j);
        // The minimum width and height of j pass through unchanged, beside the computed value and
        // maxHeight(j).
        return aza.グ(Constraints2.minWidth(j), Constraints2.minHeight(j), i, maxHeight2);
    }
}
