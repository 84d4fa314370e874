/*
 * Abstract subtype of ComponentBase that declares no members of its own.
 */
package unnamed;

public abstract class BaseStateHolder extends ComponentBase {}
