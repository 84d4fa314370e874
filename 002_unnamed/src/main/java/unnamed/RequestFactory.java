/*
 * Encodes a request with its payload, with or without a key, into an AsyncResult, and exposes the
 * settings and signer behind that encoding.
 */
package unnamed;

import dramerex.sz2;

public interface RequestFactory {
    AsyncResult encodeRequest(sz2 request, byte[] payload);

    AsyncResult encodeRequestWithKey(sz2 request, byte[] payload, byte[] key);

    RequestSettings getSettings();

    RequestSigner getSigner();
}
