/*
 * Runs one step of an upload on a shared UploadCallback, with the step chosen by the kind byte
 * fixed at construction, so one Runnable type can be queued for every step. Kind 0 closes the held
 * stream and disconnects the HTTP connection, kind 2 closes the channel and kind 3 counts a retry.
 * Kind 1 and every kind above 3 queue a new connection open through submit under the label
 * fireOpenConnection.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.channels.Channel;

public final class ConnectionTask implements Runnable {
    public final byte kind;
    public final UploadCallback callback;

    public ConnectionTask(UploadCallback uploadCallback, byte b) {
        this.kind = b;
        this.callback = uploadCallback;
    }

    @Override
    public final void run() {
        int i = -502941677 + (-1354891368 - 13046);
        byte b = this.kind;
        UploadCallback uploadCallback = this.callback;
        switch (b) {
            case 0:
                CloseableHolder streamHolder = uploadCallback.streamHolder;
                if (streamHolder != null) {
                    try {
                        // compareAndSet lets only the first caller close the stream, so repeated
                        // or racing kind 0 runs never close it twice; an IOException on close is
                        // swallowed and the disconnect below still runs.
                        if (streamHolder.stream != null && streamHolder.closed.compareAndSet(false, true)) {
                            streamHolder.stream.close();
                        }
                    } catch (IOException e) {
                        "cn_".concat("j41");
                    }
                }
                HttpURLConnection httpURLConnection = uploadCallback.connection;
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                    // Clearing the field means a later kind 0 finds null and does not disconnect
                    // the same connection again.
                    uploadCallback.connection = null;
                    return;
                }
                return;
            case 1:
                // The current URL goes into pending before the fresh open is submitted.
                uploadCallback.pending.add(uploadCallback.currentUrl);
                uploadCallback.submit(new TraceRunnable(uploadCallback, new Lock2(uploadCallback, (byte) 4), (byte) 20), "fireOpenConnection");
                return;
            case 2:
                Channel channel = uploadCallback.channel;
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    uploadCallback.channel = null;
                    return;
                }
                return;
            case 3:
                uploadCallback.retryCount++;
                return;
            default:
                // Promotes nextUrl and then clears it, so a second run of this kind would set
                // currentUrl to null.
                uploadCallback.currentUrl = uploadCallback.nextUrl;
                uploadCallback.nextUrl = null;
                uploadCallback.submit(new TraceRunnable(uploadCallback, new Lock2(uploadCallback, (byte) 4), (byte) 20), "fireOpenConnection");
                return;
        }
    }
}
