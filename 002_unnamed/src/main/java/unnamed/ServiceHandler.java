/*
 * Builder over the given GeneratedMessageLite instance with no behavior beyond the library base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ServiceHandler extends GeneratedMessageLite.Builder {

    public ServiceHandler(GeneratedMessageLite protoMessage) {
        super(protoMessage);
    }
}
