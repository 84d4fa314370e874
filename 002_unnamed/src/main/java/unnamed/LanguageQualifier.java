/*
 * A Qualifier value keyed by a language string, with equality, hashing and text form all derived
 * from that string alone.
 */
package unnamed;

public final class LanguageQualifier implements Qualifier {
   public final String language;

   public LanguageQualifier(String language) {
      this.language = language;
   }

    @Override
   public final boolean equals(Object other) {

      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class clazz = other.getClass();
            // Equality needs the exact LanguageQualifier class and a null-safe match of language.
            if (LanguageQualifier.class == clazz) {
                 LanguageQualifier qualifier = (LanguageQualifier) other;
                 return CommonUtils.equalsNullSafe(this.language, qualifier.language);
             } else {
                 return false;
             }
         } else {
             return false;
         }
     }
   }

    @Override
   public final int hashCode() {

      return this.language.hashCode();
   }

    @Override
    public final String toString() {

        String language = this.language;

        return StringUtils.concat("LanguageQualifier(language='", language, "')");
    }
}
