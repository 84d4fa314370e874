/*
 * Reads the debug and verbose flag values once at construction and keeps them beside the given
 * view model.
 */
package unnamed;

public final class FlagReader {
	public final ActiveGroupViewModel config;
	public final boolean debugEnabled;
	public final boolean verboseEnabled;

	public FlagReader(ActiveGroupViewModel c) {
		this.config = c;
		c.eventBus.getClass();
		debugEnabled = (Boolean) FlagDefs.DEBUG.get();
		c.eventBus.getClass();
		verboseEnabled = (Boolean) FlagDefs.VERBOSE.get();
	}
}
