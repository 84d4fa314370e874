/*
 * Error type whose only constructor forwards a message upward.
 */
package unnamed;

public final class AdSdkError extends dramerex.ea {

    public AdSdkError(String message) {
        super(message);
    }
}
