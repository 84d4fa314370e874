/*
 * Abstract list base that also marks every subclass as supporting fast indexed access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends AbstractListBase implements RandomAccess, ListLike {
}
