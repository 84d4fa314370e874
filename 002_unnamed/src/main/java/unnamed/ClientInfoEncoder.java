/*
 * Writes a ClientInfo into a DataEncoder as two fields: a client type and the Android client info.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ValueEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfo clientInfo = (ClientInfo) obj;
        DataEncoder dataEncoder = (DataEncoder) obj2;
        ((ClientInfoHolder) clientInfo).getClass();
        // The client type is the fixed ANDROID_FIREBASE constant, whatever the input holds.
        dataEncoder.add(CLIENT_TYPE_KEY, ClientType.ANDROID_FIREBASE);
        dataEncoder.add(ANDROID_CLIENT_INFO_KEY, ((ClientInfoHolder) clientInfo).androidInfo);
    }
}
