/*
 * Abstracts a time-driven source; isReachedAt reports whether a millisecond time reaches
 * getDuration.
 */
package unnamed;

public interface ClockSource {
    default boolean isReachedAt(long timeMs) {
        return timeMs >= getDuration();
    }

    Environment3 getSnapshot();

    long getDuration();

    Object readValue();

    Object valueAt(long timeMs);
    Chunk seekTo(long timeMs);

    boolean isReady();
}
