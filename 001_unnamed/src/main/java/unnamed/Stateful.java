/*
 * Declares access to an AlwaysTrueValue config and a check for whether the implementer is ready.
 */
package unnamed;

public interface Stateful {

	AlwaysTrueValue getConfig();

	boolean isReady();
}
