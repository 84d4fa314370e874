/*
 * An IllegalArgumentException whose message names the index of the unpaired surrogate and the
 * length of the text.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException
{
    public UnpairedSurrogateException(final int n, final int n2) {
        super("Unpaired surrogate at index " + n + " of " + n2);
    }
}
