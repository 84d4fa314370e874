/*
 * Builds a fixed type scale of fifteen text styles, each copied from one shared default style.
 * Each copy changes only the size in sp, the weight, the family, the letter spacing and the line
 * height. The fifteen emphasized fields are not built separately: each one is assigned the very
 * same instance as its plain counterpart. equals, hashCode and toString still cover all thirty
 * fields in declaration order, so those three methods must be updated together when a field is
 * added or reordered.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Typography {
    public final AppInfoSet displayLarge;
    public final AppInfoSet displayMedium;
    public final AppInfoSet displaySmall;
    public final AppInfoSet headlineLarge;
    public final AppInfoSet headlineMedium;
    public final AppInfoSet headlineSmall;
    public final AppInfoSet titleLarge;
    public final AppInfoSet titleMedium;
    public final AppInfoSet titleSmall;
    public final AppInfoSet bodyLarge;
    public final AppInfoSet bodyMedium;
    public final AppInfoSet bodySmall;
    public final AppInfoSet labelLarge;
    public final AppInfoSet labelMedium;
    public final AppInfoSet labelSmall;
    public final AppInfoSet displayLargeEmphasized;
    public final AppInfoSet displayMediumEmphasized;
    public final AppInfoSet displaySmallEmphasized;
    public final AppInfoSet headlineLargeEmphasized;
    public final AppInfoSet headlineMediumEmphasized;
    public final AppInfoSet headlineSmallEmphasized;
    public final AppInfoSet titleLargeEmphasized;
    public final AppInfoSet titleMediumEmphasized;
    public final AppInfoSet titleSmallEmphasized;
    public final AppInfoSet bodyLargeEmphasized;
    public final AppInfoSet bodyMediumEmphasized;
    public final AppInfoSet bodySmallEmphasized;
    public final AppInfoSet labelLargeEmphasized;
    public final AppInfoSet labelMediumEmphasized;
    public final AppInfoSet labelSmallEmphasized;

    public Typography() {
        // Every style below is a copy of this one base style, so anything not passed to copy comes
        // from it.
        AppInfoSet base = TypographyDefaults.defaultTextStyle;

        // displayLarge uses the negated letter spacing; a unit of unspecified type cannot be negated
        long displayLargeSpacing = AlertBuilder.textUnit(0.2);
        // The mask keeps bits 32 to 39 of the packed unit and drops the lower 32 value bits. A
        // zero here is the unspecified case rejected just below.
        long spacingType = 0xff00000000L & displayLargeSpacing;
        // The input is the fixed value 0.2, so this check sees the same packed unit on every
        // construction.
        if (spacingType == 0L) {
            Checks.fail("Cannot perform operation for Unspecified type.");
        }
        // The raw value is negated and repacked with the original type bits. displayLarge
        // therefore gets a letter spacing of -0.2 in the same unit, where titleMedium uses +0.2.
        long negatedSpacing = AlertBuilder.pack(-TextUnitValue.rawValue(displayLargeSpacing), spacingType);

        // The largest style: size 57 with line height 64, normal weight. All fifteen copy calls
        // pass the same 0L, null and 16645977 arguments, so only the five style values differ from
        // call to call.
        this.displayLarge = AppInfoSet.copy(base, 0L, AlertBuilder.sp(57), FontWeight.Normal,
                FontFamily2.defaultFamily, negatedSpacing, AlertBuilder.textUnit(64.0), null, 16645977);

        // Sizes fall through the display and headline styles: 45/52, 36/44, 32/40, 28/36 and 24/32
        // (size and line height). In each pair the line height is 7 or 8 units above the size, and
        // the letter spacing is 0.0.
        this.displayMedium = AppInfoSet.copy(base, 0L, AlertBuilder.sp(45), FontWeight.Normal,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.0), AlertBuilder.textUnit(52.0), null, 16645977);

        this.displaySmall = AppInfoSet.copy(base, 0L, AlertBuilder.sp(36), FontWeight.Normal,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.0), AlertBuilder.textUnit(44.0), null, 16645977);

        this.headlineLarge = AppInfoSet.copy(base, 0L, AlertBuilder.sp(32), FontWeight.Normal,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.0), AlertBuilder.textUnit(40.0), null, 16645977);

        this.headlineMedium = AppInfoSet.copy(base, 0L, AlertBuilder.sp(28), FontWeight.Normal,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.0), AlertBuilder.textUnit(36.0), null, 16645977);

        this.headlineSmall = AppInfoSet.copy(base, 0L, AlertBuilder.sp(24), FontWeight.Normal,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.0), AlertBuilder.textUnit(32.0), null, 16645977);

        this.titleLarge = AppInfoSet.copy(base, 0L, AlertBuilder.sp(22), FontWeight.Normal,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.0), AlertBuilder.textUnit(28.0), null, 16645977);

        // titleMedium has the same size and line height as bodyLarge (16 and 24), but differs in
        // weight (Medium against Normal) and spacing (0.2 against 0.5).
        this.titleMedium = AppInfoSet.copy(base, 0L, AlertBuilder.sp(16), FontWeight.Medium,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.2), AlertBuilder.textUnit(24.0), null, 16645977);

        // titleSmall and labelLarge are built from identical arguments: size 14, Medium weight,
        // spacing 0.1 and line height 20.
        this.titleSmall = AppInfoSet.copy(base, 0L, AlertBuilder.sp(14), FontWeight.Medium,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.1), AlertBuilder.textUnit(20.0), null, 16645977);

        // The body styles use normal weight with wider spacing than the titles. For example,
        // bodySmall uses size 12, spacing 0.4 and line height 16.
        this.bodyLarge = AppInfoSet.copy(base, 0L, AlertBuilder.sp(16), FontWeight.Normal,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.5), AlertBuilder.textUnit(24.0), null, 16645977);

        this.bodyMedium = AppInfoSet.copy(base, 0L, AlertBuilder.sp(14), FontWeight.Normal,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.2), AlertBuilder.textUnit(20.0), null, 16645977);

        this.bodySmall = AppInfoSet.copy(base, 0L, AlertBuilder.sp(12), FontWeight.Normal,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.4), AlertBuilder.textUnit(16.0), null, 16645977);

        this.labelLarge = AppInfoSet.copy(base, 0L, AlertBuilder.sp(14), FontWeight.Medium,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.1), AlertBuilder.textUnit(20.0), null, 16645977);

        this.labelMedium = AppInfoSet.copy(base, 0L, AlertBuilder.sp(12), FontWeight.Medium,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.5), AlertBuilder.textUnit(16.0), null, 16645977);

        // labelSmall differs from labelMedium only in size, 11 against 12. Both use spacing 0.5
        // and line height 16.
        this.labelSmall = AppInfoSet.copy(base, 0L, AlertBuilder.sp(11), FontWeight.Medium,
                FontFamily2.defaultFamily, AlertBuilder.textUnit(0.5), AlertBuilder.textUnit(16.0), null, 16645977);

        // Each emphasized field aliases its plain counterpart rather than holding a separate copy.
        // Changing one of the plain styles above therefore changes its emphasized twin too.
        this.displayLargeEmphasized = displayLarge;
        this.displayMediumEmphasized = displayMedium;
        this.displaySmallEmphasized = displaySmall;
        this.headlineLargeEmphasized = headlineLarge;
        this.headlineMediumEmphasized = headlineMedium;
        this.headlineSmallEmphasized = headlineSmall;
        this.titleLargeEmphasized = titleLarge;
        this.titleMediumEmphasized = titleMedium;
        this.titleSmallEmphasized = titleSmall;
        this.bodyLargeEmphasized = bodyLarge;
        this.bodyMediumEmphasized = bodyMedium;
        this.bodySmallEmphasized = bodySmall;
        this.labelLargeEmphasized = labelLarge;
        this.labelMediumEmphasized = labelMedium;
        this.labelSmallEmphasized = labelSmall;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference means equal without walking the thirty fields.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(other instanceof Typography)) {
            return false;
        }
        Typography that = (Typography) other;
        // Fields are compared one by one in declaration order, and the method returns false at the
        // first mismatch.
        if (!Intrinsics.areEqual(this.displayLarge, that.displayLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayMedium, that.displayMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displaySmall, that.displaySmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineLarge, that.headlineLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineMedium, that.headlineMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineSmall, that.headlineSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleLarge, that.titleLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleMedium, that.titleMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleSmall, that.titleSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyLarge, that.bodyLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyMedium, that.bodyMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodySmall, that.bodySmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelLarge, that.labelLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelMedium, that.labelMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelSmall, that.labelSmall)) {
            return false;
        }
        // For objects built by this constructor, these comparisons repeat the earlier ones,
        // because each emphasized field holds the same instance as its plain style.
        if (!Intrinsics.areEqual(this.displayLargeEmphasized, that.displayLargeEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayMediumEmphasized, that.displayMediumEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displaySmallEmphasized, that.displaySmallEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineLargeEmphasized, that.headlineLargeEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineMediumEmphasized, that.headlineMediumEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineSmallEmphasized, that.headlineSmallEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleLargeEmphasized, that.titleLargeEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleMediumEmphasized, that.titleMediumEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleSmallEmphasized, that.titleSmallEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyLargeEmphasized, that.bodyLargeEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyMediumEmphasized, that.bodyMediumEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodySmallEmphasized, that.bodySmallEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelLargeEmphasized, that.labelLargeEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelMediumEmphasized, that.labelMediumEmphasized)) {
            return false;
        }
        // The last comparison is returned directly instead of ending with a separate return true.
        return Intrinsics.areEqual(this.labelSmallEmphasized, that.labelSmallEmphasized);
    }

    @Override
    public final int hashCode() {
        // The hash starts from displayLarge and folds in each later field with multiplier 31, in
        // the same order equals uses. Reordering these lines changes the hash values produced.
        int result = displayLarge.hashCode() * 31;
        result = HashCombiner.combine(displayMedium, result, 31);
        result = HashCombiner.combine(displaySmall, result, 31);
        result = HashCombiner.combine(headlineLarge, result, 31);
        result = HashCombiner.combine(headlineMedium, result, 31);
        result = HashCombiner.combine(headlineSmall, result, 31);
        result = HashCombiner.combine(titleLarge, result, 31);
        result = HashCombiner.combine(titleMedium, result, 31);
        result = HashCombiner.combine(titleSmall, result, 31);
        result = HashCombiner.combine(bodyLarge, result, 31);
        result = HashCombiner.combine(bodyMedium, result, 31);
        result = HashCombiner.combine(bodySmall, result, 31);
        result = HashCombiner.combine(labelLarge, result, 31);
        result = HashCombiner.combine(labelMedium, result, 31);
        result = HashCombiner.combine(labelSmall, result, 31);
        // The emphasized fields are folded in as well. For instances from this constructor, each
        // plain style's hash therefore contributes twice.
        result = HashCombiner.combine(displayLargeEmphasized, result, 31);
        result = HashCombiner.combine(displayMediumEmphasized, result, 31);
        result = HashCombiner.combine(displaySmallEmphasized, result, 31);
        result = HashCombiner.combine(headlineLargeEmphasized, result, 31);
        result = HashCombiner.combine(headlineMediumEmphasized, result, 31);
        result = HashCombiner.combine(headlineSmallEmphasized, result, 31);
        result = HashCombiner.combine(titleLargeEmphasized, result, 31);
        result = HashCombiner.combine(titleMediumEmphasized, result, 31);
        result = HashCombiner.combine(titleSmallEmphasized, result, 31);
        result = HashCombiner.combine(bodyLargeEmphasized, result, 31);
        result = HashCombiner.combine(bodyMediumEmphasized, result, 31);
        result = HashCombiner.combine(bodySmallEmphasized, result, 31);
        result = HashCombiner.combine(labelLargeEmphasized, result, 31);
        result = HashCombiner.combine(labelMediumEmphasized, result, 31);
        // The final field is added without a further multiply by 31, the same shape as
        // PainterElement.hashCode.
        return result + labelSmallEmphasized.hashCode();
    }

    @Override
    public final String toString() {
        // The emphasized entries print the same text as their plain counterparts, since they refer
        // to the same instances.
        return (("Typography(displayLarge=" + this.displayLarge) + ", displayMedium=" +
                this.displayMedium) + ",displaySmall=" + this.displaySmall +
                ", headlineLarge=" + this.headlineLarge +
                ", headlineMedium=" + this.headlineMedium +
                ", headlineSmall=" + this.headlineSmall +
                ", titleLarge=" + this.titleLarge +
                ", titleMedium=" + this.titleMedium +
                ", titleSmall=" + this.titleSmall +
                ", bodyLarge=" + this.bodyLarge +
                ", bodyMedium=" + this.bodyMedium +
                ", bodySmall=" + this.bodySmall +
                ", labelLarge=" + this.labelLarge +
                ", labelMedium=" + this.labelMedium +
                ", labelSmall=" + this.labelSmall +
                ", displayLargeEmphasized=" + this.displayLargeEmphasized +
                ", displayMediumEmphasized=" + this.displayMediumEmphasized +
                ", displaySmallEmphasized=" + this.displaySmallEmphasized +
                ", headlineLargeEmphasized=" + this.headlineLargeEmphasized +
                ", headlineMediumEmphasized=" + this.headlineMediumEmphasized +
                ", headlineSmallEmphasized=" + this.headlineSmallEmphasized +
                ", titleLargeEmphasized=" + this.titleLargeEmphasized +
                ", titleMediumEmphasized=" + this.titleMediumEmphasized +
                ", titleSmallEmphasized=" + this.titleSmallEmphasized +
                ", bodyLargeEmphasized=" + this.bodyLargeEmphasized +
                ", bodyMediumEmphasized=" + this.bodyMediumEmphasized +
                ", bodySmallEmphasized=" + this.bodySmallEmphasized +
                ", labelLargeEmphasized=" + this.labelLargeEmphasized +
                ", labelMediumEmphasized=" + this.labelMediumEmphasized +
                ", labelSmallEmphasized=" + this.labelSmallEmphasized +
                ")";
    }
}
