/*
 * Marks list subclasses as RandomAccess, so indexed reads count as fast.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList5 extends AbstractListBase implements RandomAccess {
}
