package unnamed;

import dramerex.z11$a;

public final class AdBuilderWrapper extends z11$a {
  public AdBuilderWrapper(dramerex.z11 owner) {
    super(owner);
  }
}
