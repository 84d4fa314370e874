/*
 * Hosts the first-run setup flow. A view model keeps the current SetupState in LiveData, an
 * observer attached in onCreate reacts to each state, and step fragments report back through
 * onStepCompleted, which advances the state. Advancing moves to the next enum constant and then
 * skips past any step whose condition is already met, such as a permission already granted. The
 * two buttons are looked up lazily from the layout, so they must not be read before
 * setContentView. Analytics are started in onStart and ended in onStop.
 */
package com.lorsaza.gphone.acc.setup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;

import java.io.File;
import java.util.Random;

import unnamed.AdBaseFragment;
import unnamed.AdManager;
import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.SetupFinishClickListener;
import unnamed.SetupSkipClickListener;
import unnamed.SetupState;
import unnamed.SetupStateObserver;
import unnamed.SetupStepAction;
import unnamed.StatusBarUtils;
import unnamed.Supplier;
import unnamed.ThumbnailCache;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

// Container Activity for setup steps
public final class AppSetupWnd extends AdBaseFragment implements BaseSetupStepFragment.SetupStepListener {

    public static final int RESULT_DEFAULT = 0;

    /**
     * Created on the first getValue and kept in this activity's ViewModelStore, so the same
     * AppSetupViewModel survives configuration changes.
     */
    public final ViewModelLazy viewModel;

    public AppSetupWnd() {

        super();
        // None of the three suppliers runs until the view model is first read. In onCreate that
        // happens after super.onCreate, when the store and extras are available.
        Supplier factoryProducer = new Supplier() {
            @Override
            public Object invoke() {
                return getDefaultViewModelProviderFactory();
            }
        };

        viewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(AppSetupViewModel.class), new Supplier() {
            @Override
            public Object invoke() {
                return getViewModelStore();
            }
        }, factoryProducer, new Supplier() {
            @Override
            public Object invoke() {
                return getDefaultViewModelCreationExtras();
            }
        });

    }

    @Override
    public final AdManager CreateAdManager() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setup);

        // The result is set to OK at the start, so the caller sees RESULT_OK however the activity
        // ends, unless a later call changes it.
        setResult(RESULT_OK);

        SetBackPressToCloseWndDisabled(true);

        // rootView is assigned here. Until then, setButtonText and disableNextButton do nothing.
        rootView = requireView(R.id.main_layout);
        ShowTransparentNavigationBar(rootView, rootView);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);

        ((Button) ((Lazy) primaryButton).getValue()).setOnClickListener(new SetupFinishClickListener(this));
        ((Button) ((Lazy) secondaryButton).getValue()).setOnClickListener(new SetupSkipClickListener(this));

        // Reading the lazy value creates the view model if needed. The observer is tied to this
        // activity's lifecycle, so it gets states only while the activity is started and is
        // removed when it is destroyed.
        AppSetupViewModel viewModel = ((AppSetupViewModel) this.viewModel.getValue());
        LiveData liveData = viewModel.state;
        SetupStepAction action = new SetupStepAction(1, this);
        liveData.observe(this, new SetupStateObserver(action));
    }

    @Override
    public final void onDestroy() {
        // Cleanup runs before super.onDestroy. The activity-tracker list and the trace folder
        // exist under no name anywhere, so their clean-up is left out (README); the lines stay.
//        ActivityTracker.entries.clear();

        ThumbnailCache.INSTANCE.cache.trimToSize(-1);

//        File traceDir = TraceUtil.getInstance(this).getTraceDir();
//        // File.delete only removes an empty folder, so the files are deleted first.
//        if (traceDir.exists()) {
//            File[] files = traceDir.listFiles();
//            if (files != null && files.length > 0) {
//                // delete the files of the folder, then the folder itself
//                File[] children = traceDir.listFiles();
//                for (File child : children) {
//                    child.delete();
//                }
//            }
//            traceDir.delete();
//        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up/home item is consumed and does nothing, so it neither navigates nor reaches the
        // base class. Other items fall through to super.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ScreenAnalytics.getInstance();
        // Analytics start for this activity in onStart and end in onStop, so each session covers
        // only the time the screen is visible.
        Analytics.initForActivity(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.endSession();
    }

    @Override
    public final void setButtonText(String text) {
        // Setting the text also makes the secondary button visible. Calls made before rootView is
        // set are ignored.
        if (rootView != null) {
            ((Button) ((Lazy) secondaryButton).getValue()).setText(text);
            ((Button) ((Lazy) secondaryButton).getValue()).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void disableNextButton() {
        // The primary button is disabled here, and nothing in this class enables it again.
        if (rootView != null) {
            ((Button) ((Lazy) primaryButton).getValue()).setEnabled(false);
        }
    }

    @Override
    public final void onStepCompleted(Class<? extends BaseSetupStepFragment> stepClass) {
        // Only these two step classes advance the state; completions from any other step are
        // ignored. The false result that advanceState gives at the final state is dropped.
        if (stepClass.equals(AppSetupShowDescFrg.class) || stepClass.equals(PermissionSetupStep.class)) {
            AppSetupViewModel viewModel = ((AppSetupViewModel) this.viewModel.getValue());
            viewModel.advanceState();
        }
    }

    /**
     * Stays null until onCreate sets it; it serves as the sign that the layout is in place.
     */
    public View rootView;

    /**
     * With LazyThreadSafetyMode.NONE the lookup is unsynchronised, so the button must be read on
     * one thread, and only after setContentView has put btn_next in place.
     */
    public final Object primaryButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Supplier() {
        @Override
        public Object invoke() {
            return AppSetupWnd.this.requireView(R.id.btn_next);
        }
    });

    public final Object secondaryButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Supplier() {
        @Override
        public Object invoke() {
            return AppSetupWnd.this.requireView(R.id.btn_skip);
        }
    });

    /**
     * The first value is GET_STARTED already resolved, so a device that needs neither the
     * description nor the permission starts at REQUEST_PERMISSION_DONE.
     */
    public static final class AppSetupViewModel extends ViewModel {

        public final MutableLiveData<SetupState> state
                = new MutableLiveData<>(resolveState(SetupState.GET_STARTED));

        public AppSetupViewModel() {
        }

        public final boolean advanceState() {
            // The value is non-null because the LiveData is created with a value and this class
            // only ever sets resolved states.
            SetupState current = this.state.getValue();
            // REQUEST_PERMISSION_DONE ends the flow. Returning false here also stops ordinal + 1
            // from being computed for it.
            if (current == SetupState.REQUEST_PERMISSION_DONE) {
                return false;
            } else {
                // Takes the constant declared right after the current one, so the enum's
                // declaration order sets the step order.
                SetupState next = SetupState.values()[current.ordinal() + 1];
                // jump steps if possible
                SetupState resolved = resolveState(next);
                this.state.setValue(resolved);
                return true;
            }
        }

        /**
         * Starting from target, this keeps jumping to the DONE state of any step that can be
         * skipped, and stops at the first state with no rule or one that needs the user. Example:
         * with the description not needed and the permission not granted, SHOW_DESC goes to
         * SHOW_DESC_DONE, the permission check then gives null, and SHOW_DESC_DONE is returned.
         */
        public static SetupState resolveState(SetupState target) {
            Random random = CoreApp.random;
            CoreApp app = CoreApp.Companion.getInstance();
            SetupState current = target;

            while (true) {
                SetupState next = null;

                switch (current) {
                    case GET_STARTED:
                    case SHOW_DESC:
                        AppSetupShowDescFrg.ShowDescriptionChecker descChecker =
                                AppSetupShowDescFrg.ShowDescriptionChecker.INSTANCE;
                        boolean canSkip = !descChecker.shouldShowDescription(app);
                        next = canSkip ? SetupState.SHOW_DESC_DONE : null;
                        break;
                    case SHOW_DESC_DONE:
                    case REQUEST_PERMISSION:
                        PermissionSetupStep.PermissionChecker permissionChecker =
                                PermissionSetupStep.PermissionChecker.INSTANCE;
                        canSkip = permissionChecker.isGranted(app);
                        next = canSkip ? SetupState.REQUEST_PERMISSION_DONE : null;
                        break;
                    default:
                        next = null;
                }

                // Stopping when next equals current keeps a rule that maps a state to itself from
                // looping forever.
                if (next == null || next == current) {
                    break;
                }

                current = next;
            }

            return current;
        }
    }
}
