/*
 * Exposes an org.chromium.net upload data provider through the android.net.http UploadDataProvider
 * API by forwarding each call to the wrapped delegate. read and rewind each wrap the platform sink
 * in a new UploadDataSinkAdapter, so the delegate reports through its own sink type.
 */
package unnamed;

import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class UploadDataProviderAdapter extends UploadDataProvider {
    public final org.chromium.net.UploadDataProvider delegate;

    public UploadDataProviderAdapter(org.chromium.net.UploadDataProvider delegate) {
        // A null delegate fails here with the given message rather than on the first forwarded
        // call.
        Objects.requireNonNull(delegate, "Invalid UploadDataProvider.");
        this.delegate = delegate;
    }

    @Override
    public final long getLength() throws IOException {
        return delegate.getLength();
    }

    @Override
    public final void read(UploadDataSink upBidiStrean, ByteBuffer byteBuffer) throws IOException {
        delegate.read(new UploadDataSinkAdapter(upBidiStrean), byteBuffer);
    }

    @Override
    public final void rewind(UploadDataSink upBidiStrean) throws IOException {
        delegate.rewind(new UploadDataSinkAdapter(upBidiStrean));
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }
}
