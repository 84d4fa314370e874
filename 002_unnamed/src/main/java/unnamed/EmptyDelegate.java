/*
 * Final DelegateBase subclass declaring no members, so its behavior comes from DelegateBase.
 */
package unnamed;

public final class EmptyDelegate extends DelegateBase {
}
