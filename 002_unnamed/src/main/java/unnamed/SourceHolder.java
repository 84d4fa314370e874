/*
 * Holds a single ParamsMap, fixed at construction, as an agf.
 */
package unnamed;

public final class SourceHolder implements agf {
    public final ParamsMap source;

    public SourceHolder(ParamsMap paramsMap) {
        this.source = paramsMap;
    }
}
