package unnamed;

/**
 * Reads one value from a JSON reader and scales it by a factor (a value parser of the animation
 * data).
 */
public interface Scaler {
    Object scale(JsonInput reader, float f);
}
