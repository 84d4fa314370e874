/*
 * Lists five SHA hash variants, from SHA1 up to SHA512.
 */
package unnamed;

public enum HashAlgorithm {
    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512;

    HashAlgorithm() {
    }
}
