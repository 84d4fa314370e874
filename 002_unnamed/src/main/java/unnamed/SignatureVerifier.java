/*
 * Picks candidate verifiers from a SignatureTable and accepts as soon as one of them verifies.
 * When the table has keys and the text is at least 5 bytes long, the key computed from the text is
 * searched for, and if it is found only that key's entries are tried; otherwise every entry is
 * tried. Each GeneralSecurityException moves on to the next candidate.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Verifies signatures when one or more than one verification key is possible.
 */
public final class SignatureVerifier implements ByteVerifier
{
    public final SignatureTable verifier;

    /**
     * Construct a signature verifier wrapping a signature table.
     *
     * @param verifier Signature table
     */
    public SignatureVerifier(final SignatureTable verifier) {
        this.verifier = verifier;
    }

    @Override
    public final void verify(final byte[] array, final byte[] array2) {
        final List<VerifierEntry> verifiers = this.verifier.entries;
        final List[] entriesByKey = this.verifier.entriesByKey;
        Objects.requireNonNull(array, "text must be non-null");
        List<VerifierEntry> list = verifiers;
        if (this.verifier.keys.length != 0) {
            list = verifiers;
            if (array.length >= 5) {
                // Arrays.binarySearch needs keys sorted ascending; a negative result means no
                // match, so all entries stay candidates.
                final int binarySearch = Arrays.binarySearch(this.verifier.keys, SignatureTable.computeKey(array));
                list = verifiers;
                if (binarySearch >= 0) {
                    list = entriesByKey[binarySearch];
                }
            }
        }
        for (int i = 0; i < list.size(); ++i) {
            try {
                ((VerifierEntry)list.get(i)).verifier.verify(array, array2);
                return;
            }
            catch (GeneralSecurityException ex) {}
        }
        // Reached when every candidate failed or the candidate list was empty.
        PlatformApiHelper.throwSecurityException("invalid signature");
    }
}
