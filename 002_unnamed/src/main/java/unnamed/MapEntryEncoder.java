/*
 * An encoder chosen by a kind byte. Kind 1 writes a Map.Entry's key and value as two fields into a
 * ValueWriter2. Any other kind throws an EncodingException naming the object's class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Marker4 {
    public final byte kind;

    public MapEntryEncoder(byte i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                // obj must be non-null here, because its class name is read to build the message.
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ValueWriter2 valueWriter2 = (ValueWriter2) obj2;
                valueWriter2.add(MapEntryFields.KEY_FIELD, entry.getKey());
                valueWriter2.add(MapEntryFields.VALUE_FIELD, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
