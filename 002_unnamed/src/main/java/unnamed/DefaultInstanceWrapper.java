/*
 * Builder that starts from the given message default instance, passed straight to the base
 * builder.
 */
package unnamed;

public final class DefaultInstanceWrapper extends ProtoBuilderBase {

    public DefaultInstanceWrapper(AbstractProtoMessageV2 defaultInstanceBeingWrapped) {
        super(defaultInstanceBeingWrapped);
    }
}
