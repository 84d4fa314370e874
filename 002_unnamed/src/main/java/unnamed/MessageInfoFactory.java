/*
 * Reports whether a message class is supported and supplies its message info.
 */
package unnamed;

public interface MessageInfoFactory {
    public RawMessageInfo2 messageInfoFor(Class<?> messageType);

    public boolean isSupported(Class<?> messageType);
}
