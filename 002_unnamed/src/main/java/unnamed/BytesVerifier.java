/*
 * Contract for checking a signature against data; a failed check is reported by throwing
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesVerifier {
    void verify(byte[] signature, byte[] data) throws GeneralSecurityException;
}
