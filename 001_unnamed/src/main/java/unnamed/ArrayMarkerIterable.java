/*
 * Exposes an object array as a Kotlin-mapped Iterable, handing each iteration to the Kotlin
 * runtime's array iterator over the array held in the field.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayMarkerIterable implements Iterable<Object>, KMappedMarker {
    public final Object[] values;

    public ArrayMarkerIterable(Object[] objArr) {
        this.values = objArr;
    }

    @Override
    public final Iterator<Object> iterator() {
        return ArrayIteratorKt.iterator(this.values);
    }
}
