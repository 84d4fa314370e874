/*
 * Supplies the shared CodecImpl.INSTANCE as the serializer.
 */
package unnamed;

public final class SerializerHolder {
    public final Codec serializer() {
        return CodecImpl.INSTANCE;
    }
}
