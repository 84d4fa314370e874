/*
 * Fallback ObjectEncoder that rejects every value by throwing EncodingException with the object's
 * canonical class name, so nothing is written. A null obj throws NullPointerException instead.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object context) {
        UnsupportedTypeEncoder fallback = JsonDataEncoderBuilder.鐻;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
