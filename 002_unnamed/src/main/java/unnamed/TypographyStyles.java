/*
 * Value holder for eight text styles grouped by size (large, medium, small) and role (plain,
 * title, title summary). equals, hashCode and toString all cover the eight fields, so instances
 * holding equal styles compare equal and can serve as keys or cache entries.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypographyStyles {
   public final AppInfoSet largeText;
   public final AppInfoSet largeTitleSummaryText;
   public final AppInfoSet largeTitleText;
   public final AppInfoSet mediumText;
   public final AppInfoSet mediumTitleSummaryText;
   public final AppInfoSet mediumTitleText;
   public final AppInfoSet smallText;
   public final AppInfoSet smallTitleText;

   public TypographyStyles() {
      // Every slot gets the same DEFAULT instance, so two default-constructed objects hold
      // identical references in each field.
      this(AppInfoSet.DEFAULT, AppInfoSet.DEFAULT, AppInfoSet.DEFAULT, AppInfoSet.DEFAULT, AppInfoSet.DEFAULT, AppInfoSet.DEFAULT, AppInfoSet.DEFAULT, AppInfoSet.DEFAULT);
   }

   /**
    * Parameters run as large, medium and small text, then the three titles, then the two
    * summaries. This differs from the field declaration order, so positional callers must follow
    * this list and not the fields.
    */
   public TypographyStyles(AppInfoSet largeText, AppInfoSet mediumText, AppInfoSet smallText, AppInfoSet largeTitleText, AppInfoSet mediumTitleText, AppInfoSet smallTitleText, AppInfoSet largeTitleSummaryText, AppInfoSet mediumTitleSummaryText) {
      this.largeText = largeText;
      this.mediumText = mediumText;
      this.smallText = smallText;
      this.largeTitleText = largeTitleText;
      this.mediumTitleText = mediumTitleText;
      this.smallTitleText = smallTitleText;
      this.largeTitleSummaryText = largeTitleSummaryText;
      int i = 24900 - 11383;
      this.mediumTitleSummaryText = mediumTitleSummaryText;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TypographyStyles)) {
         return false;
      } else {
         TypographyStyles styles = (TypographyStyles)other;
         // Compares the fields in constructor order and returns false at the first one that
         // differs.
         if (!Intrinsics.areEqual(this.largeText, styles.largeText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mediumText, styles.mediumText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.smallText, styles.smallText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.largeTitleText, styles.largeTitleText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mediumTitleText, styles.mediumTitleText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.smallTitleText, styles.smallTitleText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.largeTitleSummaryText, styles.largeTitleSummaryText)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.mediumTitleSummaryText, styles.mediumTitleSummaryText);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts from largeText times 31, folds in the six middle fields one by one through
      // HashCombiner.combine with 31, and finally adds mediumTitleSummaryText's hash.
      int hash = this.largeText.hashCode() * 31;
      hash = HashCombiner.combine(this.mediumText, hash, 31);
      hash = HashCombiner.combine(this.smallText, hash, 31);
      hash = HashCombiner.combine(this.largeTitleText, hash, 31);
      hash = HashCombiner.combine(this.mediumTitleText, hash, 31);
      hash = HashCombiner.combine(this.smallTitleText, hash, 31);
      hash = HashCombiner.combine(this.largeTitleSummaryText, hash, 31);
      return this.mediumTitleSummaryText.hashCode() + hash;
   }

   @Override
   public final String toString() {
      // The labels use the MyTypography and my-prefixed names rather than the field names, so log
      // output reads like MyTypography(myTextLarge=..., myTextMedium=...).
      StringBuilder builder = new StringBuilder("MyTypography(myTextLarge=");
      builder.append(this.largeText);
      builder.append(", myTextMedium=");
      builder.append(this.mediumText);
      builder.append(", myTextSmall=");
      builder.append(this.smallText);
      builder.append(", myTextLargeTitle=");
      builder.append(this.largeTitleText);
      builder.append(", myTextMediumTitle=");
      builder.append(this.mediumTitleText);
      builder.append(", myTextSmallTitle=");
      builder.append(this.smallTitleText);
      builder.append(", myTextLargeTitleSummary=");
      builder.append(this.largeTitleSummaryText);
      builder.append(", myTextMediumTitleSummary=");
      builder.append(this.mediumTitleSummaryText);
      builder.append(")");
      return builder.toString();
   }
}
