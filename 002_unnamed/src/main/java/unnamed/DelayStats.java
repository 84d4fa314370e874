package unnamed;

public final class DelayStats {
    public int attempts;
    public long baseDelayMillis;
    public long jitterMillis;
    public long maxDelayMillis;
    public long timeoutMillis;

    // Weights the second value at three quarters and the first at one quarter.
    public static long computeWeightedValue(long baseValue, long maxValue) {
        if (maxValue == 0) {
            return baseValue;
        }
        long max = (maxValue / 4) * 3;
        long base = baseValue / 4;
        return base + max;
    }
}
