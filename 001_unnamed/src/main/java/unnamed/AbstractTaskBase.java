package unnamed;

/**
 * Abstract marker layer between TaskBase and concrete tasks; it adds no members.
 */
public abstract class AbstractTaskBase extends TaskBase {}
