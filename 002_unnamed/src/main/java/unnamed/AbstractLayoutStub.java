/*
 * Abstract, empty subclass of ApiLevelChecker that adds no members.
 */
package unnamed;

public abstract class AbstractLayoutStub extends ApiLevelChecker { }
