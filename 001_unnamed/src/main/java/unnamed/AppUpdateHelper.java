/*
 * Drives in-app updates through the Play Core AppUpdateManager. AppUpdateViewModel is shared per
 * activity; it creates the helper, forwards install states into LiveData and requests update info
 * as soon as it is built. startUpdateFlow then starts an immediate or flexible update from that
 * info, and showUpdateSnackbar offers an install action whose click calls completeUpdate. If
 * creating the helper fails, updateHelper stays null, so startUpdateFlow, the snackbar action and
 * onCleared do nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;

public final class AppUpdateHelper {
    public final AppUpdateManager appUpdateManager;

    public AppUpdateHelper() {
        BaseApplication app = BaseApplication.instance;
        // AppUpdateManagerFactory.create may throw; AppUpdateViewModel catches that and runs
        // without a helper.
        this.appUpdateManager = AppUpdateManagerFactory.create(BaseApplication.AppHolder.getInstance());
    }

    /**
     * Shows the indefinite install snackbar over the activity's content view, at most once per
     * view model.
     */
    public static void showUpdateSnackbar(FragmentActivity activity) {
        AppUpdateViewModel viewModel = AppUpdateViewModel.of(activity);
        if (viewModel.snackbarShown) {
            return;
        }
        // The flag is set before the snackbar is built, so a failure while building still blocks
        // further attempts.
        viewModel.snackbarShown = true;
        // The snackbar stays until it is dismissed or replaced.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(2131886197), Snackbar.LENGTH_INDEFINITE);
        ViewGroup snackbarView = (ViewGroup) snackbar.getView();
        // The action text is upper-cased with the app locale from LocaleHelper rather than the
        // default locale.
        String actionText = activity.getString(2131886281).toUpperCase(LocaleHelper.getAppLocale());
        View.OnClickListener installClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The view model is fetched again at click time, so the click acts on the instance
                // tied to the activity at that moment.
                AppUpdateViewModel model = AppUpdateViewModel.of(activity);
                AppUpdateHelper helper = model.updateHelper;
                if (helper == null) {
                    return;
                }
                try {
                    helper.appUpdateManager.completeUpdate();
                    // installState is reset to null only after completeUpdate returns without
                    // throwing; on failure the error is reported and the state is kept.
                    model.installState.setValue(null);
                } catch (Throwable th) {
                    BaseApplication app = BaseApplication.instance;
                    BaseApplication.AppHolder.reportError("failed to complete in-app update", th);
                }
            }
        };
        // The action appears only with non-empty text. Otherwise it is hidden and its listener
        // cleared, so a stale handler cannot fire.
        snackbar.setAction(actionText, installClickListener);
        new IndefiniteSnackbarHelper(activity, snackbar);
        Context context = snackbar.getContext();
        int defaultColor = context.getColor(2131099836);
        // The action colour comes from a theme attribute, with defaultColor as the fallback, and
        // is given an alpha of 0.7.
        int actionColor = ColorUtils.setAlphaComponent(MaterialColors.getColor(context, 2130968883, defaultColor), Math.round(0.7F * 255));
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(actionColor);
        snackbar.show();
    }

    /**
     * ViewModelProvider keeps one instance per activity, so the snackbar flag, the update info and
     * the allowed types outlive configuration changes.
     */
    public static final class AppUpdateViewModel extends ViewModel {
        public boolean snackbarShown;
        /**
         * Update type flags as flagsToString reads them: 1 is flexible and 2 is immediate.
         * startUpdateFlow accepts only 1 or 2.
         */
        public int requestedUpdateType = 0;
        public final AppUpdateHelper updateHelper;
        /**
         * startUpdateFlow consumes this and resets it to null after each attempt.
         */
        public AppUpdateInfo appUpdateInfo;
        public final InstallStateUpdatedListener installStateListener;
        public final MutableLiveData<InstallState> installState;
        public final MutableLiveData<Integer> allowedUpdateTypes;

        public AppUpdateViewModel() {
            AppUpdateHelper appUpdateHelper = null;
            try {
                appUpdateHelper = new AppUpdateHelper();
            } catch (Throwable unused) {
                // in-app updates stay disabled
            }
            this.updateHelper = appUpdateHelper;
            this.appUpdateInfo = null;
            // Every state the manager reports is forwarded into installState.
            this.installStateListener = new InstallStateUpdatedListener() {
                @Override
                public final void onStateUpdate(InstallState state) {
                    AppUpdateViewModel.this.installState.setValue(state);
                }
            };
            // The listener is registered only when a helper exists, and onCleared unregisters it
            // under the same condition.
            if (this.updateHelper != null) {
                this.updateHelper.appUpdateManager.registerListener(this.installStateListener);
            }
            this.installState = new MutableLiveData<>();
            MutableLiveData<Integer> allowedTypes = new MutableLiveData<>();
            this.allowedUpdateTypes = allowedTypes;
            if (this.updateHelper != null) {
                // An exception while requesting the info is swallowed. allowedUpdateTypes is then
                // never set here, so startUpdateFlow stops at its null check.
                try {
                    Task<AppUpdateInfo> task = this.updateHelper.appUpdateManager.getAppUpdateInfo();
                    task.addOnSuccessListener(new AppUpdateInfoListener(this));
                    task.addOnFailureListener(new UpdateInfoFailureListener());
                } catch (Throwable unused2) {
                }
            }
        }

        /**
         * Names the set bits. 0, or any value without bits 1 and 2, gives "none"; 1 gives
         * "flexible"; 2 gives "immediate"; 3 joins both through concat with " & ". Higher bits are
         * ignored, so 6 gives "immediate".
         */
        public static String flagsToString(int flags) {
            String flexible = null;
            String immediate;
            if ((flags & 2) == 2) {
                immediate = "immediate";
            } else {
                immediate = null;
            }
            if ((flags & 1) == 1) {
                flexible = "flexible";
            }
            if (immediate == null && flexible == null) {
                return "none";
            }
            if (immediate != null && flexible != null) {
                return CrashlyticsReportTransformer.concat(immediate, " & ", flexible);
            }
            if (immediate != null) {
                return immediate;
            }
            return flexible;
        }

        public static AppUpdateViewModel of(FragmentActivity activity) {
            return (AppUpdateViewModel) new ViewModelProvider(activity).get(AppUpdateViewModel.class);
        }

        /**
         * Starts the update flow; requestCode identifies its result when it comes back to the
         * activity.
         */
        public final void startUpdateFlow(FragmentActivity activity, int requestCode) {
            int requestedType = this.requestedUpdateType;
            MutableLiveData<Integer> allowedUpdateTypes = this.allowedUpdateTypes;
            AppUpdateHelper appUpdateHelper = this.updateHelper;
            if (appUpdateHelper != null) {
                if (this.appUpdateInfo == null) {
                    RunLogHelper.logDebug(activity, "start update flow error: app update info is null!");
                    return;
                }
                Integer allowed = allowedUpdateTypes.getValue();
                if (allowed == null) {
                    RunLogHelper.logDebug(activity, "start update flow error: no allowed update type!");
                    return;
                }
                // The requested type must be exactly 1 or 2 and must also be set in allowed.
                // Example: allowed 3 with requested 2 passes; allowed 1 with requested 2 fails
                // because 1 & 2 is 0; requested 3 fails even when allowed is 3.
                if ((allowed.intValue() & requestedType) != requestedType || requestedType != 1 && requestedType != 2) {
                    RunLogHelper.logDebug(activity, "start update flow error: request update type (" + flagsToString(requestedType) + ") is not allowed!");
                    return;
                }
                // flag 2 (immediate) maps to update type 1, flag 1 (flexible) to 0
                int updateType = requestedType == 2 ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
                AppUpdateInfo appUpdateInfo = this.appUpdateInfo;
                boolean started;
                try {
                    // defaultOptions(updateType) carries the chosen type. Any throwable is
                    // reported and counted as not started.
                    started = appUpdateHelper.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(updateType), requestCode);
                } catch (Throwable th) {
                    BaseApplication app = BaseApplication.instance;
                    BaseApplication.AppHolder.reportError("failed to start app update flow", th);
                    started = false;
                }
                // The info and the allowed types are cleared whether or not the flow started, so a
                // repeat call logs the null-info error.
                this.appUpdateInfo = null;
                allowedUpdateTypes.setValue(0);
                // This also runs after a caught exception, because started is then false.
                if (!started) {
                    Exception exc = new Exception("start update flow error: failed to start!");
                    BaseApplication app = BaseApplication.instance;
                    BaseApplication.AppHolder.reportError("start update flow error: failed to start!", exc);
                }
            }
        }

        @Override
        public final void onCleared() {
            // Unregisters the install listener when the view model is cleared, which ends its
            // forwarding into installState.
            AppUpdateHelper appUpdateHelper = this.updateHelper;
            if (appUpdateHelper != null) {
                appUpdateHelper.appUpdateManager.unregisterListener(this.installStateListener);
            }
        }
    }
}
