/*
 * Updates an array of MessageDigest objects and reports a long size.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSource {
    void updateDigests(MessageDigest[] messageDigestArr, long j, int i) throws IOException;

    long size();
}
