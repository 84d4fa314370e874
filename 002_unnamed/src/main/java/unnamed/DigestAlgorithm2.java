/*
 * Named constants for the SHA1 to SHA512 digest variants, each carrying only its name, which
 * toString returns unchanged. There is no equals override, so instances compare by identity, and
 * the public constructor allows further instances.
 */
package unnamed;

public final class DigestAlgorithm2 {
    public static final DigestAlgorithm2 SHA1;
    public static final DigestAlgorithm2 SHA224;
    public static final DigestAlgorithm2 SHA256;
    public static final DigestAlgorithm2 SHA384;
    public static final DigestAlgorithm2 SHA512;

    public final String name;

    public DigestAlgorithm2(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }

    static {
        SHA1 = new DigestAlgorithm2("SHA1");
        SHA224 = new DigestAlgorithm2("SHA224");
        SHA256 = new DigestAlgorithm2("SHA256");
        SHA384 = new DigestAlgorithm2("SHA384");
        SHA512 = new DigestAlgorithm2("SHA512");
    }
}
