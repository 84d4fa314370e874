/*
 * Holds one ConfirmCallback constant named "Phenotype.API", built at class load from an
 * ApiClientBuilder and a ConsentState.
 */
package unnamed;

public abstract class PhenotypeApis {
   public static final ConfirmCallback PHENOTYPE_API;

   static {
      ConsentState clientKey = new ConsentState((byte)26);
      ApiClientBuilder builder = new ApiClientBuilder((byte)6);
      PHENOTYPE_API = new ConfirmCallback("Phenotype.API", builder, clientKey);
   }
}
