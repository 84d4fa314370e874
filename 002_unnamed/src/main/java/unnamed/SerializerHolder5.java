/*
 * Returns the shared ProcessDataSerializer instance as this holder's Codec.
 */
package unnamed;

public final class SerializerHolder5 {
    public final Codec serializer() {
        return ProcessDataSerializer.INSTANCE;
    }
}
