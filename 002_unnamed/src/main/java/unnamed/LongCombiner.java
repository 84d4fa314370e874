package unnamed;

/**
 * Combines two longs into one, with an AppStorage as a third input.
 */
public interface LongCombiner {
    long combine(long p0, long p1, final AppStorage p2);
}
