package unnamed;

/**
 * Passes an availability response and a removed flag unchanged to dramerex.hf1.
 */
public final class ResponseWrapper extends dramerex.hf1 {
    public ResponseWrapper(y90 availabilityResponse, boolean removed) {
        super(availabilityResponse, removed);
    }
}
