/*
 * Tracks in-app update availability for an activity and starts the update flow on request. The
 * constructor registers a state listener with the updater and asks for update info, which arrives
 * later in appUpdateInfo. startUpdate consumes that info once and clears it, and unregister
 * removes the listener. Every update step is skipped when the handler could not be created, so
 * manager may be null.
 */
package unnamed;

import android.app.PendingIntent;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class AppUpdateManager extends RegistryBase {
    public boolean updateChecked;
    /**
     * false selects update type 2 and true selects type 1; see startUpdate.
     */
    public boolean flexibleUpdate = false;
    public final MultiHandler manager;
    /**
     * Null until update info arrives, and null again after each startUpdate call, which consumes
     * it.
     */
    public AppUpdateInfo appUpdateInfo;
    public final StateListener listener;
    public final StateListenerList stateListeners;
    public final UpdatePolicy policy;

    public AppUpdateManager() {
        MultiHandler multiHandler = null;
        try {
            // Any failure creating the handler is caught, leaving manager null and disabling
            // registration, update queries and startUpdate.
            multiHandler = new MultiHandler((byte) 0);
        } catch (Throwable th) {
        }
        this.manager = multiHandler;
        this.appUpdateInfo = null;
        this.listener = new StateListener(this);
        if (this.manager != null) {
            PlayCoreUpdater update = (PlayCoreUpdater) this.manager.updater;
            // Locks the updater and then its registrar, the same order unregister uses; keeping
            // both in step stops the two from waiting on each other.
            synchronized (update) {
                BroadcastRegistrar registrar = update.registrar;
                synchronized (registrar) {
                    registrar.dispatcher.log("registerListener");
                    registrar.receivers.add(this.listener);
                    registrar.updateRegistration();
                }
            }
        }
        this.stateListeners = new StateListenerList();
        UpdatePolicy updatePolicy = new UpdatePolicy();
        updatePolicy.defaultType = UpdatePolicy.DEFAULT_TYPE;
        this.policy = updatePolicy;
        if (this.manager != null) {
            try {
                // A successful reply goes to a TaggedHolder3 bound to this manager. Any throwable
                // while asking is dropped, so appUpdateInfo stays null and startUpdate only logs.
                AsyncCall task = this.manager.requestUpdateInfo2();
                TaggedHolder3 taggedHolder = new TaggedHolder3(this, (byte) 29);
                TaskKey statusListener = Status2.SUCCESS;
                task.addListener(statusListener, taggedHolder);
                task.setFallback(statusListener, new WidgetHelper());
            } catch (Throwable th2) {
            }
        }
    }

    public static AppUpdateManager getInstance(androidx.fragment.app.FragmentActivity owner) {
        // The key depends only on the class name, so every call for the same owner asks its store
        // for the same entry.
        ActionModeWrapper provider = new ActionModeWrapper(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory(), owner.getDefaultViewModelCreationExtras());
        KClass classRef = Reflection.getOrCreateKotlinClass(AppUpdateManager.class);
        String canonicalName = classRef.getQualifiedName();
        if (canonicalName != null) {
            return (AppUpdateManager) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
        }
        SwitchDispatcher.throwIllegal("Local and anonymous classes can not be ViewModels");
        return null;
    }

    public final void startUpdate(androidx.fragment.app.FragmentActivity activity, int requestCode) {
        // For example, flexibleUpdate true gives 1; with allowed types 3, 1 & 3 == 1 passes, and
        // flowType 0 picks the flexible intent. false gives 2, which passes when bit 2 is allowed
        // and picks the immediate intent.
        int updateType = this.flexibleUpdate ? 1 : 2;
        UpdatePolicy updatePolicy = this.policy;
        MultiHandler multiHandler = this.manager;
        if (multiHandler != null) {
            if (this.appUpdateInfo == null) {
                SharedHelpers.logEvent(activity, "start update flow error: app update info is null!");
                return;
            }
            Integer allowedTypes = (Integer) updatePolicy.getAllowedTypes();
            if (allowedTypes == null) {
                SharedHelpers.logEvent(activity, "start update flow error: no allowed update type!");
                return;
            }
            int valueInt = allowedTypes.intValue();
            // Passes only when the requested type is 1 or 2 and every requested bit is among the
            // allowed types.
            if (((updateType & valueInt) != updateType || (updateType != 1 && updateType != 2))) {
                SharedHelpers.logEvent(activity, "start update flow error: request update type (" + describeUpdateType(updateType) + ") is not allowed!");
                return;
            }
            // 1 selects the immediate flow, 0 the flexible one
            int flowType = updateType == 2 ? 1 : 0;
            AppUpdateInfo appUpdateInfo = this.appUpdateInfo;
            boolean started;
            try {
                if (appUpdateInfo != null) {
                    PendingIntent immediateIntent = appUpdateInfo.immediateUpdateIntent;
                    PendingIntent flexibleIntent = appUpdateInfo.flexibleUpdateIntent;
                    PendingIntent intent;
                    // The immediate flow needs its own intent; if that intent is missing, or the
                    // flexible one is null, nothing starts.
                    if (flowType == 0) {
                        intent = flexibleIntent;
                    } else if (flowType == 1 && immediateIntent != null) {
                        intent = immediateIntent;
                    } else {
                        intent = null;
                    }
                    // flowStarted stops one info object from launching a flow twice.
                    if (intent != null && !appUpdateInfo.flowStarted) {
                        appUpdateInfo.flowStarted = true;
                        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0, null);
                        started = true;
                    } else {
                        started = false;
                    }
                } else {
                    started = false;
                }
            } catch (Throwable th) {
                BaseApplication instance = BaseApplication.INSTANCE;
                Logger6.error("failed to start app update flow", th);
                started = false;
            }
            // Runs whether or not the flow started, so a later call must wait for fresh update
            // info.
            this.appUpdateInfo = null;
            updatePolicy.apply(0, true);
            if (!started) {
                Exception error = new Exception("start update flow error: failed to start!");
                BaseApplication instance = BaseApplication.INSTANCE;
                Logger6.error("start update flow error: failed to start!", error);
            }
        }
    }

    public static String describeUpdateType(int requestUpdateType) {
        // Bit 2 names immediate and bit 1 names flexible: 3 gives 'immediate & flexible', 2 gives
        // 'immediate', 1 gives 'flexible' and 0 gives 'none'.
        boolean isLastBitSet = (requestUpdateType & 2) == 2;
        String immediate = isLastBitSet ? "immediate" : null;

        boolean isFirstBitSet = (requestUpdateType & 1) == 1;
        String flexible = isFirstBitSet ? "flexible" : null;

        if (immediate == null) {
            return flexible != null ? flexible : "none";
        }
        String joined = flexible != null ? StringFormatter.join(immediate, " & ", flexible) : immediate;
        return joined;
    }

    @Override
    public final void unregister() {
        MultiHandler multiHandler = this.manager;
        if (multiHandler != null) {
            PlayCoreUpdater update = (PlayCoreUpdater) multiHandler.updater;
            StateListener stateListener = this.listener;
            synchronized (update) {
                BroadcastRegistrar registrar = update.registrar;
                synchronized (registrar) {
                    registrar.dispatcher.log("unregisterListener");
                    if (stateListener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    // Removes the same listener the constructor added and recomputes the
                    // registration.
                    registrar.receivers.remove(stateListener);
                    registrar.updateRegistration();
                }
            }
        }
    }
}
