/*
 * Tracks, in one atomic int, how many pointers reference a list segment and how many of its slots
 * are cleaned. A segment with no pointers and every slot cleaned is treated as removed, but only
 * when it isn't the last node. The checks here use that rule to refuse new pointers and to unlink
 * the segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.NotCompleted;

public abstract class RefCountedSegment<S extends RefCountedSegment<S>> extends LinkedListNode<S> implements NotCompleted {

  public final long id;
  public static final AtomicIntegerFieldUpdater UPDATER =
      AtomicIntegerFieldUpdater.newUpdater(
          RefCountedSegment.class, "cleanedAndPointers$volatile");
  // Pointer count is kept in the upper 16 bits, cleaned slot count in the lower bits.
  private volatile int cleanedAndPointers$volatile;

  public RefCountedSegment(long id, S prev, int pointers) {
    super(prev);
    this.id = id;
    // Starts with the given pointer count and no cleaned slots.
    this.cleanedAndPointers$volatile = pointers << 16;
  }

  public final boolean tryDecrementPointers() {
    // Drops one pointer (65536 is one unit of the upper field); with size 32 and all slots
    // cleaned, 65568 becomes 32, so this returns true if a next node exists.
    return UPDATER.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
  }

  public final boolean tryIncrementPointers() {
    AtomicIntegerFieldUpdater updater;
    int update;
    while (true) {
      updater = UPDATER;
      update = updater.get(this);
      // Retries the compare-and-set on contention, and refuses once the segment is already in the
      // removed state.
      if (update != getSegmentSize() || getNext() == null) {
        if (updater.compareAndSet(this, update, update + 65536)) {
          return true;
        }
      } else {
        return false;
      }
    }
  }

  // increases cleaned slots counter
  public final void release() {
    // The sum equals the size only when no pointers remain, so the last cleaned slot unlinks the
    // segment.
    if (UPDATER.incrementAndGet(this) == getSegmentSize()) {
      remove();
    }
  }

  /**
   * Returns the maximum number of slots in this segment.
   */
  public abstract int getSegmentSize();

  public abstract void onCancellation(int i, CoroutineContext coroutineContext);

  @Override // LinkedListNode
  public final boolean isRemoved() {
    return UPDATER.get(this) == getSegmentSize() && getNext() != null;
  }
}
