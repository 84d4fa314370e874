/*
 * Holds onboarding screen state as Compose snapshot states. The step number and the app-open-ad
 * flag are restored from a saved-state store by key when the instance is built. Search text,
 * loading, error text and visibility always start fresh. The ad flag is written back to the store
 * when it is turned off, and cancelJob stops any running coroutine job.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class AdOnboardingState extends RegistryBase {
    public final MutableStateHolder searchText;
    public final MutableStateHolder loading;
    public final SavedStateStore repository;
    public Job job;
    public final MutableStateHolder errorText;
    public final MutableIntStateHolder step;
    public final MutableStateHolder visible;
    public final MutableStateHolder canShowAppOpenAd;

    @Override
    public final void cancelJob() {
        // Copying the field to a local first means a reassignment between the null check and the
        // cancel cannot cause a NullPointerException.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Writing false under the key the constructor reads keeps ads disabled after the state is
     * recreated.
     */
    public final void disableAppOpenAd() {
        Boolean b = Boolean.FALSE;
        ((WritableState) canShowAppOpenAd).setValue(b);
        repository.put("can_show_app_open_ad", b);
    }

    public AdOnboardingState(final SavedStateStore handle1) {
        repository = handle1;
        searchText = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        Boolean initialFlag = Boolean.FALSE;
        loading = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialFlag, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        errorText = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        visible = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialFlag, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        Integer savedStep = (Integer) handle1.get("step");
        int initialStep;
        if (savedStep != null) {
            initialStep = savedStep.intValue();
        } else {
            // If no step was saved, onboarding starts at step 1.
            initialStep = 1;
        }

        step = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(initialStep);
        Boolean savedCanShow = (Boolean) handle1.get("can_show_app_open_ad");
        boolean canShow;
        if (savedCanShow != null) {
            canShow = savedCanShow.booleanValue();
        } else {
            // If no flag is stored, ads may show; only a stored false turns them off.
            canShow = true;
        }

        canShowAppOpenAd = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(canShow, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
