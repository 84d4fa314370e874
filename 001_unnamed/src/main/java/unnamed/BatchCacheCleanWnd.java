/*
 * Lists apps whose cache size is known, lets the user pick some and clears their cache in one
 * batch, then reloads the sizes and reports how much was freed. The selection lives in
 * selectedPkgs. A run copies it into pendingPackages, moves each started package into finishedPkgs
 * and records outcomes in errorMsgs, while cacheBytes keeps the sizes taken just before the run. A
 * run goes one of three ways: a coroutine when accessMode is set, a background tasker service that
 * reports through broadcasts, or the window stepping through pendingPackages itself with
 * processNextApp and CleanHandler delays. The end-of-run handlers trim the selection, refresh
 * header and list, and may post a done notification. A later clearCacheNow reloads sizes through
 * CacheLoaderCallbacks, which compares them with cacheBytes.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.TintTypedArray;
import androidx.collection.ArraySet;
import androidx.collection.MutableObjectLongMap;
import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.collection.ObjectLongMap;
import androidx.core.app.NotificationCompat;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.acs.TaskRecordStore;
import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.group.AddByCacheCleanerSuspendKt;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.acc.misc.InterstitialAdManager;
import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.BatchTaskPrefWnd;
import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.OpenDlgWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base of the window. It answers callbacks from the accessibility request fragment, the
 * mode dialog, the rewarded video manager, the confirm dialog and the tutorial controller.
 * onAppStart is an empty hook that processNextApp and the BatchCmdStartEvent handler call with a
 * package.
 */
public abstract class BatchCacheCleanWnd extends AdBaseFragment implements RequestAccessibilityFrg.Listener,
		PermissionModeDialog.OnModeChangeListener, RewardedVideoManager.Listener, ConfirmDialogFragment4.Listener,
		TutorialController.Listener {
	/**
	 * Bundle keys for the saved selection, the pending list, the finished set, the waiting flag
	 * and the two parallel arrays that hold cacheBytes; onSaveInstanceState writes them and
	 * loadApps reads them back.
	 */
	public static final String STATE_SELECTED;
	public static final String STATE_PENDING;
	public static final String STATE_FINISHED;
	public static final String STATE_WAITING;
	public static final String STATE_COUNT_KEYS;
	public static final String STATE_COUNT_VALUES;
	/**
	 * Set when any package of the current run fails, whether reported by a broadcast or by a
	 * tasker record with an error text. collectPendingApps resets it, and while it is set
	 * onLoadFinished launches no ReviewLaunchFlow after showing the freed size.
	 */
	public boolean hadError;
	public CheckBox turboCheckBox;
	public boolean started;
	public boolean accessMode;
	public TextView modeText;
	public RequestAccessibilityFrg acsHelper;
	public View cleanButton;
	public CacheAppAdapter appAdapter;
	public CacheLoaderCallbacks loaderCallbacks;
	/**
	 * Set at the end of loadApps. The next onResumeFragments clears it and calls clearCacheNow
	 * once, so sizes are reloaded after the list is first built.
	 */
	public boolean refreshOnResume;
	/**
	 * Packages still to clean, in list order. Null means no run is active; an empty list means the
	 * run is over and the next processNextApp call ends it. Cancels and the stop-on-error setting
	 * clear the list rather than nulling it, so the end-of-run steps still happen.
	 */
	public ArrayList<String> pendingPackages;
	public CleanHandler cleanHandler;
	public RecyclerView recyclerView;
	public TextView emptyText;
	public TextView resultText;
	/**
	 * Cache size per package for the whole list, set by loadApps and rewritten by onLoadFinished.
	 * The header total, the row sizes and select-all read it, and an absent key counts as zero.
	 */
	public MutableObjectLongMap<String> sizeMap;
	/**
	 * True while the window expects results from the accessibility service or the background
	 * tasker. The broadcast receiver ignores every action while it is false, and
	 * onActivityResultFragments returns early while it is true.
	 */
	public boolean waitingResult;
	public BroadcastReceiver acsReceiver;
	public TutorialController batchController;
	public LicenseDialogFrg turboSupport;
	/**
	 * Read by clearCacheNow on API 28 and up to choose a full scan over a reload of only the
	 * packages that still had cache.
	 */
	public boolean firstLoad = true;
	/**
	 * Packages known to the scanner, in the order the list shows them; findAppItem searches it and
	 * collectPendingApps takes its order for the run.
	 */
	public final ArrayList<AppInfo> appItems = new ArrayList<>();
	public final Set<String> selectedPkgs = new MutableScatterSet<String>().asMutableSet();
	/**
	 * Packages already started in the current run. The end-of-run handlers drop them from
	 * selectedPkgs, and onLoadFinished sums their before and after sizes.
	 */
	public final Set<String> finishedPkgs = new MutableScatterSet<String>().asMutableSet();
	/**
	 * Outcome per package: an empty string for success, an error text otherwise. It is posted
	 * through EventDispatch at the end of a run when not empty.
	 */
	public final Map<String, String> errorMsgs = new MutableScatterMap<String, String>().asMutableMap();
	/**
	 * Sizes captured just before a run, or restored from a bundle or from the tasker's records.
	 * onLoadFinished compares them with the reloaded sizes and then clears them, so an empty map
	 * means there is nothing to report.
	 */
	public final MutableObjectLongMap<String> cacheBytes = new MutableObjectLongMap<String>();

	static {
		// Each key is the class name plus a shared prefix and its own suffix, so these entries
		// stay apart from other keys in the same bundle.
		String s = BatchCacheCleanWnd.class.getName().concat(".mbbccw");
		STATE_SELECTED = s.concat(".spn");
		STATE_PENDING = s.concat(".tbh");
		STATE_FINISHED = s.concat(".hpn");
		STATE_WAITING = s.concat(".eaar");
		STATE_COUNT_KEYS = s.concat(".pnbc");
		STATE_COUNT_VALUES = s.concat(".csbc");
	}

	/**
	 * Runs when the background tasker broadcasts the end of its batch. It returns at once when
	 * PersistentWaitToastSrvc.isOverlayAllowed is false, which is the same check that decided
	 * whether the tasker's actions were registered. Otherwise it marks the tasker's stored state,
	 * rebuilds errorMsgs from the tasker's finished records and clears the run. It then updates
	 * selection, list and notification before restarting the window.
	 */
	public static void onBatchFinished(BatchCacheCleanWnd wnd) {
		Map<String, String> errorMap = wnd.errorMsgs;
		if (!PersistentWaitToastSrvc.isOverlayAllowed(wnd)) {
			return;
		}
		PreferencesProvider.ProcessPreferences store = BgBatchTaskerSrvc.InstanceHolder.getInstance().getStorage();
		PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(store);
		// The value 1 under _a_ is written when the batch is over. startBatchTasker writes 0 when
		// it starts, and loadApps resumes a run only when it reads 2.
		editor.putInt(1, "_a_");
		editor.apply();
		errorMap.clear();
		boolean noError = true;
		// Only records with a nonzero finishedAt count. An empty error text is a success, so
		// records a with "" and b with an error text both enter the map and set hadError.
		for (String pkg : BgBatchTaskerSrvc.InstanceHolder.getInstance().listTaskKeys(false)) {
			TaskRecordStore.TaskRecord record = BgBatchTaskerSrvc.InstanceHolder.getInstance().getTask(pkg);
			if (record != null && record.finishedAt != 0L) {
				String error = record.error;
				errorMap.put(pkg, error);
				if (error.length() > 0) {
					noError = false;
				}
			}
		}
		if (!noError) {
			wnd.hadError = true;
		}
		// Nulling pendingPackages and clearing waitingResult ends the run: the receiver then
		// ignores further actions, and updateHeader enables the clean button again.
		wnd.pendingPackages = null;
		wnd.waitingResult = false;
		// No dialog is scheduled while AutoAccessSrvc reports isMovingToInternal or when there is
		// no handler. A null last error gives the generic failed text with no title; otherwise the
		// error text appears under a failed title.
		if (!AutoAccessSrvc.isMovingToInternal(wnd) && wnd.cleanHandler != null) {
			String lastError = AutoAccessSrvc.getLastErr(wnd);
			if (lastError == null) {
				wnd.cleanHandler.scheduleToast(wnd.getString(R.string.failed), false);
			} else {
				wnd.cleanHandler.scheduleToast(lastError, true);
			}
		}
		// Started packages leave the selection, so a second press does not clean them again.
		for (String pkg : wnd.finishedPkgs) {
			wnd.selectedPkgs.remove(pkg);
		}
		if (!errorMap.isEmpty()) {
			EventDispatch.post(errorMap);
		}
		wnd.runPostCleanTasks();
		wnd.updateHeader();
		wnd.appAdapter.refresh();
		// setContentRange is passed the whole item count only when the list is not empty.
		int cacheAppCount = wnd.appAdapter.items.size();
		if (cacheAppCount > 0) {
			wnd.appAdapter.setContentRange(cacheAppCount);
		}
		wnd.showDoneNotification();
		wnd.restartActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (LicenseState.INSTANCE.licensed.get()) {
			LicWnd.resetAppsDb(this);
		}

		setContentView(R.layout.batch_cache_clean_app_list);
		ShowTransparentNavigationBar(requireView(R.id.root), requireView(2131297805));
		SetSupportActionBar(R.id.mToolbar);
		// The tutorial controller is attached early because the turbo check box code below calls
		// refresh on it.
		batchController = TutorialController.attach(this);

		loaderCallbacks = new CacheLoaderCallbacks();
		// accessMode comes from the root access setting and is fixed for the window's life. When
		// it is set, the mode row, the handler, the accessibility helper and the broadcast
		// receiver are all left out, and startClean hands the selection to a coroutine.
		accessMode = PrefWnd.isRootAccessEnabled(this);
		hadError = false;

		recyclerView = (RecyclerView) requireView(R.id.app_list);
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager layoutMgr = new blLinearLayoutManager(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutMgr);
		// A divider under every row, the last one too; the list's adapter is no SectionedAdapter.
		ItemDividerDecoration itemDecor = new ItemDividerDecoration(this, layoutMgr.getOrientation(), 0, 0);
		recyclerView.addItemDecoration(itemDecor);
		emptyText = (TextView) requireView(R.id.empty);
		resultText = (TextView) requireView(R.id.result);
		resultText.setVisibility(View.GONE);

		turboCheckBox = (CheckBox) requireView(R.id.turbo);
		modeText = (TextView) requireView(R.id.mode);
		modeText.setText(BatchTaskPrefWnd.getClearCacheLabel(this));
		View modeLayout = requireView(R.id.mode_layout);
		modeLayout.setVisibility(accessMode ? View.GONE : View.VISIBLE);
		modeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mode dialog opens with the stored mode (default 2) as the current choice;
				// onModeSelected receives the pick.
				int selectedMode = PreferenceManager.getDefaultSharedPreferences(BatchCacheCleanWnd.this).getInt("batch_task_clear_cache_mode", 2);
				PermissionModeDialog.Companion.show(BatchCacheCleanWnd.this, 0, selectedMode, false);
			}
		});
		// The turbo check box is used only from Android 8.0 (Oreo); below that it is hidden and
		// unchecked.
		if (DeviceChecks.isAtLeastOreo()) {
			if (LicenseState.INSTANCE.licensed.get()) {
				// turboSupport is created only when licensed. Without it, checking the box in the
				// licensed but unpurchased state shows the rating prompt and unchecks the box.
				turboSupport = (LicenseDialogFrg) RewardedAdFragment.ensureFragment(this, LicenseDialogFrg.class, true);
			}
			turboCheckBox.setVisibility(View.VISIBLE);
			// Mode 1 keeps the turbo box disabled; onModeSelected enables or disables it when the
			// mode changes.
			if (PreferenceManager.getDefaultSharedPreferences(this).getInt("batch_task_clear_cache_mode", 2) == 1) {
				turboCheckBox.setEnabled(false);
			}
			// The box shows the finish mark stored by AutoAccessSrvc, which the step delays of a
			// run also read as super-fast mode.
			boolean checked = AutoAccessSrvc.isFinishMarked(this);
			turboCheckBox.setChecked(checked);
			// we should check that user has purchased this feature before
			// leaving it checked
			if (savedInstanceState == null && checked && LicenseState.INSTANCE.licensed.get()
					&& !LicenseState.INSTANCE.purchased.get()) {
				AutoAccessSrvc.setFinishMark(this, false);
				turboCheckBox.setChecked(false);
			}
			if (turboCheckBox.isEnabled() && !turboCheckBox.isChecked()
					&& LicenseState.INSTANCE.purchased.get()) {
				batchController.refresh(false);
			}
			turboCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Only a check in the licensed but unpurchased state is filtered. If
					// turboSupport has recorded errors, the box stays checked and no prompt shows.
					// If an ad is ready, turboSupport.onAdClosed runs and the box is unchecked.
					// Otherwise, including when turboSupport is null, RatingPrompt shows and the
					// box is unchecked. The finish mark then stores the final value.
					if (isChecked) {
						LicenseState ad = LicenseState.INSTANCE;
						if (ad.licensed.get() && !ad.purchased.get()) {
							boolean show = true, skip = true;
							if (turboSupport != null) {
								if (turboSupport.errorCount > 0) {
									show = false;
									skip = false;
								} else if (turboSupport.isAdReady()) {
									turboSupport.onAdClosed();
									show = false;
								}
							}
							if (show) {
								DashboardWnd.RatingPrompt.show(BatchCacheCleanWnd.this);
							}
							if (skip) {
								// setChecked(false) re-enters this listener with false, which
								// stores false. isChecked is cleared as well, so the outer call
								// also stores false.
								buttonView.setChecked(false);
								isChecked = false;
							}
						}
					}
					AutoAccessSrvc.setFinishMark(BatchCacheCleanWnd.this, isChecked);
				}
			});
		} else {
			turboCheckBox.setVisibility(View.GONE);
			turboCheckBox.setChecked(false);
		}
		cleanButton = requireView(R.id.clean_btn);
		cleanButton.setVisibility(View.VISIBLE);
		cleanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With mode 2 the clean button asks first. The dialog opens with the last choice
				// saved under batch_task_clear_cache_mode_dafe (default 0), and onModeChanged
				// starts the clean after the pick; other modes start at once.
				int selectedMode = PreferenceManager.getDefaultSharedPreferences(BatchCacheCleanWnd.this).getInt("batch_task_clear_cache_mode", 2);
				if (selectedMode == 2) {
					int defaultMode = PreferenceManager.getDefaultSharedPreferences(BatchCacheCleanWnd.this).getInt(
							"batch_task_clear_cache_mode_dafe", 0);
					PermissionModeDialog.Companion.show(BatchCacheCleanWnd.this, 1, defaultMode,
							true);
					return;
				}
				startClean();
			}
		});

		if (!accessMode) {
			cleanHandler = new CleanHandler(this);

			acsHelper = RequestAccessibilityFrg.attach(this);

			acsReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if (context == null || intent == null) {
						return;
					}

					String action = intent.getAction();
					// Every action is dropped unless a run is awaiting results, so broadcasts that
					// arrive when no run is active change nothing.
					if (!waitingResult) {
						return;
					}
					// A package start reported by the tasker moves it from pending to finished,
					// which onBatchFinished later uses to trim the selection.
					if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppStart2".equals(action)) {
						String startingPkg = intent.getStringExtra("pkg");
						if (pendingPackages != null) {
							pendingPackages.remove(startingPkg);
						}
						finishedPkgs.add(startingPkg);
					} else if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2"
							.equals(action)) {
						intent.getStringExtra("pkg");
					} else if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskStart2"
							.equals(action)) {
						// InterstitialAdManager.enabled2 stays false from batch start until
						// ActionBatchTaskFinished2 sets it back.
						InterstitialAdManager.enabled2 = false;
					} else if ("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2"
							.equals(action)) {
						// onBatchFinished runs before the flag is set back to true.
						onBatchFinished(BatchCacheCleanWnd.this);
						InterstitialAdManager.enabled2 = true;
					} else if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2".equals(action)) {
						// nothing to do
					} else if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action)) {
						// acs has finished its job on one app
						Map<String, String> errorMap = errorMsgs;

						// Extras: sc marks success, cu a cancel by the user, ap the package. A
						// success stores an empty message. A failure stores the service's last
						// error, or the upper-cased failed text when that is empty, and sets
						// hadError.
						boolean succ = intent.getBooleanExtra("sc", false);
						boolean cancelled = intent.getBooleanExtra("cu", false);
						String pkg = intent.getStringExtra("ap");
						LogFacade.isAllowed(BatchCacheCleanWnd.this, "acs.ACTION_FINISHED received, " + (succ ? "succ" : "fail")
								+ ", " + pkg + (cancelled ? ", cancelled by user" : ""));
						if (succ) {
							errorMap.put(pkg, "");
						} else {
							String lastError = AutoAccessSrvc.getLastErr(BatchCacheCleanWnd.this);
							errorMap.put(pkg, TextUtils.isEmpty(lastError) ? getString(R.string.failed).toUpperCase() :
									lastError);
							hadError = true;
						}

						// Restart the activity to show the most recent values;
						// in super-fast mode only when the batch ends or every 10 apps.
						boolean waiting = true;
						// In super-fast mode the window restarts only when nothing is pending or
						// the finished count is a nonzero multiple of 10. With 20 selected,
						// restarts follow the 10th and 20th app. At 7 finished with 13 pending
						// there is no restart and waiting stays true.
						if (AutoAccessSrvc.isFinishMarked(BatchCacheCleanWnd.this)) {
							int cleaned = finishedPkgs.size();
							if (pendingPackages == null || pendingPackages.isEmpty()
									|| (cleaned > 0 && (cleaned % 10) == 0)) {
								restartActivity();
								waiting = false;
							}
						} else {
							restartActivity();
							waiting = false;
						}

						// Only a window-driven run continues here. A user cancel always empties
						// the list, and a plain failure empties it only when
						// stop_when_error_clear_cache is on. An empty list still goes through
						// processNextApp, whose end-of-run branch finishes the run.
						if (pendingPackages != null) {
							if (!succ) {
								if (!cancelled) {
									if (PrefWnd.SettingsFragment.getPrefs(BatchCacheCleanWnd.this)
											.getBoolean("stop_when_error_clear_cache", false)) {
										pendingPackages.clear();
									}
								} else {
									pendingPackages.clear();
								}
							}

							if (cleanHandler != null) {
								cleanHandler.removeMessages(CleanHandler.DO_NEXT_TASK);
								// The next app follows after 10 ms when the window was not
								// restarted and super-fast mode is on, and after 700 ms otherwise.
								// Queued DO_NEXT_TASK messages are removed first, so only one step
								// is in flight.
								long delay = 0;
								if (waiting) {
									delay = AutoAccessSrvc.isFinishMarked(CoreApp.Companion.getInstance()) ?
											10 : 700;
								} else {
									delay = 700;
								}
								cleanHandler.sendEmptyMessageDelayed(CleanHandler.DO_NEXT_TASK,
										delay);
							} else {
								processNextApp();
							}
						}
					}
				}
			};
			LogFacade.isAllowed(this, "register acs actions receiver");
			// The two AutoAccessSrvc actions are always registered. The four tasker actions are
			// added only when isOverlayAllowed, the same condition startBatchTasker uses to choose
			// the tasker.
			IntentFilter filter = new IntentFilter("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished");
			filter.addAction("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2");
			if (PersistentWaitToastSrvc.isOverlayAllowed(this)) {
				filter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskStart2");
				filter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionBatchTaskFinished2");
				filter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppStart2");
				filter.addAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc.ActionAppFinished2");
			}
			SafeComponentUtils.registerReceiverSafe(this, acsReceiver, filter);
		}
		// Only a loader that already exists under id 0 is reconnected here; fresh loads are
		// started by clearCacheNow through the scanner's loadAll with the same callbacks.
		LoaderManager loaderManager = getSupportLoaderManager();
		if (loaderManager.getLoader(0) != null) {
			loaderManager.initLoader(0, null, loaderCallbacks);
		}

		// The window registers on the shared bus for its onEventMainThread handlers and
		// unregisters in onDestroy.
		EventBusHolder.bus.register(this);

		// Only a fresh start, with no saved state, may launch requestReviewFlow, and only after at
		// least 10 uses.
		if (savedInstanceState == null) {
			int launchCount = PrefWnd.SettingsFragment.getPrefs(this).getInt("app_use_count", 0);
			if (launchCount >= 10) {
				long now = System.currentTimeMillis();
				long installTime = PackageUtils.getFirstInstallTime(this);
				// installed at least 14 days ago, and used 30 times or installed at least 30 days ago
				if (installTime != 0L && now - 1209600000L >= installTime
						&& (launchCount >= 30 || now - 2592000000L >= installTime)) {
					LifecycleOwnerLaunchKt.launchWhen(this,
							Lifecycle.State.CREATED,
							(scope, cont) -> ReviewRequestCoroutineKt.requestReviewFlow(cont));
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuCompat.setGroupDividerEnabled(menu, true);
		getMenuInflater().inflate(2131623945, menu);
		MenuItem item = menu.findItem(2131297440);
		if (item != null) {
			item.setVisible(false);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		// Teardown order: release the handler, destroy the list's ad banner and cancel its ad
		// loader, unregister the receiver, and leave the bus before the base class finishes.
		CleanHandler handler = cleanHandler;
		if (handler != null) {
			handler.release();
		}
		CacheAppBase adapter = appAdapter;
		if (adapter != null) {
			ItemSource banner = adapter.adBanner;
			if (banner != null) {
				banner.Destroy();
				adapter.adBanner = null;
			}
			NativeAdLoader loader = adapter.adLoader;
			if (loader != null) {
				loader.cancelPending();
				adapter.adLoader = null;
			}
		}
		BroadcastReceiver receiver = acsReceiver;
		if (receiver != null) {
			SafeComponentUtils.unregisterReceiverSafe(this, receiver);
			acsReceiver = null;
		}
		EventBusHolder.bus.unregister(this);
		super.onDestroy();
	}

	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
		// An ad load is queued only on the first resume of this window, 250 ms later, through a
		// task that holds the window weakly.
		if (GetResumeFragmentsCalledCount() == 1 && ActivityAdManager.shouldShowAds(this)) {
			PostDelayed(new LoadAdTask(this), 250L);
		}
		PersistentToastSrvc.hide(this);
		// The flag makes the size reload that follows loadApps happen once, on the next resume.
		if (refreshOnResume) {
			refreshOnResume = false;
			clearCacheNow();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The sets are copied into lists because the bundle stores ArrayLists. pendingPackages is
		// stored only when a run exists, so a restored null means no run.
		outState.putStringArrayList(STATE_SELECTED, new ArrayList<>(selectedPkgs));
		outState.putStringArrayList(STATE_FINISHED, new ArrayList<>(finishedPkgs));
		if (pendingPackages != null) {
			outState.putStringArrayList(STATE_PENDING, pendingPackages);
		}
		ObjectLongMap<String> map = cacheBytes;
		int count = map.getSize();
		if (count == 0) {
			outState.putStringArray(STATE_COUNT_KEYS, null);
			outState.putLongArray(STATE_COUNT_VALUES, null);
		} else {
			// cacheBytes is flattened into parallel arrays; the one-element index array is a
			// counter the lambda is allowed to change. With {a=10, b=20} this gives keys [a, b]
			// and values [10, 20] in map iteration order, and loadApps pairs them back by index.
			// An empty map stores null for both keys.
			String[] keys = new String[count];
			long[] values = new long[count];
			int[] index = {0};
			map.forEach((key, value) -> {
				keys[index[0]] = key;
				values[index[0]++] = value;
				return Unit.INSTANCE;
			});
			outState.putStringArray(STATE_COUNT_KEYS, keys);
			outState.putLongArray(STATE_COUNT_VALUES, values);
		}
		outState.putBoolean(STATE_WAITING, waitingResult);
	}

	@Override
	public final void onAdShown() {
	}

	@Override
	public final void onAccessibilityEnabled() {
		// The clean flow starts as soon as the accessibility service is on.
		startCleanFlow();
	}

	@Override
	public final void onAdLoaded() {
	}

	@Override
	public final void onLoadFailed() {
	}

	@Override
	public final void onAdFailed() {
		// The turbo box is re-enabled after an ad failure and disabled while an ad loads, but only
		// while the box is shown.
		if (turboCheckBox.getVisibility() == View.VISIBLE) {
			turboCheckBox.setEnabled(true);
		}
	}

	@Override
	public final void onAdLoading() {
		if (turboCheckBox.getVisibility() == View.VISIBLE) {
			turboCheckBox.setEnabled(false);
		}
	}

	@Override
	public final void onUserEarnedReward(int amount, String feature) {
		// A reward of at least 1 for turbo_clear_cache turns the box on and stores the finish
		// mark. Rewards for other features, and any reward while turboSupport is null, are
		// ignored.
		if (turboSupport != null && "turbo_clear_cache".equals(feature) && amount >= 1) {
			turboCheckBox.setChecked(true);
			AutoAccessSrvc.setFinishMark(this, true);
		}
	}

	@Override
	public final void onRequestDeclined() {
		// Declining the accessibility request stores mode 2 and still starts the flow. isAcsMode
		// then follows the choice remembered under batch_task_clear_cache_mode_dafe.
		setClearMode(2);
		startCleanFlow();
	}

	@Override
	public final void onConfirmed(String strategy) {
		// OK on the "use auto access" reminder goes on with the batch it held back.
		if ("gyk".equals(strategy)) {
			startBatchTasker();
		}
	}

	@Override
	public final void onDismissedAfterReward() {
		if (turboCheckBox.getVisibility() == View.VISIBLE) {
			turboCheckBox.setEnabled(true);
			batchController.refresh(false);
		}
	}

	@Override
	public final void onRequestCanceled() {
		// Cancelling the request drops the collected packages, so no run starts.
		pendingPackages = null;
	}

	@Override
	public final void onCancelled(String feature) {
		if ("gyk".equals(feature)) {
			// drop the pending apps
			pendingPackages = null;
		}
	}

	@Override
	public final void onModeSelected(int modeIdx) {
		// Picking mode 1 disables the turbo box, and any other mode enables it. For modes other
		// than 1 the helper's shouldAsk is set, which isAcsMode requires before it reports mode 0.
		setClearMode(modeIdx);
		if (turboCheckBox.getVisibility() == View.VISIBLE) {
			boolean disable = modeIdx == 1;
			turboCheckBox.setEnabled(!disable);
			batchController.refresh(false);
		}

		if (acsHelper != null && modeIdx != 1) {
			acsHelper.shouldAsk = true;
		}
	}

	@Override
	public final void onModeChanged(int modeIdx, boolean setDefaultMode) {
		// From the pre-clean dialog the choice is always saved as the remembered default. It is
		// also stored as the main mode only when setDefaultMode is set, and the clean then starts
		// with it.
		if (setDefaultMode) {
			setClearMode(modeIdx);
		}
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("batch_task_clear_cache_mode_dafe", modeIdx)
				.apply();
		invalidateOptionsMenu();
		startClean();
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// The more item shows only in accessibility mode. Its icon comes from a theme attribute
		// picked by batch_task_done_noty: the on icon when done notifications are enabled.
		MenuItem more = menu.findItem(R.id.action_more);
		if (more != null) {
			more.setVisible(isAcsMode());
			ActionBar supportActionBar = getSupportActionBar();
			// The attribute is resolved against the action bar's themed context, falling back to
			// the window itself.
			Context context;
			if (supportActionBar != null) {
				context = supportActionBar.getThemedContext();
				if (context == null) {
					context = this;
				}
			} else {
				android.app.ActionBar actionBar = getActionBar();
				if (actionBar != null) {
					context = actionBar.getThemedContext();
					if (context == null) {
						context = this;
					}
				} else {
					context = this;
				}
			}
			TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, null, new int[] {PreferenceManager.getDefaultSharedPreferences(this)
					.getBoolean("batch_task_done_noty", false) ?
					R.attr.frg_wnd_more_on : R.attr.frg_wnd_more_off});
			Drawable drawable = null;
			if (array != null) {
				// A failed lookup leaves the icon null; the typed array is recycled in every case.
				try {
					drawable = array.getDrawable(0);
				} catch (Exception e) {
				} finally {
					array.recycle();
				}
			}
			more.setIcon(drawable);
		}
		MenuItem menuItem = menu.findItem(R.id.action_move_error_ctrl);
		if (menuItem != null) {
			// The stop-on-error toggle shows only in accessibility mode, and its check state is
			// the stored setting.
			final boolean acs = isAcsMode();
			menuItem.setVisible(acs);
			if (acs) {
				menuItem.setChecked(PrefWnd.SettingsFragment.getPrefs(this)
						.getBoolean("stop_when_error_clear_cache", false));
			}
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Select all takes every package in sizeMap, then removeEmptySizes drops those with zero
		// or negative size, so only apps with cache end up selected.
		if (itemId == R.id.action_select_all) {
			selectedPkgs.clear();
			sizeMap.forEach((pkg, size) -> {
				selectedPkgs.add(pkg);
				return Unit.INSTANCE;
			});
			removeEmptySizes();
			updateHeader();
			appAdapter.refresh();
			int cacheAppCount = appAdapter.items.size();
			if (cacheAppCount > 0) {
				appAdapter.setContentRange(cacheAppCount);
			}
			return true;
		} else if (itemId == R.id.action_unck_all) {
			// Unselect all only clears the selection; the header then shows a zero total and
			// disables the clean button.
			selectedPkgs.clear();
			updateHeader();
			appAdapter.refresh();
			int cacheAppCount = appAdapter.items.size();
			if (cacheAppCount > 0) {
				appAdapter.setContentRange(cacheAppCount);
			}
			return true;
		} else if (itemId == R.id.action_clear_now) {
			clearCacheNow();
			return true;
		} else if (itemId == R.id.action_ignored_apps) {
			// Request code 6 brings the result to onActivityResultFragments, which drops newly
			// ignored apps from the selection.
			IgnoredClearCacheAppsWnd.start(this, 6);
			return true;
		} else if (itemId == R.id.action_more) {
			// Request code 8 makes onActivityResultFragments rebuild the menu, whose more icon
			// depends on the done-notification setting.
			startActivityForResult(new Intent(this, BatchTaskPrefWnd.class), 8);
			return true;
		} else if (itemId == R.id.action_move_error_ctrl) {
			// Flips stop_when_error_clear_cache. The new value is read when a failure arrives and
			// when startBatchTasker writes the tasker's _s_ flag.
			boolean stop = !PrefWnd.SettingsFragment.getPrefs(this).getBoolean("stop_when_error_clear_cache", false);
			SharedPreferences.Editor editor = PrefWnd.SettingsFragment.getPrefs(this).edit();
			editor.putBoolean("stop_when_error_clear_cache", stop);
			PrefsCommit.commit(editor);
			return true;
		} else if (itemId == R.id.action_lic) {
			AboutWnd.startForResult(this, 5, -1);
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
		// Code 100 is the return from an app info screen opened by processNextApp in a
		// window-driven run. It is ignored in accessMode, while results are still awaited, or when
		// no run exists.
		if (requestCode == 100) {
			if (accessMode) {
				return;
			}
			LogFacade.isAllowed(this, "return from app info setting - " + waitingResult);
			if (waitingResult) {
				return;
			}
			if (pendingPackages != null) {
				boolean acs = isAcsMode();
				// check if we should stop running the following apps
				if (acs && !AutoAccessSrvc.isMovingToInternal(this)) {
					AutoAccessSrvc.syncStorageMode();
					boolean cancelled;
					switch (AutoAccessSrvc.storageMode) {
						case 1:
							cancelled = PreferencesProvider
									.getProcessPreferences(this, "acs")
									.getBoolean("cu", false);
							break;
						case 2:
							cancelled = AutoAccessSrvc.getSharedStore(this)
									.getBoolean("cu");
							break;
						case 3:
							cancelled = AutoAccessSrvc.getPrefs()
									.getBoolean("cu");
							break;
						default:
							cancelled = false;
							break;
					}
					if (!cancelled) {
						if (PrefWnd.SettingsFragment.getPrefs(this)
								.getBoolean("stop_when_error_clear_cache", false)) {
							pendingPackages.clear();
						}
					} else {
						pendingPackages.clear();
					}
				}

				// In accessibility mode with a handler, the next step is posted after 10 ms in
				// super-fast mode or 700 ms otherwise. Without a handler, or outside that mode,
				// the next app opens at once.
				if (acs) {
					Handler handler = cleanHandler;
					if (handler != null) {
						handler.removeMessages(CleanHandler.DO_NEXT_TASK);
						handler.sendEmptyMessageDelayed(CleanHandler.DO_NEXT_TASK,
								AutoAccessSrvc.isFinishMarked(CoreApp.Companion.getInstance()) ? 10L : 700L);
						return;
					}
				}
				processNextApp();
			}
		} else if (requestCode == 4 || requestCode == 5 || requestCode == 7) {
			if (resultCode == Activity.RESULT_OK) {
				startClean();
			}
		} else if (requestCode == 6) {
			// Apps just marked as ignored leave the selection; the list is refreshed either way.
			Collection<String> ignoredApps = IgnoredAppsStore.getIgnoredApps();
			if (ignoredApps != null) {
				selectedPkgs.removeAll(ignoredApps);
				updateHeader();
			}
			appAdapter.refresh();
			int cacheAppCount = appAdapter.items.size();
			if (cacheAppCount > 0) {
				appAdapter.setContentRange(cacheAppCount);
			}
		} else if (requestCode == 8) {
			invalidateOptionsMenu();
		} else {
			super.onActivityResultFragments(requestCode, resultCode, data);
		}
	}

	@Override
	public final int showSideMenuTutorial(TutorialController controller, int turboTipTimes, boolean doShowAd) {
		// Called with 0, it tries to show the super-fast tip on the turbo box and returns 3 when
		// it shows. It returns 2 when the box is disabled or the tip did not show. Any other input
		// returns 1.
		if (turboTipTimes == 0) {
			if (turboCheckBox.isEnabled() && TutorialPrompt.showOnToolbar(this, doShowAd,
					"super_fast_mode", turboCheckBox,
					getString(R.string.cachapp_clean_btn), "", true,
					19, null)) {
				turboTipTimes = 3;
			} else {
				turboTipTimes = 2;
			}
		} else {
			turboTipTimes = 1;
		}
		return turboTipTimes;
	}

	public void onAppStart(String pkg) {
	}

	public final void startClean() {
		// Nothing happens without a selection; updateHeader also keeps the clean button disabled
		// then.
		if (selectedPkgs.isEmpty()) {
			return;
		}
		started = true;
		if (accessMode) {
			// In accessMode the run goes to clearCacheWorkCoroutine on the IO dispatcher. It gets
			// the selection in set order and a parallel list of display names, using the package
			// name when findAppItem finds nothing. The before-sizes are captured right after the
			// launch.
			pendingPackages = new ArrayList<>(selectedPkgs);
			ArrayList<String> names = new ArrayList<>(pendingPackages.size());
			for (String pkg : pendingPackages) {
				AppInfo item = findAppItem(pkg);
				names.add(item == null ? pkg : item.displayName);
			}
			CoroutineUtils2.launchAsyncDefaults(CoroutineHolder.INSTANCE, CoroutineDispatchers.ioDispatcher, null,
					(scope, cont) -> ClearCacheWorkCoroutineKt.clearCacheWorkCoroutine(this, pendingPackages, (ArrayList) names, (Continuation) cont), 2);
			refreshSelectedSizes();
			return;
		}
		// Mode 2 means the user picks each time, so the remembered choice (default 0) decides
		// which branch runs.
		int clearMode = PreferenceManager.getDefaultSharedPreferences(BatchCacheCleanWnd.this).getInt("batch_task_clear_cache_mode", 2);
		if (clearMode == 2) {
			clearMode = PreferenceManager.getDefaultSharedPreferences(BatchCacheCleanWnd.this).getInt(
					"batch_task_clear_cache_mode_dafe", 0);
		}
		// Mode 0 passes up to three gates: app permissions (request 4), OpenDlgWnd's always-finish
		// check (request 7) and the accessibility request. A gate that returns here is resumed
		// later through onActivityResultFragments or the accessibility callbacks. The pending list
		// is built before the accessibility request, so onAccessibilityEnabled can start the flow
		// with it.
		if (clearMode == 0) {
			if (!RuntimePermissionsWnd.requestAppPermissions(this, 4)) {
				return;
			}
			if (OpenDlgWnd.launchIfAlwaysFinish(BatchCacheCleanWnd.this, 7)) {
				return;
			}
			collectPendingApps();

			if (acsHelper != null && acsHelper.requestAccessibility()) {
				return;
			}
		} else {
			// check the permission
			if (!RuntimePermissionsWnd.requestIfNeeded(5,
					this, RuntimePermissionsWnd.getStoragePermissions())) {
				return;
			}
			// The other modes need only the storage permissions, with request 5 for the return.
			collectPendingApps();
		}
		startCleanFlow();
	}

	public final void startCleanFlow() {
		// Before-sizes are captured here, so onLoadFinished later measures against sizes from the
		// moment the flow starts.
		refreshSelectedSizes();
		boolean start = true;
		if (isAcsMode() && !BaseDialogFragment.isDontAskAgain("UseAutoAccessAndPipMsgDlgFrg")) {
			// When the "gyk" dialog shows the batch is held back; onConfirmed("gyk") (its OK) is
			// the path that later calls startBatchTasker.
			start = !UseAutoAccessRemindingMsgDlgFrg.Companion.Show(BatchCacheCleanWnd.this);
		}
		if (start) {
			startBatchTasker();
		}
	}

	public final boolean isAcsMode() {
		int modeIdx = PreferenceManager.getDefaultSharedPreferences(BatchCacheCleanWnd.this).getInt(
				"batch_task_clear_cache_mode", 2);
		if (modeIdx == 2) {
			modeIdx = PreferenceManager.getDefaultSharedPreferences(BatchCacheCleanWnd.this).getInt(
					"batch_task_clear_cache_mode_dafe", 0);
		}
		// True only when the effective mode, with 2 resolved to the remembered choice, is 0 and
		// the helper exists with shouldAsk set. In accessMode the helper is never created, so the
		// result is false there.
		return modeIdx == 0 ? (acsHelper != null && acsHelper.shouldAsk) : false;
	}

	public void runPostCleanTasks() {
		// On Android 10 or later with size_hist_enable on (default true), a coroutine runs
		// addByCacheCleanerSuspend with the application context rather than the window.
		if (DeviceChecks.isAtLeastAndroid10()) {
			CoroutineHolder scope = CoroutineHolder.INSTANCE;
			if (DeviceChecks.isAtLeastAndroid10()) {
				if (PrefWnd.SettingsFragment.getPrefs(this).getBoolean("size_hist_enable", true)) {
					Context applicationContext = getApplicationContext();
					CoroutineUtils2.launchAsyncDefaults(scope, null, null,
							(s, cont) -> AddByCacheCleanerSuspendKt.addByCacheCleanerSuspend(applicationContext, (Continuation) cont), 3);
				}
			}
		}
		// ReviewLaunchFlow is queued only after at least 10 uses and runs once the window is
		// resumed.
		int launchCount = PrefWnd.SettingsFragment.getPrefs(this).getInt("app_use_count", 0);
		if (launchCount < 10) {
			return;
		}
		LifecycleOwnerLaunchKt.launchWhen(this, Lifecycle.State.RESUMED, (scope, cont) -> new ReviewLaunchFlow(this).run(scope, cont));
	}

	public final void setClearMode(int modeIdx) {
		// Stores the main mode, refreshes the mode label from it and rebuilds the menu, whose
		// accessibility-only items depend on the mode.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("batch_task_clear_cache_mode", modeIdx)
				.apply();
		modeText.setText(BatchTaskPrefWnd.getClearCacheLabel(BatchCacheCleanWnd.this));
		invalidateOptionsMenu();
	}

	public final void startBatchTasker() {
		final boolean acs = isAcsMode();
		// The background tasker is used only when overlays are allowed and the accessibility mode
		// applies. In every other case the window drives the run itself through processNextApp.
		if (!PersistentWaitToastSrvc.isOverlayAllowed(this) || !acs) {
			processNextApp();
			return;
		}
		// Without a collected pending list, for example after a cancel, nothing starts.
		if (pendingPackages == null) {
			return;
		}
		// waitingResult is set before the tasker starts, so the receiver accepts its first
		// broadcasts.
		waitingResult = true;
		DefaultFlagHolder.DEFAULT_INSTANCE.execute(new BaseGraph() {
			@Override
			public void execute() {
				try {
					BatchCacheCleanWnd wnd = BatchCacheCleanWnd.this;
					// The pending list is copied into an ArraySet first, which also drops
					// duplicates, so the task does not loop over the window's own list.
					ArraySet<String> pkgs = new ArraySet<>(wnd.pendingPackages);
					ObjectLongMap<String> sizes = wnd.cacheBytes;
					boolean stopWhenError = PrefWnd.SettingsFragment.getPrefs(wnd)
							.getBoolean("stop_when_error_clear_cache", false);
					PreferencesProvider.ProcessPreferences store = BgBatchTaskerSrvc.InstanceHolder.getInstance().getStorage();
					PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(store);
					// start from an empty task list
					JsonPrefsFile.PrefsEditor pending = editor.editor;
					// The tasker's store is emptied first: an open editor is cleared, otherwise
					// the editor is marked dirty under the store's lock.
					if (pending != null) {
						pending.clear();
					} else {
						synchronized (store) {
							editor.dirty = true;
						}
					}
					// Each package becomes one JSON record stored under its name: e holds the
					// error text, c the cache size from cacheBytes (0 when absent), and s and f
					// start at 0. A package with 4096 bytes stores e "", c 4096, s 0 and f 0.
					for (String pkg : pkgs) {
						long size = sizes.get(pkg);
						JSONObject task = new JSONObject();
						task.put("e", "");
						task.put("c", size);
						task.put("s", 0L);
						task.put("f", 0L);
						editor.putString(pkg, task.toString());
					}
					// The run header: _a_ is 0 for started, _f_ is false, _b_ is the start time in
					// milliseconds and _s_ is the stop-on-error setting.
					editor.putInt(0, "_a_");
					editor.putBoolean("_f_", false);
					editor.putLong(System.currentTimeMillis(), "_b_");
					editor.putBoolean("_s_", stopWhenError);
					editor.apply();
					try {
						LogFacade.isAllowed(wnd, "acs: start BBTS");
						// A failure to start the service is only logged.
						SafeComponentUtils.startServiceSafe(wnd, new Intent(wnd,
								BgBatchTaskerSrvc.class));
					} catch (Throwable e) {
						LogFacade.logError(wnd, "acs: failed to start BBTS", e);
					}
				} catch (JSONException e) {
					// A JSONException from put is rethrown unchanged through rethrow, which passes
					// a checked exception out of execute without declaring it.
					throw rethrow(e);
				}
			}

			@SuppressWarnings("unchecked")
			private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		});
	}

	public final void clearCacheNow() {
		boolean hasSdk28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
		AppCacheScanner appCacheScanner = CoreApp.Companion.getInstance().appScope;
		// From API 28 the first load scans every package known to the scanner and later loads only
		// the set PositiveSizeCollector fills. Below 28, an empty set from UncachedCollector skips
		// the load. A later load first drops the set's stored sizes and marks them dirty, so the
		// loader waits for the recalculation instead of reading the sizes from before a clean.
		if (hasSdk28) {
			if (firstLoad) {
				CacheSizeTask.startForcedCalc(this);
				// loadAll delivers to the same callbacks, so onLoadFinished handles every reload.
				appCacheScanner.loadAll(this, null, appCacheScanner.packageMap.keySet(),
						loaderCallbacks);
				return;
			}
			Set<String> names = new MutableScatterSet<String>().asMutableSet();
			sizeMap.forEach((pkg, size) -> {
				if (size > 0) {
					names.add(pkg);
				}
				return Unit.INSTANCE;
			});
			CacheSizeTask.recalcDirtyPackages(this, names);
			appCacheScanner.loadAll(this, null, names, loaderCallbacks);
			return;
		}
		Set<String> names = new MutableScatterSet<String>().asMutableSet();
		sizeMap.forEach((pkg, size) -> {
			if (size > 0) {
				names.add(pkg);
			}
			return Unit.INSTANCE;
		});
		if (names.isEmpty()) {
			return;
		}
		CacheSizeTask.recalcDirtyPackages(BatchCacheCleanWnd.this, names);
		appCacheScanner.loadAll(this, null, names, loaderCallbacks);
	}

	public final void processNextApp() {
		// A null list means no run, so stray DO_NEXT_TASK messages and late results do nothing.
		if (pendingPackages == null) {
			return;
		}
		boolean acs = isAcsMode();
		// End of run. In accessibility mode the progress is set one past the total (5 selected
		// gives 6 of 5) to close it. The service's command state and last package are reset, the
		// overlay is hidden, and a result dialog is scheduled as in onBatchFinished.
		if (pendingPackages.isEmpty()) {
			pendingPackages = null;
			if (acs) {
				waitingResult = false;

				int size = selectedPkgs.size();
				PersistentWaitToastSrvc.updateProgress(this, size + 1, size, null, null);
				boolean movingToInternal = AutoAccessSrvc.isMovingToInternal(this);
				AutoAccessSrvc.setCmdState(BatchCacheCleanWnd.this, 1,
						false);
				AutoAccessSrvc.setLastPkg(BatchCacheCleanWnd.this, null);
				PersistentWaitToastSrvc.hide(this);
				if (!movingToInternal && cleanHandler != null) {
					String lastError = AutoAccessSrvc.getLastErr(BatchCacheCleanWnd.this);
					if (lastError == null) {
						cleanHandler.scheduleToast(getString(R.string.failed), false);
					} else {
						cleanHandler.scheduleToast(lastError, true);
					}
				}
			}
			for (String pkg : finishedPkgs) {
				selectedPkgs.remove(pkg); // don't clean the successful apps again
			}
			// Errors are posted only in accessibility mode, where the receiver filled errorMsgs.
			if (acs && !errorMsgs.isEmpty()) {
				EventDispatch.post(errorMsgs);
			}
			runPostCleanTasks();
			updateHeader();
			appAdapter.refresh();
			int cacheAppCount = appAdapter.items.size();
			if (cacheAppCount > 0) {
				appAdapter.setContentRange(cacheAppCount);
			}

			showDoneNotification();

			return;
		}
		// Takes the next package from the front. A package that findAppItem cannot find is not
		// marked finished and opens no screen.
		String app = pendingPackages.remove(0);
		AppInfo item = findAppItem(app);
		if (item != null) {
			finishedPkgs.add(app);
			onAppStart(app);
			if (acs) {
				waitingResult = true;
				PersistentWaitToastSrvc.show(this);

				int size = selectedPkgs.size();
				// Progress counts the done packages as the selected total minus those still
				// pending: 5 selected and 4 left after this removal shows 1 of 5.
				PersistentWaitToastSrvc.updateProgress(this, size - pendingPackages.size(), size,
						getString(R.string.label_clearing_cache), item.displayName);
				AutoAccessSrvc.setLastPkg(BatchCacheCleanWnd.this, app);
				AutoAccessSrvc.setCmdState(BatchCacheCleanWnd.this,
						2, false);
				// Delay before the app info screen opens: 700 ms normally, and in super-fast mode
				// 1000 ms for the first app of the run and 10 ms after that. Removing queued open
				// messages keeps only one pending.
				long delay = 700;
				if (AutoAccessSrvc.isFinishMarked(BatchCacheCleanWnd.this)) {
					delay = finishedPkgs.size() == 1 ? 1000 : 10;
				}
				cleanHandler.removeMessages(CleanHandler.OPEN_APP_INFO_MOVE_APP);
				cleanHandler.sendMessageDelayed(
						cleanHandler.obtainMessage(CleanHandler.OPEN_APP_INFO_MOVE_APP, 0, 0,
								item), delay);
			} else {
				// Without accessibility mode the app info screen opens directly with request code
				// 100, whose result continues the run; the last argument is true only for the
				// run's first package.
				boolean moveToSDCard = finishedPkgs.size() == 1;
				boolean isOk = AppActions.openItem(this, item,
						100, null, moveToSDCard);
				LogFacade.isAllowed(this, "acs: open App Info window, success=" + isOk + ", for "
						+ app);
			}
		}
		updateHeader();
	}

	public final AppInfo findAppItem(String pkg) {
		// Linear search by package name; returns null when the package is not listed.
		for (AppInfo item : appItems) {
			if (pkg.equals(item.packageName)) {
				return item;
			}
		}
		return null;
	}

	public final void loadAd() {
		if (appAdapter != null && ActivityAdManager.shouldShowAds(this)) {
			CacheAppBase adapter = appAdapter;
			// adRequested keeps each adapter to a single ad request. The new loader is kept in
			// adLoader so onDestroy can cancel it.
			boolean requested = adapter.adRequested;
			if (!requested && ActivityAdManager.shouldShowAds(this)) {
				adapter.adRequested = true;
				adapter.adLoader = new AdsFragment(this, NativeAdLoader.createDefaultConfig().items, adapter);
			}
		}
	}

	public final void showDoneNotification() {
		// Posts only in accessibility mode, with batch_task_done_noty on and notifications enabled
		// for the app.
		if (!isAcsMode()) {
			return;
		}

		if (!PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("batch_task_done_noty", false)) {
			return;
		}
		if (!NotificationHelper.areNotificationsEnabled(this)) {
			return;
		}
		if (!PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("batch_task_done_noty", false)) {
			return;
		}

		Class<?> activity = CoreApp.Companion.getInstance().activityClass;
		Intent intent = new Intent(this, activity);
		// The intent's data is set to its own URI form. With FLAG_UPDATE_CURRENT, a matching
		// pending intent is updated rather than duplicated.
		intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
		PendingIntent pendingIntent = PendingIntentFactory.getImmutableActivity(this,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		String channelId = NotificationChannelHelper.ensureNotificationChannel(this, "batch_task_done");
		NotificationCompat.Builder built = new NotificationCompat.Builder(this, channelId);
		built.setColor(ThemeUtils.resolveThemeColor(this));
		built.setSmallIcon(2131231041);
		built.setContentText(getString(R.string.batch_task_done_noty));
		built.setContentTitle(CoreApp.Companion.getInstance().appName);
		built.setPriority(NotificationCompat.PRIORITY_HIGH);
		built.setAutoCancel(true);
		built.setOnlyAlertOnce(true);
		built.setContentIntent(pendingIntent);
		Notification noty = built.build();
		// Without a chosen ringtone, the default sound bit and any sound are removed so the notice
		// is silent; otherwise the ringtone plays.
		Uri uri = BatchTaskPrefWnd.getRingtoneUri(this);
		if (uri == null) {
			noty.defaults &= ~Notification.DEFAULT_SOUND;
			noty.sound = null;
			noty.audioAttributes = null;
		} else {
			noty.sound = uri;
		}
		try {
			NotificationManager mgr = (NotificationManager)
					getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id 107 makes each done notice replace the previous one; exceptions from
			// notify are ignored.
			mgr.notify(107, noty);
		} catch (Exception e) {
		}
	}

	public final void restartActivity() {
		Intent intent = new Intent(BatchCacheCleanWnd.this,
				BatchCacheCleanWnd.this.getClass());
		// With CLEAR_TOP and SINGLE_TOP, an existing instance of this class is brought to the
		// front, closing activities above it, and receives the intent instead of a new instance
		// being created.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	public void onEventMainThread(BatchCmdStartEvent event) {
		String pkg = event.pkgName;
		// Events without a package name are ignored. A start event marks the package finished,
		// removes it from pending, shows the overlay and updates progress: 8 selected with 3
		// pending shows 5 of 8, and a null list counts as 0 pending. An end event with no error
		// calls onAppStart.
		if (TextUtils.isEmpty(pkg)) {
			return;
		}

		if (event.isStart) {
			finishedPkgs.add(pkg);
			if (pendingPackages != null) {
				pendingPackages.remove(pkg);
			}

			PersistentWaitToastSrvc.show(this);

			String appName = pkg;
			AppInfo item = findAppItem(pkg);
			if (item != null) {
				appName = item.displayName;
			}

			int size = selectedPkgs.size();
			int pendingCount = pendingPackages == null ? 0 : pendingPackages.size();
			PersistentWaitToastSrvc.updateProgress(this, size - pendingCount, size,
					getString(R.string.label_clearing_cache), appName);
		} else {
			if (event.error == null) {
				onAppStart(pkg);
			}
		}
	}

	public void onEventMainThread(ClearCacheState event) {
		// Only the end of a root run is handled; its start needs nothing here.
		if (event.running) {
			return;
		}
		// The pending list is cleared before being nulled. Progress is closed at one past the
		// total and the overlay hidden, then the same end-of-run steps as in processNextApp
		// follow, without the error post.
		if (pendingPackages != null) {
			pendingPackages.clear();
			pendingPackages = null;
		}
		int size = selectedPkgs.size();
		PersistentWaitToastSrvc.updateProgress(this, size + 1, size, null, null);
		PersistentWaitToastSrvc.hide(this);
		for (String pkg : finishedPkgs) {
			selectedPkgs.remove(pkg);
		}
		runPostCleanTasks();
		updateHeader();
		appAdapter.refresh();
		int cacheAppCount = appAdapter.items.size();
		if (cacheAppCount > 0) {
			appAdapter.setContentRange(cacheAppCount);
		}
		showDoneNotification();
	}

	public final void collectPendingApps() {
		// Builds the run in the order of appItems, so selected packages not in appItems are left
		// out. A run starts with empty finished and error records and hadError cleared.
		pendingPackages = new ArrayList<>(appItems.size());
		for (AppInfo item : appItems) {
			if (selectedPkgs.contains(item.packageName)) {
				pendingPackages.add(item.packageName);
			}
		}
		finishedPkgs.clear();
		errorMsgs.clear();
		hadError = false;
	}

	public void onEventMainThread(CancelTaskEvent event) {
		// Emptying the list makes the next processNextApp or DO_NEXT_TASK step end the run instead
		// of opening another app.
		if (pendingPackages != null && !pendingPackages.isEmpty()) {
			pendingPackages.clear();
		}
	}

	public void onEventMainThread(RestartEvent event) {
		restartActivity();
	}

	public final void updateHeader() {
		// The clean button is usable only with a selection and no unfinished run. The subtitle
		// shows the formatted sum of sizeMap over the selection, then the count; three apps of 1,
		// 2 and 3 MB give the 6 MB total with (3).
		boolean enabled = !selectedPkgs.isEmpty()
				&& (pendingPackages == null || pendingPackages.isEmpty());
		cleanButton.setEnabled(enabled);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			int cacheAppCount = selectedPkgs.size();
			long totalCacheSize = 0;
			for (String pkg : selectedPkgs) {
				totalCacheSize += sizeMap.getOrDefault(pkg, 0L);
			}
			String title = String.format(LocaleHelper.getAppLocale(),
					"%s (%d)", AppUtils4.formatByteSize(2, totalCacheSize, false),
					cacheAppCount);
			actionBar.setSubtitle(title);
		}
	}

	public final void loadApps(MutableObjectLongMap<String> sizes, Bundle savedInstanceState) {
		// sizeMap is a new copy, so later edits here leave the caller's map alone.
		sizeMap = new MutableObjectLongMap<String>();
		sizeMap.putAll(sizes);

		AppCacheScanner appCacheScanner = CoreApp.Companion.getInstance().appScope;
		final PackageManager pm = getPackageManager();
		final MutableScatterSet<String> nosizes = new MutableScatterSet<String>();
		// Packages the scanner does not know (uninstalled) are collected and dropped from the
		// sizes; the others become the list's items.
		appItems.clear();
		sizeMap.forEach((pkg, size) -> {
			AppInfo item = appCacheScanner.get(pkg);
			if (item == null) {
				nosizes.add(pkg);
			} else {
				appItems.add(item);
			}
			return Unit.INSTANCE;
		});
		// Packages are not removed from sizeMap inside the forEach above; they are removed after
		// it, from the collected set.
		if (nosizes.getSize() > 0) {
			// remove every collected package from the size map
			MutableObjectLongMap<String> map = sizeMap;
			// Walks the ScatterSet storage directly: each long in metadata holds 8 slot bytes, and
			// a byte below 128 marks a filled slot whose element is at index i*8+j.
			Object[] elements = nosizes.elements;
			long[] metadata = nosizes.metadata;
			int lastIndex = metadata.length - 2;
			if (lastIndex >= 0) {
				int i = 0;
				while (true) {
					long slot = metadata[i];
					// The mask test passes when the group of 8 slots holds at least one filled
					// slot, so empty groups are skipped.
					if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
						// Gives 8 for every group before lastIndex and 7 for the group at
						// lastIndex. With lastIndex 1, the loop reads 8 slots of group 0 and 7 of
						// group 1.
						int bitCount = 8 - (~(i - lastIndex) >>> 31);
						for (int j = 0; j < bitCount; j++) {
							if ((slot & 0xffL) < 128L) {
								map.remove((String) elements[(i << 3) + j]);
							}
							slot >>= 8;
						}
						// bitCount is below 8 only on the last group, so the walk ends there.
						if (bitCount != 8) {
							break;
						}
					}
					if (i == lastIndex) {
						break;
					}
					i++;
				}
			}
			nosizes.clear();
		}
		// The items are ordered with AppSizeComparator before the adapter is built.
		AppSizeComparator sortByNameOnly = new AppSizeComparator(this);
		Collections.sort(appItems, sortByNameOnly);

		boolean inBatchTaskMode = PersistentWaitToastSrvc.isOverlayAllowed(this);

		// A stored tasker state of 2 makes the window take its selection, finished set, pending
		// list and before-sizes from the tasker's records instead of from the saved bundle; a
		// record's createdAt serves as its before-size.
		if (inBatchTaskMode && BgBatchTaskerSrvc.InstanceHolder.getInstance().getStorage().getInt(0,
				"_a_") == 2) {
			ArrayList<String> pending = pendingPackages = new ArrayList<String>();
			for (String pkg : BgBatchTaskerSrvc.InstanceHolder.getInstance().listTaskKeys(false)) {
				selectedPkgs.add(pkg);
				TaskRecordStore.TaskRecord k = BgBatchTaskerSrvc.InstanceHolder.getInstance()
						.getTask(pkg);
				if (k != null) {
					cacheBytes.put(pkg, k.createdAt);
					// Packages with a nonzero finishedAt are done; the rest are pending again.
					if (k.finishedAt != 0L) {
						finishedPkgs.add(pkg);
						continue;
					}
					pending.add(pkg);
				}
			}
			// After 1000 ms ResumeBatchTask sets waitingResult, so the receiver handles the
			// tasker's remaining broadcasts.
			PostDelayed(new ResumeBatchTask(this), 1000L);
		} else {
			ArrayList<String> state = null;
			// A fresh start selects every package with a size except the ignored apps. A restored
			// state keeps the saved selection as it was, ignored apps included.
			if (savedInstanceState != null) {
				state = savedInstanceState.getStringArrayList(STATE_SELECTED);
			}
			selectedPkgs.clear();
			if (state == null) {
				// default selected all found
				sizeMap.forEach((pkg, size) -> {
					selectedPkgs.add(pkg);
					return Unit.INSTANCE;
				});
				Collection<String> ignoredApps = IgnoredAppsStore.getIgnoredApps();
				if (ignoredApps != null) {
					selectedPkgs.removeAll(ignoredApps);
				}
			} else {
				selectedPkgs.addAll(state);
			}
			state = null;
			if (savedInstanceState != null) {
				state = savedInstanceState.getStringArrayList(STATE_FINISHED);
			}
			finishedPkgs.clear();
			if (state != null) {
				finishedPkgs.addAll(state);
			}
			// A restored pending list and waiting flag keep a run that was going when the window
			// was recreated; an absent key gives null, meaning no run.
			if (savedInstanceState != null) {
				pendingPackages = savedInstanceState.getStringArrayList(STATE_PENDING);
				waitingResult = savedInstanceState.getBoolean(STATE_WAITING, false);
			}

			// cacheBytes is restored pair by pair from the two arrays written by
			// onSaveInstanceState, and stays empty when either array is absent.
			cacheBytes.clear();
			if (savedInstanceState != null) {
				String[] keys = savedInstanceState.getStringArray(STATE_COUNT_KEYS);
				long[] sizes2 = savedInstanceState.getLongArray(STATE_COUNT_VALUES);
				if (keys != null && sizes2 != null) {
					for (int i = 0, len = keys.length; i < len; ++i) {
						String key = keys[i];
						cacheBytes.put(key, sizes2[i]);
					}
				}
			}
		}

		// A new adapter is built for each load. The list is hidden and the empty text shown when
		// nothing has cache.
		appAdapter = new CacheAppAdapter(this);
		appAdapter.setItems(appItems);
		recyclerView.setAdapter(appAdapter);
		boolean empty = appItems.isEmpty();
		recyclerView.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
		emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
		updateHeader();
		refreshOnResume = true;
	}

	public final void removeEmptySizes() {
		for (Iterator<String> it = selectedPkgs.iterator(); it.hasNext();) {
			String key = it.next();
			// Selections whose size is zero, negative or unknown are removed through the iterator,
			// so the set is not changed behind the loop.
			if (sizeMap.getOrDefault(key, 0L) <= 0) {
				it.remove();
			}
		}
	}

	public final void refreshSelectedSizes() {
		// Snapshot of the selected sizes before a run; a package absent from sizeMap is stored as
		// 0. The old result text is hidden until the next reload reports.
		cacheBytes.clear();
		for (String pkg : selectedPkgs) {
			cacheBytes.put(pkg, sizeMap.getOrDefault(pkg, 0L));
		}
		resultText.setVisibility(View.GONE);
	}

	public final class CacheLoaderCallbacks implements LoaderManager.LoaderCallbacks {

		/**
		 * Each load uses a new PackageSizeLoader for this window.
		 */
		@Override
		public final Loader onCreateLoader(int id, Bundle args) {
			return new PackageSizeLoader(BatchCacheCleanWnd.this);
		}

		@Override
		public final void onLoaderReset(Loader loader) {
		}

		@Override
		public final void onLoadFinished(Loader loader, Object data) {
			// Destroying the loader by id right away means the next initLoader with that id builds
			// a new loader instead of delivering this result again.
			getSupportLoaderManager().destroyLoader(loader.getId());
			BatchCacheCleanWnd wnd = BatchCacheCleanWnd.this;

			// update the stored cache sizes of the apps reported without cache
			EventBus bus = EventBusHolder.bus;
			// A sticky EmptyValueKeys event lists packages reported without cache. For each one
			// the scanner knows, the UnclearableCache record is rewritten with internal (i) and
			// external (x) sizes and the time (u), or removed when both sizes are zero or less;
			// unknown packages are skipped.
			if (bus.getStickyEvent(EventDispatch.EmptyValueKeys.class) != null) {
				EventDispatch.EmptyValueKeys noCacheKeys = bus.getStickyEvent(EventDispatch.EmptyValueKeys.class);
				if (noCacheKeys != null) {
					if (noCacheKeys.emptyKeys.size() > 0) {
						CoreApp application = CoreApp.Companion.getInstance();
						NamedPrefsStore htr = UnclearableCache.Holder.INSTANCE.store;
						PrefsStore.Editor spf = htr.new Editor();
						AppCacheScanner appCacheScanner = application.appScope;
						for (String key : noCacheKeys.emptyKeys) {
							AppInfo item = appCacheScanner.get(key);
							if (item == null) {
								continue;
							}
							long internalBytes = item.cacheSize;
							long externalBytes = item.externalCacheSize;
							if (internalBytes <= 0L && externalBytes <= 0L) {
								spf.removeKey(key);
								continue;
							}
							JSONObject cacheVal;
							try {
								if (internalBytes <= 0L && externalBytes <= 0L) {
									throw new JSONException("JSONObject is illegal!");
								}
								cacheVal = new JSONObject();
								cacheVal.put("i", internalBytes);
								cacheVal.put("x", externalBytes);
								cacheVal.put("u", System.currentTimeMillis());
							} catch (JSONException e) {
								continue;
							}
							spf.putObject(cacheVal, key);
						}
						UnclearableCache store = UnclearableCache.Holder.INSTANCE;
						// The pending edits are copied into the in-memory entries under their
						// lock, with a null value deleting the entry. The editor then persists
						// them and expired entries are dropped, after which the calculation task
						// is started from the application.
						synchronized (store.entries) {
							for (Map.Entry<String, Object> entry : spf.pending.asMap().entrySet()) {
								String key = entry.getKey();
								Object value = entry.getValue();
								if (value == null) {
									store.entries.remove(key);
									continue;
								}
								if (value instanceof JSONObject) {
									try {
										UnclearableCache.CacheEntry sizeEntry = new UnclearableCache.CacheEntry((JSONObject) value);
										store.entries.put(key, sizeEntry);
									} catch (JSONException e) {
									}
								}
							}
							spf.apply(true);
							store.removeExpired();
						}
						CacheSizeTask.startCalcFromMain(application);
					}
					// The sticky event is consumed even when it held no keys, and a sticky
					// SettingsEvent is posted in its place.
					bus.removeStickyEvent(EventDispatch.EmptyValueKeys.class);
					bus.postSticky(new EventDispatch.SettingsEvent());
				}
			}

			boolean ignoreTinyCache = PrefWnd.SettingsFragment.getPrefs(wnd)
					.getBoolean("ignore_tiny_cache2", true);
			AppCacheScanner appCacheScanner = CoreApp.Companion.getInstance().appScope;

			// rebuild items list
			wnd.appItems.clear();
			// Every package takes its reloaded cache size; those with cache left are listed.
			wnd.sizeMap.forEach((pkg, size) -> {
				AppInfo item = appCacheScanner.get(pkg);
				// Each size is replaced by the scanner's reloaded value, with ignore_tiny_cache2
				// (default true) passed along; a package unknown to the scanner gets 0. Only
				// packages with a positive value return to the list, and those left at 0 lose
				// their selection through removeEmptySizes.
				long cache = item != null ? item.getCacheSize(true, ignoreTinyCache) : 0L;
				wnd.sizeMap.set(pkg, cache);
				if (cache > 0) {
					wnd.appItems.add(item);
				}
				return Unit.INSTANCE;
			});
			wnd.removeEmptySizes();
			wnd.updateHeader();
			Collections.sort(wnd.appItems, new AppSizeComparator(wnd));

			CacheAppAdapter adapter = wnd.appAdapter;
			if (adapter != null) {
				adapter.setItems(wnd.appItems);
				MutableObjectLongMap<String> sizesBefore = wnd.cacheBytes;
				// An empty cacheBytes means no run took a snapshot, so no result is shown.
				if (sizesBefore.getSize() == 0) {
					wnd.resultText.setVisibility(View.GONE);
				} else {
					// cacheBytes holds the sizes taken before cleaning and the scanner the sizes
					// just reloaded, so the difference over finishedPkgs is what was freed. For
					// example, 50 MB before and 12 MB after reports 38 MB. A result of zero or
					// less hides the text. The cache an app still holds counts in full, also when
					// the run's outcome (the sticky event above, which may come before or after
					// this reload) has just marked it unclearable and so hidden it in sizeMap.
					long finishedCache = 0, appItemCache = 0, cleanedCache = 0;
					for (String pkg : wnd.finishedPkgs) {
						finishedCache += sizesBefore.get(pkg);
						AppInfo item = appCacheScanner.get(pkg);
						appItemCache += item != null ? item.getCacheSize(true, false) : 0L;
					}
					// The snapshot is cleared right after use, so a later reload without a new run
					// shows no result.
					sizesBefore.clear();
					cleanedCache = finishedCache - appItemCache;
					LogFacade.isAllowed(wnd, AppUtils4.formatByteSize(2,
							cleanedCache, false) + " cache cleaned");
					if (cleanedCache > 0) {
						wnd.resultText.setText(wnd.getString(R.string.result_cache_clean,
								AppUtils4.formatByteSize(2,
										cleanedCache, false)));
						wnd.resultText.setVisibility(View.VISIBLE);
						// ReviewLaunchFlow is launched only after a run that freed space and
						// recorded no error.
						if (!wnd.hadError) {
							LifecycleOwnerLaunchKt.launchWhen(
									wnd, Lifecycle.State.RESUMED,
									(scope, cont) -> new ReviewLaunchFlow(wnd).run(scope, cont));
						}
					} else {
						wnd.resultText.setVisibility(View.GONE);
					}
				}
			}

			boolean empty = wnd.appItems.isEmpty();
			wnd.recyclerView.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
			wnd.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * List adapter for the cache rows. items mirrors the list it is given, the check boxes edit
	 * selectedPkgs directly, and setItems turns a size change into remove or insert notices plus
	 * setContentRange for the kept rows.
	 */
	public final class CacheAppAdapter extends CacheAppBase implements CompoundButton.OnCheckedChangeListener {
		public final ArrayList<AppInfo> items = new ArrayList<AppInfo>();
		public final LayoutInflater inflater = BatchCacheCleanWnd.this.getLayoutInflater();
		public final StringBuilder nameBuilder = new StringBuilder();

		public CacheAppAdapter(BatchCacheCleanWnd activity) {
			super(activity);
		}

		@Override
		public final int getContentItemCount() {
			return items.size();
		}

		@Override
		public final ContentHolder onCreateContentItemViewHolder(ViewGroup parent) {
			View row = inflater.inflate(R.layout.batch_cache_clean_item, parent, false);
			Holder holder = new Holder(row);
			holder.itemRoot = row;
			holder.checkBox = (CheckBox) row.findViewById(R.id.app_check);
			holder.iconView = row.findViewById(R.id.app_icon);
			holder.nameText = (TextView) row.findViewById(R.id.app_name);
			holder.sizeText = (TextView) row.findViewById(R.id.app_size);
			holder.itemRoot.setOnClickListener(this);
			holder.iconView.setOnClickListener(this);
			return holder;
		}

		/** The row shows the app's icon, name and the cache size the window holds for it. */
		@Override
		public final void onBindContentItemViewHolder(ContentHolder contentHolder, int position) {
			Holder holder = (Holder) contentHolder;
			AppInfo item = items.get(position);
			holder.iconView.setTag(item.packageName);
			iconLoader.loadIcon(item.packageName, (android.widget.ImageView) holder.iconView, getPackageManager());
			holder.nameText.setText(item.displayName);
			holder.sizeText.setText(AppUtils4.formatByteSize(2, sizeMap.getOrDefault(item.packageName, 0L), false));
			// The listener is set after the state, so binding does not count as a change.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setTag(item.packageName);
			holder.checkBox.setChecked(selectedPkgs.contains(item.packageName));
			holder.checkBox.setOnCheckedChangeListener(this);
		}

		@Override
		public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The tag set in binding tells which package the box belongs to; a box without a tag
			// is ignored.
			String pkg = (String) buttonView.getTag();
			if (pkg == null) {
				return;
			}

			if (isChecked) {
				selectedPkgs.add(pkg);
			} else {
				selectedPkgs.remove(pkg);
			}
			updateHeader();
		}

		@Override
		public final void onClick(View v) {
			// A click on the view with this id toggles the check box that is its first child,
			// which reaches onCheckedChanged and updates the selection. Other clicks, including
			// those on the icon, go to the base class.
			if (v.getId() == 2131297660) {
				CompoundButton cb = (CheckBox) ((ViewGroup) v).getChildAt(0);
				cb.setChecked(!cb.isChecked());
				return;
			}
			super.onClick(v);
		}

		/**
		 * Replaces the items and sends matching notices. From 8 to 5 items, 3 rows are reported
		 * removed at header count + 5 and the first 5 go to setContentRange. From 5 to 8, 3 rows
		 * are reported inserted at header count + 5 and setContentRange gets the 5 old ones. Equal
		 * counts pass the whole range.
		 */
		public final void setItems(ArrayList<AppInfo> toItems) {
			final int oldCount = items.size();
			final int newCount = toItems.size();
			if (oldCount > newCount) {
				// rangeRemoved
				int count = oldCount - newCount;
				if (newCount < 0 || count < 0 || newCount + count > contentItemCount) {
					String msg = StringFormatter.joinParts(newCount, "CRR: The given range [", " - ").append(newCount + count - 1)
							.append("] is not within the position bounds for content items [0 - ").append(contentItemCount - 1)
							.append("].").toString();
					new IndexOutOfBoundsException(msg);
				}
				notifyItemRangeRemoved(headerItemCount + newCount, count);
			}

			items.clear();
			items.addAll(toItems);
			refresh();

			if (oldCount == newCount) {
				if (newCount > 0) {
					setContentRange(newCount);
				}
			} else if (oldCount < newCount) {
				// rangeInserted
				int count = newCount - oldCount;
				int headerCount = getHeaderItemCount();
				int contentCount = getContentItemCount();
				if (oldCount < 0 || count < 0 || oldCount + count > contentCount) {
					StringBuilder builder = StringFormatter.joinParts(oldCount, "CRI: The given range [", " - ")
							.append(oldCount + count - 1)
							.append("] is not within the position bounds for content items [0 - ");
					String msg = builder.append(contentCount - 1).append("].").toString();
					new IndexOutOfBoundsException(msg);
				}
				notifyItemRangeInserted(headerCount + oldCount, count);
				if (oldCount > 0) {
					setContentRange(oldCount);
				}
			} else {
				if (newCount > 0) {
					setContentRange(newCount);
				}
			}
		}
	}

	/** Requests the list's native ad for the window, if it still lives. */
	public static final class LoadAdTask extends WeakActivityTask {
		public LoadAdTask(BatchCacheCleanWnd wnd) {
			super(wnd);
		}

		@Override
		public final void onActivity(Activity activity) {
			((BatchCacheCleanWnd) activity).loadAd();
		}
	}

	/**
	 * Picks up a run that the background tasker still holds: its broadcasts are handled by the
	 * window again.
	 */
	public static final class ResumeBatchTask extends WeakActivityTask {
		public ResumeBatchTask(BatchCacheCleanWnd wnd) {
			super(wnd);
		}

		@Override
		public final void onActivity(Activity activity) {
			((BatchCacheCleanWnd) activity).waitingResult = true;
		}
	}

	/**
	 * Holds the row views found once when the holder is created, so binding needs no lookups.
	 */
	public static final class Holder extends CacheAppBase.ContentHolder {
		public View iconView;
		public View itemRoot;
		public CheckBox checkBox;
		public TextView nameText;
		public TextView sizeText;

		public Holder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Handler tied to the window through ActivityHandler; each message looks the window up again
	 * and does nothing once getActivity returns null. OPEN_APP_INFO_MOVE_APP opens the app info
	 * screen for the AppInfo in obj, SHOW_TOAST shows the result dialog and DO_NEXT_TASK steps the
	 * run.
	 */
	public static final class CleanHandler extends BaseActivity.ActivityHandler {
		private static final int OPEN_APP_INFO_MOVE_APP = 100;
		private static final int SHOW_TOAST = 101;
		private static final int DO_NEXT_TASK = 102;

		public CleanHandler(blBaseGgFrgWnd activity) {
			super(activity);
		}

		@Override
		public final void handleCustomMessage(Message msg) {
			if (OPEN_APP_INFO_MOVE_APP == msg.what) {
				BatchCacheCleanWnd wnd = (BatchCacheCleanWnd) getActivity();
				if (wnd == null) {
					return;
				}
				AppInfo item = (AppInfo) msg.obj;
				// This opening passes -1 and false, unlike the direct path in processNextApp,
				// which passes 100 and the first-package flag; on this path the receiver posts the
				// next step when the accessibility service reports.
				boolean isOk = AppActions.openItem(wnd, item, -1, null, false);
				LogFacade.isAllowed(wnd, "acs: open App Info window, success=" + isOk + ", for "
						+ item.packageName);
			} else if (SHOW_TOAST == msg.what) {
				Context context = getActivity();
				if (context == null) {
					return;
				}
				// arg1 is 1 for a failure, which adds the failed title; the text in obj is the
				// body.
				boolean isFail = msg.arg1 != 0;
				String title = isFail ? context.getString(R.string.failed) : null;
				String txt = (String) msg.obj;
				if (context instanceof FragmentActivity) {
					ConfirmDialogFragment4.show((FragmentActivity) context, title, txt);
				}
			} else if (msg.what == DO_NEXT_TASK) {
				BatchCacheCleanWnd wnd = (BatchCacheCleanWnd) getActivity();
				if (wnd != null) {
					wnd.processNextApp();
				}
			}
		}

		/**
		 * Only the latest dialog is kept: a queued one is dropped and the new one shows after 500
		 * ms.
		 */
		public final void scheduleToast(String message, boolean fail) {
			removeMessages(CleanHandler.SHOW_TOAST);
			sendMessageDelayed(obtainMessage(CleanHandler.SHOW_TOAST,
					fail ? 1 : 0, 0, message), 500);
		}

	}
}
