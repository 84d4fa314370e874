/*
 * A MessageException for an unknown field, built either from a field index through StringFormatter
 * or from a ready message.
 */
package unnamed;

public class UnknownFieldException extends MessageException
{
    /**
     * Creates an exception for an unknown field at the given index.
     *
     * @param n the index of the unknown field
     */
    public UnknownFieldException(final int n) {
        super(StringFormatter.format(n, "An unknown field for index "));
    }

    /**
     * Creates an exception with the given message.
     *
     * @param s the message
     */
    public UnknownFieldException(final String s) {
        super(s);
    }
}
