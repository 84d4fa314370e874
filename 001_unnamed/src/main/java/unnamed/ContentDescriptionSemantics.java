/*
 * Sets one fixed content description on a Glance semantics receiver, for use as a semantics block.
 */
package unnamed;

import androidx.glance.semantics.SemanticsProperties;
import androidx.glance.semantics.SemanticsPropertyReceiver;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;

public final class ContentDescriptionSemantics implements Transform {
    public final String description;

    public ContentDescriptionSemantics(String description) {
        this.description = description;
    }

    @Override
    public final Object apply(Object value) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value;
        SemanticsProperties.INSTANCE.getClass();
        // The value is wrapped in a one-element list because the content description property
        // holds a list of strings.
        List<String> descriptions = Collections.singletonList(this.description);
        receiver.set(SemanticsProperties.INSTANCE.getContentDescription(), descriptions);
        return Unit.INSTANCE;
    }
}
