/*
 * Decodes a collection by filling a mutable builder element by element from a structure decoder,
 * then converting the builder into the result. Subclasses supply the builder, its size, how one
 * element is read and the final conversion.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayBuilderSerializer<Element, Collection, Builder> implements ValueNode<Collection> {
    public abstract int sizeOf(Builder builder2);

    public abstract Iterator<Element> iterator(Collection collection);

    public abstract Builder builder();

    public abstract Collection build(Builder builder2);

    public abstract void readElement(StructDecoder structDecoder, int index, Object builder);

    @Override
    public Collection read(StructDecoder structDecoder) {
        Builder builder = builder();
        int sizeOf = sizeOf(builder);
        StructDecoder beginStructure = structDecoder.beginStructure(descriptor());
        while (true) {
            int decodeIndex = beginStructure.decodeIndex(descriptor());
            if (decodeIndex == -1) break;
            // Each index from decodeIndex is shifted by the builder's size taken before reading,
            // so elements land after any the builder already held.
            readElement(beginStructure, decodeIndex + sizeOf, builder);
        }
        beginStructure.endStructure(descriptor());
        return build(builder);
    }
}
