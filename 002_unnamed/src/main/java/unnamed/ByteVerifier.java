/*
 * Checks two byte arrays and signals failure by throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteVerifier {
    void verify(byte[] a, byte[] b) throws GeneralSecurityException;
}
