/*
 * Holds observable settings state: a stats flow seeded with a snapshot of Long.MIN_VALUE and a
 * single -1 entry, and a preference flow built from that store. It also holds subjects for the
 * refreshing, enabled and loading flags, all starting false, a last-update value starting at 0,
 * and the selected tab.
 */
package unnamed;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.Collections;
import java.util.List;

public final class SettingsViewModel extends ViewModelBase
{
	public final AppStatsFlow store;
	public final ObservableFlow stateFlow;
	public final LatestValueSubject isRefreshing;
	public final LatestValueSubject lastUpdate;
	public final LatestValueSubject selectedTab;
	public final LatestValueSubject isEnabled;
	public final LatestValueSubject isLoading;
	
	public SettingsViewModel() {
		super();
		this.store = new AppStatsFlow(new StoreSnapshot(Long.MIN_VALUE, (List)Collections.singletonList(-1)));
		final Boolean disabled = Boolean.FALSE;
		this.isRefreshing = new LatestValueSubject(disabled);
		// Built after store is assigned, since it reads that field.
		this.stateFlow = PrefDelegateKt.createPreference(this.store, new DispatchingFunction(this, (byte)0));
		this.lastUpdate = new LatestValueSubject(0L);
		final String componentExtraKey = PrefsWnd.componentExtraKey;
		final Integer sizeFlags = SettingsHelper.getSizeHistSizeFlags();
		// The initial tab comes from SettingsHelper's size flags rather than a fixed index.
		this.selectedTab = new LatestValueSubject(sizeFlags);
		this.isEnabled = new LatestValueSubject(disabled);
		this.isLoading = new LatestValueSubject(disabled);
	}
	
	public final int getSelectedTab() {
		// Unboxes the current value; it throws if a non-Number is ever stored.
		return ((Number)this.selectedTab.getValue()).intValue();
	}
}
