/*
 * Cronet upload body read from a FileChannel that a ChannelProvider opens on first use. getLength,
 * read and rewind all go through getChannel. getChannel checks a volatile field twice around a
 * lock, so concurrent first calls open only one channel. read fills the buffer from the channel's
 * current position, and rewind returns that position to zero. close releases the channel only if
 * one was opened.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class UploadChannelProvider extends UploadDataProvider {

    public final ChannelProvider source;

    public final Object lock = new Object();

    public volatile FileChannel channel;

    public UploadChannelProvider(ChannelProvider source) {
        this.source = source;
    }

    @Override
    public final long getLength() throws IOException {
        return getChannel().size();
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        // An empty buffer is passed to KeyDispatcher.throwState instead of being read; the return
        // covers the case where that call comes back.
        if (!byteBuffer.hasRemaining()) {
            KeyDispatcher.throwState("Cronet passed a buffer with no bytes remaining");
            return;
        }

        FileChannel channel = getChannel();
        int bytesRead;
        // Reads repeat while they return 0 and stop once bytes arrive or end of stream gives -1.
        // For example, results of 0, 0 and then 512 mean three reads.
        do {
            bytesRead = channel.read(byteBuffer);
        } while (bytesRead != -1 && bytesRead == 0);

        // The false marks this as a non-final chunk, since the body length already comes from
        // getLength.
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Setting position 0 lets a retried request send the body again from its first byte.
        getChannel().position(0);
        uploadDataSink.onRewindSucceeded();
    }

    @Override
    public final void close() throws IOException {
        // A channel is never opened just to close it.
        if (channel != null) {
            channel.close();
        }
    }

    // Opens the channel lazily, at most once.
    public final FileChannel getChannel() throws IOException {
        // Once the channel exists, this volatile read skips the lock. The second check inside the
        // lock stops two threads from both opening a channel.
        if (channel == null) {
            synchronized (lock) {
                if (channel == null) {
                    channel = source.openChannel();
                }
            }
        }
        return channel;
    }
}
