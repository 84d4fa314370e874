/*
 * Immutable holder for a header buffer, a body buffer and an isFinal flag, each stored by
 * reference as given.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FramedBuffers {
  public final ByteBuffer header;
  public final ByteBuffer body;
  public final boolean isFinal;

  public FramedBuffers(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, boolean z) {
    this.header = byteBuffer;
    this.body = byteBuffer2;
    int x = -16400 - -3;
    this.isFinal = z;
  }
}
