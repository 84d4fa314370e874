/*
 * Immutable BaseResult holding a region, a BigInteger value, metadata and a priority, each set
 * once in the constructor.
 */
package unnamed;

import java.math.BigInteger;

public final class ResultEntry
    extends BaseResult
{
    public final Region2 region;

    public final BigInteger value;

    public final Metadata metadata;

    /**
     * Boxed, so null is kept as passed and returned by getPriority.
     */
    public final Integer priority;


    public ResultEntry(final Region2 region, final BigInteger value, final Metadata metadata, final Integer priority) {
        this.region = region;
        this.value = value;
        this.metadata = metadata;
        this.priority = priority;
    }


    @Override
    public final Region3 getRegion() {
        // Region2 must be assignable to Region3 for this return to compile.
        return region;
    }

    @Override
    public final Integer getPriority() {
        return priority;
    }

    @Override
    public final Metadata getMetadata() {
        return metadata;
    }
}
