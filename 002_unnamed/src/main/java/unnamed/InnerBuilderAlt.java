package unnamed;

import dramerex.z11$a;

public final class InnerBuilderAlt extends z11$a {
  public InnerBuilderAlt(dramerex.z11 parent) {
    super(parent);
  }
}
