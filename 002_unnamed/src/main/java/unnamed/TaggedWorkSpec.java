/*
 * A work spec that passes its queue id, options and tags straight to BaseWorkSpec.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class TaggedWorkSpec extends BaseWorkSpec {
    public TaggedWorkSpec(UUID queueId, WorkSpecOptions options, Set tags) {
        super(queueId, options, tags);
    }
}
