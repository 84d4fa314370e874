/*
 * An exception type that carries only a message, passed on unchanged.
 */
package unnamed;

public final class MessageException extends BaseException {
    public MessageException(String str) {
        super(str);
    }
}
