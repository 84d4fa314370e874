/*
 * Adapts an AdapterContext to BaseSelector by deriving the output prefix, id requirement and
 * primitive from the context's prefix type, id requirement and name.
 */
package unnamed;

public final class KeyTypeWrapper extends BaseSelector {
   public final AdapterContext params;

   public KeyTypeWrapper(AdapterContext params) {
      super();
      this.params = params;
   }

   public final ByteSequence createOutputPrefix() {
      AdapterContext params = this.params;
      OutputPrefixType2 prefixType = (OutputPrefixType2)params.prefixType;
      Integer idRequirement = (Integer)params.idRequirement;
      // RAW yields an empty prefix, TINK_VARIANT_2 a tink prefix, and LEGACY or CRUNCHY_VARIANT_2
      // a legacy prefix, the last two both built from idRequirement.
      if (prefixType != OutputPrefixType2.RAW) {
         if (prefixType != OutputPrefixType2.TINK_VARIANT_2) {
            if (prefixType != OutputPrefixType2.LEGACY && prefixType != OutputPrefixType2.CRUNCHY_VARIANT_2) {
               // Any other prefix type goes to PlatformApiHelper.throwSecurityException; the null
               // return is reached only if that call returns.
               PlatformApiHelper.throwSecurityException("Unknown output prefix type");
               return null;
            } else {
               return OutputPrefixes.legacyPrefix(idRequirement);
            }
         } else {
            return OutputPrefixes.tinkPrefix(idRequirement);
         }
      } else {
         return ByteSequence.copyFrom(new byte[0]);
      }
   }

   @Override
   public final Integer getIdRequirement() {
      return (Integer)this.params.idRequirement;
   }

   @Override
   public final KeyPrimitive createPrimitive() {
      AdapterContext params = this.params;
      // Builds the primitive from the context's name and prefix type, with no use of
      // idRequirement.
      return new NamedKeyPrimitive((String)params.name, (OutputPrefixType2)params.prefixType);
   }
}
