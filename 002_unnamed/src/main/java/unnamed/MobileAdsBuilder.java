/*
 * Builder for a GeneratedMessageLite message, adding nothing to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MobileAdsBuilder extends GeneratedMessageLite.Builder {
  public MobileAdsBuilder(GeneratedMessageLite adLoader) {
    super(adLoader);
  }
}
