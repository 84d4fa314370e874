/*
 * Closeable that groups lazily supplied channel, stream, writer and buffer references with a codec
 * and a sink.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableHolder implements Closeable {
    public LazyValue channelRef;
    public CodecConfig codec;
    public LazyValue streamRef;
    public LazyValue writerRef;
    public LazyValue bufferRef;

    public MultiTypeWrapper sink;

    /**
     * Closes only the resource in channelRef, which must be set and hold a ResourceHandle.
     */
    @Override
    public final void close() {
        ((ResourceHandle) channelRef.get()).close();
    }
}
