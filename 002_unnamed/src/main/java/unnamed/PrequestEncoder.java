/*
 * Encodes a PrequestSource by writing its PrequestRecord value under the single field "prequest".
 * The shared INSTANCE and the field key are stateless and reusable.
 */
package unnamed;

import java.io.IOException;

public final class PrequestEncoder implements Marker4 {

    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final EncodedField prequestKey = EncodedField.named("prequest");

    @Override
    public final void encode(Object encodable, Object objectEncoderContext) throws IOException {
        ((ValueWriter2) objectEncoderContext).add(prequestKey, ((PrequestRecord) ((PrequestSource) encodable)).value);
    }
}
