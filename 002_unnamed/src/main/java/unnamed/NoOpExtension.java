package unnamed;

/**
 * An Extension with no members of its own.
 */
public final class NoOpExtension implements Extension {

}
