package unnamed;

/**
 * A FeatureBase whose isAvailable returns false for every instance.
 */
public class DisabledFeature extends FeatureBase {
    @Override
    public final boolean isAvailable() {
        return false;
    }
}
