/*
 * Cronet engine base that leaves request creation to subclasses and refuses bidirectional streams.
 * newUrlRequestBuilder hands the url, callback, executor and this engine to a
 * UrlRequestBuilderImpl, and newBidirectionalStream always throws.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.ExperimentalBidirectionalStream;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;

public abstract class ExperimentalCronetEngineBase extends ExperimentalCronetEngine {
    /**
     * Each subclass must accept every request option in this single call, including both body
     * forms, byte[] and ByteBuffer, alongside an UploadDataProvider and its executor.
     */
    public abstract ExperimentalUrlRequest newUrlRequest(String url, UrlRequest.Callback callback, Executor executor, int priority, ArrayList requestAnnotations, boolean disableCache, boolean disableConnectionMigration, boolean allowDirectExecutor, boolean trafficStatsTagSet, int trafficStatsTag, boolean trafficStatsUidSet, int trafficStatsUid, RequestFinishedInfo.Listener requestFinishedListener, int idempotency, long networkHandle, String httpMethod, ArrayList requestHeaders, UploadDataProvider uploadDataProvider, Executor uploadDataProviderExecutor, byte[] requestBody, ByteBuffer requestBodyBuffer, String contentType);

    @Override // org.chromium.net.ExperimentalCronetEngine
    public final ExperimentalUrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
        return new UrlRequestBuilderImpl(url, callback, executor, this);
    }

    /**
     * Not abstract, so subclasses inherit a version that always throws
     * UnsupportedOperationException unless they override it.
     */
    public ExperimentalBidirectionalStream newBidirectionalStream(String url, BidirectionalStream.Callback callback, Executor executor, String httpMethod, ArrayList requestHeaders, int priority, boolean delayRequestHeadersUntilFirstFlush, ArrayList requestAnnotations, boolean trafficStatsTagSet, int trafficStatsTag, boolean trafficStatsUidSet, int trafficStatsUid, long networkHandle) {
        throw new UnsupportedOperationException("Can't create a bidi stream - httpurlconnection doesn't have those APIs");
    }
}
