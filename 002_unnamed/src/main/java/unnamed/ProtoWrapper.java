/*
 * Wraps the given ProtoMessage by handing it to the ProtoMessageBase constructor.
 */
package unnamed;

public final class ProtoWrapper extends ProtoMessageBase {
    public ProtoWrapper(ProtoMessage message) {
        super(message);
    }
}
