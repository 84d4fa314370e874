/*
 * Supplies no-op defaults for subclasses: process does nothing, priority is 0 and no keys are
 * required.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class BaseHandler2 {
	public static final EmptyConcrete DEFAULT_INSTANCE = new EmptyConcrete();
	public void process(final NodeTraverser traverser, final Sink2 sink) {
	}
	
	public int getPriority() {
		return 0;
	}
	
	public Set getRequiredKeys() {
		return Collections.emptySet();
	}
}
