/*
 * Keeps a bit sequence as a chain of 64-bit words: each object holds indexes 0 to 63 in bits and
 * passes higher indexes, less 64, to a child kept in payload, so insert and remove carry one bit
 * across each link of the chain. The same two fields serve other roles: payload can hold a wake
 * lock whose acquisition time sits in bits, a MonitorContext whose preferences are rewritten, or a
 * TaskHolder2 whose AtomicLong receives bits. refreshWakeLock relies on releaseWakeLock clearing
 * payload before it acquires again.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.PowerManager;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

/** Multi-purpose holder whose role is selected by {@code kind}: a recursive bit set
 *  with rank support (kinds 0 and 1), a task error listener that stores a value
 *  into an AtomicLong (kind 2), a health monitor reset (kind 3), and a wake lock
 *  holder for the LocalAlarmManager.
 */
public final class RankBitSet implements TaskListener {

    /**
     * Kind 1 skips the reset, and bits then keeps its default of zero.
     */
    public RankBitSet(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                return;
            default:
                bits = 0L;
                return;
        }
    }

    public RankBitSet(MonitorContext cc, long j) {
        this.kind = (byte) 3;
        this.payload = cc;
        Checks.checkNotEmpty("health_monitor");
        // The period must be positive and is kept in bits.
        Checks.checkArgument(j > 0);
        this.bits = j;
    }

    public RankBitSet(TaskHolder2 holder, long j) {
        this.kind = (byte) 2;
        this.payload = holder;
        this.bits = j;
    }

    /**
     * Counts the set bits below index i, adding this whole word's count to the child's rank once i
     * reaches 64; for example bits 0b1011 gives rank(2) = 2.
     */
    public final int rank(int i) {
        RankBitSet rankBitSet = (RankBitSet) this.payload;
        if (rankBitSet == null) {
            long j = this.bits;
            // Without a child, any index of 64 or more counts every bit of this word.
            return i >= 64 ? Long.bitCount(j) : Long.bitCount(j & ((1L << i) - 1));
        } else if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1));
        } else {
            int i2 = i - 64;
            return Long.bitCount(this.bits) + rankBitSet.rank(i2);
        }
    }

    // Acquires the wake lock, or renews it once it has been held for a minute.
    public final synchronized void refreshWakeLock() {
        if ((PowerManager.WakeLock) payload == null) {
            Random random = App.RANDOM;
            App context2 = ServiceLocator.getContext();
            try {
                // The lock times out after 300000 ms even if it is never released, and bits
                // records when it was taken.
                RankBitSet.this.getWakeLock().acquire(300000);
                bits = System.currentTimeMillis();
            } catch (Exception unused) {
                Logger6.warn(context2, "cpu locked by LocalAlarmManager failed");
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long j = bits;
            // A zero time means no acquisition was recorded, so no renewal is tried.
            if (j != 0) {
                long j2 = j + 60000L;
                if (currentTimeMillis >= j2) {
                    // Release clears payload, so the recursive call takes the first branch and
                    // builds and acquires a new lock.
                    releaseWakeLock();
                    refreshWakeLock();
                }
            }
        }
    }

    public final void releaseWakeLock() {
        synchronized (this) {
            if ((PowerManager.WakeLock) payload != null) {
                Random random = App.RANDOM;
                App context2 = ServiceLocator.getContext();
                try {
                    if (((PowerManager.WakeLock) payload).isHeld()) {
                        ((PowerManager.WakeLock) payload).release();
                    }
                } catch (Exception e) {
                    Logger6.error(context2, "cpu released by LocalAlarmManager failed", e);
                }
                // These are reset even if release threw, so the next getWakeLock builds a new
                // lock.
                bits = 0L;
                payload = null;
            }
        }
    }

    public final PowerManager.WakeLock getWakeLock() {
        if ((PowerManager.WakeLock) payload == null) {
            Random random = App.RANDOM;
            // Flag 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the
            // screen may turn off.
            PowerManager.WakeLock wakeLock = ((PowerManager) ServiceLocator.getContext().getSystemService("power"))
                    .newWakeLock(1, "LocalAlarmManager");
            payload = wakeLock;
            // With reference counting off, a single release undoes any number of acquires.
            wakeLock.setReferenceCounted(false);
        }
        return (PowerManager.WakeLock) payload;
    }

    public final String toString() {
        switch (kind) {
            case 0:
                RankBitSet rankBitSet = (RankBitSet) payload;
                if (rankBitSet == null) {
                    // Long.toBinaryString drops leading zeros, and the child's text comes before
                    // this word's.
                    return Long.toBinaryString(bits);
                } else {
                    return rankBitSet.toString() + "xx" + Long.toBinaryString(bits);
                }
            default:
                return super.toString();
        }
    }

    public final byte kind;

    /**
     * Holds the child word, the wake lock, the MonitorContext or the TaskHolder2, depending on the
     * role.
     */
    public Object payload;

    public final void ensureChild() {
        if (((RankBitSet) payload) == null) {
            payload = new RankBitSet((byte) 0);
        }
    }

    /**
     * Reading past index 63 creates the child if it is missing, which then reads as zero.
     */
    public final boolean get(int i) {
        if (i >= 64) {
            ensureChild();
            return ((RankBitSet) payload).get(i - 64);
        }
        return (bits & (1L << i)) != 0;
    }

    public long bits;

    public final void setBit(int i) {
        if (i >= 64) {
            ensureChild();
            ((RankBitSet) payload).setBit(i - 64);
            return;
        }
        bits |= 1L << i;
    }

    public final void clearBit(int i) {
        if (i >= 64) {
            RankBitSet rankBitSet = (RankBitSet) payload;
            // With no child, every bit from index 64 up is already clear.
            if (rankBitSet == null) {
                return;
            }
            rankBitSet.clearBit(i - 64);
            return;
        }
        bits &= ~(1L << i);
    }

    public final void insert(int i, boolean z) {
        if (i >= 64) {
            ensureChild();
            ((RankBitSet) payload).insert(i - 64, z);
            return;
        }
        long j = bits;
        // Bit 63 is shifted out by the insert, so it is saved to carry into the child.
        boolean z2 = ((-9223372036854775808L) & j) != 0;
        long j2 = (1L << i) - 1;
        // Bits at i and above move up one place and lower bits stay; for example 0b101 with
        // insert(1, true) becomes 0b1001 and then 0b1011.
        bits = (((j & (~j2)) << 1) | (j & j2));
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // The child is always shifted once it exists, so its bits stay aligned even when the carry
        // is zero.
        if (z2 || ((RankBitSet) payload) != null) {
            ensureChild();
            ((RankBitSet) payload).insert(0, z2);
        }
    }

    public final boolean remove(int i) {
        if (i >= 64) {
            ensureChild();
            return ((RankBitSet) payload).remove(i - 64);
        }
        long j = 1L << i;
        long j2 = bits;
        boolean z = (j2 & j) != 0;
        long j3 = j2 & (~j);
        bits = j3;
        long j4 = j - 1;
        // Bits above i move down one place into the gap; bit i was cleared, so nothing wraps into
        // bit 63. For example 0b1011 with remove(1) becomes 0b101.
        bits = (j3 & j4) | Long.rotateRight((~j4) & j3, 1);
        RankBitSet rankBitSet = (RankBitSet) payload;
        if (rankBitSet != null) {
            // The child's first bit fills the freed bit 63 before the child shifts down.
            if (rankBitSet.get(0)) {
                setBit(63);
            }
            ((RankBitSet) payload).remove(0);
        }
        return z;
    }

    /**
     * Zeros every word in the chain but keeps the child objects.
     */
    public final void clear() {
        bits = 0L;
        RankBitSet rankBitSet = (RankBitSet) payload;
        if (rankBitSet != null) {
            rankBitSet.clear();
        }
    }

    public final void resetHealthMonitor() {
        MonitorContext cc = (MonitorContext) payload;
        String str = "health_monitor";
        cc.init();
        Object obj = ((AnalyticsImpl) cc.analytics).sessionState;
        // Throws NullPointerException if sessionState is null, before any preference changes.
        obj.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Drops the stored count and value and restarts the period at the current time; apply
        // writes asynchronously.
        SharedPreferences.Editor edit = cc.getPreferences().edit();
        edit.remove(str.concat(":count"));
        edit.remove(str.concat(":value"));
        edit.putLong(str.concat(":start"), currentTimeMillis);
        edit.apply();
    }

    @Override // unnamed.TaskListener
    public final void onError(Exception exc) {
        // Stores bits no matter which exception is reported.
        TaskHolder2 counter = (TaskHolder2) payload;
        long j = bits;
        ((AtomicLong) counter.secondary).set(j);
    }
}
