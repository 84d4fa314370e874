/*
 * An AbstractTask that declares no members of its own and uses the base behaviour unchanged.
 */
package unnamed;

public final class EmptyTask extends AbstractTask {
}
