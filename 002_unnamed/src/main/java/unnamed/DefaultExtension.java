/*
 * A final BaseExtension subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultExtension extends BaseExtension {
}
