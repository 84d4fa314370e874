/*
 * Exposes a fraction and defaults its key to TagConstants.TAG_9.
 */
package unnamed;

public interface KeyedFraction extends fpf {

    float getFraction();

    @Override
    default hfq getKey() {
        return TagConstants.TAG_9;
    }
}
