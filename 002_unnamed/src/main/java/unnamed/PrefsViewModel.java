/*
 * View state for the preferences screen, held as observable flows. A selection holds a
 * timestamp-like long and a list of indices, and a derived flow is computed from it. Further flows
 * hold loading, busy, enabled, timestamp and index values. indexState starts from
 * CleanerSettings.getSizeHistFlags().
 */
package unnamed;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.Collections;
import java.util.List;

public final class PrefsViewModel extends RandomSeedingBase {
    /**
     * Starts with Long.MIN_VALUE and a single index of -1.
     */
    public final SelectionState selection = new SelectionState(new SelectionSnapshot(Long.MIN_VALUE, Collections.singletonList(-1)));
    public final MutableFlow isLoading = new MutableFlow(Boolean.FALSE);
    public final SourceObserverRegistry derivedFlow = ColorUtils3.derive(selection, new LambdaDispatcher(this, (byte) 29));
    public final MutableFlow timestamp = new MutableFlow(0L);
    public final MutableFlow indexState;
    public final MutableFlow isBusy = new MutableFlow(Boolean.FALSE);
    public final MutableFlow isEnabled = new MutableFlow(Boolean.FALSE);


    public final int currentIndex() {
        // The stored value must be a Number, otherwise the cast throws.
        return ((Number) indexState.getValue()).intValue();
    }

    public PrefsViewModel() {
        String key = PrefsWnd.configChanges;
        this.indexState = new MutableFlow(CleanerSettings.getSizeHistFlags());

    }
}
