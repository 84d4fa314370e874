/*
 * Hosts the app-setup screen in Compose. The view model gets an ordered checklist (a permission
 * check, then two storage checks), a summary string, and completion and action callbacks. Consent
 * handling is tied to the activity lifecycle, then the view model is started and the composable
 * content is set. The result is set to RESULT_OK up front, so the caller sees success however the
 * screen is left. The screen is reported to analytics once, on the first fragment resume.
 */
package com.lorsaza.gphone.acc.setup;

import android.content.Context;
import android.os.Bundle;

import com.lorsaza.gphone.acc.R;

import java.util.Random;

import unnamed.AdManager;
import unnamed.AppContext;
import unnamed.AppInfoOpener;
import unnamed.AppSetupViewModel;
import unnamed.CaseDispatchFunction;
import unnamed.CheckItem;
import unnamed.Checks;
import unnamed.ChecklistRepository;
import unnamed.ClassRefs;
import unnamed.ComposableLambda;
import unnamed.ComposeFlags;
import unnamed.ComposeHost;
import unnamed.CompletionCallback;
import unnamed.ConsentLifecycleObserver;
import unnamed.FeatureCheck;
import unnamed.Analytics;
import unnamed.LifecycleCallback;
import unnamed.Logger3;
import unnamed.PermissionCheck;
import unnamed.SideSheetHelper;
import unnamed.StorageCheck;
import unnamed.ViewModelLambda;

public final class AppSetupWnd extends ComposeFlags {
	public static final int REQUEST_NONE = 0;

	/**
	 * Delegate whose getValue supplies the AppSetupViewModel; getViewModel casts its result on
	 * each call.
	 */
	public final AppInfoOpener viewModel = new AppInfoOpener(ClassRefs.of(AppSetupViewModel.class), new ViewModelLambda(this, (byte) 1), new ViewModelLambda(this, (byte) 0), new ViewModelLambda(this, (byte) 2));

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setResult(RESULT_OK);

		// Handle back button
		Checks.observeWith(getOnBackPressedDispatcher(), this, new CompletionCallback((byte) 3));

		// Create checklist with Permission first, then Storage checks
		final AppSetupViewModel vm = getViewModel();
		final ChecklistRepository checklist = new ChecklistRepository(Logger3.asList(new CheckItem[] {
			new PermissionCheck(),
			new StorageCheck((byte) 1),
			new StorageCheck((byte) 0)
		}));

		// Initialize view model with checklist and callbacks
		Random random = AppContext.rng;
		String summary = getString(R.string.app_setup_summary, SideSheetHelper.obtainDefaultInstance().getLabel());
		CompletionCallback onComplete = new CompletionCallback((byte) 4);
		CaseDispatchFunction onAction = new CaseDispatchFunction(this, (byte) 14);
		// The fields are assigned before start, so the checklist and callbacks already exist when
		// start runs with the application context.
		vm.checklist = checklist;
		vm.summary = summary;
		vm.onComplete = onComplete;
		vm.onAction = onAction;

		Context applicationContext = getApplicationContext();
		// The consent observer and start both receive the application context rather than the
		// activity.
		getLifecycle().addObserver(new ConsentLifecycleObserver(vm, applicationContext));
		vm.start(applicationContext);

		final LifecycleCallback consentUpdateCallback = new LifecycleCallback(this, (byte) 1);
		ComposeHost.setContent(this, new ComposableLambda(1103555005, true, consentUpdateCallback));
	}

	// region ── Helpers ────────────────────────────────────────────────────────────

	@Override
	public final AdManager CreateAdManager() {
		return null; // no ads in this screen
	}

	@Override
	public final FeatureCheck getFeatureCheck() {
		return null;
	}

	// endregion

	public final AppSetupViewModel getViewModel() {
		return (AppSetupViewModel) viewModel.getValue();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();

		// Checking for exactly 1 tracks the screen only on the first resume, not when the user
		// returns to this activity.
		if (GetResumeFragmentsCalledCount() == 1) {
			Analytics.trackScreen(this, "/AppSetup");
		}
	}
}
