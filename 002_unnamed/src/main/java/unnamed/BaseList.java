/*
 * Adds the RandomAccess marker to AbstractListBase, with no new members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class BaseList extends AbstractListBase implements RandomAccess {
}
