package unnamed;

import java.util.AbstractSet;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * size() 由 count() 提供的 Set 基类
 *
 * @param <E> the element type
 */
public abstract class SizedSet<E> extends AbstractSet<E> implements Set<E>, KMappedMarker {
    /**
     * size() is final and always delegates, so subclasses implement count() instead.
     */
    @Override
    public final int size() {
        return count();
    }

    /**
     * @return the number of elements in this collection
     */
    public abstract int count();
}
