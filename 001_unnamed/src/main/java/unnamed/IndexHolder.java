/*
 * FeatureBase subtype that only carries an immutable integer code.
 */
package unnamed;

public final class IndexHolder extends FeatureBase {
    public final int code;

    public IndexHolder(int code) {
        this.code = code;
    }
}
