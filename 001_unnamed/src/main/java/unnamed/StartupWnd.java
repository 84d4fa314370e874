/*
 * Runs a numbered startup wizard and then hands off to DashboardWnd. onCreate sets the content
 * view and launches a coroutine that runs the Host callback, which wires the title, the skip
 * button, the retained billing fragment and the Play services check. goToStep posts each step onto
 * the window. A step either calls goToStep with the next number, or sets canContinue to false and
 * waits for an activity result, a dialog or an ad callback to advance it. setStep only lets the
 * step number grow, and the step survives recreation through the saved state. After the last step,
 * scheduleLaunch has LaunchHandler open the dashboard and finish this window.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.acc.setup.AppSetupWnd;
import com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg;
import com.lorsaza.gphone.acc.setup.PermissionSetupStep;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.playbilling.BillingGateway;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.ump.ConsentRequestParameters;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class StartupWnd extends BaseWndActivity
        implements InterstitialAdManager.AdListener2, CleanerAdPolicy.AdMarker {
  /**
   * Intent extra keys built from the class name; EXTRA_BUNDLE extends EXTRA_START_STEP, and the
   * two STATE keys are written in onSaveInstanceState and read back in the Host callback.
   */
  public static final String EXTRA_START_STEP = StartupWnd.class.getName() + ".sw";
  public static final String EXTRA_BUNDLE = EXTRA_START_STEP + ".ed";
  public static final String STATE_STEP = StartupWnd.class.getName() + ".step";
  public static final String KEY_CAN_CONTINUE = StartupWnd.class.getName() + ".csaoa";
  /**
   * Drives the anim_bar progress from 0 to 100; it is created only when Play services are
   * available and is cancelled in onDestroy.
   */
  public ObjectAnimator progressAnimator;
  public BillingFragment billingFragment;
  /**
   * Its ready flag is true only once setContentView has succeeded; onActivityResultFragments and
   * onDestroy do nothing view-related while it is false.
   */
  public StepController stepController;
  /**
   * Posts the delayed messages: 100 opens the dashboard and 101 ends the process; it stays null
   * until the Host callback runs, so every use checks for null.
   */
  public LaunchHandler launchHandler;
  public TextView titleView;
  public ButtonAnimator continueButton;
  /**
   * Current wizard step, starting at 1; setStep refuses any lower number, so a late callback for
   * an earlier step cannot move the wizard back.
   */
  public int step = 1;
  /**
   * Set to false whenever a step pauses to wait for the user or another window; it is saved with
   * the step, and step 11 shows its ad only while it is still true.
   */
  public boolean canContinue = true;

  /**
   * A startStep of 0 and a null bundle are left out of the intent, so launch() passes neither;
   * CLEAR_TOP reuses a dashboard that is already on the back stack.
   */
  public static void startDashboard(Context cxt, int startStep, Bundle bundle) {
    final Intent dashIntent = new Intent(cxt, DashboardWnd.class);
    if (startStep != 0) {
      dashIntent.putExtra(EXTRA_START_STEP, startStep);
    }
    if (bundle != null) {
      dashIntent.putExtra(EXTRA_BUNDLE, bundle);
    }
    dashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Starting an activity from a context that is not an Activity requires NEW_TASK, for example
    // when this is called with an application context.
    if (!(cxt instanceof Activity)) {
      dashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    cxt.startActivity(dashIntent);
  }

  /**
   * When the licensed flag is set, LicWnd opens instead of the store page; with no app able to
   * handle the market URI, an alert dialog is shown instead of crashing.
   */
  public static void openProPage(StartupWnd act) {
    if (LicenseState.INSTANCE.licensed.get()) {
      LicWnd.launch(act);
      return;
    }
    final Uri uri = Uri.parse("market://details?id=com.example.app.pro");
    final Intent ackWnd = new Intent(Intent.ACTION_VIEW, uri);
    try {
      act.startActivity(ackWnd);
    } catch (ActivityNotFoundException e) {
      AlertDialogBuilder.create(act).setTitle(2131886736).setMessage(2131886735)
              .setPositiveButton(android.R.string.ok, null).show();
    }
  }

  public static void launch(Context cxt) {
    startDashboard(cxt, 0, null);
  }

  @Override
  public final AdManager CreateAdManager() {
    return null;
  }

  /**
   * Receives the results of the windows the wizard starts: 100 from AboutWnd (steps 1 and 3), 103
   * from AppSetupWnd (step 2), 102 from AdFreeRewardedVideoWnd (step 8) and 101 from the runtime
   * permission request (step 10). Most results advance after 600 ms through launchHandler, so
   * nothing advances while the handler is null.
   */
  @Override
  public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
    if (stepController.ready) {
      if (100 == requestCode) {
        if (null != launchHandler) {
          launchHandler.postDelayed(() -> {
            goToStep(step + 1);
          }, 600L);
        }
      } else if (103 == requestCode) {
        // Leaving app setup with any result other than RESULT_OK ends the wizard by finishing the
        // window.
        if (Activity.RESULT_OK != resultCode) {
          finish();
        } else if (null != launchHandler) {
          launchHandler.postDelayed(() -> {
            goToStep(step + 1);
          }, 600L);
        }
      } else if (101 == requestCode) {
        if (null != launchHandler) {
          launchHandler.postDelayed(() -> {
            goToStep(step + 1);
          }, 600L);
        }
      } else if (102 == requestCode) {
        // rewardGranted is cleared first and set again only for result code 3; steps 9 and 11 and
        // shouldPromptRate then skip their prompts for the rest of the process while it is set.
        final LicenseState LS = LicenseState.INSTANCE;
        LS.rewardGranted.set(false);
        if (3 == resultCode) {
          LS.rewardGranted.set(true);
          goToStep(step + 1);
        } else if (2 == resultCode) {
          goToStep(step + 1);
        } else {
          goToStep(step + 1);
        }
      }
    }
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    // The controller is created and assigned before super.onCreate, so the ready flag can be read
    // from the start.
    final StepController ctl = new StepController();
    new WindowSetup(this);
    ThemeEnforcement.checkAppCompatTheme(this);
    stepController = ctl;
    super.onCreate(savedInstanceState);

    final StepController controller = stepController;
    // runs once the content view has been set
    Host onContentView = new Host() {
      @Override
      public final Object invoke(Object o) {
        View view = (View) o;
        ShowTransparentNavigationBar(view, view);
        ExitDialogFrg.showing = false;
        FragmentManager fm = getSupportFragmentManager();
        // The billing fragment is looked up by the "iab" tag before a new one is added; as a
        // retained fragment it survives recreation, and a second copy would otherwise be added on
        // every rotation.
        Fragment bf = fm.findFragmentByTag("iab");
        int errorCode = 1;
        if (null == bf) {
          bf = new BillingFragment();
          FragmentTransaction ft = fm.beginTransaction();
          ft.add(bf, "iab");
          UiUtils.commitSafely(StartupWnd.this, ft);
        }
        billingFragment = (BillingFragment) bf;
        // requireView is used for the title, skip button and progress bar, which all belong to the
        // layout set in onCreate.
        titleView = (TextView) requireView(R.id.midTitle);
        Button button = (Button) requireView(R.id.skip);
        continueButton = new ButtonAnimator(button);
        button.setOnClickListener(new PageIncrementListener(StartupWnd.this));
        // Starts the title at step 1 and begins the delayed reveal of the skip button; a restored
        // step replaces this further down.
        setStep(1);

        launchHandler = new LaunchHandler(StartupWnd.this, false);
        // Starts at 1 so that a thrown availability check counts as a failure, just like any other
        // nonzero status.
        int gmsStatus = 1;
        try {
          gmsStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                  StartupWnd.this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        } catch (Throwable e) {
          // treated as unavailable
        }
        // With Play services unavailable, the reason is logged and a PlayServicesErrorDialog is
        // shown once under the "gvs" tag. In this case the progress animation, the state restore
        // and the lifecycle observer are all skipped.
        if (gmsStatus != 0) {
          StringBuilder builder = new StringBuilder("gms error:");
          try {
            errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    StartupWnd.this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
          } catch (Throwable e) {
            // keep the default error code
          }
          String errorText;
          if (errorCode != 0) {
            errorText = GoogleApiAvailability.getInstance().getErrorString(errorCode);
          } else {
            errorText = null;
          }
          RunLogHelper.logDebug(StartupWnd.this, builder.append(errorText).toString());
          FragmentManager errFm = getSupportFragmentManager();
          if (null == errFm.findFragmentByTag("gvs")) {
            AbstractBase.Companion.show(StartupWnd.this, new PlayServicesErrorDialog(), errFm, "gvs");
          }
        } else {
          final ProgressBar animBar = (ProgressBar) requireView(R.id.anim_bar);
          animBar.setIndeterminate(false);
          progressAnimator = ObjectAnimator.ofInt(animBar, "progress", 0, 100);
          progressAnimator.setDuration(10000L);
          progressAnimator.setInterpolator(new DecelerateInterpolator());
          progressAnimator.start();

          // The restore goes through setStep, so the saved step also updates the title and the
          // button, and a saved value below the current step 1 is ignored.
          if (null != savedInstanceState) {
            setStep(savedInstanceState.getInt(STATE_STEP, step));
            canContinue = savedInstanceState.getBoolean(KEY_CAN_CONTINUE, canContinue);
          }

          getLifecycle().addObserver(new HostLifecycleObserver(this));
        }
        return null;
      }
    };
    // The callback, as the suspend function of the content view that the coroutine runs.
    Function2<Object, Object, Object> adapter = (view, continuation) -> {
      onContentView.invoke(view);
      return Unit.INSTANCE;
    };
    // If inflating the layout throws, the window finishes and ready stays false, so the result
    // handler and onDestroy skip their work.
    controller.ready = false;
    try {
      setContentView(2131493662);
      controller.ready = true;
    } catch (Exception e) {
      finish();
      return;
    }
    // The Host callback runs later, from the lifecycle scope on the main dispatcher; fields such
    // as launchHandler, titleView and continueButton are therefore null until then.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT,
            new SetContentViewTask(adapter, this, null));
  }

  /**
   * Teardown runs only after a successful setContentView. It undoes the interstitial registration
   * made in step 7, stops the progress animation and releases the handler.
   */
  @Override
  public final void onDestroy() {
    if (stepController.ready) {
      AppInterstitialManager.getInstance().removeListener(this);
      if (null != progressAnimator) {
        progressAnimator.cancel();
        progressAnimator = null;
      }

      if (null != launchHandler) {
        launchHandler.release();

        // verify if app got hacked
        if (0 == (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
          Signature signature = PackageUtils.getAppSignature(this);
          if (signature == null || signature.hashCode() != -1105923880) {
            launchHandler.sendEmptyMessageDelayed(101, 1852L);
          }
        } else {
          launchHandler.sendEmptyMessageDelayed(101, 1852L);
        }
      }
    }

    // On the main dispatcher: the preload registers a process lifecycle observer, which only the
    // main thread may do.
    if (com.lorsaza.gphone.acc.misc.InterstitialAdManager.enabled2) {
      BuildersKt.launch(CoroutineHolder.INSTANCE, CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT,
              new AppOpenPreloadTask(2, null));
    }
    super.onDestroy();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Read back in the Host callback, so a recreated window resumes at the same step and keeps its
    // paused state.
    outState.putInt(STATE_STEP, step);
    outState.putBoolean(KEY_CAN_CONTINUE, canContinue);
  }

  /**
   * Once an ad finishes loading, the exit dialog (tag "ty$efg"), if it is showing, gets its
   * buttons restored by TimedButtonDisabler; nothing happens while the window is invalid.
   */
  @Override
  public final void onAdReady(boolean loaded) {
    if (!IsWndInvalid()) {
      TimedButtonDisabler exitDlg = (ExitDialogFrg) getSupportFragmentManager().findFragmentByTag("ty$efg");
      if (exitDlg != null) {
        exitDlg.restoreButtons();
      }
    }
  }

  // runs the startup wizard step n, each step moves on to the next one when done
  public final void goToStep(final int n) {
    // Posted rather than run inline, so a chain of steps that each call goToStep(n + 1) runs as
    // separate posted tasks instead of a deep recursion.
    Post(new WeakActivityTask(this) {
      @Override
      public final void onActivity(Activity act) {
        final StartupWnd owner = StartupWnd.this;
        // Equal numbers pass setStep, which lets AgreeDialogFrg.onDismiss re-run the current step;
        // lower numbers make the whole call a no-op.
        if (owner.setStep(n)) {
          switch (n) {
            case 1: {
              // Step 1 handles the privacy agreement. Once it is agreed, analytics is enabled
              // unless the user opted out. Otherwise the window waits either on an "aau" dialog
              // that is already showing or on a new AgreeDialogFrg, whose dismissal re-runs this
              // step.
              boolean agreed = BaseDialogFragment.isDontAskAgain("blBaseGgPrivacyPolicyAgreeDlgFrg");
              if (agreed) {
                Analytics.setAnalyticsEnabled(owner, !Analytics.isOptedOut());
              }
              // Breaking out of this labelled block when AgreeDialogFrg cannot be created skips
              // the dialog and carries on with the use counter.
              showPolicy:
              if (!agreed) {
                boolean agreedNow = BaseDialogFragment.isDontAskAgain("blBaseGgPrivacyPolicyAgreeDlgFrg");
                if (agreedNow) {
                  Analytics.setAnalyticsEnabled(owner, !Analytics.isOptedOut());
                }
                if (!agreedNow) {
                  FragmentManager fm = owner.getSupportFragmentManager();
                  if (fm.findFragmentByTag("aau") instanceof PrivacyDialogBase) {
                    canContinue = false;
                    return;
                  }
                  PrivacyDialogBase policyDlg;
                  try {
                    policyDlg = AgreeDialogFrg.class.newInstance();
                  } catch (Exception e) {
                    break showPolicy;
                  }
                  policyDlg.requireAgree = true;
                  // When the window is not resumed, no dialog is shown and the step falls through
                  // to the counter without waiting.
                  if (BaseFragmentWnd.isResumedState(owner)) {
                    policyDlg.show(fm, "aau");
                    canContinue = false;
                    return;
                  }
                }
              }

              // appUseCount holds the value before this launch's increment; on a first launch, for
              // example, it reads 0 and 1 is stored.
              int appUseCount = PrefWnd.SettingsFragment.getPrefs(owner).getInt("app_use_count", 0);
              int storedCount = PrefWnd.SettingsFragment.getPrefs(owner).getInt("app_use_count", 0);
              SharedPreferences.Editor editor = PrefWnd.SettingsFragment.getPrefs(owner).edit();
              editor.putInt("app_use_count", storedCount + 1);
              PrefsCommit.commit(editor);
              // Only on versions before O and on the very first launch does AboutWnd open, in mode
              // 2; its result, request 100, advances the wizard.
              if ((!PermissionUtils.isAtLeastO()) && (0 == appUseCount)) {
                AboutWnd.startForResult(owner, 2, 100);
                canContinue = false;
              } else {
                goToStep(n + 1);
              }
              break;
            }
            // Step 2 runs on O and later only while the "d" flag of the AppSetupWnd store is
            // unset, and only if a description or permission setup is needed; AppSetupWnd's result
            // 103 then continues or ends the wizard.
            case 2: {
              if ((PermissionUtils.isAtLeastO()) && (!CacheRegistry.Holder.INSTANCE.
                      getStore("AppSetupWnd").getBoolean("d"))) {
                if ((!AppSetupShowDescFrg.ShowDescriptionChecker.check(owner)) &&
                        (!PermissionSetupStep.PermissionChecker.check(owner))) {
                  goToStep(n + 1);
                } else {
                  canContinue = false;
                  owner.startActivityForResult(new Intent(owner, AppSetupWnd.class), 103);
                }
              } else {
                goToStep(n + 1);
              }
              break;
            }
            case 3: {
              // Step 3 compares the stored last_ver with the app's widgetVersion, for example 41
              // against 42, and opens AboutWnd in mode 1 when the stored one is lower. A use count
              // of 1 or less means a fresh install, so the notice is dismissed without comparing.
              boolean autoUpd = false;
              if (PrefWnd.getAppUseCount(owner) <= 1) {
                // new installed app, no update.
                PrefWnd.dismissUpdateNotice(owner);
              } else {
                // compare version with last version
                final int lastVer = PrefWnd.SettingsFragment.getPrefs(owner).getInt("last_ver", -1);
                int currVer = CoreApp.Companion.getInstance().widgetVersion;
                if (lastVer < currVer) {
                  AboutWnd.startForResult(owner, 1, 100);
                  autoUpd = true;
                }
              }
              if (autoUpd) {
                canContinue = false;
              } else {
                goToStep(n + 1);
              }
              break;
            }
            case 4: {
              // Step 4 acts only when the licensed flag is set: apps are reset when not purchased,
              // and while the billing fragment is attached to a StartupWnd a WeakConnectCallback
              // is queued until billing connects. In that case this step does not advance by
              // itself.
              boolean setup = false;
              LicenseState licState = LicenseState.INSTANCE;
              do {
                if (licState.licensed.get()) {
                  if (!licState.purchased.get()) {
                    LicWnd.resetAppsDb(owner);
                  }
                  StartupWnd wndAct = null;
                  final FragmentActivity frgAct = billingFragment.getActivity();
                  if (frgAct instanceof StartupWnd) {
                    wndAct = (StartupWnd) frgAct;
                  }
                  if (null != wndAct) {
                    setup = true;
                    final WeakReference<StartupWnd> refWnd = new WeakReference<>(wndAct);
                    BillingGateway.getInstance().runWhenConnected(new WeakConnectCallback(refWnd));
                  }
                }
              } while (false);
              if (!setup) {
                goToStep(n + 1);
              }
              break;
            }
            case 5: {
              // Step 5 offers the root access dialog only on a rooted device where root access is
              // not yet enabled, the user has not chosen "don't ask again" and the window is
              // valid. An existing "ty$bru" dialog just keeps the wizard waiting.
              boolean requested = false;
              do {
                if (PrefWnd.isRootAccessEnabled(owner)) {
                  break;
                }
                if (!RootUtils.isRooted()) {
                  break;
                }
                if (BaseDialogFragment.isDontAskAgain("RequestRootAccessQuestionDlgFrg")) {
                  break;
                }

                FragmentManager fm = owner.getSupportFragmentManager();
                if (null != fm.findFragmentByTag("ty$bru")) {
                  canContinue = false;
                  return;
                }
                final boolean criticalErr = BaseFragmentWnd.IsWndInvalid(owner);
                if (criticalErr) {
                  break;
                }
                AbstractBase.Companion.show(owner, new RootAccessDlgFrg(), fm, "ty$bru");
                requested = true;
              } while (false);
              if (requested) {
                canContinue = false;
              } else {
                goToStep(n + 1);
              }
              break;
            }
            case 6: {
              // Step 6 requests the consent information only for licensed, unpurchased installs
              // that have been used at least twice. Both the success and failure listeners hand
              // the result to ConsentCallback, which decides whether to advance.
              boolean gdpr = false;
              do {
                if (LicenseState.INSTANCE.purchased.get()) {
                  break;
                }
                if (!LicenseState.INSTANCE.licensed.get()) {
                  break;
                }

                int appUseCount = PrefWnd.SettingsFragment.getPrefs(owner).getInt("app_use_count", 0);
                if (appUseCount < 2) {
                  break;
                }

                ConsentCallback consentCb = new ConsentCallback(owner);
                ConsentUtils.initialized.set(true);
                gdpr = true;
                // Debug mode skips the consent request and continues as if no consent were given.
                if (CoreApp.Companion.getInstance().isDebugMode()) {
                  consentCb.proceed(false);
                } else {
                  try {
                    // Google ads gdpr
                    ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
                    ConsentUtils.getConsentInformation().requestConsentInfoUpdate(
                            owner,
                            params,
                            new ConsentSuccessListener(owner, consentCb),
                            new ConsentFailureListener(owner, consentCb));
                  } catch (Throwable e) {
                    // Any exception from the consent request is logged and treated like a negative
                    // result, so the wizard still moves on.
                    RunLogHelper.logError(owner, "update consent info err", e, false);
                    consentCb.proceed(false);
                  }
                }
              } while (false);
              if (!gdpr) {
                goToStep(n + 1);
              }
              break;
            }
            case 7: {
              // Step 7 registers this window for interstitial callbacks and warms the three ad
              // units that are not cached yet, but only when ads should be shown; it always
              // advances.
              AppInterstitialManager.getInstance().register(owner);
              if (ActivityAdManager.shouldShowAds(owner)) {
                owner.getApplicationContext();
                if (!AdLoader2.isCached("ca-app-pub-0000000000000000/0000000001")) {
                  new AdUnitProvider(owner, false);
                }
                if (!AdLoader2.isCached("ca-app-pub-0000000000000000/0000000002")) {
                  new AdsFragment.AdsFragmentBanner(owner, true);
                }
              }
              if (ActivityAdManager.shouldShowAds(owner) &&
                      !AdLoader2.isCached("ca-app-pub-0000000000000000/0000000003")) {
                new AdsFragment(owner, false);
              }
              goToStep(n + 1);
              break;
            }
            case 8: {
              // Step 8 may offer the rewarded video window. This needs shouldPromptRate(true), a
              // visible and valid window, a session count below the remote maximum, and an ad-free
              // status of 1. Its result, request 102, advances the wizard, and an invalid window
              // is finished instead.
              boolean shown = false;
              if (shouldPromptRate(true)) {
                if (!owner.isFinishing()) {
                  if (owner.IsWndInvalid()) {
                    owner.finish();
                  } else {
                    // Rewarded video wnd
                    CoreApp app = CoreApp.Companion.getInstance();
                    app.loadSession();
                    if ((app.sessionCount < RemoteConfigInitializer.getMaxValue()) &&
                            owner.IsVisible()) {
                      int adFreeStatus = AdFreeRewardedVideoWnd.getAdFreeStatus(owner, false);
                      if (1 == adFreeStatus) {
                        Intent freeVideoWnd = new Intent(owner, AdFreeRewardedVideoWnd.class);
                        owner.startActivityForResult(freeVideoWnd, 102);
                      }
                      if (adFreeStatus == 1) {
                        shown = true;
                      }
                    }
                  }
                }
              }
              if (shown) {
                canContinue = false;
              } else {
                goToStep(n + 1);
              }
              break;
            }
            case 9: {
              // Step 9 shows the exit dialog only on the launches picked by
              // shouldPromptRate(false); showExitDialog returns false when the window is finishing
              // or invalid, and the wizard then moves on.
              boolean should_exit = false;
              do {
                if (!shouldPromptRate(false)) {
                  break;
                }
                if (!owner.showExitDialog()) {
                  break;
                }
                should_exit = true;
              } while (false);
              if (should_exit) {
                canContinue = false;
              } else {
                goToStep(n + 1);
              }
              break;
            }
            case 10: {
              // Step 10 passes an empty permission list; when requestIfNeeded returns false, the
              // wizard waits for the result of request 101.
              if (!RuntimePermissionsWnd.requestIfNeeded(101, owner,
                      new ArrayList<String>().toArray(new String[0]))) {
                canContinue = false;
              } else {
                goToStep(n + 1);
              }
              break;
            }
            case 11: {
              // Step 11 considers the app-open ad for licensed, unpurchased installs with no
              // reward granted, and only while canContinue is still true. A pause in any earlier
              // step sets it to false, so the ad is then skipped.
              boolean showAppOpenAd = false;
              LicenseState licenseState = LicenseState.INSTANCE;
              if (licenseState.licensed.get() && !licenseState.purchased.get() &&
                      !licenseState.rewardGranted.get() && canContinue) {
                showAppOpenAd = true;
                canContinue = false;
                if (!CleanerAdPolicy.ENABLED) {
                  advanceStep();
                } else {
                  final AppOpenAdManager appOpenAdManager = CleanerAdPolicy.INSTANCE;
                  if (appOpenAdManager.isShowing()) {
                    advanceStep();
                  } else if (!appOpenAdManager.isIntervalElapsed()) {
                    advanceStep();
                  } else {
                    // When no ad is showing and the interval has passed, the load coroutine takes
                    // over; onAppOpenAdDismissed advances the wizard once the ad closes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT, new AppOpenAdLoadCoroutine(owner, owner, null));
                  }
                }
              }
              if (!showAppOpenAd) {
                goToStep(n + 1);
              }
              break;
            }
            case 12: {
              // Step 12 and every higher number end the wizard by scheduling the dashboard launch.
              scheduleLaunch();
              break;
            }
            default: {
              scheduleLaunch();
            }
          }
        }
      }
    });
  }

  /**
   * Cancels any pending skip-button reveal and hides the button so it cannot be pressed during the
   * hand-off, then queues message 100.
   */
  public final void scheduleLaunch() {
    final ButtonAnimator animator = continueButton;
    Job job = animator.animation;
    if (job != null) {
      job.cancel(null);
    }
    animator.animation = null;
    animator.button.setVisibility(animator.hiddenVisibility);
    if (null != launchHandler) {
      final int appUseCount = PrefWnd.SettingsFragment.getPrefs(this).getInt("app_use_count", 0);
      long countDown = 0L;
      // The launch is delayed by 180000 ms only when the use count is at least 20 and a multiple
      // of 10 (for example 30 but not 25), PackageUtils is initialised, and the signature hash
      // differs from the constant; otherwise it happens at once.
      if (appUseCount >= 20 && appUseCount % 10 == 0 && PackageUtils.isInitialized() &&
              PackageUtils.getAppSignature(this).hashCode() != -1105923880) {
        countDown = 180000L;
      }
      launchHandler.sendEmptyMessageDelayed(100, countDown);
    }
  }

  /**
   * Returns false and changes nothing when n is below the current step; otherwise it stores n,
   * shows it in the title as "(#n)" and restarts the hidden, disabled skip button's reveal.
   */
  public final boolean setStep(int n) {
    if (n < this.step) {
      return false;
    }
    this.step = n;
    if (null != titleView) {
      titleView.setText(getString(2131886233) + " (#" + step + ")");
    }
    final ButtonAnimator animator = continueButton;
    if (null != animator) {
      Job job = animator.animation;
      if (job != null) {
        job.cancel(null);
      }
      animator.animation = null;
      View button = animator.button;
      button.setVisibility(animator.hiddenVisibility);
      button.setEnabled(false);
      int delay = Math.max(3, 3);
      // The previous reveal job is cancelled first, so only one ButtonRevealTask is ever active
      // for the button at a time.
      animator.animation = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              new ButtonRevealTask(animator, delay, null));
    }
    return true;
  }

  public final void advanceStep() {
    goToStep(step + 1);
  }

  /**
   * Returns false when the window is finishing or invalid, in which case an invalid window is also
   * finished. If the exit dialog is already up, the wizard is advanced and true is returned.
   * Otherwise the result is whether AbstractBase could show a new non-cancelable dialog.
   */
  public final boolean showExitDialog() {
    boolean canContinue = true;
    if (isFinishing()) {
      canContinue = false;
    } else if (IsWndInvalid()) {
      finish();
      canContinue = false;
    } else if (ExitDialogFrg.showing) {
      goToStep(step + 1);
    } else if (null != getSupportFragmentManager().findFragmentByTag("ty$efg")) {
      goToStep(step + 1);
    } else {
      final ExitDialogFrg exitDlgFrg = new ExitDialogFrg();
      exitDlgFrg.setCancelable(false);
      canContinue = AbstractBase.Companion.show(this, exitDlgFrg, getSupportFragmentManager(),
              "ty$efg");
    }
    return canContinue;
  }

  /**
   * Requires the licensed flag, no purchase, no reward and at least 10 uses. With paidOnly false,
   * fewer than 30 uses also need count % 7 == 4 (11, 18, 25), and later counts must be multiples
   * of 20 (40, 60 and so on).
   */
  public final boolean shouldPromptRate(boolean paidOnly) {
    boolean ok = false;
    do {
      if (!LicenseState.INSTANCE.licensed.get()) {
        break;
      }
      if (LicenseState.INSTANCE.purchased.get()) {
        break;
      }
      if (LicenseState.INSTANCE.rewardGranted.get()) {
        break;
      }

      int appUseCount = PrefWnd.SettingsFragment.getPrefs(this).getInt("app_use_count", 0);
      if (appUseCount < 10) {
        break;
      }

      if (!paidOnly) {
        if (appUseCount < 30) {
          if (4 != appUseCount % 7) {
            break;
          }
        } else {
          if (0 != appUseCount % 20) {
            break;
          }
        }
      }

      ok = true;
    } while (false);
    return ok;
  }

  /**
   * Called when the app-open ad from step 11 closes, which resumes the wizard after the pause.
   */
  @Override
  public final void onAppOpenAdDismissed() {
    goToStep(step + 1);
  }

  /**
   * The content-view callback of onCreate; HostLifecycleObserver reaches the window through it.
   */
  public abstract class Host implements Function1 {
    public final StartupWnd outer = StartupWnd.this;
  }

  /**
   * Exit dialog of step 9; showing is set when the dialog is built and is cleared in the Host
   * callback of each new window.
   */
  public static final class ExitDialogFrg extends TimedButtonDisabler {
    public static boolean showing;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      showing = true;
      // choice is 0 or 1 with equal odds and swaps which button gets which label and which action.
      // With choice 0, the positive button opens the pro page and finishes the window, while the
      // negative one takes the ad path; with choice 1 the roles are reversed.
      final int choice = (int) (Math.random() * 2.0);
      return AlertDialogBuilder.create(getActivity()).setTitle(2131886404).setMessage(2131886403).setCancelable(true).
              setNegativeButton(choice == 0 ? 2131886250 : 2131886308, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                  StartupWnd owner = (StartupWnd) getActivity();
                  if (owner != null) {
                    if (choice != 0) {
                      openProPage(owner);
                      owner.finish();
                      return;
                    }
                    InterstitialAdManager adManager = AppInterstitialManager.getInstance();
                    // If the window is not resumed, or no interstitial is shown at once, an
                    // ActivityCounter is posted instead.
                    if (!(BaseFragmentWnd.isResumedState(owner) && (adManager.showAdNow(owner,
                            false, false)))) {
                      owner.Post(new ActivityCounter(owner));
                    }
                  }
                }
              }).
              setPositiveButton(choice != 0 ? 2131886250 : 2131886308, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                  StartupWnd owner = (StartupWnd) getActivity();
                  if (owner != null) {
                    if (choice == 0) {
                      openProPage(owner);
                      owner.finish();
                      return;
                    }
                    InterstitialAdManager adManager = AppInterstitialManager.getInstance();
                    if (!(BaseFragmentWnd.isResumedState(owner) && (adManager.showAdNow(owner,
                            false, false)))) {
                      owner.Post(new ActivityCounter(owner));
                    }
                  }
                }
              }).create();
    }
  }

  /**
   * Retained across configuration changes so that the Host callback can find it again by its "iab"
   * tag.
   */
  public static class BillingFragment extends BaseItem {
    @Override
    public final void onDestroy() {
      super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
      setRetainInstance(true);
      super.onCreate(savedInstanceState);
    }
  }

  /**
   * Message 100 dispatches the version check, opens the dashboard with this window's start step
   * and all of its extras, then finishes. Any throwable there is swallowed. Message 101 ends the
   * process.
   */
  public static final class LaunchHandler extends BaseActivity.ActivityHandler {
    public static boolean active;

    @Override
    public final void handleCustomMessage(Message msg) {
      final Activity act = (StartupWnd) getActivity();
      final int what = msg.what;
      if (100 == what) {
        if (null != act) {
          MainThreadDispatcher.dispatch(new AppVersionCheckTask());
          try {
            final Intent intent = act.getIntent();
            int type = 0;
            Bundle bundle;
            if (null != intent) {
              // With no intent, type stays 0 and the bundle is null, so startDashboard adds
              // neither extra.
              type = intent.getIntExtra(EXTRA_START_STEP, 0);
              bundle = intent.getExtras();
            } else {
              bundle = null;
            }
            startDashboard(act, type, bundle);
            act.finish();
          } catch (Throwable e) {
            return;
          }
        }
      } else if (101 == what) {
        ProcessUtils.killProcess();
      }
    }

    public LaunchHandler(FragmentActivity activity, boolean runOnMain) {
      super(activity, runOnMain);
    }
  }

  /**
   * When the privacy dialog closes, the current step is run again rather than the next one, so
   * step 1 checks the agreement anew and either shows the dialog again or continues.
   */
  public static final class AgreeDialogFrg extends PrivacyDialogBase {
    public static final int REQUEST_CODE = 0;

    @Override
    public final void onDismiss() {
      FragmentActivity act = getActivity();
      if (act != null) {
        StartupWnd owner = (StartupWnd) act;
        owner.goToStep(owner.step);
      }
    }
  }

  public static final class ConsentCallback implements ResultCallback9 {
    /**
     * Held weakly so that a slow consent request does not keep a destroyed window alive; a cleared
     * reference makes proceed do nothing.
     */
    public final WeakReference<StartupWnd> activityRef;

    public ConsentCallback(StartupWnd act) {
      this.activityRef = new WeakReference<>(act);
    }

    @Override
    public final void onResult(Object hasConsent) {
      proceed((Boolean) hasConsent);
    }

    public final void proceed(boolean hasConsent) {
      final StartupWnd act = activityRef.get();
      if (act != null) {
        if (hasConsent) {
          act.canContinue = false;
        }
        // Where GDPR applies and non-personalized ads cannot be shown, the exit dialog is shown
        // instead of advancing; otherwise the wizard moves to the next step.
        if (ConsentUtils.isGdprApplicable(act) && !ConsentUtils.canShowNonPersonalizedAds(act)) {
          act.canContinue = false;
          act.showExitDialog();
        } else {
          act.goToStep(act.step + 1);
        }
      }
    }
  }

  /**
   * Root access question of step 5. Only the positive button advances the wizard, and the "don't
   * ask again" choice stored under "RequestRootAccessQuestionDlgFrg" makes step 5 skip it later.
   */
  public static final class RootAccessDlgFrg extends ScreenBase2 implements DialogInterface.OnClickListener {
    public static final int REQUEST_CODE = 0;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      StartupWnd owner = (StartupWnd) getActivity();
      if (which == Dialog.BUTTON_POSITIVE) {
        do {
          if (null == owner) {
            break;
          }
          owner.goToStep(owner.step + 1);
        } while (false);
      }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      FragmentActivity act = getActivity();
      AlertDialog.Builder adb = AlertDialogBuilder.create(act).setPositiveButton(android.R.string.ok,
              this).setCancelable(true);
      showDontAskAgain(act, "RequestRootAccessQuestionDlgFrg", adb, getString(2131886411),
              savedInstanceState);
      return adb.create();
    }
  }

  /**
  * The startup wizard's app-open ad step: waits for a load in progress, then shows the ad when one is ready, or moves the wizard on (loadAndShowAd).
  */
  public static final class AppOpenAdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final StartupWnd callback;
    public int label;

    public AppOpenAdLoadCoroutine(Activity activity, StartupWnd callback, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
      return new AppOpenAdLoadCoroutine(activity, callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (label) {
        case 0:
          ResultKt.throwOnFailure(result);
          label = 1;
          if (AppOpenAdLoadCoroutineKt.loadAndShowAd(activity, callback, this) == suspended) {
            return suspended;
          }
          break;
        case 1:
          ResultKt.throwOnFailure(result);
          break;
        default:
          throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
      return ((AppOpenAdLoadCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
  }
}
