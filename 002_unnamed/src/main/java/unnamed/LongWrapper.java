/*
 * Holds one immutable long value as an Interaction.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;

public final class LongWrapper implements Interaction {
    public final long value;

    public LongWrapper(long j) {
        this.value = j;
    }
}
