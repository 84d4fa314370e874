/*
 * Single-method contract mapping a string key to a Source2.
 */
package unnamed;

public interface SourceResolver
{
    Source2 lookup(final String key);
}
