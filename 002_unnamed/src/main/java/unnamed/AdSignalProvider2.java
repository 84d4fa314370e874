/*
 * Declares a source of signal configuration, a signal cache, and asynchronous requests built from
 * an sz2 message and raw bytes, with or without a key.
 */
package unnamed;

import dramerex.sz2;

public interface AdSignalProvider2 {
    CallableFutureTask getSignalsConfig();

    ListenableFuture2 createRequest(final sz2 requestMessage, final byte[] data);

    ListenableFuture2 createRequestWithKey(final sz2 requestMessage, final byte[] data, final byte[] key);

    SignalCache getSignalCache();
}
