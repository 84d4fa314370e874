/*
 * Bundles every input of one text layout in final fields: text, style, placeholders, line limit,
 * wrap and overflow settings, density, direction, font resolver, locale list and a constraints
 * long. equals compares the fields in declaration order and returns false at the first mismatch,
 * finishing with a constraints check through ConstraintsUtil. hashCode folds the same fields with
 * multiplier 31. toString prints the overflow code as a name and formats the constraints through
 * ConstraintsUtil.describeConstraints.
 */
package unnamed;

import java.util.List;

public final class TextLayoutInput {
   public final TextContent text;

   public final FontFamilyRef style;

   public final List placeholders;

   public final int maxLines;

   public final boolean softWrap;

   /**
    * Overflow mode as an int code; toString maps 1 to Clip, 2 to Ellipsis, 3 to Visible, 4 to
    * StartEllipsis, 5 to MiddleEllipsis and any other value to Invalid.
    */
   public final int overflow;

   public final Density2 density;

   public final Density3 layoutDirection;

   public final TextRenderer fontFamilyResolver;

   public final TextConfig defaultLocaleList;

   /**
    * Constraints packed into one long; equals compares it through
    * ConstraintsUtil.equalsConstraints and hashCode uses Long.hashCode.
    */
   public final long constraints;

   public TextLayoutInput(TextContent text, FontFamilyRef style, List placeholders, int maxLines, boolean softWrap, int overflow, Density2 density, Density3 layoutDirection, TextRenderer fontFamilyResolver, TextConfig defaultLocaleList, long constraints) {
      super();
      this.text = text;
      this.style = style;
      this.placeholders = placeholders;
      this.maxLines = maxLines;
      this.softWrap = softWrap;
      this.overflow = overflow;
      this.density = density;
      this.layoutDirection = layoutDirection;
      this.fontFamilyResolver = fontFamilyResolver;
      this.defaultLocaleList = defaultLocaleList;
      this.constraints = constraints;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once; a null or other-type argument fails the
      // instanceof test and gives false.
      if (this == other) {
         return true;
      } else if (!(other instanceof TextLayoutInput)) {
         return false;
      } else {
         TextLayoutInput that = (TextLayoutInput) other;
         if (!AppUtils4.equalsNullable(this.text, that.text)) {
            return false;
         } else if (!AppUtils4.equalsNullable(this.style, that.style)) {
            return false;
         } else if (!AppUtils4.equalsNullable(this.placeholders, that.placeholders)) {
            return false;
         } else if (this.maxLines != that.maxLines) {
            return false;
         } else if (this.softWrap != that.softWrap) {
            return false;
         } else if (this.overflow != that.overflow) {
            return false;
         } else if (!AppUtils4.equalsNullable(this.density, that.density)) {
            return false;
         } else if (this.layoutDirection != that.layoutDirection) {
            return false;
         } else if (!AppUtils4.equalsNullable(this.fontFamilyResolver, that.fontFamilyResolver)) {
            return false;
         } else if (!AppUtils4.equalsNullable(this.defaultLocaleList, that.defaultLocaleList)) {
            return false;
         } else {
            return ConstraintsUtil.equalsConstraints(this.constraints, that.constraints);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field's hash is added to the running result, which is then multiplied by 31; text,
      // placeholders, density, layoutDirection, fontFamilyResolver and defaultLocaleList are
      // dereferenced directly, so hashCode needs them non-null.
      int result = this.text.hashCode() * 31;
      result = HashUtils.combineHash(this.style, result, 31);
      // Folds placeholders and maxLines inline, then passes softWrap, the running value and 31 to
      // Lookup.combineBoolean.
      result = Lookup.combineBoolean(((this.placeholders.hashCode() + result) * 31 + this.maxLines) * 31, this.softWrap, 31);
      result = HashUtils.combineInt(this.overflow, result, 31);
      result = (this.density.hashCode() + result) * 31;
      result = (this.layoutDirection.hashCode() + result) * 31;
      result = (this.fontFamilyResolver.hashCode() + result) * 31;
      // Only the locales member of defaultLocaleList feeds the hash, while equals compares the
      // whole object.
      result = (this.defaultLocaleList.locales.hashCode() + result) * 31;
      // The constraints hash is added last, with no trailing multiply.
      return Long.hashCode(this.constraints) + result;
   }

   @Override
   public final String toString() {
      // For example, overflow 2 prints as Ellipsis and 0 prints as Invalid.
      int overflowValue = this.overflow;
      String overflowName = "Invalid";
      if (overflowValue == 1) {
         overflowName = "Clip";
      } else if (overflowValue == 2) {
         overflowName = "Ellipsis";
      } else if (overflowValue == 5) {
         overflowName = "MiddleEllipsis";
      } else if (overflowValue == 3) {
         overflowName = "Visible";
      } else if (overflowValue == 4) {
         overflowName = "StartEllipsis";
      }

      String constraintsText = ConstraintsUtil.describeConstraints(this.constraints);
      StringBuilder builder = new StringBuilder("TextLayoutInput(text=");
      builder.append((Object) this.text);
      builder.append(", style=");
      builder.append(this.style);
      builder.append(", placeholders=");
      builder.append(this.placeholders);
      builder.append(", maxLines=");
      builder.append(this.maxLines);
      builder.append(", softWrap=");
      builder.append(this.softWrap);
      builder.append(", overflow=");
      builder.append(overflowName);
      builder.append(", density=");
      builder.append(this.density);
      builder.append(", layoutDirection=");
      builder.append(this.layoutDirection);
      builder.append(", fontFamilyResolver=");
      builder.append(this.fontFamilyResolver);
      builder.append(", defaultLocaleList=");
      builder.append(this.defaultLocaleList);
      builder.append(", constraints=");
      // appendValue receives the builder, the constraints text and the closing parenthesis, and
      // its result is returned as the string.
      return HashUtils.appendValue(builder, constraintsText, ")");
   }
}
