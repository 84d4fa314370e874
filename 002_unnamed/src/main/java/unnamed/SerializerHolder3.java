/*
 * Always returns the shared ProtoCodecs instance; no codec is created per call.
 */
package unnamed;

public final class SerializerHolder3 {
    public final Codec serializer() {
        return ProtoCodecs.INSTANCE;
    }
}
