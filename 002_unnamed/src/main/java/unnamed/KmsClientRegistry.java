/*
 * Keeps registered KMS clients in a copy-on-write list and, for a key URI, always throws. If any
 * client is registered, it throws what StringFormatter.createError builds from the iterator;
 * otherwise it throws a GeneralSecurityException naming the URI.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {

    public static final CopyOnWriteArrayList kmsClients =
            new CopyOnWriteArrayList<>();

    public static void getKmsClient(String keyUri) {
        try {
            Iterator client = kmsClients.iterator();
            if (client.hasNext()) {
                throw StringFormatter.createError(client);
            }

            StringBuilder sb = new StringBuilder("No KMS client does support: ");
            sb.append(keyUri);
            String errorMsg = sb.toString();
            throw new GeneralSecurityException(errorMsg);
        } catch (Throwable th) {
            // sneakyThrow rethrows the checked exception although the method declares none.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
