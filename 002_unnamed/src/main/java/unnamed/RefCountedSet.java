/*
 * Keeps a reference count per index under one lock and reports when an index moves between zero
 * and nonzero. acquire and release take arrays of indexes, and each index must be in 0 to size-1.
 * A repeated index in one array is counted once per occurrence. Nothing shown ever resets changed
 * or stale, so after the first zero transition both methods always return true.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedSet {
    public final long[] counts;
    public volatile boolean stale;
    public volatile boolean changed;
    public final boolean[] states;
    public final ReentrantLock lock;
    public final ReentrantLock initLock;

    public RefCountedSet(int size) {
        super();
        this.lock = new ReentrantLock();
        this.counts = new long[size];
        this.states = new boolean[size];
        this.initLock = new ReentrantLock();
    }

    // Returns true when a count leaves zero or the set is already flagged.
    public final boolean acquire(int[] counts) {
        this.lock.lock();
        try {
            boolean isChanged = false;
            int len = counts.length;
            for(int index = 0; index < len; ++index) {
                // Post-increment tests the old value. For example, a count going from 0 to 1 sets
                // changed, while one going from 2 to 3 does not.
                if(this.counts[counts[index]]++ == 0) {
                    this.changed = true;
                    isChanged = true;
                }
            }
            return isChanged || this.changed || this.stale;
        }
        finally {
            this.lock.unlock();
        }
    }

    // Returns true when a count drops to zero or the set is already flagged.
    public final boolean release(int[] counts) {
        this.lock.lock();
        try {
            boolean hasReleasedAll = false;
            int len = counts.length;
            for(int index = 0; index < len; ++index) {
                // Post-decrement tests the old value, so only a count going from 1 to 0 sets
                // changed.
                if(this.counts[counts[index]]-- == 1) {
                    this.changed = true;
                    hasReleasedAll = true;
                }
            }
            return hasReleasedAll || this.changed || this.stale;
        }
        finally {
            this.lock.unlock();
        }
    }
}
