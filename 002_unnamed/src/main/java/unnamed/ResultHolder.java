/*
 * Immutable wrapper that carries one BiasAlignmentValue, set once at construction.
 */
package unnamed;

public final class ResultHolder {
    public final BiasAlignmentValue value;

    public ResultHolder(final BiasAlignmentValue biasAlignmentValue) {
        this.value = biasAlignmentValue;
    }
}
