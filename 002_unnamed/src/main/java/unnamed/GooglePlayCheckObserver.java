/*
 * Observer with two modes, set by the constructor. Mode 0, on attach, posts a DelayedTask to the
 * main handler to run after 500 ms and unregisters from its LifecycleSource. Mode 1 unregisters
 * from the owner's lifecycle and runs Defaults13.DEFAULT.check for the activity. On a result of 0
 * it launches a suspend task in the activity's scope. Otherwise it logs a "gms error:" event,
 * shows a PlayServicesErrorDialog unless one with the tag is already present, and finishes the
 * activity.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;

public final class GooglePlayCheckObserver implements HidCallbacks {
    public final byte kind;
    public final Object target;

    public GooglePlayCheckObserver(EmojiCompatInitializer initializer, LifecycleSource source) {
        this.kind = 0;
        this.target = source;
    }

    public GooglePlayCheckObserver(DialogTags activity) {
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public final void onHidAttached(LifecycleOwner2 owner) {
        byte kind = this.kind;
        int status = 1;
        Object target = this.target;
        switch (kind) {
            case 0:
                DefaultSchedulers.getMainHandler().postDelayed(new DelayedTask((byte) 1), 500L);
                ((LifecycleSource) target).removeObserver(this);
                return;
            default:
                owner.getLifecycle().removeObserver(this);
                DialogTags activity = (DialogTags) target;
                AppState appState = AppState.INSTANCE;
                appState.cache.get();
                // Starts at 1, so a check that throws counts as non-zero and takes the error path.
                int availability = 1;
                try {
                    availability = Defaults13.DEFAULT.check(activity, GmsRequest.REQUEST);
                } catch (Throwable e) {
                }
                String error = null;
                if (availability == 0) {
                    CoroutineLauncher.launch(ArrayChecks.getScope(activity), null, 0, new SuspendTask(activity, appState, null, (byte) 21), 3);
                } else {
                    StringBuilder builder = new StringBuilder("gms error:");
                    try {
                        // A second check supplies the status for the message; if it throws, status
                        // keeps 1 and the error text is built from 1.
                        status = Defaults13.DEFAULT.check(activity, GmsRequest.REQUEST);
                    } catch (Throwable e) {
                    }
                    if (status != 0) {
                        Object lock = Defaults13.LOCK;
                        int versionCode = PlayServicesConstants.VERSION_CODE;
                        error = ConnectionResult.鷛(status);
                    }
                    SharedHelpers.logEvent(activity, builder.append(error).toString());
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    // Looking up the tag first stops a second dialog being added when one is
                    // already attached.
                    if (supportFragmentManager.findFragmentByTag("") == null) {
                        CompatUtils2.showDialogSafely(activity, new PlayServicesErrorDialog(), supportFragmentManager, "");
                    }
                    activity.finish();
                }
                return;
        }
    }
}
