/*
 * Base for the main activity. The constructor sets up a view-model accessor and five
 * activity-result launchers. onCreate builds a registry of startup steps, gives each step its
 * index and ties the registry to the lifecycle. If the application instance is not set yet,
 * onCreate restarts the process with a marker extra instead of showing content. Interstitial
 * display depends on settings flags, use count, window state and whether the "bmc" dialog is
 * already attached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.lorsaza.gphone.acc.free.MainWnd;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class MainActivityBase extends ActivityBase implements ColorPickListener, ViewHost {

	public static final String SWITCH_TAG =
			MainActivityBase.class.getName() + ".sw";
	/**
	 * EDIT_TAG adds a suffix to SWITCH_TAG, so the two tags stay distinct while both derive from
	 * the class name.
	 */
	public static final String EDIT_TAG = MainActivityBase.SWITCH_TAG + ".ed";
	public final AppLauncher viewModel;
	public final ResultLauncher activityLauncher0;
	public final ResultLauncher activityLauncher1;
	public final ResultLauncher activityLauncher2;
	public final ResultLauncher activityLauncher3;
	public final ResultLauncher activityLauncher4;

	/**
	 * Every step casts this to MainWnd, so constructing any other subclass fails with
	 * ClassCastException.
	 */
	public MainActivityBase() {
		MainWndViewModelSource source0 = new MainWndViewModelSource((MainWnd) this, (byte) 0);
		// Three sources of kind 1, 0 and 2 are passed in that order, for OutputState.
		this.viewModel = new AppLauncher(Reflection.getOrCreateKotlinClass(OutputState.class),
				new MainWndViewModelSource((MainWnd) this, (byte) 1),
				source0,
				new MainWndViewModelSource((MainWnd) this, (byte) 2));

		Object __ref = this;
		ActivityResultHandler result0 = new ActivityResultHandler((MainWnd) __ref, (byte) 0);
		ResultContract contract0 = new ResultContract((byte) 1);
		// Each launcher pairs contract kind 1 with a handler whose index, 0 to 4, matches the
		// field's number.
		this.activityLauncher0 =
				((MainWnd) this).registerForActivityResult(contract0, result0);

		__ref = this;
		result0 = new ActivityResultHandler((MainWnd) __ref, (byte) 1);
		contract0 = new ResultContract((byte) 1);
		this.activityLauncher1 =
				((MainWnd) this).registerForActivityResult(contract0, result0);

		__ref = this;
		result0 = new ActivityResultHandler((MainWnd) __ref, (byte) 2);
		contract0 = new ResultContract((byte) 1);
		this.activityLauncher2 =
				((MainWnd) this).registerForActivityResult(contract0, result0);

		__ref = this;
		result0 = new ActivityResultHandler((MainWnd) __ref, (byte) 3);
		contract0 = new ResultContract((byte) 1);
		this.activityLauncher3 =
				((MainWnd) this).registerForActivityResult(contract0, result0);

		__ref = this;
		result0 = new ActivityResultHandler((MainWnd) __ref, (byte) 4);
		contract0 = new ResultContract((byte) 1);
		this.activityLauncher4 =
				((MainWnd) this).registerForActivityResult(contract0, result0);
	}

	/**
	 * The order of the slots in the list built in onCreate, not these byte values, decides each
	 * step's index.
	 */
	public final StartupFlowStep slot7 = new StartupFlowStep((byte) 7);
	public final StartupFlowStep slot3 = new StartupFlowStep((byte) 3);
	public final StartupFlowStep slot5 = new StartupFlowStep((byte) 5);
	public final StartupFlowStep slot9 = new StartupFlowStep((byte) 9);
	public final StartupFlowStep slot4 = new StartupFlowStep((byte) 4);
	public final StartupFlowStep slot0 = new StartupFlowStep((byte) 0);
	public final LazyStartupFlowStep lazySlot = new LazyStartupFlowStep();
	public final StartupFlowStep slot1 = new StartupFlowStep((byte) 1);
	public final StartupFlowStep slot8 = new StartupFlowStep((byte) 8);
	public final StartupFlowStep slot6 = new StartupFlowStep((byte) 6);
	public final StartupFlowStep slot2 = new StartupFlowStep((byte) 2);

	public RegistryFactory navigator;

	public static boolean swapPending;

	/**
	 * Returns false if enabled is off, or disabled or pending is on, or if the use count is below
	 * 10. Otherwise force gives true. From 30 up, counts divisible by 20 qualify (40, 60). Below
	 * 30, counts leaving 4 when divided by 7 qualify (11, 18, 25).
	 */
	public static boolean shouldShowInterstitial(boolean force) {
		AppSettings settings = AppSettings.instance;
		if (!settings.enabled.get() || settings.disabled.get() || settings.pending.get()) {
			return false;
		}
		int left = SettingsHelper.getAppUseCount();
		if (left < 10)
			return false;
		if (force || (left >= 30 ? left % 20 == 0 : left % 7 == 4))
			return true;
		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		List itemSpecs = EncoderBase.asList(new StartupSlot[]{slot7, slot3, slot5, slot9, slot4,
				slot0, lazySlot, slot1, slot8, slot6, slot2});
		ItemCallback action1 = new ItemCallback(this, (byte) 2);

		ModalAction action2 = new ModalAction(this, (byte) 1);
		ModalAction action3 = new ModalAction(this, (byte) 2);

		DispatchingFunction func = new DispatchingFunction(this, (byte) 24);

		String defaultMsg = getString(R.string.dlg_msg_note);
		RegistryFactory config = new RegistryFactory();
		config.contextProvider = this;
		config.entries = itemSpecs;
		config.message = defaultMsg;
		config.itemCallback = action1;
		config.primaryAction = action2;
		config.secondaryAction = action3;
		config.dispatchingFunction = func;
		Iterable iterable = config.entries;
		// Each step gets index + 1, so slot7 gets 1 and slot2 gets 11. The negative check catches
		// integer overflow of the counter.
		int index = 0;
		for (Object element : iterable) {
			int idx = index + 1;
			if (index < 0) {
				EncoderBase.throwCountOverflow();
				throw null;
			}
			StartupSlot builder = (StartupSlot) element;
			builder.registry = config;
			builder.index = idx;
			index = idx;
		}

		((MainActivityBase) config.contextProvider).getLifecycle()
				.addObserver(new LifecycleCallback2(config, (byte) 2));

		// The registry and its lifecycle observer are in place before super.onCreate runs.
		navigator = config;

		super.onCreate(savedInstanceState);

		// With the application instance present, content is set, dialog suppression is cleared and
		// a PlayServicesChecker observes the lifecycle; the method ends here.
		if (BaseApplication.instance != null) {
			ItemCallback action = new ItemCallback(this, (byte) 0);
			ComposeSetup.setContent(this,
					new ComposableLambdaImpl(880454437, true, action));

			StartupDialog.suppressDialog = false;
			getLifecycle().addObserver(new PlayServicesChecker(this));
			return;
		}

		// Without an application instance, the app context is taken from this activity. The
		// process restarts with a copy of the launch intent plus a marker, unless the marker is
		// already there; the marker stops a second restart. The activity then finishes in every
		// case, including when there is no intent.
		EncoderBase.initAppContext(this);
		Intent launchIntent = getIntent();
		if (null != launchIntent) {
			if (!launchIntent.getBooleanExtra(
					"com.lorsaza.gphone.base.app.EXTRA_RESTART_FOR_UNINITIALIZED_APP", false)) {
				Intent i = new Intent(launchIntent);
				ProcessPhoenix.triggerRebirth(this, i.putExtra(
						"com.lorsaza.gphone.base.app.EXTRA_RESTART_FOR_UNINITIALIZED_APP", true));
			}
		}
		finish();
	}

	@Override
	public final void onDestroy() {
		// Without an app context, only the base teardown runs; the signing check and unregister
		// are skipped.
		if (!EncoderBase.isAppContextSet()) {
			super.onDestroy();
			return;
		}
		Signature signature;
		// debuggable build or unexpected signing certificate
		if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
				|| (signature = PackageUtils.getSigningSignature(this)) == null
				|| signature.hashCode() != -1105923880) {
			// In any of the three cases, a background task is launched before unregistering and
			// base teardown.
			BuildersKt.launch(AppScope.scope, AppDispatchers.dispatcher, CoroutineStart.DEFAULT,
					new IntegrityTask(2, null, (byte) 3));
		}
		InterstitialController.unregister(this);
		super.onDestroy();
	}

	@Override
	public final void onHostReady() {
		// Starts slot0, then slot8, once the host reports it is ready.
		this.slot0.start();
		this.slot8.start();
	}

	@Override
	public final void onColorPicked(boolean isApp) {
		// Refreshes the "bmc" dialog only while the window is valid and the dialog is attached.
		if (!IsWndInvalid()) {
			StartupDialog df =
					(StartupDialog) getSupportFragmentManager().findFragmentByTag("bmc");
			if (null != df)
				df.refresh();
		}
	}

	public final void refreshSlot2() {
		this.slot2.start();
	}

	/**
	 * Returns true when the caller has been notified or the dialog show succeeded. An invalid
	 * window finishes the activity and returns false, and an invisible one just returns false.
	 */
	public final boolean showInterstitial(int caller) {
		AppSettings settings = AppSettings.instance;
		if (!settings.enabled.get() || settings.disabled.get())
			return false;
		if (IsWndInvalid()) {
			this.finish();
			return false;
		}
		if (!IsVisible())
			return false;
		// When dialogs are suppressed or one is already showing, the caller is notified at once,
		// so no second dialog is stacked.
		if (StartupDialog.suppressDialog) {
			Numbers.notifyCaller(this, caller);
			return true;
		}
		StartupDialog dfBmc =
				(StartupDialog) getSupportFragmentManager().findFragmentByTag("bmc");
		if (null != dfBmc) {
			Numbers.notifyCaller(this, caller);
			return true;
		}
		dfBmc = new StartupDialog();
		Bundle args = new Bundle();
		args.putInt("caller", caller);
		dfBmc.setArguments(args);
		// Both the fragment flag and any Dialog that already exists are made non-cancelable,
		// because the Dialog may not have been created yet.
		dfBmc.cancelable = false;
		Dialog dialog = dfBmc.dialog;
		if (null != dialog) {
			dialog.setCancelable(false);
		}
		return CalcLog.show(this, dfBmc, getSupportFragmentManager(),
				"bmc");
	}

	/**
	 * Every call casts the launcher's current value to OutputState.
	 */
	public final OutputState getViewModel() {
		return (OutputState) viewModel.getValue();
	}
}
