package unnamed;

import dramerex.z11;

public final class MobileAdsBuilder extends z11.a {
  public MobileAdsBuilder(z11 adLoader) {
    super(adLoader);
  }
}
