/*
 * Writes a network event's networkType and mobileSubtype to a ValueWriter2 under the names held by
 * the two descriptors. encode casts its first argument to NetworkEvent and then
 * NetworkConnectionInfo, and its second to ValueWriter2, so any other type fails with a
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements Marker4 {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.ofName("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.ofName("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        NetworkConnectionInfo networkConnectionInfo = (NetworkConnectionInfo) ((NetworkEvent) obj);
        ValueWriter2 valueWriter2 = (ValueWriter2) obj2;
        valueWriter2.add(NETWORK_TYPE, networkConnectionInfo.networkType);
        valueWriter2.add(MOBILE_SUBTYPE, networkConnectionInfo.mobileSubtype);
    }
}
