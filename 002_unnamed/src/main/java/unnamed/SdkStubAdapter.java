package unnamed;

import dramerex.z11$a;

public final class SdkStubAdapter extends z11$a {

   public SdkStubAdapter(dramerex.z11 owner) {
      super(owner);
   }
}
