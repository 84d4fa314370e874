package unnamed;

/**
 * The lock class under which the application's class setup installs the crash handler.
 */
public final class ClassLock {
}
