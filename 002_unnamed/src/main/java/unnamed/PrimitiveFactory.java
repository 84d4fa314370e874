/*
 * Builds a KeyPrimitive from an AdRequestTask and reports failure as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {

    KeyPrimitive createPrimitive(AdRequestTask primitiveInput) throws GeneralSecurityException;
}
