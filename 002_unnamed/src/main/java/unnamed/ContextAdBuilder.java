package unnamed;

import dramerex.z11$a;

public final class ContextAdBuilder extends z11$a {
  public ContextAdBuilder(dramerex.z11 owner) {
    super(owner);
  }
}
