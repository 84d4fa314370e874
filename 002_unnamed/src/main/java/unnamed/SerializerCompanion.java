/*
 * Returns the shared MessageCodecs.CODEC instance as this type's serializer.
 */
package unnamed;

public final class SerializerCompanion {
    public final Codec serializer() {
        return MessageCodecs.CODEC;
    }
}
