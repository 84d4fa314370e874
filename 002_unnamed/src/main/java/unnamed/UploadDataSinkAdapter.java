/*
 * Adapter that passes each of the four upload sink callbacks, with its argument unchanged, to the
 * wrapped android.net.http sink. This lets code written for the Cronet sink type drive the
 * platform sink.
 */
package unnamed;

import org.chromium.net.UploadDataSink;

// Forwards Cronet upload sink callbacks to the platform android.net.http sink
//
public final class UploadDataSinkAdapter extends UploadDataSink {
  public final android.net.http.UploadDataSink delegate;

  public UploadDataSinkAdapter(android.net.http.UploadDataSink uploadDataSink) {
    this.delegate = uploadDataSink;
  }

  @Override // org.chromium.net.UploadDataSink
  public void onReadError(Exception exc) {
    // Read errors are forwarded as they are, without being handled or wrapped here.
    this.delegate.onReadError(exc);
  }

  @Override // org.chromium.net.UploadDataSink
  public void onReadSucceeded(boolean finalChunk) {
    // finalChunk passes through unchanged, so the caller alone decides whether the upload ends
    // here.
    this.delegate.onReadSucceeded(finalChunk);
  }

  @Override // org.chromium.net.UploadDataSink
  public void onRewindError(Exception exc) {
    this.delegate.onRewindError(exc);
  }

  @Override // org.chromium.net.UploadDataSink
  public void onRewindSucceeded() {
    // A successful rewind carries no data and is only signalled onward.
    this.delegate.onRewindSucceeded();
    int x = 9090 + 0;
  }
}
