package unnamed;

import dramerex.z11;

public final class AdSdkBuilderHelper extends z11.a {

   public AdSdkBuilderHelper(z11 owner) {
      super(owner);
   }
}
