package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

import com.google.android.gms.common.ConnectionResult;

/**
 * Lifecycle callback with two modes, chosen by the constructor used. Kind 0 posts a DelayedTask
 * after 500 ms and leaves its StartupGate. Kind 1 leaves the activity's lifecycle and checks
 * Google Play services: on success it starts a coroutine, and otherwise it sends an error text,
 * shows an error dialog once and finishes the activity.
 */
public final class PlayServicesChecker implements LifecycleCallback {
    public final Object target;
    public final byte kind;

    public PlayServicesChecker(MainActivityBase activity) {
        this.kind = 1;
        this.target = activity;
    }

    public PlayServicesChecker(EmojiCompatInitializer host, StartupGate gate) {
        this.kind = 0;
        this.target = gate;
    }

    @Override
    public final void onLifecycleChanged(LifecycleActivity activity) {
        // kind 0 serves the emoji startup, kind 1 checks Play services for the activity
        switch (kind) {
            case 0:
                // Posts the task with a 500 ms delay, then removes this callback so it fires only
                // once.
                CacheCleaner.getHandler().postDelayed(new DelayedTask((byte) 1), 500);
                ((StartupGate) this.target).removeObserver(this);
                break;
            default:
                // Removing the observer first keeps the check from running again on later
                // lifecycle changes.
                activity.getLifecycle().removeObserver(this);
                MainActivityBase self = (MainActivityBase) this.target;
                AppSettings settings = AppSettings.instance;

                settings.checked.get();

                // Starts at 1 so a check that throws counts as a failure, since
                // ConnectionResult.SUCCESS is 0.
                int availability = 1;

                try {
                    availability = ApiAvailability.INSTANCE.checkAvailability(self, Versions.minVersion);
                } catch (Throwable ignored) {
                }

                if (availability == ConnectionResult.SUCCESS) {
                    AppUtils2.launchCoroutineDefault(DurationKt.scopeOf(self), null, 0, new SwitchSuspendLambda2(self, settings, null, (byte) 21), 3);
                } else {
                    StringBuilder error = new StringBuilder("gms error:");

                    // Queries again for the code; if it is now 0 the text stays null and the
                    // message reads "gms error:null".
                    int errorCode = 1;

                    try {
                        errorCode = ApiAvailability.INSTANCE.checkAvailability(self, Versions.minVersion);
                    } catch (Throwable ignored) {
                    }

                    String errorString;

                    if (errorCode == 0) {
                        errorString = null;
                    } else {
                        Object result = ApiAvailability.lock;
                        int value = ErrorCodes.value;
                        // The error text comes from ConnectionResult.ఆ for the code.
                        errorString = ConnectionResult.ఆ(errorCode);
                    }

                    AppUtils3.dispatchZeroDelay(self, error.append(errorString).toString());

                    androidx.fragment.app.FragmentManager fragmentManager = self.getSupportFragmentManager();

                    // The dialog is added only when no fragment has the tag "y6", so repeated
                    // failures show one dialog.
                    if (fragmentManager.findFragmentByTag("y6") == null) {
                        GooglePlayErrorDialogFragment dialog = new GooglePlayErrorDialogFragment();

                        CalcLog.showFragment(self, dialog, fragmentManager, "y6");
                    }

                    // The activity is finished once the dialog has been handed to
                    // CalcLog.showFragment.
                    self.finish();
                }
                break;
        }
    }
}
