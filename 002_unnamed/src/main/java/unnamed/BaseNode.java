/*
 * Abstract class that adds nothing to ApiLevelChecker beyond its own type.
 */
package unnamed;

public abstract class BaseNode extends ApiLevelChecker {}
