package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing; it only passes the owner to protobuf's GeneratedMessageLite.Builder.
 */
public final class ServiceStubImpl extends GeneratedMessageLite.Builder {
    public ServiceStubImpl(GeneratedMessageLite owner) {
        super(owner);
    }
}
