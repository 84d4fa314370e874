/*
 * An exception that can be built from a message alone or from a message and a cause.
 */
package unnamed;

public final class RemoteConfigException extends BaseException {
    public RemoteConfigException(String str, Throwable exc) {
        super(str, exc);
    }

    public RemoteConfigException(String str) {
        super(str);
    }
}
