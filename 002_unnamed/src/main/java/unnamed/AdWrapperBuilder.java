package unnamed;

import dramerex.z11$a;

public final class AdWrapperBuilder extends z11$a {

  public AdWrapperBuilder(dramerex.z11 c) {
    super(c);
  }
}
