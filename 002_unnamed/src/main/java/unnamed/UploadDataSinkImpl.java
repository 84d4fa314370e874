/*
 * Upload data sink for an HttpURLConnection that reports any error from the UploadDataProvider to
 * uploader.fail, wrapped in an UploadException with a fixed message. The constructor starts done
 * at false and leaves outputStream and channel null.
 */
package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UploadDataSinkImpl extends CronetUploadDataSink {
    public final Connection uploader;
    public final AtomicBoolean done;
    public final HttpURLConnection connection;
    public OutputStream outputStream;
    public WritableByteChannel channel;

    public UploadDataSinkImpl(Connection uploader, Executor executor,
                              SerialExecutor2 taskExecutor,
                              HttpURLConnection connection,
                              UploadCallback callback) {
        super(executor, taskExecutor, callback);
        this.uploader = uploader;
        this.done = new AtomicBoolean(false);
        this.connection = connection;
    }

    @Override
    public final void onError(Exception exception) {
        uploader.fail(new UploadException("Exception received from UploadDataProvider",
                exception));
    }
}
