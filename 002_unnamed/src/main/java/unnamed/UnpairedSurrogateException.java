/*
 * An IllegalArgumentException whose message StringFormatter.format builds from the two ints and
 * two fixed text pieces.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException
{
    public UnpairedSurrogateException(final int n, final int n2) {
        super(StringFormatter.format(n, n2, "Unpaired surrogate at index ", " of "));
    }
}
