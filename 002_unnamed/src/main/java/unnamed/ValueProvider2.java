/*
 * A LookupKeyed that also yields one value through getValue.
 */
package unnamed;

/**
 * Exposes a single value.
 */
public interface ValueProvider2 extends LookupKeyed
{
    Object getValue();
}
