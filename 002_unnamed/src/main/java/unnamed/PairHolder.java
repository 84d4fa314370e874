/*
 * Pairs a FirstEntry with a SecondEntry in final fields set by the constructor.
 */
package unnamed;

public final class PairHolder {
    public final FirstEntry first;
    public final SecondEntry second;

    public PairHolder(FirstEntry first, SecondEntry second) {
        this.first = first;
        this.second = second;
    }
}
