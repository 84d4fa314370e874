/*
 * ErrorResult subtype that only forwards its string and byte to the superclass constructor.
 */
package unnamed;

public final class Keyword extends ErrorResult {
    public Keyword(String str, byte b) {
        super(str, b);
    }
}
