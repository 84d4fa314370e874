/*
 * Flushes the pending changes of a process-preferences editor through the content resolver while
 * holding the lock of the editor's owner, so the flush does not interleave with other code
 * synchronized on that owner.
 */
package unnamed;

import android.content.ContentResolver;

public final class ClearPendingTask extends MainThreadDispatcher.Job {
    public final PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor owner;

    public ClearPendingTask(PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor processPreferencesEditor) {
        this.owner = processPreferencesEditor;
    }

    @Override
    public final void onHide() {
        try {
            synchronized (this.owner.owner) {
                ContentResolver contentResolver = this.owner.owner.context.getContentResolver();
                // A pending clear runs before the inserts, so values written after the clear
                // survive it. Each flag or buffer is reset only after its call succeeds, so an
                // exception, which is swallowed, leaves it set for a later flush.
                if (this.owner.dirty) {
                    contentResolver.delete(PreferencesProvider.buildUri("j", this.owner.owner.name, "key", "cc"), null, null);
                    this.owner.dirty = false;
                }
                if (this.owner.values.size() > 0) {
                    PreferencesProvider.insertInBatches(contentResolver, PreferencesProvider.buildUri("j", this.owner.owner.name, "key", "cs"), this.owner.values);
                    this.owner.values.clear();
                }
            }
        } catch (Exception ignored) {}
    }
}
