package unnamed;

import dramerex.z11$a;

public final class WrappedAdRequest extends z11$a {
   public WrappedAdRequest(dramerex.z11 request) {
      super(request);
   }
}
