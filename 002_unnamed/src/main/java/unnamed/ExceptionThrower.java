/*
 * Static helpers that build a message and throw a specific exception, together with two one-line
 * wrappers that set options on platform HTTP DNS and QUIC option builders. Each throwing helper
 * throws on every call, so it never returns normally.
 */
package unnamed;

import android.net.http.DnsOptions;
import android.net.http.QuicOptions;

import java.time.Duration;

public final class ExceptionThrower {
    public static void throwInvalidRead(int result, Object stream) {
        StringBuilder sb = new StringBuilder();
        // append(Object) writes "null" for a null stream, so the message is still built in that
        // case.
        sb.append(stream);
        sb.append("#read(byte[]) returned invalid result: ");
        sb.append(result);
        sb.append("\nThe InputStream implementation is buggy.");
        throw new IllegalStateException(sb.toString());
    }

    public static void throwNullSubfield(int index, Object source) {
        StringBuilder sb = new StringBuilder();
        sb.append("Source subfield ");
        sb.append(index);
        sb.append(" is present but null: ");
        // source must be non-null, since toString() is called on it directly.
        sb.append(source.toString());
        throw new IllegalStateException(sb.toString());
    }

    // Merged library member (a serialization-message thrower); version A doesn't call it.
    // public static void throwWithMessage(String str) throws MessageException {
    //     throw new MessageException(str);
    // }

    public static void throwLengthTooLarge(int length) {
        StringBuilder sb = new StringBuilder();
        sb.append("Length too large: ");
        sb.append(length);
        sb.append(length);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwDefault() throws InvalidWireTypeException {
        // The exception is constructed with no arguments, so only its type tells callers what went
        // wrong.
        throw new InvalidWireTypeException();
    }

    public static void throwTypedError(String message) throws DataStreamException {
        throw new DataStreamException(message);
    }

    /**
     * Returns whatever the builder call returns, so the wrapper fits into a builder chain.
     */
    public static DnsOptions.Builder setPersistCachePeriod(DnsOptions.Builder builder, Duration duration) {
        return builder.setPersistHostCachePeriod(duration);
    }

    public static QuicOptions.Builder setIdleTimeout(QuicOptions.Builder builder, Duration duration) {
        return builder.setIdleConnectionTimeout(duration);
    }
}
