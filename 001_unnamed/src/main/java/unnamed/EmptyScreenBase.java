/*
 * A ScreenBase subclass with no members of its own.
 */
package unnamed;

public class EmptyScreenBase extends ScreenBase {

}
