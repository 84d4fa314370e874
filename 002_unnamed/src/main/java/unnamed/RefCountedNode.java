/*
 * Keeps a packed reference word for a linked node: the pointer count lives in the bits above bit
 * 16, and `release` adds one to the low bits. `tryAcquire` adds a pointer with a compare-and-swap
 * loop. It fails only once the word equals `getPointerLimit()` and a next node exists, which is
 * the same test `isCleanedUp` uses. `tryRelease` and `release` each check whether their change
 * lands exactly on that limit. The same field is reached through both an
 * `AtomicIntegerFieldUpdater` and a raw `Unsafe` offset, so every update stays atomic on one int.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class RefCountedNode extends BaseNode implements SessionState3 {
  /**
   * The upper bits count pointers (shifted by `POINTERS_SHIFT`), and the low bits are bumped by
   * one on each `release`.
   */
  private volatile int cleanedAndPointers$volatile = 0;
  public static final AtomicIntegerFieldUpdater<RefCountedNode> pointerUpdater = AtomicIntegerFieldUpdater.newUpdater(RefCountedNode.class, "cleanedAndPointers$volatile");

  private static final int POINTERS_SHIFT = 16;

  public static final long cleanedAndPointersOffset;
  static {
    try {
      // The raw offset lets `tryAcquire` and `isCleanedUp` read the field and compare-and-swap it
      // directly, alongside the updater.
      cleanedAndPointersOffset = UnsafeAccess.UNSAFE.objectFieldOffset(RefCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
    } catch (Throwable e) { throw rethrow(e); }
  }

  public final long identity;

  public RefCountedNode(final long identity, final RefCountedNode parent, final int initialPointers) {
    super(parent);
    this.identity = identity;
    // For example, `initialPointers` of 2 gives 2 << 16 = 131072, with the low bits starting at
    // zero.
    this.cleanedAndPointers$volatile = initialPointers << POINTERS_SHIFT;
  }

  public final boolean tryRelease() {
    // Removes one pointer, and reports true only when the result equals the limit exactly and a
    // successor node is present.
    if (pointerUpdater.addAndGet(this, -(1 << POINTERS_SHIFT)) == getPointerLimit()) {
      return getNext() != null;
    }
    return false;
  }

  public abstract void cleanup(int count, CoroutineContext2 context);

  public final void release() {
    // Adds one to the low bits, and calls `onFullyReleased` only on the increment that reaches the
    // limit exactly.
    if (pointerUpdater.incrementAndGet(this) == getPointerLimit()) {
      onFullyReleased();
    }
  }

  public final boolean tryAcquire() {
    Unsafe _UNSAFE = UnsafeAccess.UNSAFE;
    for (; ; ) {
      final long _cleanedAndPointersOffset = cleanedAndPointersOffset;
      final int _cleanedAndPointers = _UNSAFE.getIntVolatile(this, _cleanedAndPointersOffset);
      // Refuses acquisition in the cleaned-up state, so no pointer is added after that point.
      if (_cleanedAndPointers == getPointerLimit() && getNext() != null) return false;
      // If another thread changed the word between the read and the CAS, the loop reads again and
      // retries.
      if (_UNSAFE.compareAndSwapInt(this, _cleanedAndPointersOffset, _cleanedAndPointers, _cleanedAndPointers + (1 << POINTERS_SHIFT))) return true;
    }
  }

  @Override
  public final boolean isCleanedUp() {
    int _cleanedAndPointers = UnsafeAccess.UNSAFE.getIntVolatile(this, cleanedAndPointersOffset);
    return _cleanedAndPointers == getPointerLimit() && getNext() != null;
  }

  public abstract int getPointerLimit();


  /**
   * Throws the given throwable unchanged through an unchecked generic cast, so a checked
   * reflection exception can leave the static initializer.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable x) throws T { //noinspection unchecked
    throw (T)x;
  }
}
