/*
 * Defines an exception that adds an integer code to the message, and optional cause, kept by
 * FirebaseRemoteConfigException. Every constructor stores the code it is given; only the message-only one falls
 * back to -1.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * An exception that carries a numeric code.
 */
public final class CodedException extends FirebaseRemoteConfigException {
    /**
     * The error code, or -1 when none was given.
     */
    public final int code;

    /**
     * @param code    error code
     * @param msg     message of this exception
     * @param ignored not used
     */
    public CodedException(int code, String msg, int ignored) {
        super(msg);
        this.code = code;
    }

    /**
     * @param code  error code
     * @param msg   message of this exception
     * @param cause cause of this exception
     */
    public CodedException(int code, String msg, CodedException cause) {
        // The cause must itself be a CodedException, so a chain of these exceptions carries a code
        // at every level.
        super(msg, cause);
        this.code = code;
    }

    /**
     * @param code error code
     * @param msg  message of this exception
     */
    public CodedException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /**
     * @param msg message of this exception
     */
    public CodedException(String msg) {
        super(msg);
        code = -1;
    }
}
