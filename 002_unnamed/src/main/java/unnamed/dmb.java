/*
 * Singleton encoder that writes a client-info message as two keyed values: a fixed client type and
 * the message's androidClientInfo. The message must actually be a ClientInfoImpl, or the cast
 * fails.
 */
package unnamed;

import java.io.IOException;

public final class dmb implements Marker4 {
    public static final dmb INSTANCE = new dmb();
    public static final gyf CLIENT_TYPE_KEY = gyf.グ("clientType");
    public static final gyf ANDROID_CLIENT_INFO_KEY = gyf.グ("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfoMessage clientInfoMessage = (ClientInfoMessage) obj;
        ValueWriter2 valueWriter2 = (ValueWriter2) obj2;
        ClientInfoImpl clientInfoImpl = (ClientInfoImpl) clientInfoMessage;
        valueWriter2.addStage(CLIENT_TYPE_KEY, hth.ANDROID_FIREBASE);
        valueWriter2.addStage(ANDROID_CLIENT_INFO_KEY, clientInfoImpl.androidClientInfo);
    }
}
