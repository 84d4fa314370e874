/*
 * Firebase value encoder that unboxes the first argument as a boolean and adds it to the encoder
 * context passed as the second argument; a non-Boolean argument throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder {
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        Object ignored = JsonDataEncoderBuilder.鐻;
        ((ValueEncoderContext) o2).add((boolean) o);
    }
}
