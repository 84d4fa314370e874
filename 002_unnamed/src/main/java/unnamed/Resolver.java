/*
 * Maps a from/to function pair to its Interpolator2.
 */
package unnamed;

public interface Resolver {
    Interpolator2 resolve(FunctionPair fromToPair);
}
