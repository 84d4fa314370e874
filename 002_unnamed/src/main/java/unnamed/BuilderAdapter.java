/*
 * A protobuf-lite message builder that starts from the given message instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class BuilderAdapter extends GeneratedMessageLite.Builder {
  public BuilderAdapter(GeneratedMessageLite delegate) {
    super(delegate);
  }
}
