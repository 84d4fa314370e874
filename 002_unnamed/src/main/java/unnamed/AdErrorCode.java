/*
 * Ad error kinds, each stored with a byte code; every value fits a byte unchanged, and codes 6 and
 * 9 are not assigned.
 */
package unnamed;

public enum AdErrorCode {
    INTERNAL_ERROR(0),
    INVALID_REQUEST(1),
    NETWORK_ERROR(2),
    NO_FILL(3),
    TIMEOUT(4),
    CANCELLED(5),
    NOT_FOUND(7),
    APP_ID_MISSING(8),
    REQUEST_ID_MISMATCH(10),
    INVALID_AD_RESPONSE(11),
    AD_RESPONSE_ALREADY_USED(12);

    public final byte code;

    AdErrorCode(int value) {
        this.code = (byte) value;
    }
}
