/*
 * Input stream that pulls response bytes from a CronetConnection into one reusable direct buffer
 * and serves reads from it. Once finished, reads report end of stream or rethrow the stored
 * exception.
 */
package unnamed;

import android.os.Trace;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class CronetInputStream extends InputStream {

  public final CronetConnection connection;

  public boolean finished;
  public IOException pendingException;
  // Note: buffer is created only if used.
  public ByteBuffer buffer;

  public CronetInputStream(CronetConnection connection) {
    this.connection = connection;
  }

  @Override
  public int available() throws IOException {
    if (finished) {
      if (pendingException != null) {
        throw pendingException;
      }
      return 0;
    }
    if (hasBufferedData()) {
      return buffer.remaining();
    }
    return 0;
  }

  @Override
  public int read() throws IOException {
    fillBuffer();
    // Masking with 0xFF gives values from 0 to 255, which keeps -1 free to mean end of stream.
    return hasBufferedData() ? buffer.get() & 0xFF : -1;
  }

  @Override
  public int read(byte[] dst, int offset, int byteCount) throws IOException {
    if (offset < 0 || byteCount < 0 || offset + byteCount > dst.length) {
      throw new IndexOutOfBoundsException();
    }

    // A zero-length read returns 0 without touching the connection.
    if (byteCount == 0) {
      return 0;
    }

    fillBuffer();
    if (!hasBufferedData()) {
      return -1;
    }

    // Copies at most what remains; for example, 100 buffered bytes and byteCount 4096 return 100.
    int bytesToRead = Math.min(buffer.limit() - buffer.position(), byteCount);
    buffer.get(dst, offset, bytesToRead);
    return bytesToRead;
  }

  public final boolean hasBufferedData() {
    return buffer != null && buffer.hasRemaining();
  }

  public final void fillBuffer() throws IOException {
    if (finished) {
      if (pendingException != null) {
        throw pendingException;
      }
      return;
    }

    if (hasBufferedData()) {
      return;
    }

    if (buffer == null) {
      // A 32 KiB buffer is allocated once and reused; clear resets it before each fill.
      buffer = ByteBuffer.allocateDirect(32 * 1024);
    }
    ((Buffer) buffer).clear();
    // Reads the next chunk from the request and waits for it within the read timeout.
    TraceHelper.beginSection("CronetHttpURLConnection#getMoreData");
    try {
      connection.request.read(buffer);
      connection.messageLoop.loop(connection.getReadTimeout());
    } catch (Throwable e) {
      // endSection runs before the rethrow so the trace section opened above is closed; a failure
      // there is attached as suppressed.
      try {
        Trace.endSection();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    Trace.endSection();
    if (pendingException != null) {
      throw pendingException;
    }
    // Flipping sets the limit to the bytes written and the position to 0, so the new data can be
    // read.
    if (buffer != null) {
      ((Buffer) buffer).flip();
    }
  }
}
