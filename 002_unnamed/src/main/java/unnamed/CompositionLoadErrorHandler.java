/*
 * Reacts to a failed composition load: socket, closed-channel, interrupted-I/O, protocol, TLS and
 * unknown host or service errors show a short message to the user, and any other error is
 * rethrown.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionLoadErrorHandler implements ResultCallback {
    @Override
    public final void onResult(Object error) {
        Object logger = Logging.logger;

        if (error instanceof SocketException || error instanceof ClosedChannelException ||
                error instanceof InterruptedIOException || error instanceof ProtocolException ||
                error instanceof SSLException || error instanceof UnknownHostException ||
                error instanceof UnknownServiceException) {
            Messages.showMessage("Unable to load composition.");
        } else {
            // Every other error type is treated as fatal; the error is cast to Throwable and kept
            // as the cause, so its stack trace stays visible.
            throw new IllegalStateException("Unable to parse composition", (Throwable)error);
        }
    }
}
