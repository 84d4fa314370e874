package unnamed;

import dramerex.z11$a;

public final class BuilderAdapter extends z11$a {
  public BuilderAdapter(dramerex.z11 delegate) {
    super(delegate);
  }
}
