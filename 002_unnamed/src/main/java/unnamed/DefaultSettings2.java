/*
 * Final, empty subclass that adds nothing to the BaseOptions behavior it inherits.
 */
package unnamed;

public final class DefaultSettings2 extends BaseOptions {

}
