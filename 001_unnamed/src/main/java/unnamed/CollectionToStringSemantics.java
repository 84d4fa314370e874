/*
 * Maps each element to text for printing a collection, writing "(this Collection)" for the
 * collection itself so a self-containing collection doesn't recurse endlessly.
 */
package unnamed;

public final class CollectionToStringSemantics implements Transform {
    public final CollectionLike collection;

    public CollectionToStringSemantics(CollectionLike collection) {
        this.collection = collection;
    }

    @Override
    public final Object apply(Object value) {
        CollectionLike collection = this.collection;
        return value == collection ? "(this Collection)" : String.valueOf(value);
    }
}
