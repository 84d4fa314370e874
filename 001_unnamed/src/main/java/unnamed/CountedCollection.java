/*
 * Abstract collection whose final size() returns the subclass's count(), so subclasses implement
 * count and cannot override size.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.AbstractCollection;
import java.util.Collection;

public abstract class CountedCollection<E> extends AbstractCollection<E> implements Collection<E>, KMappedMarker {
    public abstract int count();

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return count();
    }
}
