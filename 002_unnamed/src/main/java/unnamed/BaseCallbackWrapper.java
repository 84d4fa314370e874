/*
 * Wraps an AbstractProtoMessageV2 by handing it to ProtoMessageWrapper, and adds nothing of its
 * own.
 */
package unnamed;

public final class BaseCallbackWrapper extends ProtoMessageWrapper {

    public BaseCallbackWrapper(AbstractProtoMessageV2 abstractProtoMessageV2) {
        super(abstractProtoMessageV2);
    }
}
