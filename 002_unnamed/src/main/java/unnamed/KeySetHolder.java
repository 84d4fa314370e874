/*
 * Declares one accessor through which an implementer exposes a set of keys.
 */
package unnamed;

import java.util.Set;

public interface KeySetHolder
{
	public abstract Set getKeys();
}
