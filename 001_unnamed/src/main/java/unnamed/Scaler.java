package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value from an animation's JSON (Lottie's reader) and scales it by a factor.
 */
public interface Scaler {
    Object scale(JsonReader reader, float f) throws IOException;
}
