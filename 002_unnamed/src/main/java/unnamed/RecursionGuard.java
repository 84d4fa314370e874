package unnamed;

import java.io.Closeable;

// Recursion depth counter; close() steps one level back out
//
public final class RecursionGuard implements Closeable {
  public static final ThreadLocalInitializer LIMIT = new ThreadLocalInitializer((byte) 16);
  public int depth = 0;

  @Override // java.io.Closeable, java.lang.AutoCloseable
  public final void close() {
    int i = this.depth;
    if (i > 0) {
      this.depth = i - 1;
    } else {
      throw new AssertionError("Mismatched calls to RecursionDepth (possible error in core library)");
    }
  }
}
