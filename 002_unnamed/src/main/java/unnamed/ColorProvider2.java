/*
 * Offers the Listener2 contract under another type name and adds no members.
 */
package unnamed;

public interface ColorProvider2 extends Listener2 {
}
