/*
 * Signature formats: IEEE P1363 fixed-width concatenated values, or a DER-encoded ASN.1 structure.
 */
package unnamed;

public enum SignatureEncoding {
    IEEE_P1363,
    DER;

    SignatureEncoding() {
    }
}
