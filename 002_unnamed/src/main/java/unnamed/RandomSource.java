/*
 * Random number source whose raw values come from one shared backend chosen once at class load.
 * ThreadLocalRandomSource is used on API 34 and above or when the level is unknown, and
 * RandomHolderProvider otherwise. Derived methods turn raw longs into a bounded value and raw
 * doubles into values below one.
 */
package unnamed;

public abstract class RandomSource {
    public static final DefaultRandom DEFAULT;
    public static final ThreadLocalRandomBase SOURCE;

    static {
        DefaultRandom defaultRandom = new DefaultRandom();
        DEFAULT = defaultRandom;
        Integer num = PlatformVersion.apiLevel;
        if (num == null || num.intValue() >= 34) {
            SOURCE = new ThreadLocalRandomSource();
        } else {
            SOURCE = new RandomHolderProvider();
        }
    }

    public RandomSource() {
    }

    public long nextSafeLong() {
        long nextRawLong;
        long j;
        // Redraw while the remainder falls into the incomplete last range, keeping the result uniform.
        do {
            // An unsigned shift by one makes the value non-negative, so the remainder below lies
            // in 0 to 9999999999999999.
            nextRawLong = nextRawLong() >>> 1;
            j = nextRawLong % 10000000000000000L;
        } while ((nextRawLong - j) + 9999999999999999L < 0);
        return j;
    }

    public double nextRawDouble() {
        return SOURCE.nextRawDouble();
    }

    public double nextDouble2() {
        return nextDoubleExclusive();
    }

    public long nextRawLong() {
        return SOURCE.nextRawLong();
    }

    public double nextDoubleExclusive() {
        double nextRawDouble = (nextRawDouble() * 1.0d) + 0.0d;
        // Clamps to the largest double below 1.0, so the result is always in [0, 1).
        return nextRawDouble >= 1.0d ? 0.9999999999999999d : nextRawDouble;
    }

    public RandomSource(int unused) {
    }
}
