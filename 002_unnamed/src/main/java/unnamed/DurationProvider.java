/*
 * Duration whose toMicros ignores its vectors and returns (minutes + seconds) × 1,000,000. For
 * example, 2 and 3 give 5,000,000.
 */
package unnamed;

public interface DurationProvider extends FlagDefaults {
    int getMinutes();

    int getSeconds();

    @Override
    default long toMicros(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((long) (getMinutes() + getSeconds())) * 1000000;
    }
}
