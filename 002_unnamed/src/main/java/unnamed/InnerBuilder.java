package unnamed;

import dramerex.z11$a;

public final class InnerBuilder extends z11$a {
  public InnerBuilder(dramerex.z11 parent) {
    super(parent);
  }
}
