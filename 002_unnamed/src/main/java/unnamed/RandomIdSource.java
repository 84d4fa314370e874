/*
 * Holds one process-wide source of 64-bit random values together with a random UUID, both created
 * once in the static initializer. nextLong2 steps a 48-bit linear congruential state held in an
 * AtomicLong. This lets many threads draw values without a lock.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RandomIdSource {
    public static final RandomIdSource instance;
    public final AtomicLong seed;
    public final UUID uuid;

    static {
        // Disk reads are allowed while SecureRandom seeds itself, and the previous policy is
        // restored in finally even if construction throws.
        final StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            instance = new RandomIdSource(UUID.randomUUID(), new SecureRandom().nextLong());
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }

    public RandomIdSource(final UUID uuid, final long n) {
        this.uuid = uuid;
        // The seed is XORed with the LCG multiplier and masked to 48 bits, which is the same
        // scrambling java.util.Random applies.
        this.seed = new AtomicLong((n ^ 0x5DEECE66DL) & 0xFFFFFFFFFFFFL);
    }

    public final long nextLong2() {
        long get;
        long n3;
        long n2;
        do {
            get = this.seed.get();
            n2 = ((get * 25214903917L) + 11L) & 0xFFFFFFFFFFFFL;
            n3 = ((n2 * 25214903917L) + 11L) & 0xFFFFFFFFFFFFL;
        } while (this.seed.compareAndSet(get, n3) ^ true);
        // The top 32 bits of the first state become the high word. The sign-extended top 32 bits
        // of the second state are added as the low word.
        return ((long) (int) (n2 >>> 16) << 32) + (int) (n3 >>> 16);
    }
}
