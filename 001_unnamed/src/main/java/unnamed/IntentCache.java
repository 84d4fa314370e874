package unnamed;

import androidx.collection.SparseArrayCompat;

/**
 * Entries the alarm scheduler keeps per alarm id beside the scheduled intents; an alarm's entry
 * goes when the alarm is removed.
 */
public final class IntentCache {
    public final SparseArrayCompat<Object> entries = new SparseArrayCompat<>();
}
