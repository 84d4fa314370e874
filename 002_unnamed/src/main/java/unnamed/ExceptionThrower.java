package unnamed;

import android.net.http.DnsOptions;
import android.net.http.QuicOptions;

import java.time.Duration;

public final class ExceptionThrower {
    public static void throwInvalidRead(int i, Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append(obj);
        sb.append("#read(byte[]) returned invalid result: ");
        sb.append(i);
        sb.append("\nThe InputStream implementation is buggy.");
        throw new IllegalStateException(sb.toString());
    }

    public static void throwNullSubfield(int i, Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append("Source subfield ");
        sb.append(i);
        sb.append(" is present but null: ");
        sb.append(obj.toString());
        throw new IllegalStateException(sb.toString());
    }

    // Merged library member (a serialization-message thrower); version A doesn't call it.
    // public static void throwWithMessage(String str) throws MessageException {
    //     throw new MessageException(str);
    // }

    public static void throwLengthTooLarge(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("Length too large: ");
        sb.append(i);
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwDefault() throws InvalidWireTypeException {
        throw new InvalidWireTypeException();
    }

    public static void throwTypedError(String str) throws DataStreamException {
        throw new DataStreamException(str);
    }

    public static DnsOptions.Builder setPersistCachePeriod(DnsOptions.Builder builder, Duration duration) {
        return builder.setPersistHostCachePeriod(duration);
    }

    public static QuicOptions.Builder setIdleTimeout(QuicOptions.Builder builder, Duration duration) {
        return builder.setIdleConnectionTimeout(duration);
    }
}
