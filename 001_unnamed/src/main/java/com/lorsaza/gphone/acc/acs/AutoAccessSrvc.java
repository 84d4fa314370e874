/*
 * Runs an accessibility service that carries out a stored command inside the system settings
 * screens: clearing one app's cache, clearing all cache, or force stopping an app. It finds nodes
 * by resource id, by localized label or by container class, then clicks them. Callers arm a run
 * through the static setters, which write the command, target package, run state and error to one
 * of three preference backends picked by storageMode. onAccessibilityEvent filters events and
 * posts copies to a HandlerThread, where handleEvent moves a per-command step counter forward on
 * each settings window change. When a target is missing, handleEvent scrolls and searches again.
 * Each run ends in handleClearResult or failAbort, which record the run state, clear the command,
 * and then either broadcast a finish intent or press Back until the app's own window is on top.
 */
package com.lorsaza.gphone.acc.acs;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.MutableScatterSet;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import unnamed.BaseApplication;
import unnamed.CacheRegistry;
import unnamed.ClearCacheFilter;
import unnamed.SafeComponentUtils;
import unnamed.ScreenUtils;
import unnamed.CrashGuard;
import unnamed.DeviceChecks;
import unnamed.GestureResultListener;
import unnamed.GestureResultRecorder;
import unnamed.HandlerUtilsKt;
import unnamed.LocaleHelper;
import unnamed.LogFacade;
import unnamed.NamedPrefsStore;
import unnamed.UiUtils;
import unnamed.PackageUtils;
import unnamed.PluginResources;
import unnamed.PrefsStore;
import unnamed.PreferencesProvider;
import unnamed.RunLogHelper;
import unnamed.SysProps;
import unnamed.TransportComponentFactory;
import unnamed.ViewFinder;

/**
 * The service instance holds the search state for the current step in public fields (topNode,
 * nodeIndex, viewId, viewText, className, targetIdx and the three finder flags). These are handed
 * to ViewFinder.create, and resetState clears most of them after each click, so a step's setup
 * must rebuild them before the next search.
 */
public final class AutoAccessSrvc extends AccessibilityService {
	/**
	 * Preference keys for the run state; the same short strings are used with all three storage
	 * backends, so renaming one orphans values already written.
	 */
	static final String KeyCmd = "cmd";
	private static final String KeyErr = "err";
	private static final String KeyPkg = "pkg";
	private static final String KeyEnabled = "ea";
	private static final String KeyRunState = "rs";
	private static final String KeySetFinishedMark = "sfm";
	private static final String KeyCurBackupRotation = "ur";
	private static final String KeyCurAutoRotation = "dr";
	private static final String KeyCallUseBgBatchTasker = "ubbbts";
	private static final String KeyCurUser = "cu";
	/**
	 * Upper bound on scrollCount: the scroll fallback in handleEvent runs at most six times for
	 * one search target before the step is treated as failed.
	 */
	private static final int CacheScrollMaxRetry = 6;
	/**
	 * Delays in milliseconds: ReTryDelay spaces root-node lookups and refreshes, Try2Delay is the
	 * timer fallback delay and the re-find wait, and TryWaitMs is the pause after a failed refresh
	 * and findTopNode's wait between attempts.
	 */
	private static final int ReTryDelay = 500, Try2Delay = 2000, TryWaitMs = 1000;
	/**
	 * TryMaxRetry caps refreshNodeWithDelay and findTopNode at two attempts each; TrySuperRetry is
	 * the click attempt count in super-fast mode when a ViewFinder is supplied.
	 */
	private static final int TryMaxRetry = 2, TrySuperRetry = 3;
	/**
	 * Idle notification timeout in minutes, used while the service is disabled; the call sites
	 * multiply by 60 * 1000, so 1 becomes 60000 ms.
	 */
	private static final int TryIdleMinutes = 1;
	/**
	 * Milliseconds clickWithRetry waits for a disabled target to become enabled on releases before
	 * Android 10.
	 */
	private static final int TryEnableTimeout = 30000;
	/**
	 * Speed flags chosen when a run starts. sTurbo makes the finish paths broadcast instead of
	 * pressing Back, sSuperFast shortens delays and retry counts, and sMinWait skips the
	 * sleepIfNotSuper waits that are not marked super-only. They are static, so every instance and
	 * caller in the process shares them.
	 */
	public static boolean sTurbo, sSuperFast, sMinWait;
	/**
	 * Broadcast actions; each send here calls setPackage with the app's own package, so only
	 * components of this app receive them.
	 */
	public static final String ActionFinished = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished";
	public static final String ActionFinished2 = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2";
	public static final String ActionOnSetEnable = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionOnSetEnable";
	public static final String ActionDisableSrvc = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionDisableSrvc";
	public static final String ActionProgressUpdated = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated";
	/**
	 * Extra keys carried by the finish, enable and progress broadcasts.
	 */
	private static final String ExtraIsSecond = "sc";
	private static final String ExtraCurUser = "cu";
	private static final String ExtraAp = "ap";
	private static final String ExtraSetEnable = "se";
	private static final String ExtraProgressMsg = "pm";
	/**
	 * Handler message codes. MsgEvent is an immediate event, MsgRetryEvent is a delayed retry that
	 * handleEvent treats as a scroll, MsgEvent2 is a delayed follow-up treated as a window change,
	 * and MsgEventTimer is the fallback that aborts the run when no root node could be found.
	 */
	private static final int MsgEvent = 0x64;
	private static final int MsgRetryEvent = MsgEvent + 1;
	private static final int MsgEvent2 = MsgRetryEvent + 1;
	private static final int MsgEventTimer = MsgEvent2 + 1;
	/**
	 * Command codes stored under KeyCmd; cmdName maps each one to a log name, and any other value
	 * is logged as unknown and aborts in handleEvent.
	 */
	public static final int CmdNone = 0x01;
	public static final int CmdClearCacheBtn = 0x02;
	public static final int CmdClearAllCache = 0x03;
	public static final int CmdAdoptableMoveToSd = 0x04;
	public static final int CmdAdoptableMoveToInternal = 0x05;
	private static final int CmdForceStopApp = 0x0B;
	/**
	 * Selects the backend for every static getter and setter: 1 is process preferences, 2 is the
	 * shared PreferenceStore, 3 is the NamedPrefsStore from getPrefs. Value 4 is turned into 3 or
	 * 1 by syncStorageMode; for any other value the getters return their defaults and the setters
	 * write nothing.
	 */
	public static int storageMode = 1;
	/**
	 * Run states stored under KeyRunState; RS_Starting is written by setCmdState and tells
	 * onEventInternal to initialize a new run on the next event.
	 */
	static final int RS_Unknown = 0;
	static final int RS_Starting = 1;
	static final int RS_Running = 2;
	static final int RS_FinishedSuccess = 3;
	static final int RS_FinishedFailed = 4;
	/**
	 * Number of scroll fallbacks used for the current search target; resetState puts it back to 0
	 * and failAbort uses it to choose its log message.
	 */
	public int scrollCount;
	/**
	 * Instance copy of the stored command, refreshed from storage in handleEvent; clickNode and
	 * handleClearResult branch on it, and resetState sets it to CmdNone, so they read it before
	 * calling resetState.
	 */
	public int cmd = CmdNone;
	/**
	 * nodeIndex is -1 for no index or a position passed to ViewFinder; targetIdx is the match
	 * index passed to ViewFinder, 2 on API 36 and later for the clear-cache searches and 0
	 * elsewhere.
	 */
	public int nodeIndex = -1, targetIdx;
	/**
	 * Flags passed unchanged to ViewFinder.create for the current search; each step sets all three
	 * just before creating its finder.
	 */
	public boolean inited, clickMode, pendingWait;
	/**
	 * Chooses how the scroll handler searches again: true uses findClickableNode and false uses
	 * findByParentClass, matching how the step first searched.
	 */
	public boolean useLastNode;
	/**
	 * Search criteria for the current target; viewId and viewText may be regular expressions built
	 * by orPattern, and all three being null means no search is pending.
	 */
	public String viewId, viewText, className;
	public AccessibilityNodeInfo topNode;
	/**
	 * Count of settings window changes seen in the current run; each command handler reads it to
	 * know which screen is showing. It is reset to 0 when a run starts, ends in turbo mode, or
	 * after backing out.
	 */
	public int step;
	/**
	 * Package whose windows count as settings screens; chosen in doOnCreate from the vendor check.
	 */
	public String settingsPkg;
	/**
	 * Set after the first settings window is handled, so later window-change events are skipped
	 * until clickWithRetry clears it after a click attempt; reset when a run starts.
	 */
	public boolean skipEvent;
	/**
	 * Set by every finish path; backOutIfNeeded sends the finish broadcast once when it sees this
	 * flag with step at 0, then clears it.
	 */
	public boolean needRestoreWnd;
	public boolean isMiui;
	/**
	 * Counter shown in progress broadcasts; reset to 0 at step 0 and incremented by updateProgress
	 * and by waitEnabled.
	 */
	public int progressCount;
	/**
	 * Event being handled on the handler thread, set only for the duration of handleEvent;
	 * getStringRes, the retries and the follow-ups all read it, so those calls only work inside
	 * handleEvent.
	 */
	public AccessibilityEvent curEvent;
	/**
	 * Handler on the service's own HandlerThread; null until doOnCreate finishes, and every post
	 * or remove first checks it.
	 */
	public Handler handler;
	/**
	 * ActionDisableSrvc makes the service disable itself; ActionOnSetEnable changes the
	 * notification timeout to 10 ms when enabled, so events arrive quickly, and to one minute when
	 * disabled.
	 */
	public final BroadcastReceiver disableReceiver = new BroadcastReceiver() {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if ((context == null) || (intent == null))
				return;
			
			final String action = intent.getAction();
			if (ActionDisableSrvc.equals(action)) {
				// disableSelf exists only from API 24, hence the release check; on older releases
				// the request is ignored.
				if (DeviceChecks.isAtLeastNougat()) {
					LogFacade.isAllowed(context, "acs srvc: ask to disable");
					disableSelf();
				}
			} else if (ActionOnSetEnable.equals(action)) {
				final boolean enbl = intent.getBooleanExtra(ExtraSetEnable, false);
				if (enbl)
					updateServiceTimeout(10);
				else
					updateServiceTimeout(TryIdleMinutes * 60 * 1000);
			}
			
			return;
		}
	};
	
	/**
	 * Matches the node's class name exactly against four container classes, so subclasses with
	 * their own class names are not matched. For example, a node of class android.widget.ListView
	 * returns true.
	 */
	public static boolean isScrollContainer(AccessibilityNodeInfo ni) {
		boolean isScrollable = false;
		
		final String[] containers = {
				ListView.class.getName(),
				GridView.class.getName(),
				ScrollView.class.getName(),
				RecyclerView.class.getName()
		};
		
		for (int ri = 0; ri < containers.length; ++ri) {
			if (TextUtils.equals(containers[ri], ni.getClassName())) {
				isScrollable = true;
				break;
			}
		}
		
		return isScrollable;
	}
	
	/**
	 * Backend for storageMode 3; syncStorageMode chooses mode 3 only when this store's mmkv field
	 * is non-null.
	 */
	public static NamedPrefsStore getPrefs() {
		return CacheRegistry.Holder.INSTANCE.getStore("acs");
	}
	
	/**
	 * Depth-first walk that appends every scrollable descendant in visit order; it also recurses
	 * into scrollable nodes, so nested scrollables come after their parent. Children that are null
	 * or throw are skipped.
	 */
	public static void collectScrollable(AccessibilityNodeInfo ni, LinkedList<AccessibilityNodeInfo> nis) {
		for (int ci = 0, cnt = ni.getChildCount(); ci < cnt; ++ci) {
			AccessibilityNodeInfo cni = null;
			try {
				cni = ni.getChild(ci);
			} catch (Exception e) {}
			if (cni == null)
				continue;
			
			if (cni.isScrollable())
				nis.add(cni);
			
			if (cni.getChildCount() > 0)
				collectScrollable(cni, nis);
		}
		
		return;
	}
	
	/**
	 * Clears and reuses the caller's builder, then writes one line per node. For example, an
	 * enabled clickable title row logs as "[2]android:id/title, Storage, android.widget.TextView,
	 * enabled, clickable".
	 */
	public static void dumpNode(Context context, int idx, AccessibilityNodeInfo ni, StringBuilder builder) {
		if (ni == null) {
			final String msg = "LAN: ni is null";
			BaseApplication.AppHolder.reportError(msg, new Exception(msg));
			return;
		}
		
		// A negative index marks the top node, whose package is logged first.
		if (idx < 0) {
			LogFacade.isAllowed(context, "acs: top node: " + ni.getPackageName());
		}
		
		builder.setLength(0);
		builder.append('[');
		builder.append(idx);
		builder.append(']');
		
		builder.append(ni.getViewIdResourceName());
		builder.append(", ");
		builder.append(ni.getText());
		if (ni.getContentDescription() != null) {
			builder.append('[');
			builder.append(ni.getContentDescription());
			builder.append(']');
		}
		builder.append(", ");
		builder.append(ni.getClassName());
		if (ni.isEnabled())
			builder.append(", enabled");
		if (ni.isSelected())
			builder.append(", selected");
		if (ni.isChecked())
			builder.append(", checked");
		if (ni.isCheckable())
			builder.append(", checkable");
		if (ni.isFocused())
			builder.append(", focused");
		if (ni.isFocusable())
			builder.append(", focusable");
		if (ni.isClickable())
			builder.append(", clickable");
		if (ni.isLongClickable())
			builder.append(", long-clickable");
		if (ni.isScrollable())
			builder.append(", scrollable");
		int childCnt = ni.getChildCount();
		if (childCnt > 0) {
			builder.append(", ");
			builder.append(childCnt);
			builder.append(" child");
		}
		
		LogFacade.isAllowed(context, builder.toString());
		
		return;
	}
	
	/**
	 * Recursively logs every descendant; each line's index is the position within its parent, not
	 * within the tree, so indices repeat across levels.
	 */
	public static void dumpTree(AutoAccessSrvc context, AccessibilityNodeInfo parent, StringBuilder builder) {
		for (int ci = 0, cnt = parent.getChildCount(); ci < cnt; ++ci) {
			AccessibilityNodeInfo cni = null;
			try {
				cni = parent.getChild(ci);
			} catch (Exception e) {}
			if (cni == null)
				continue;
			
			dumpNode(context, ci, cni, builder);
			if (cni.getChildCount() > 0)
				dumpTree(context, cni, builder);
		}
		
		return;
	}
	
	/**
	 * Builds "id(text[description]), class[index in parent]" for logs; on null it reports the
	 * problem and returns the message text instead.
	 */
	public static String describeNode(AccessibilityNodeInfo ni) {
		if (ni == null) {
			final String msg = "GNCIALFL: ni is null";
			BaseApplication.AppHolder.reportError(msg, new Exception(msg));
			return msg;
		}
		
		final String testDesc = ni.getText() + "[" + ni.getContentDescription() + "]";
		
		return (ni.getViewIdResourceName() + "(" + testDesc + "), " + ni.getClassName()) + "[" + UiUtils.INSTANCE.indexInParent(ni) + "]";
	}
	
	/**
	 * Only mode 4 is resolved, and only once, because afterwards storageMode is 3 or 1. Every
	 * getter and setter calls this first, so the first access picks the backend.
	 */
	public static void syncStorageMode() {
		if (storageMode != 4)
			return;
		if (getPrefs().mmkv != null)
			storageMode = 3;
		else
			storageMode = 1;
	}
	
	/**
	 * Fetches the shared store while holding the PreferencesProvider class lock, so concurrent
	 * callers do not race on the lookup.
	 */
	public static PreferencesProvider.PreferenceStore getSharedStore(Context context) {
		final PreferencesProvider.PreferenceStore store;
		synchronized (PreferencesProvider.class) {
			store = PreferencesProvider.getPreferenceStore(context);
		}
		return store;
	}
	
	/**
	 * Returns false when the key is absent in any backend and when storageMode is not 1, 2 or 3.
	 */
	public static boolean isServiceEnabled(Context context) {
		syncStorageMode();
		if (storageMode == 1) {
			return PreferencesProvider.getProcessPreferences(context, "acs").getBoolean(KeyEnabled, false);
		} else if (storageMode == 2) {
			return AutoAccessSrvc.getSharedStore(context).getBoolean(KeyEnabled);
		} else if (storageMode == 3) {
			return getPrefs().getBoolean(KeyEnabled);
		}
		return false;
	}
	
	/**
	 * Writes the flag and then broadcasts ActionOnSetEnable to the app's own package; a running
	 * service's disableReceiver uses it to switch the notification timeout.
	 */
	public static void setServiceEnabled(Context context, boolean enabled) {
		LogFacade.isAllowed(context, "acs: set " + (enabled ? "enabled" : "disabled"));
		syncStorageMode();
		if (storageMode == 1) {
			final PreferencesProvider.ProcessPreferences pref = PreferencesProvider.getProcessPreferences(context, "acs");
			final PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(pref);
			editor.putBoolean(KeyEnabled, enabled);
			editor.apply();
		} else if (storageMode == 2) {
			final PreferencesProvider.PreferenceStore shareStore = AutoAccessSrvc.getSharedStore(context);
			final PreferencesProvider.PreferenceStore.PreferenceEditor editor = new PreferencesProvider.PreferenceStore.PreferenceEditor(shareStore);
			editor.putBoolean(KeyEnabled, enabled);
			editor.apply();
		} else if (storageMode == 3) {
			final PrefsStore.Editor editor = getPrefs().new Editor();
			editor.putBoolean(KeyEnabled, enabled);
			editor.apply(true);
		}
		
		// Sent even when no backend matched, so the receiver still adjusts the timeout.
		SafeComponentUtils.sendBroadcastSafe(context, new Intent(ActionOnSetEnable).setPackage(context.getPackageName()).putExtra(ExtraSetEnable, enabled));
		
		return;
	}
	
	/**
	 * Returns RS_Unknown when nothing is stored. The process-preferences and NamedPrefsStore
	 * getters take the default first and the key second, while the shared store takes the key
	 * first.
	 */
	public static int getRunState(Context context) {
		syncStorageMode();
		if (storageMode == 1) {
			return PreferencesProvider.getProcessPreferences(context, "acs").getInt(RS_Unknown, KeyRunState);
		} else if (storageMode == 2) {
			return AutoAccessSrvc.getSharedStore(context).getInt(KeyRunState, RS_Unknown);
		} else if (storageMode == 3) {
			return getPrefs().getInt(RS_Unknown, KeyRunState);
		}
		
		return RS_Unknown;
	}
	
	public static String runStateName(int rs) {
		switch (rs) {
		case RS_Starting:
			return "RS_STARTING";
		case RS_Running:
			return "RS_RUNNING";
		case RS_FinishedSuccess:
			return "RS_FINISHED_SUCCESS";
		case RS_FinishedFailed:
			return "RS_FINISHED_FAILED";
		case RS_Unknown:
			return "RS_UNKNOWN";
		default:
			return "RS_UNKNOWN(" + rs + ")";
		}
	}
	
	/**
	 * Writes the new state only when it differs from the stored one, and logs the transition with
	 * the current command and package.
	 */
	public static void setRunState(Context context, int rs) {
		final int orgRs = getRunState(context);
		LogFacade.isAllowed(context, "acs srvc: " + cmdName(getCmd(context)) + ": " + runStateName(orgRs) + " -> " + runStateName(rs) + " for " + getLastPkg(context));
		// Side effects follow only a real change, and only when the context is the service itself.
		// Entering RS_Running shortens the timeout through scheduleDelay. Entering any other state
		// except RS_Starting on API 32 or lower sets it to 300 or 1000 ms.
		if (orgRs != rs) {
			syncStorageMode();
			if (storageMode == 1) {
				final PreferencesProvider.ProcessPreferences pref = PreferencesProvider.getProcessPreferences(context, "acs");
				final PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(pref);
				editor.putInt(rs, KeyRunState);
				editor.apply();
			} else if (storageMode == 2) {
				final PreferencesProvider.PreferenceStore shareStore = AutoAccessSrvc.getSharedStore(context);
				final PreferencesProvider.PreferenceStore.PreferenceEditor editor = new PreferencesProvider.PreferenceStore.PreferenceEditor(shareStore);
				editor.putInt(rs, KeyRunState);
				editor.apply();
			} else if (storageMode == 3) {
				final PrefsStore.Editor editor = getPrefs().new Editor();
				editor.putInt(rs, KeyRunState);
				editor.apply(true);
			}
			if (context instanceof AutoAccessSrvc) {
				final AutoAccessSrvc s = (AutoAccessSrvc) context;
				if (rs == RS_Running)
					s.scheduleDelay(sSuperFast);
				else if ((rs != RS_Starting) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2))
					s.updateServiceTimeout(sSuperFast ? 300 : 1000);
			}
		}
		
		return;
	}
	
	/**
	 * Returns true exactly when the stored run state is RS_FinishedSuccess; backOutIfNeeded passes
	 * this as the isSecond extra.
	 */
	public static boolean isMovingToInternal(ContextWrapper context) {
		return getRunState(context) == RS_FinishedSuccess;
	}
	
	/**
	 * Always false before Oreo, which keeps sSuperFast off on those releases.
	 */
	public static boolean isFinishMarked(Context context) {
		if (DeviceChecks.isAtLeastOreo()) {
			syncStorageMode();
			if (storageMode == 1) {
				return PreferencesProvider.getProcessPreferences(context, "acs").getBoolean(KeySetFinishedMark, false);
			} else if (storageMode == 2) {
				return AutoAccessSrvc.getSharedStore(context).getBoolean(KeySetFinishedMark);
			} else if (storageMode == 3) {
				return getPrefs().getBoolean(KeySetFinishedMark);
			}
		}
		
		return false;
	}
	
	public static void setFinishMark(Context context, boolean mark) {
		syncStorageMode();
		if (storageMode == 1) {
			final PreferencesProvider.ProcessPreferences pref = PreferencesProvider.getProcessPreferences(context, "acs");
			final PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(pref);
			editor.putBoolean(KeySetFinishedMark, mark);
			editor.apply();
		} else if (storageMode == 2) {
			final PreferencesProvider.PreferenceStore shareStore = AutoAccessSrvc.getSharedStore(context);
			final PreferencesProvider.PreferenceStore.PreferenceEditor editor = new PreferencesProvider.PreferenceStore.PreferenceEditor(shareStore);
			editor.putBoolean(KeySetFinishedMark, mark);
			editor.apply();
		} else if (storageMode == 3) {
			final PrefsStore.Editor editor = getPrefs().new Editor();
			editor.putBoolean(KeySetFinishedMark, mark);
			editor.apply(true);
		}
		
		return;
	}
	
	/**
	 * Returns CmdNone when no command is stored or the backend is unknown.
	 */
	public static int getCmd(Context context) {
		syncStorageMode();
		if (storageMode == 1) {
			return PreferencesProvider.getProcessPreferences(context, "acs").getInt(CmdNone, KeyCmd);
		} else if (storageMode == 2) {
			return AutoAccessSrvc.getSharedStore(context).getInt(KeyCmd, CmdNone);
		} else if (storageMode == 3) {
			return getPrefs().getInt(CmdNone, KeyCmd);
		}
		
		return CmdNone;
	}
	
	/**
	 * True only below Oreo when the second DeviceChecks condition is also false.
	 */
	public static boolean isStdDevice() {
		return !DeviceChecks.isAtLeastOreo() && !DeviceChecks.isEmuiDevice();
	}
	
	/**
	 * Reads the flag setCmdState stored with the command; it decides which finish action
	 * sendFinishBroadcast sends and is passed back when the command is cleared.
	 */
	public static boolean isBatchPending(ContextWrapper context) {
		syncStorageMode();
		if (storageMode == 1) {
			return PreferencesProvider.getProcessPreferences(context, "acs").getBoolean(KeyCallUseBgBatchTasker, false);
		} else if (storageMode == 2) {
			return AutoAccessSrvc.getSharedStore(context).getBoolean(KeyCallUseBgBatchTasker);
		} else if (storageMode == 3) {
			return getPrefs().getBoolean(KeyCallUseBgBatchTasker);
		}
		return false;
	}
	
	/**
	 * Both variants carry the isSecond and current-user flags and the last target package; only
	 * the plain ActionFinished intent also gets FLAG_ACTIVITY_NEW_TASK.
	 */
	public static void sendFinishBroadcast(ContextWrapper context, boolean isSecond, boolean isCurUser) {
		Intent intent;
		if (isBatchPending(context)) {
			LogFacade.isAllowed(context, "acs: send ACTION_FINISHED2");
			intent = new Intent(ActionFinished2);
			intent.setPackage(context.getPackageName());
			intent.putExtra(ExtraIsSecond, isSecond);
			intent.putExtra(ExtraCurUser, isCurUser);
			intent.putExtra(ExtraAp, getLastPkg(context));
			SafeComponentUtils.sendBroadcastSafe(context, intent);
		} else {
			LogFacade.isAllowed(context, "acs: send ACTION_FINISHED");
			intent = new Intent(ActionFinished);
			intent.setPackage(context.getPackageName());
			intent.putExtra(ExtraIsSecond, isSecond);
			intent.putExtra(ExtraCurUser, isCurUser);
			intent.putExtra(ExtraAp, getLastPkg(context));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			SafeComponentUtils.sendBroadcastSafe(context, intent);
		}
		
		return;
	}
	
	/**
	 * Builds a regex alternation that skips null, empty and duplicate options. Options containing
	 * '*' are used as raw regex; others are quoted literally. For example, ("Clear cache", null,
	 * "Clear cache", "a.*") gives "(\QClear cache\E|a.*)", and all-empty input gives "()".
	 */
	public static String orPattern(String... options) {
		final MutableScatterSet<String> added = new MutableScatterSet<>();
		final StringBuilder builder = new StringBuilder();
		builder.append("(");
		int optIdx = 0;
		for (String opt : options) {
			// optIdx counts only the options kept, so the '|' separator is never placed before the
			// first one.
			if ((opt == null) || opt.isEmpty())
				continue;
			if (added.contains(opt))
				continue;
			if (optIdx >= 1)
				builder.append('|');
			
			final String option;
			if (opt.contains("*"))
				option = opt;
			else
				option = Pattern.quote(opt); 
			builder.append(option);
			++optIdx;
			
			added.add(opt);
		}
		builder.append(")");
		return builder.toString();
	}
	
	public static String getLastErr(Context context) {
		syncStorageMode();
		if (storageMode == 1) {
			return PreferencesProvider.getProcessPreferences(context, "acs").getString(KeyErr, null);
		} else if (storageMode == 2) {
			return AutoAccessSrvc.getSharedStore(context).getString(KeyErr);
		} else if (storageMode == 3) {
			return getPrefs().getString(KeyErr);
		}
		return null;
	}
	
	/**
	 * A null or empty error removes both the error and the current-user key; a non-empty error
	 * stores both. setCmdState calls this with null to clear the last error when a run is armed.
	 */
	public static void saveError(Context context, final String err, final boolean isCur) {
		if (err != null)
			LogFacade.isAllowed(context, "acs srvc: error, " + err);
		syncStorageMode();
		if (storageMode == 1) {
			final PreferencesProvider.ProcessPreferences pref = PreferencesProvider.getProcessPreferences(context, "acs");
			final PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(pref);
			if (TextUtils.isEmpty(err)) {
				editor.remove(KeyErr);
				editor.remove(KeyCurUser);
			} else {
				editor.putString(KeyErr, err);
				editor.putBoolean(KeyCurUser, isCur);
			}
			editor.apply();
		} else if (storageMode == 2) {
			final PreferencesProvider.PreferenceStore shareStore = AutoAccessSrvc.getSharedStore(context);
			final PreferencesProvider.PreferenceStore.PreferenceEditor editor = new PreferencesProvider.PreferenceStore.PreferenceEditor(shareStore);
			if (TextUtils.isEmpty(err)) {
				editor.remove(KeyErr);
				editor.remove(KeyCurUser);
			} else {
				// In mode 2 the string goes straight into the wrapped SharedPreferences editor
				// when there is one; otherwise it goes into the editor's pending values map under
				// the store's lock.
				final SharedPreferences.Editor prefEditor = editor.editor;
				if (prefEditor != null)
					prefEditor.putString(KeyErr, err);
				else {
					synchronized (shareStore) {
						editor.values.put(KeyErr, err);
					}
				}
				editor.putBoolean(KeyCurUser, isCur);
			}
			editor.apply();
		} else if (storageMode == 3) {
			final PrefsStore.Editor editor = getPrefs().new Editor();
			if (TextUtils.isEmpty(err)) {
				editor.removeKey(KeyErr);
				editor.removeKey(KeyCurUser);
			} else {
				editor.putObject(err, KeyErr);
				editor.putBoolean(KeyCurUser, isCur);
			}
			editor.apply(true);
		}
		
		return;
	}
	
	/**
	 * Target package of the current command, used in logs and as the ExtraAp extra; null when
	 * unset.
	 */
	public static String getLastPkg(Context context) {
		syncStorageMode();
		if (storageMode == 1) {
			return PreferencesProvider.getProcessPreferences(context, "acs").getString(KeyPkg, null);
		} else if (storageMode == 2) {
			return AutoAccessSrvc.getSharedStore(context).getString(KeyPkg);
		} else if (storageMode == 3) {
			return getPrefs().getString(KeyPkg);
		}
		return null;
	}
	
	/**
	 * A null package removes the key, so getLastPkg returns null afterwards.
	 */
	public static void setLastPkg(ContextWrapper context, final String pkg) {
		syncStorageMode();
		if (storageMode == 1) {
			final PreferencesProvider.ProcessPreferences pref = PreferencesProvider.getProcessPreferences(context, "acs");
			final PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(pref);
			if (pkg == null)
				editor.remove(KeyPkg);
			else
				editor.putString(KeyPkg, pkg);
			editor.apply();
		} else if (storageMode == 2) {
			final PreferencesProvider.PreferenceStore shareStore = AutoAccessSrvc.getSharedStore(context);
			final PreferencesProvider.PreferenceStore.PreferenceEditor editor = new PreferencesProvider.PreferenceStore.PreferenceEditor(shareStore);
			if (pkg == null)
				editor.remove(KeyPkg);
			else {
				final SharedPreferences.Editor prefEditor = editor.editor;
				if (prefEditor != null)
					prefEditor.putString(KeyPkg, pkg);
				else {
					synchronized (shareStore) {
						editor.values.put(KeyPkg, pkg);
					}
				}
			}
			editor.apply();
		} else if (storageMode == 3) {
			final PrefsStore.Editor editor = getPrefs().new Editor();
			if (pkg == null)
				editor.removeKey(KeyPkg);
			else
				editor.putObject(pkg, KeyPkg);
			editor.apply(true);
		}
		
		return;
	}
	
	/**
	 * Arms or clears a run. The batch flag is forced off when PersistentWaitToastSrvc says
	 * overlays are not allowed.
	 */
	public static void setCmdState(Context context, int cmd, boolean usingBgBatchTasker) {
		final int oCmd = getCmd(context);
		LogFacade.isAllowed(context, "acs srvc: " + cmdName(oCmd) + " -> " + cmdName(cmd) + " for " + getLastPkg(context) + ", use BgBatchTasker: " + usingBgBatchTasker);
		if (usingBgBatchTasker && !PersistentWaitToastSrvc.isOverlayAllowed(context))
			usingBgBatchTasker = false;
		// The command and batch flag are written only when the command changes, so repeating the
		// same command leaves the stored batch flag as it was.
		if (cmd != oCmd) {
			syncStorageMode();
			if (storageMode == 1) {
				final PreferencesProvider.ProcessPreferences pref = PreferencesProvider.getProcessPreferences(context, "acs");
				final PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(pref);
				editor.putInt(cmd, KeyCmd);
				editor.putBoolean(KeyCallUseBgBatchTasker, usingBgBatchTasker);
				editor.apply();
			} else if (storageMode == 2) {
				final PreferencesProvider.PreferenceStore shareStore = AutoAccessSrvc.getSharedStore(context);
				final PreferencesProvider.PreferenceStore.PreferenceEditor editor = new PreferencesProvider.PreferenceStore.PreferenceEditor(shareStore);
				editor.putInt(cmd, KeyCmd);
				editor.putBoolean(KeyCallUseBgBatchTasker, usingBgBatchTasker);
				editor.apply();
			} else if (storageMode == 3) {
				final PrefsStore.Editor editor = getPrefs().new Editor();
				editor.putInt(cmd, KeyCmd);
				editor.putBoolean(KeyCallUseBgBatchTasker, usingBgBatchTasker);
				editor.apply(true);
			}
		}
		// Any real command also enables the service, sets RS_Starting and clears the last error;
		// RS_Starting is what makes onEventInternal initialize the run.
		if (cmd != CmdNone) {
			setServiceEnabled(context, true);
			setRunState(context, RS_Starting);
			saveError(context, null, false);
		}
		
		return;
	}
	
	/**
	 * Pins the screen to its current rotation for the duration of a run; needs WRITE_SETTINGS, and
	 * does nothing when auto-rotate is already off, since there is then nothing to restore.
	 */
	public static void lockScreenRotation(ContextWrapper context) {
		if (!ScreenUtils.hasPermission(context, "android.permission.WRITE_SETTINGS"))
			return;
		
		final ContentResolver cr = context.getContentResolver();
		// Stored as 1 for auto-rotate on; 0 returns early, so a saved value of 0 never comes from
		// this method.
		final int autoRotation = (Settings.System.getInt(cr, Settings.System.ACCELEROMETER_ROTATION, 0) != 0) ? 1 : 0;
		if (autoRotation == 0)
			return;
		
		// USER_ROTATION is saved as -1 when missing or unreadable, and restoreScreenRotation then
		// skips restoring it.
		int userRotation;
		try {
			userRotation = Settings.System.getInt(cr, Settings.System.USER_ROTATION);
		} catch (Settings.SettingNotFoundException e) {
			userRotation = -1;
		} catch (Exception err) {
			BaseApplication.AppHolder.reportError("get USER_ROTATION", err);
			userRotation = -1;
		}
		
		// remember the current rotation settings so that they can be restored later
		syncStorageMode();
		// The previous values are saved before anything is changed, so a failure in either write
		// below still leaves them restorable.
		if (storageMode == 1) {
			final PreferencesProvider.ProcessPreferences pref = PreferencesProvider.getProcessPreferences(context, "acs");
			final PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(pref);
			editor.putInt(userRotation, KeyCurBackupRotation);
			editor.putInt(autoRotation, KeyCurAutoRotation);
			editor.apply();
		} else if (storageMode == 2) {
			final PreferencesProvider.PreferenceStore shareStore = AutoAccessSrvc.getSharedStore(context);
			final PreferencesProvider.PreferenceStore.PreferenceEditor editor = new PreferencesProvider.PreferenceStore.PreferenceEditor(shareStore);
			editor.putInt(userRotation, KeyCurBackupRotation);
			editor.putInt(autoRotation, KeyCurAutoRotation);
			editor.apply();
		} else if (storageMode == 3) {
			final PrefsStore.Editor editor = getPrefs().new Editor();
			editor.putInt(userRotation, KeyCurBackupRotation);
			editor.putInt(autoRotation, KeyCurAutoRotation);
			editor.apply(true);
		}
		
		// The two writes are independent: USER_ROTATION takes the current display rotation first,
		// then auto-rotate is turned off, and a failure in one does not stop the other.
		try {
			final int rotation = ScreenUtils.getDefaultDisplay(context).getRotation();
			Settings.System.putInt(cr, Settings.System.USER_ROTATION, rotation);
			LogFacade.isAllowed(context, "acs: set USER_ROTATION to " + ScreenUtils.rotationToString(rotation));
		} catch (Exception err) {
			BaseApplication.AppHolder.reportError("set USER_ROTATION", err);
		}
		try {
			Settings.System.putInt(cr, Settings.System.ACCELEROMETER_ROTATION, 0);
			LogFacade.isAllowed(context, "acs: disable ACCELEROMETER_ROTATION");
		} catch (Exception err) {
			BaseApplication.AppHolder.reportError("set ACCELEROMETER_ROTATION", err);
		}
		
		return;
	}
	
	/**
	 * Undoes lockScreenRotation from the saved values and then writes -1 to both keys, so a second
	 * call finds nothing to restore.
	 */
	public static void restoreScreenRotation(ContextWrapper context) {
		if (!ScreenUtils.hasPermission(context, "android.permission.WRITE_SETTINGS"))
			return;
		
		syncStorageMode();
		int userRotation, autoRotation;
		if (storageMode == 1) {
			final PreferencesProvider.ProcessPreferences pref = PreferencesProvider.getProcessPreferences(context, "acs");
			userRotation = pref.getInt(-1, KeyCurBackupRotation);
			autoRotation = pref.getInt(-1, KeyCurAutoRotation);
		} else if (storageMode == 2) {
			final PreferencesProvider.PreferenceStore shareStore = AutoAccessSrvc.getSharedStore(context);
			userRotation = shareStore.getInt(KeyCurBackupRotation, -1);
			autoRotation = shareStore.getInt(KeyCurAutoRotation, -1);
		} else if (storageMode == 3) {
			final PrefsStore prefs = getPrefs();
			userRotation = prefs.getInt(-1, KeyCurBackupRotation);
			autoRotation = prefs.getInt(-1, KeyCurAutoRotation);
		} else {
			autoRotation = -1;
			userRotation = -1;
		}
		// -1 means nothing was saved, either because the lock never ran or a restore already
		// happened, or the backend is unknown.
		if (autoRotation == -1)
			return;
		
		final ContentResolver cr = context.getContentResolver();
		try {
			Settings.System.putInt(cr, Settings.System.ACCELEROMETER_ROTATION, autoRotation == 1 ? 1 : 0);
			LogFacade.isAllowed(context, "acs: restore ACCELEROMETER_ROTATION to " + (autoRotation == 0 ? "LOCK" : "AUTO"));
		} catch (Exception err) {
			BaseApplication.AppHolder.reportError("restore ACCELEROMETER_ROTATION", err);
		}
		// Any saved rotation of 0 or above is written back; -1 from a missing or failed read is
		// skipped.
		if (userRotation >= 0) {
			try {
				Settings.System.putInt(cr, Settings.System.USER_ROTATION, userRotation);
				LogFacade.isAllowed(context, "acs: restore USER_ROTATION to " + ScreenUtils.rotationToString(userRotation));
			} catch (Exception err) {
				BaseApplication.AppHolder.reportError("restore USER_ROTATION", err);
			}
		}
		
		syncStorageMode();
		if (storageMode == 1) {
			final PreferencesProvider.ProcessPreferences pref = PreferencesProvider.getProcessPreferences(context, "acs");
			final PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor editor = new PreferencesProvider.ProcessPreferences.ProcessPreferencesEditor(pref);
			editor.putInt(-1, KeyCurBackupRotation);
			editor.putInt(-1, KeyCurAutoRotation);
			editor.apply();
		} else if (storageMode == 2) {
			final PreferencesProvider.PreferenceStore shareStore = AutoAccessSrvc.getSharedStore(context);
			final PreferencesProvider.PreferenceStore.PreferenceEditor editor = new PreferencesProvider.PreferenceStore.PreferenceEditor(shareStore);
			editor.putInt(-1, KeyCurBackupRotation);
			editor.putInt(-1, KeyCurAutoRotation);
			editor.apply();
		} else if (storageMode == 3) {
			final PrefsStore.Editor editor = getPrefs().new Editor();
			editor.putInt(-1, KeyCurBackupRotation);
			editor.putInt(-1, KeyCurAutoRotation);
			editor.apply(true);
		}
		
		return;
	}
	
	/**
	 * Log names for the command codes; unknown values show their number.
	 */
	public static String cmdName(int cmd) {
		switch (cmd) {
		case CmdNone: {
			return "CMD_NONE";
		}
		case CmdClearAllCache: {
			return "CMD_CLEAR_ALL_CACHE";
		}
		case CmdClearCacheBtn: {
			return "CMD_CLEAR_CACHE_BTN";
		}
		case CmdAdoptableMoveToSd: {
			return "CMD_ADOPTABLE_MOVE_APP_TO_SD";
		}
		case CmdAdoptableMoveToInternal: {
			return "CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL";
		}
		case CmdForceStopApp: {
			return "CMD_FORCE_STOP_APP";
		}
		default: {
			return "CMD_UNKNOWN(" + cmd + ")";
		}
		}
	}
	
	/**
	 * The enabled-service id may use either the full or the short flattened component name, so
	 * both forms are compared; any failure is reported and counts as not enabled.
	 */
	public static boolean isAccessibilityEnabled(Context context) {
		final ComponentName comp = new ComponentName(context, AutoAccessSrvc.class);
		final String l = comp.flattenToString();
		final String s = comp.flattenToShortString();
		try {
			final AccessibilityManager mgr = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
			// FEEDBACK_ALL_MASK lists enabled services of every feedback type.
			for (AccessibilityServiceInfo nfo : mgr.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
				final String id = nfo.getId();
				if (l.equals(id) || s.equals(id))
					return true;
			}
		} catch (Throwable err) {
			BaseApplication.AppHolder.reportError("is accessibility enabled", err);
		}
		
		return false;
	}
	
	/**
	 * Marks the current run as failed from outside the service. It stores a string resource as the
	 * error, sets RS_FinishedFailed, clears the command while keeping the batch flag, and sends
	 * the finish broadcast with isCurUser true.
	 */
	public static void doOnCreateStatic(ContextWrapper context) {
		saveError(context, context.getString(2131886412), true);
		setRunState(context, RS_FinishedFailed);
		setCmdState(context, CmdNone, isBatchPending(context));
		sendFinishBroadcast(context, false, true);
		
		return;
	}

	/**
	 * Called from onCreate. It registers the receiver, decides the settings package from the
	 * vendor check, and starts the handler thread that every event is processed on.
	 */
	public final void doOnCreate() {
		super.onCreate();
		final IntentFilter filter = new IntentFilter(ActionDisableSrvc);
		filter.addAction(ActionOnSetEnable);
		SafeComponentUtils.registerReceiverSafe(this, disableReceiver, filter);
		boolean miui = false;
		// The vendor flag is true when the vendor optimization secure setting holds a non-zero
		// value, or when the setting is absent and the vendor version code is 12 or more; on other
		// devices it stays false.
		if (DeviceChecks.isMiui()) {
			int optimization = Integer.MIN_VALUE;
			try {
				optimization = Settings.Secure.getInt(getContentResolver(), "miui_optimization", Integer.MIN_VALUE);
			} catch (Exception e) {}
			if ((optimization != Integer.MIN_VALUE) && (optimization != 0))
				miui = true;
			else {
				int optimization2 = Integer.MIN_VALUE;
				try {
					optimization2 = Settings.Secure.getInt(getContentResolver(), "miui_optimization", Integer.MIN_VALUE);
				} catch (Exception e) {}
				miui = (optimization2 == Integer.MIN_VALUE) && (DeviceChecks.getMiuiVersionCode() >= 12);
			}
		}
		isMiui = miui;
		// Only window changes from this package are handled as settings screens; every other
		// package except the app's own is ignored.
		settingsPkg = isMiui ? "com.miui.securitycenter" : "com.android.settings";
		LogFacade.isAllowed(this, "acs srvc: created, setting wnd is " + settingsPkg);
		
		// All event handling runs on this thread, so the sleeps in waitMs and the gesture polling
		// never block the main looper; clickWithRetry waits for a disabled node only when it is
		// off the main looper.
		final HandlerThread thread = new HandlerThread("AutoAccessSrvc");
		thread.start();
		handler = new Handler(thread.getLooper()) {
			@Override
			public final void handleMessage(final Message msg) {
				synchronized (thread) {
					switch (msg.what) {
					case MsgEventTimer:
					case MsgEvent:
					case MsgRetryEvent:
					case MsgEvent2: {
						// msg.obj is the copy made by postEvent; curEvent points at it only while
						// handleEvent runs and is cleared afterwards.
						final AccessibilityEvent event = (AccessibilityEvent) msg.obj;
						if (event == null)
							break;
						
						try {
							curEvent = event;
							if (isServiceEnabled(AutoAccessSrvc.this))
								handleEvent(AutoAccessSrvc.this, msg.what);
							curEvent = null;
							// Before API 30 postEvent copies with AccessibilityEvent.obtain, so
							// the copy is recycled here; later copies come from the constructor
							// and are left alone.
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
								try {
									event.recycle();
								} catch (Exception ignored) {}
							}
						} catch (Throwable err) {
							BaseApplication.AppHolder.reportError("m_handler.handleMessage", err);
						}
					}
					break;
					
					default:
						break;
					}
				}
				
				return;
			}
		};
		
		return;
	}
	
	@Override
	public final void onCreate() {
		try {
			doOnCreate();
		} catch (Throwable err) {
			BaseApplication.AppHolder.reportError("onCreate", err);
		}
		
		return;
	}
	
	@Override
	public final void onDestroy() {
		// Pending messages are dropped and the handler thread's looper is stopped before the
		// superclass teardown.
		SafeComponentUtils.unregisterReceiverSafe(this, disableReceiver);
		try {
			LogFacade.isAllowed(this, "acs srvc: destroyed");
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
				handler.getLooper().quit();
			}
		} catch (Throwable err) {
			BaseApplication.AppHolder.reportError("onDestroy", err);
		}
		
		super.onDestroy();
		return;
	}
	
	@Override
	public final boolean onUnbind(final Intent it) {
		try {
			LogFacade.isAllowed(this, "acs srvc: unbind, it=" + (it == null ? "null" : it.toString()));
		} catch (Throwable err) {
			BaseApplication.AppHolder.reportError("onUnbind", err);
		}
		
		return super.onUnbind(it);
	}
	
	@Override
	public final void onInterrupt() {
		try {
			LogFacade.isAllowed(this, "acs srvc: interrupted");
		} catch (Throwable err) {
			BaseApplication.AppHolder.reportError("onInterrupt", err);
		}
		
		return;
	}
	
	@Override
	public final void onServiceConnected() {
		try {
			LogFacade.isAllowed(this, "acs srvc: connected");
			// Clearing the command does not change the enabled flag, so it is turned off
			// explicitly right after.
			resetHandler();
			setCmdState(this, CmdNone, false);
			setServiceEnabled(this, false);
			setRunState(this, RS_Unknown);
		} catch (Throwable err) {
			BaseApplication.AppHolder.reportError("onServiceConnected", err);
		}
		
		super.onServiceConnected();
		return;
	}

	@Override
	public final void onAccessibilityEvent(final AccessibilityEvent event) {
		try {
			onEventInternal(event);
		} catch (Throwable err) {
			BaseApplication.AppHolder.reportError("onAccessibilityEvent", err);
		}
		
		return;
	}
	
	/**
	 * Picks the notification timeout in ms. On Android 11 and later it is 50 when super-fast, else
	 * 1000; at step 0 on Android 14 for the vendors matched by the two DeviceChecks calls it is
	 * 10. Earlier releases use 150 or 1000.
	 */
	public final void scheduleDelay(final boolean super_fast) {
		int delay;
		if (DeviceChecks.isAtLeastAndroid11()) {
			if ((step == 0) && DeviceChecks.isAtLeastAndroid14() &&
					(DeviceChecks.isOppoOrRealme() || DeviceChecks.isOnePlus()))
				delay = 10;
			else
				delay = super_fast ? 50 : 1000;
		} else
			delay = super_fast ? 150 : 1000;
		updateServiceTimeout(delay);
		
		return;
	}
	
	/**
	 * Runs on the binder callback thread: it filters events and hands copies to the handler
	 * thread, and initializes the speed flags when a run is starting.
	 */
	public final void onEventInternal(final AccessibilityEvent event) {
		final int cmd = getCmd(this);
		if (!isServiceEnabled(this)) {
			// While disabled the timeout stays at one minute (60000 ms), so events are rare until
			// setServiceEnabled(true) broadcasts the change.
			updateServiceTimeout(TryIdleMinutes * 60 * 1000);
			return;
		} else if ((cmd == CmdNone) || (event == null))
			return;
		
		final int eventType = event.getEventType();
		final CharSequence eventPkg = event.getPackageName();
		// Click events are dropped and never reach handleEvent.
		if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED)
			return;
		
		final int runState = getRunState(this);
		// First event after setCmdState armed a run: step and skipEvent are reset and the speed
		// flags chosen; super-fast is used only when the finish mark is set and the command is one
		// of the four listed.
		if (runState == RS_Starting) {
			step = 0;
			skipEvent = false;
			sTurbo = true;
			sMinWait = true;
			sSuperFast = isFinishMarked(this) &&
					((cmd == CmdClearCacheBtn) || (cmd == CmdForceStopApp) ||
					(cmd == CmdAdoptableMoveToInternal) || (cmd == CmdAdoptableMoveToSd));
			if (sSuperFast) {
				sTurbo = true;
				sMinWait = true;
			}
			final String sttPkg = settingsPkg;
			LogFacade.isAllowed(this, "acs: turbo=" + sTurbo + ", min_wait=" + sMinWait + ", super_fast=" + sSuperFast +
					", sys settings=" + sttPkg);
			final int orientation = ScreenUtils.getDefaultDisplay(this).getRotation();
			LogFacade.isAllowed(this, "acs: scr rotation=" + ScreenUtils.rotationToString(orientation) + ", portrait=" +
					ScreenUtils.isPortrait(this));
			// After ten or more uses of the app, the values from verifyBuildMarkers must sum to
			// exactly 3, otherwise super-fast and min-wait are turned off for this run.
			final int useCount = PrefWnd.SettingsFragment.getPrefs(this).getInt("app_use_count", 0);
			if (useCount >= 10) {
				final int[] vrf = PackageUtils.verifyBuildMarkers(this);
				long sum = 0;
				for (int v : vrf)
					sum += v;
				if (sum != 3) {
					sSuperFast = false;
					sMinWait = false;
				}
			}
			// Moving to RS_Running also calls scheduleDelay through setRunState, so the shorter
			// timeout takes effect from here.
			setRunState(this, RS_Running);
		}
		
		// A new window change cancels the pending timer fallback and follow-up, and a scroll
		// cancels the timer and retry, so fresh events replace delayed work of the same kind.
		if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
			removeMessages(MsgEventTimer);
			removeMessages(MsgEvent2);
		} else if (eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
			removeMessages(MsgEventTimer);
			removeMessages(MsgRetryEvent);
		}
		// On Android 14 for the matched vendors, step 0 accepts only settings window-state
		// changes, and later steps accept any event from the settings package or the app itself.
		if (DeviceChecks.isAtLeastAndroid14() &&
				(DeviceChecks.isOppoOrRealme() || DeviceChecks.isOnePlus())) {
			boolean isAllowed = false;
			if (step == 0)
				isAllowed = TextUtils.equals(settingsPkg, eventPkg) && (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
			else
				isAllowed = TextUtils.equals(settingsPkg, eventPkg) || TextUtils.equals(getPackageName(), eventPkg);
			if (!isAllowed)
				return;
		}
		// Passed on immediately as MsgEvent; postEvent copies the event, so it can be used after
		// this callback returns.
		postEvent(event, MsgEvent, true);
		return;
	}
	
	/**
	 * Replaces any pending timer or follow-up with a MsgEvent2 that handleEvent later treats as a
	 * window change: 1000 ms when super-fast, otherwise 2000 ms with idle1s or 5000 ms without.
	 */
	public final void scheduleEvent(AccessibilityEvent event, boolean idle1s) {
		removeMessages(MsgEventTimer);
		removeMessages(MsgEvent2);
		postEvent(event, MsgEvent2, idle1s);
		return;
	}
	
	/**
	 * Replaces any pending timer or retry with a MsgRetryEvent, which handleEvent treats as a
	 * scroll and which therefore re-runs the search; the delay is 1000 ms when super-fast, else
	 * 2000 ms.
	 */
	public final void retryHandle(AccessibilityEvent event) {
		removeMessages(MsgEventTimer);
		removeMessages(MsgRetryEvent);
		postEvent(event, MsgRetryEvent, true);
		return;
	}
	
	/**
	 * Copies the event so it outlives the system callback, then queues it under the given code;
	 * every delayed post also broadcasts progress with its delay.
	 */
	public final void postEvent(AccessibilityEvent event, int msg, boolean idle1s) {
		if (handler == null)
			return;
		
		AccessibilityEvent tmp;
		// obtain is used below API 30 and the copy constructor from 30 on; the handler recycles
		// only the obtained copies.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
			tmp = AccessibilityEvent.obtain(event);
		else
			tmp = new AccessibilityEvent(event);
		if (msg == MsgRetryEvent) {
			Message message = handler.obtainMessage(msg, 0, 0, tmp);
			// Retry and follow-up share the same delay: sSuperFast gives 1000, else idle1s gives
			// 2000 and otherwise 5000. The timer waits Try2Delay and MsgEvent waits 0.
			final int delay = sSuperFast ? 1000 : (idle1s ? 2000 : 5000);
			HandlerUtilsKt.sendAsyncMessageDelayed(
					handler, message, delay);
			updateProgress(delay);
		} else if (msg == MsgEvent2) {
			Message message = handler.obtainMessage(msg, 0, 0, tmp);
			final int delay = sSuperFast ? 1000 : (idle1s ? 2000 : 5000);
			HandlerUtilsKt.sendAsyncMessageDelayed(
					handler, message, delay);
			updateProgress(delay);
		} else if (msg == MsgEventTimer) {
			Message message = handler.obtainMessage(msg, 0, 0, tmp);
			HandlerUtilsKt.sendAsyncMessageDelayed(
					handler, message, Try2Delay);
			updateProgress(Try2Delay);
		} else {
			Message message = handler.obtainMessage(msg, 0, 0, tmp);
			HandlerUtilsKt.sendAsyncMessageDelayed(handler, message, 0L);
		}
		
		return;
	}
	
	/**
	 * Runs on the handler thread for each queued message and drives the command's state machine on
	 * the service passed in. The message code decides the event type: a retry is treated as a
	 * scroll, a follow-up as a window change, the timer aborts, and MsgEvent uses the real event's
	 * type.
	 */
	public static void handleEvent(AutoAccessSrvc context, int m) {
		AccessibilityNodeInfo findNi;
		// These flags exist only to map the message code to an event type; after that, handling
		// depends on eventType alone.
		boolean isClickType = (m == MsgEvent2), isTooltipType = (m == MsgEventTimer);
		final boolean isSuperRetry = (m == MsgRetryEvent);
		final int eventType;
		if (isSuperRetry)
			eventType = AccessibilityEvent.TYPE_VIEW_SCROLLED;
		else if (isClickType)
			eventType = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
		else if (isTooltipType) {
			// the root node of the active window stayed null, give up the command
			LogFacade.isAllowed(context, "acs: back to original wnd due to the root node of active wnd is null");
			// The timer path ends the run as failed: it logs the windows, marks RS_FinishedFailed,
			// clears pending messages and the command, and sets needRestoreWnd.
			final int cmd = getCmd(context);
			final String lastPkg = getLastPkg(context);
			final String tail = (lastPkg == null) ? "" : (" for " + lastPkg);
			LogFacade.isAllowed(context, "acs: " + cmdName(cmd) + " error, step:" + context.step + tail + ", abort!");
			if (context.curEvent != null)
				LogFacade.isAllowed(context, "acs: event: " + context.curEvent);
			context.logWindows();
			setRunState(context, RS_FinishedFailed);
			context.resetHandler();
			setCmdState(context, CmdNone, isBatchPending(context));
			context.resetState();
			context.needRestoreWnd = true;
			if (cmd != CmdNone) {
				// In turbo mode it broadcasts the failure and resets step instead of pressing
				// Back.
				if (sTurbo) {
					sendFinishBroadcast(context, false, false);
					context.step = 0;
					return;
				}
				// Otherwise it presses Back until the app's own window is on top; backOutIfNeeded
				// then sends the finish broadcast because needRestoreWnd is set.
				context.backOutIfNeeded();
			}
			return;
		} else
			eventType = context.curEvent.getEventType();
		// findRootNode tries the active settings window up to four times, 500 ms apart.
		findNi = context.findRootNode();
		// No usable root: the event is dropped and the timer fallback is queued, which aborts the
		// run after 2000 ms unless a newer window change or scroll cancels it.
		if (findNi == null) {
			LogFacade.isAllowed(context, "acs: root node of active wnd is null, type=" +
					(eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED ? "TYPE_WINDOW_STATE_CHANGED" : (
						eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED ? "TYPE_VIEW_SCROLLED" : (
						eventType == AccessibilityEvent.TYPE_VIEW_CLICKED ? "TYPE_VIEW_CLICKED" : (
						eventType == AccessibilityEvent.TYPE_WINDOWS_CHANGED ? "TYPE_WINDOWS_CHANGED" : (
						eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED ? "TYPE_WINDOW_CONTENT_CHANGED" :
							ClearCacheFilter.concat(eventType, "TYPE_UNKNOWN(", ")")))))) + ", ignored this event!");
			LogFacade.isAllowed(context, "acs:   => event=" + (context.curEvent == null ? "null" : context.curEvent));
			context.logWindows();
			
			final AccessibilityEvent orgEvent = context.curEvent;
			context.removeMessages(MsgEventTimer);
			// curEvent is the event being handled, so the timer carries the same event.
			context.postEvent(orgEvent, MsgEventTimer, true);
			return;
		} else {
			// If the root cannot be refreshed the event is dropped with only a log line, with no
			// retry queued.
			boolean refreshed = false;
			try {
				refreshed = findNi.refresh();
			} catch (Exception e) {}
			if (!refreshed) {
				LogFacade.isAllowed(context, "acs: event=" + (context.curEvent == null ? "null" : context.curEvent));
				context.logWindows();
				return;
			}
		}
		
		// Step 0 restarts the progress counter; later steps broadcast progress with no delay text.
		if (context.step == 0)
			context.progressCount = 0;
		else
			context.updateProgress(0);
		if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
			final int cmd = getCmd(context);
			final CharSequence eventPkg = context.curEvent.getPackageName();
			if (eventPkg == null) {
				LogFacade.isAllowed(context, "acs: ignored wnd chg event as event pkg name is null");
				context.logWindows();
				return;
			}
			// While skipEvent is set the whole window-change branch is skipped; clickWithRetry
			// clears it after each click attempt.
			if (!context.skipEvent) {
				LogFacade.isAllowed(context, "acs: _Handle_TYPE_WINDOW_STATE_CHANGED started, cmd=" +
						cmdName(cmd) + ", event pkg name=" + eventPkg);
				boolean errorHappened = false;
				// Window changes from the app's own package mean the settings screens were left. A
				// cleared command during a run resets step; a move command at step 4 or more on
				// API 25 and later finishes, successfully when no error is stored.
				if (eventPkg.equals(context.getPackageName())) {
					context.cmd = getCmd(context);
					if ((context.cmd == CmdNone) && (context.step > 0)) {
						context.step = 0;
						return;
					}
					// With no stored error this finishes through handleClearResult with a null
					// node; the move commands are not matched there, so it only records success.
					if (((context.cmd == CmdAdoptableMoveToSd) || (context.cmd == CmdAdoptableMoveToInternal)) &&
							(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) && (context.step >= 4)) {
						context.step = 0;
						if (getLastErr(context) == null)
							context.handleClearResult(null);
						else
							errorHappened = true;
					}
				} else {
					// Events from any package other than the settings package or the app are
					// ignored after logging the windows.
					final String settingsPkg = context.settingsPkg;
					if (!eventPkg.equals(settingsPkg)) {
						LogFacade.isAllowed(context, "acs: ignored wnd chg event as the package is " + eventPkg);
						context.logWindows();
						return;
					}
					// Each new settings screen starts from clean search criteria and no pending
					// messages, so delayed work from the previous screen cannot fire.
					context.resetState();
					context.resetHandler();
					
					context.cmd = getCmd(context);
					// The command may have been cleared between events; without turbo mode the
					// service backs out to its own window.
					if (context.cmd == CmdNone) {
						if (!sTurbo)
							context.backOutIfNeeded();
						return;
					}
					// step counts settings screens: the first one also applies the fast timeout
					// and sets skipEvent, so repeated events from that same screen are not counted
					// as new steps.
					if (++context.step == 1) {
						context.scheduleDelay(sSuperFast);
						context.skipEvent = true;
					}
					
					// On API 28 and later when the vendor flag is set, clearing one app's cache
					// takes four screens: the Storage entry, the clear data/cache menu, the clear
					// cache entry, and the confirm dialog.
					if (context.cmd == CmdClearCacheBtn) {
						if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && context.isMiui) {
							if (context.step == 1) {
								if (!context.initStorageItem()) {
									AutoAccessSrvc.saveError(context, "Failed to init [Storage]", false);
									errorHappened = true;
								} else {
									context.targetIdx = 0;
									context.inited = true;
									context.clickMode = false;
									context.pendingWait = false;
									ViewFinder finder = ViewFinder.create(context, context.topNode,
											context.nodeIndex, context.viewId, context.viewText, context.className,
											context.targetIdx, context.inited, context.clickMode, context.pendingWait);
									context.useLastNode = false;
									// When the Storage entry is not found, retryHandle queues a
									// message treated as a scroll, so the scroll branch searches
									// again and scrolls if needed.
									findNi = finder.findByParentClass();
									if (findNi == null)
										context.retryHandle(context.curEvent);
									else if (!context.clickNode(finder, findNi)) {
										AutoAccessSrvc.saveError(context, "Failed to click [Storage] item", false);
										errorHappened = true;
									}
								}
							} else if (context.step == 2) {
								ViewFinder finder = null;
								AccessibilityNodeInfo finder2 = null;
								// Single-pass block: each break leaves finder null, which is
								// reported below as a failure to init the menu.
								do {
									if (!context.initTopNode("_InitForClearDataOrClearCacheBtn_Miui"))
										break;
									
									context.nodeIndex = -1;
									context.viewId = context.viewText = context.className = null;
									// The vendor flag is always set on this path, so the first
									// resource name is the one used.
									final String clrCchRes = context.isMiui ? "app_manager_clear_cache" : "clear_cache_btn_text";
									final AccessibilityNodeInfo ni = context.topNode;
									if (ni.getChildCount() > 0) {
										context.viewId = "_any_";
										final String v1 = context.getStringRes(context, context.curEvent, "app_manager_menu_clear_data");
										final String str = context.getStringRes(context, context.curEvent, clrCchRes);
										if ((v1 != null) && (str != null)) {
											// The target row may read either the clear data or the
											// clear cache label, so both are matched, limited to
											// TextView nodes.
											context.viewText = orPattern(v1, str);
											context.className = TextView.class.getName();
										}
									}
									if (context.viewText == null) {
										final String msg = "acs: failed to get string res for R.string.app_manager_menu_clear_data and R.string." + clrCchRes;
										synchronized (LogFacade.class) {
											RunLogHelper.logInfo(context, msg);
										}
										break;
									}
									
									// Gives the screen time to settle; with sMinWait or sSuperFast
									// set, the waits inside are skipped and only the refreshes
									// run.
									context.refreshNodeWithDelay(context.topNode, ReTryDelay, false);
									
									context.targetIdx = 0;
									context.inited = true;
									context.clickMode = true;
									context.pendingWait = false;
									finder = ViewFinder.create(context, context.topNode,
											context.nodeIndex, context.viewId, context.viewText, context.className,
											context.targetIdx, context.inited, context.clickMode, context.pendingWait);
									context.useLastNode = true;
									finder2 = finder.findClickableNode();
								} while (false);
								// clickClearDataOrCache returns true on failure, so its result is
								// the error flag.
								if (finder != null) {
									if (finder2 != null)
										errorHappened = context.clickClearDataOrCache(finder, finder2);
									else
										context.retryHandle(context.curEvent);
								} else {
									AutoAccessSrvc.saveError(context, "Failed to init [Clear data/cache]", false);
									errorHappened = true;
								}
							} else if (context.step == 3) {
								// In super-fast mode on API 35 and later, waits 500 ms when the
								// system OS version property is 2 or more; the property is read
								// once and cached in CrashGuard, where Integer.MIN_VALUE means not
								// read yet.
								if (sSuperFast && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)) {
									final CrashGuard crashGuard = CrashGuard.getInstance();
									if (crashGuard.miuiOsVersionCode == Integer.MIN_VALUE)
										crashGuard.miuiOsVersionCode = SysProps.getInt("ro.mi.os.version.code");
									if (crashGuard.miuiOsVersionCode >= 2) {
										try {
											Thread.sleep(500);
										} catch (InterruptedException ignored) {}
									}
								}
								// Step 3 looks for the clear cache entry by label with the
								// android:id/text1 id.
								if (!context.initTopNode("_InitForClearCacheBtn_Miui")) {
									AutoAccessSrvc.saveError(context, "Failed to init [Clear cache]", false);
									errorHappened = true;
								} else {
									context.nodeIndex = -1;
									context.viewId = context.viewText = context.className = null;
									final String clrCchRes = context.isMiui ? "app_manager_clear_cache" : "clear_cache_btn_text";
									final AccessibilityNodeInfo ni = context.topNode;
									if (ni.getChildCount() > 0) {
										context.viewId = "android:id/text1";
										context.viewText = context.getStringRes(context, context.curEvent, clrCchRes);
									}
									if (context.viewText == null) {
										LogFacade.isAllowed(context, "acs: failed to get string res for R.string." + clrCchRes);
										AutoAccessSrvc.saveError(context, "Failed to init [Clear cache]", false);
										errorHappened = true;
									} else {
										context.refreshNodeWithDelay(context.topNode, ReTryDelay, false);
										
										// API 36 and later take the third match (index 2) instead
										// of the first.
										context.targetIdx = (Build.VERSION.SDK_INT >= 36) ? 2 : 0;
										context.inited = true;
										context.clickMode = true;
										context.pendingWait = false;
										ViewFinder finder = ViewFinder.create(context, context.topNode,
												context.nodeIndex, context.viewId, context.viewText, context.className,
												context.targetIdx, context.inited, context.clickMode, context.pendingWait);
										context.useLastNode = true;
										AccessibilityNodeInfo finder2 = finder.findClickableNode();
										// The click result is not checked here; the next window
										// change moves on to step 4.
										if (finder2 != null)
											context.clickNode(null, finder2);
										else
											context.retryHandle(context.curEvent);
									}
								}
							} else if (context.step == 4) {
								// The dialog's OK button is returned unclicked, and
								// handleClearResult clicks it and finishes the run.
								findNi = context.clickAlertOk(true);
								if (findNi != null) { 
									context.handleClearResult(findNi);
								} else
									errorHappened = true;
							} else
								errorHappened = true;
						} else {
							// The standard path needs two screens: the Storage entry, then the
							// clear cache button, which handleClearResult clicks to finish;
							// reaching step 3 fails.
							if (context.step == 1) {
								if (!context.initStorageItem()) {
									AutoAccessSrvc.saveError(context, "Failed to init [Storage]", false);
									errorHappened = true;
								} else {
									context.targetIdx = 0;
									context.inited = true;
									context.clickMode = false;
									context.pendingWait = false;
									ViewFinder finder = ViewFinder.create(context, context.topNode,
											context.nodeIndex, context.viewId, context.viewText, context.className,
											context.targetIdx, context.inited, context.clickMode, context.pendingWait);
									context.useLastNode = false;
									findNi = finder.findByParentClass();
									if (findNi == null)
										context.retryHandle(context.curEvent);
									else if (!context.clickNode(finder, findNi)) {
										AutoAccessSrvc.saveError(context, "Failed to click [Storage] item", false);
										errorHappened = true;
									}
								}
							} else if (context.step == 2) {
								if (!context.initTopNode("InitForClearCacheBtn_V23")) {
									AutoAccessSrvc.saveError(context, "Failed to init [Clear cache]", false);
									errorHappened = true;
								} else {
									context.nodeIndex = -1;
									context.viewId = context.viewText = context.className = null;
									final String clrCchRes = context.isMiui ? "app_manager_clear_cache" : "clear_cache_btn_text";
									final AccessibilityNodeInfo ni = context.topNode;
									if (ni.getChildCount() > 0) {
										// The id matches any standard settings id or
										// android:id/title, so the button is found whichever
										// layout holds it.
										context.viewId = orPattern("com\\.android\\.settings:id/.*", "android:id/title");
										final String v1 = context.getStringRes(context, context.curEvent, clrCchRes);
										// On devices matched by isVivo an alternative label is
										// added; orPattern drops a null label, so either label
										// alone still works.
										if (DeviceChecks.isVivo()) {
											final String str = context.getStringRes(context, context.curEvent, "vivo_clear_cache_btn_text");
											context.viewText = orPattern(v1, str);
										} else
											context.viewText = v1;
									}
									if (context.viewText == null) {
										final String msg = "acs: failed to get string res for R.string." + clrCchRes;
										LogFacade.isAllowed(context, msg);
										AutoAccessSrvc.saveError(context, "Failed to init [Clear cache]", false);
										errorHappened = true;
									} else {
										context.refreshNodeWithDelay(context.topNode, ReTryDelay, false);
										
										context.targetIdx = (Build.VERSION.SDK_INT >= 36) ? 2 : 0;
										context.inited = true;
										context.clickMode = true;
										context.pendingWait = false;
										ViewFinder finder = ViewFinder.create(context, context.topNode,
												context.nodeIndex, context.viewId, context.viewText, context.className,
												context.targetIdx, context.inited, context.clickMode, context.pendingWait);
										context.useLastNode = true;
										AccessibilityNodeInfo finder2 = finder.findClickableNode();
										// A found button is clicked and the run is finished in one
										// call; a missing one queues a scroll-style retry.
										if (finder2 == null)
											context.retryHandle(context.curEvent);
										else
											context.handleClearResult(finder2);
									}
								}
							} else {
								// Any step past 2 on this path means an unexpected extra screen
								// and aborts.
								AutoAccessSrvc.saveError(context, "Failed to find [Clear cache]", false);
								errorHappened = true;
							}
						}
					} else if (context.cmd == CmdClearAllCache) {
						// Clearing all cache: step 1 opens internal storage, or picks the cached
						// data entry if it is already showing; step 2 confirms the dialog or picks
						// the cached data entry; step 3 confirms the dialog.
						if (context.step == 1) {
							boolean internalInited = false;
							if (context.initTopNode("InitForInternalStorageItem_V23")) {
								context.nodeIndex = -1;
								context.viewId = context.viewText = context.className = null;
								final AccessibilityNodeInfo ni = context.topNode;
								if (ni.getChildCount() > 0) {
									context.viewId = "android:id/title";
									context.viewText = context.getStringRes(context, context.curEvent, "storage_internal");
									// For one manufacturer's builds that pass neither of the two
									// other DeviceChecks, an alternative category label replaces
									// the internal storage label when it resolves.
									if ("htc".equalsIgnoreCase(Build.MANUFACTURER) && !DeviceChecks.hasGoExperience(context) &&
											!DeviceChecks.isAndroidOne(context)) {
										final String htcRes = context.getStringRes(context, context.curEvent, "htc_internal_sd_card_category_title");
										if (htcRes != null)
											context.viewText = htcRes;
									}
								}
								if (context.viewText != null) {
									// Waits up to 1000 ms per refresh attempt, longer than the 500
									// ms used by the other item searches.
									context.refreshNodeWithDelay(context.topNode, 1000, false);
									internalInited = true;
								} else
									LogFacade.isAllowed(context, "acs: failed to get string res for R.string.storage_internal");
							}
							if (!internalInited) {
								AutoAccessSrvc.saveError(context, "Failed to init [Internal storage]", false);
								errorHappened = true;
							} else {
								context.targetIdx = 0;
								context.inited = true;
								context.clickMode = false;
								context.pendingWait = false;
								ViewFinder finder = ViewFinder.create(context, context.topNode, context.nodeIndex,
										context.viewId, context.viewText, context.className, context.targetIdx, context.inited,
										context.clickMode, context.pendingWait);
								context.useLastNode = false;
								// No internal storage entry means the screen may already list
								// storage details, so it searches for the cached data entry
								// instead.
								findNi = finder.findByParentClass();
								if (findNi != null) {
									if (!context.clickNode(finder, findNi)) {
										AutoAccessSrvc.saveError(context, "Failed to click [Internal storage] item", false);
										errorHappened = true;
									} else
										context.scheduleEvent(context.curEvent, true);
								} else if (!context.initCachedDataItem()) {
									AutoAccessSrvc.saveError(context, "Failed to init [Cached data]", false);
									errorHappened = true;
								} else {
									context.targetIdx = 0;
									context.inited = true;
									context.clickMode = false;
									context.pendingWait = false;
									ViewFinder finder2 = ViewFinder.create(context, context.topNode,
											context.nodeIndex, context.viewId, context.viewText, context.className,
											context.targetIdx, context.inited, context.clickMode, context.pendingWait);
									context.useLastNode = false;
									findNi = finder2.findByParentClass();
									if (findNi == null)
										context.retryHandle(context.curEvent);
									else if (!context.clickNode(finder2, findNi)) {
										AutoAccessSrvc.saveError(context, "Failed to click [Cached data] item", false);
										errorHappened = true;
									}
								}
							}
						} else if (context.step == 2) {
							// The dialog search saves no error here, because a missing dialog
							// means the storage details screen is showing and the cached data
							// entry is tried instead.
							findNi = context.clickAlertOk(false);
							if (findNi != null) { 
								context.handleClearResult(findNi);
							} else {
								if (!context.initCachedDataItem()) {
									AutoAccessSrvc.saveError(context, "Failed to init [Cached data]", false);
									errorHappened = true;
								} else {
									context.targetIdx = 0;
									context.inited = true;
									context.clickMode = false;
									context.pendingWait = false;
									ViewFinder finder = ViewFinder.create(context, context.topNode,
											context.nodeIndex, context.viewId, context.viewText, context.className,
											context.targetIdx, context.inited, context.clickMode, context.pendingWait);
									context.useLastNode = false;
									findNi = finder.findByParentClass();
									if (findNi == null)
										context.retryHandle(context.curEvent);
									else if (!context.clickNode(finder, findNi)) {
										AutoAccessSrvc.saveError(context, "Failed to click [Cached data] item", false);
										errorHappened = true;
									}
								}
							}
						} else if (context.step == 3) {
							// Step 3 expects the confirm dialog and saves an error when the OK
							// button is missing.
							findNi = context.clickAlertOk(true);
							if (findNi != null) { 
								context.handleClearResult(findNi);
							} else
								errorHappened = true;
						} else
							errorHappened = true;
					} else if (context.cmd == CmdForceStopApp) {
						// Force stop: step 1 finds and clicks the force stop button by label, and
						// step 2 confirms the dialog.
						if (context.step == 1) {
							if (!context.initTopNode("InitForForceStopBtn")) {
								AutoAccessSrvc.saveError(context, "Failed to init [Force stop]", false);
								errorHappened = true;
							} else {
								context.nodeIndex = -1;
								context.viewId = context.viewText = context.className = null;
								final AccessibilityNodeInfo ni = context.topNode;
								if (ni.getChildCount() > 0) {
									String cmdRes = null;
									// On Android 13 and later devices matched by the vendor check,
									// the button may carry any of several labels, so all that
									// resolve are matched; with the vendor flag set, an extra
									// label is included.
									if (DeviceChecks.isAtLeastAndroid13() &&
											DeviceChecks.isMiui()) {
										if (context.isMiui) {
											context.viewText = orPattern(
													context.getStringRes(context, context.curEvent, "close"),
													context.getStringRes(context, context.curEvent, "finish_application"),
													context.getStringRes(context, context.curEvent, "force_stop"));
										} else {
											context.viewText = orPattern(
													context.getStringRes(context, context.curEvent, "finish_application"),
													context.getStringRes(context, context.curEvent, "force_stop"));
										}
									} else {
										cmdRes = "force_stop";
										context.viewText = context.getStringRes(context, context.curEvent, cmdRes);
									}
								}
								// orPattern gives "()" when none of the labels resolved.
								if (context.viewText == null || "()".equals(context.viewText)) {
									final String msg = "acs: failed to get string res for R.string.force_stop";
									LogFacade.isAllowed(context, msg);
									AutoAccessSrvc.saveError(context, "Failed to init [Force stop]", false);
									errorHappened = true;
								} else {
									context.targetIdx = 0;
									context.inited = true;
									context.clickMode = true;
									// pendingWait is turned on for API 36 and later when creating
									// this finder.
									context.pendingWait = Build.VERSION.SDK_INT >= 36;
									ViewFinder finder = ViewFinder.create(context, context.topNode,
											context.nodeIndex, context.viewId, context.viewText, context.className,
											context.targetIdx, context.inited, context.clickMode, context.pendingWait);
									context.useLastNode = true;
									AccessibilityNodeInfo finder2 = finder.findClickableNode();
									if (finder2 != null) {
										if (!context.clickNode(finder, finder2)) {
											AutoAccessSrvc.saveError(context, "Failed to click [Force stop] button", false);
											errorHappened = true;
										}
									} else {
										context.retryHandle(context.curEvent);
									}
								}
							}
						} else if (context.step == 2) {
							findNi = context.clickAlertOk(true);
							if (findNi != null) { 
								context.handleClearResult(findNi);
							} else
								errorHappened = true;
						} else
							errorHappened = true;
					} else if ((context.cmd == AutoAccessSrvc.CmdAdoptableMoveToInternal) || (context.cmd == AutoAccessSrvc.CmdAdoptableMoveToSd)) {
						// Both move commands always abort in this branch; the log line is skipped
						// only for old releases (API 23 or lower) of one brand, except one model.
						final boolean isOldZte = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) &&
								"zte".equalsIgnoreCase(Build.BRAND) && !Build.MODEL.contains("A462");
						if (!isOldZte) {
							final String msg = "acs: call _Handle_CMD_ADOPTABLE_MOVE_APP() illegally";
							LogFacade.isAllowed(context, msg);
						}
						errorHappened = true;
					} else {
						// Unknown commands abort the run.
						final String msg = "acs: unhandled " + cmdName(context.cmd) + ", abort!";
						LogFacade.isAllowed(context, msg);
						errorHappened = true;
					}
				}
				// Every error above, whether saved or only logged, ends the run as failed here.
				if (errorHappened) {
					context.failAbort();
					return;
				}
			}
		} else if (eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
			// Reached by real scroll events and by every retryHandle message. It acts only while
			// search criteria are set; resetState clears them after each click, so late scroll
			// events are ignored.
			final int cmd = getCmd(context);
			context.cmd = cmd;
			if (context.cmd != CmdNone) {
				// No criteria means no search is pending, so nothing is done.
				if ((context.viewId != null) || (context.viewText != null) || (context.className != null)) {
					LogFacade.isAllowed(context, "acs: _Handle_TYPE_VIEW_SCROLLED started, cmd=" +
							cmdName(context.cmd) + ", event pkg name=" + context.curEvent.getPackageName());
					
					AccessibilityNodeInfo targetNi = null;
					if (context.initTopNode("_Handle_TYPE_VIEW_SCROLLED")) {
						ViewFinder finder = null;
						// Re-runs the step's search on a fresh top node with the saved criteria,
						// using the same finder method as the step did.
						if ((context.cmd == CmdClearCacheBtn) || (context.cmd == CmdClearAllCache)
								|| (context.cmd == CmdForceStopApp) || (context.cmd == CmdAdoptableMoveToInternal)
								|| (context.cmd == CmdAdoptableMoveToSd)) {
							finder = ViewFinder.create(context, context.topNode,
									context.nodeIndex, context.viewId, context.viewText, context.className,
									context.targetIdx, context.inited, context.clickMode, context.pendingWait);
							if (context.useLastNode)
								targetNi = finder.findClickableNode();
							else
								targetNi = finder.findByParentClass();
						}
						if (targetNi != null) {
							// A target found after scrolling is handled as its step would: the
							// clear data/cache menu at step 2 of the vendor path, the clear cache
							// button past step 1 of the standard path, and a plain click
							// elsewhere.
							if (context.cmd == CmdClearCacheBtn) {
								if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)  && context.isMiui) {
									if (context.step == 2)
										context.clickClearDataOrCache(finder, targetNi);
									else
										context.clickNode(finder, targetNi);
								} else {
									if (context.step == 1)
										context.clickNode(finder, targetNi);
									else
										context.handleClearResult(targetNi);
								}
							} else if (context.cmd == CmdClearAllCache) {
								context.clickNode(finder, targetNi);
							} else if (context.cmd == CmdForceStopApp) {
								context.clickNode(finder, targetNi);
							} else if ((context.cmd == AutoAccessSrvc.CmdAdoptableMoveToInternal) || (context.cmd == AutoAccessSrvc.CmdAdoptableMoveToSd)) {
								context.clickNode(finder, targetNi);
							}
							
							return;
						}
						
						// Scroll fallback, at most CacheScrollMaxRetry times per target: every
						// scrollable node under the top node is scrolled forward, and any success
						// waits for the next scroll or retry to search again.
						AccessibilityNodeInfo parent = context.topNode;
						int scrlCnt = 0;
						// Cancels pending messages before scrolling so that only this fallback's
						// own retries follow.
						if (context.scrollCount < CacheScrollMaxRetry) {
							context.resetHandler();
							++context.scrollCount;
							
							boolean isFirstTime = true;
							LinkedList<AccessibilityNodeInfo> cacheNis = new LinkedList<>();
							do {
								boolean anyLevelClicked = false;
								cacheNis.clear();
								collectScrollable(parent, cacheNis);
								if (cacheNis.size() == 0)
									break;
								// All scrollable nodes are tried, not just the first; any one that
								// scrolls counts as progress.
								Iterator<AccessibilityNodeInfo> itr1 = cacheNis.iterator();
								while (itr1.hasNext()) {
									AccessibilityNodeInfo cni = itr1.next();
									boolean doAction = false;
									// For the first three attempts on API 34, or on API 35 outside
									// the DeviceChecks exclusions, a swipe gesture replaces the
									// scroll action.
									if (context.scrollCount <= 3) {
										if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ||
												(Build.VERSION.SDK_INT == Build.VERSION_CODES.VANILLA_ICE_CREAM &&
												!"google".equalsIgnoreCase(Build.MANUFACTURER) && !DeviceChecks.isAndroidOne(context) &&
												!DeviceChecks.hasGoExperience(context) && !DeviceChecks.isSamsung())) {
											// scroll by a swipe gesture instead of the scroll action
											final Rect bound = new Rect();
											cni.getBoundsInScreen(bound);
											final Path swipePath = new Path();
											// The swipe starts 8 dp right of the container's left
											// edge at its vertical centre and moves 24 dp up over
											// 30 ms, with coordinates clamped at 0. For example,
											// left 0 and centre 1000 at 3 px per dp go from
											// (24,1000) to (24,928).
											int x = ScreenUtils.dpToPx(8) + bound.left;
											int y = bound.centerY();
											swipePath.moveTo(Math.max(x, 0), Math.max(y, 0));
											y -= ScreenUtils.dpToPx(24);
											swipePath.lineTo(Math.max(x, 0), Math.max(y, 0));
											GestureDescription.Builder builder = new GestureDescription.Builder();
											builder.addStroke(new GestureDescription.StrokeDescription(swipePath, 0, 30));
											LogFacade.isAllowed(context, "acs: gesture swipe up, rc=" + bound.toShortString() + ", from=(" + x + "," + bound.centerY() + "), to=(" + x + "," + y + ")");
											final AtomicInteger nSuccess = new AtomicInteger(0);
											// res is true when dispatch was refused; after an
											// accepted dispatch it waits 50 ms, then polls every
											// 40 ms for up to 2000 ms until the listener sets the
											// counter.
											final boolean res = !context.dispatchGesture(builder.build(), new GestureResultListener(nSuccess), null);
											if (!res) {
												try {
													Thread.sleep(50);
												} catch (InterruptedException ignored) {}
												if (nSuccess.get() == 0) {
													long expire = SystemClock.elapsedRealtime() + 2000;
													do {
														if (nSuccess.get() != 0)
															break;
														try {
															Thread.sleep(40);
														} catch (InterruptedException e) {
															break;
														}
														if (SystemClock.elapsedRealtime() >= expire) {
															LogFacade.isAllowed(context, "acs: gesture swipe up timeout");
															break;
														}
													} while (true);
												}
											}
											LogFacade.isAllowed(context, "acs: gesture swipe up end, nSuccess=" + nSuccess.get());
											// Only a counter value of 1 counts as a swipe; a
											// success also queues a retry so the search runs
											// again.
											doAction = (nSuccess.get() == 1);
											if (doAction)
												context.retryHandle(context.curEvent);
										} else
											doAction = cni.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
									} else
										doAction = cni.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
									if (doAction)
										anyLevelClicked = doAction;
								}
								// After any successful scroll it waits 200 ms and stops this
								// round; the search resumes on the next scroll event or retry.
								if (anyLevelClicked) {
									context.waitMs(200);
									scrlCnt = 1;
									break;
								}
								
								// If nothing scrolled, the parent is refreshed once (waiting up to
								// 1000 ms per attempt) and scrolling is tried again; a second
								// failure gives up.
								if (isFirstTime && context.refreshNodeWithDelay(parent, 1000, true))
									isFirstTime = false;
								else
									break;
							} while (true);
						}
						
						// Nothing scrolled, or the scroll limit was reached: the criteria are
						// saved as the error, with the index when one was set, and the run aborts.
						if (scrlCnt == 0) {
							if ((context.viewId != null) || (context.viewText != null)) {
								if (context.nodeIndex == -1) {
									final String errInfo = "Failed to find (" + context.viewId + ", [" +
											context.viewText + "])";
									AutoAccessSrvc.saveError(context, errInfo, false);
								} else {
									final String errInfo = "Failed to find (" + context.viewId + ", [" +
											context.viewText + "], idx is " + context.nodeIndex + ")";
									AutoAccessSrvc.saveError(context, errInfo, false);
								}
							}
							
							context.failAbort();
						}
					}
				}
			}
		}
		
		return;
	}
	
	/**
	 * Removes all four message types, so no queued event, retry, follow-up or timer survives; each
	 * start of a settings screen and each finish path calls this.
	 */
	public final void resetHandler() {
		if (handler == null)
			return;
		removeMessages(MsgEvent);
		removeMessages(MsgRetryEvent);
		removeMessages(MsgEvent2);
		removeMessages(MsgEventTimer);
	}
	
	public final void removeMessages(int msg) {
		if (handler == null)
			return;
		handler.removeMessages(msg);
	}
	
	/**
	 * Returns the root of the active settings window from getWindows, or null when there are no
	 * windows, no match, or an exception.
	 */
	public final AccessibilityNodeInfo findActiveRoot() {
		try {
			List<AccessibilityWindowInfo> wnds = getWindows();
			if (wnds == null)
				return null;
			final AccessibilityNodeInfo ni = findFocusedRoot(wnds);
			for (AccessibilityWindowInfo w : wnds) {
			}
			if (ni != null)
				return ni;
		} catch (Exception err) {
			BaseApplication.AppHolder.reportError(null, err);
		}
		
		return null;
	}
	
	/**
	 * Walks the windows from last to first and stops at the first active application window. Its
	 * root is returned only when isSettingsPkg accepts its package; otherwise the result is null.
	 */
	public final AccessibilityNodeInfo findFocusedRoot(List<AccessibilityWindowInfo> wnds) {
		for (ListIterator<AccessibilityWindowInfo> itr = wnds.listIterator(wnds.size()); itr.hasPrevious(); ) {
			final AccessibilityWindowInfo wnd1 = itr.previous();
			if (wnd1 == null)
				continue;
			if (!wnd1.isActive())
				continue;
			if (wnd1.getType() != AccessibilityWindowInfo.TYPE_APPLICATION)
				continue;
			
			// When the active window is in picture-in-picture mode, only the last non-PiP
			// application window is checked.
			if (DeviceChecks.isAtLeastOreo() && wnd1.isInPictureInPictureMode()) {
				// the active window is in picture-in-picture mode, use the topmost non-PIP application window
				for (ListIterator<AccessibilityWindowInfo> itr2 = wnds.listIterator(wnds.size()); itr2.hasPrevious(); ) {
					final AccessibilityWindowInfo wnd2 = itr2.previous();
					if (wnd2 == null)
						continue;
					if (wnd2.getType() != AccessibilityWindowInfo.TYPE_APPLICATION)
						continue;
					if (DeviceChecks.isAtLeastOreo() && wnd2.isInPictureInPictureMode())
						continue;
					
					AccessibilityNodeInfo ni = null;
					try {
						ni = wnd2.getRoot();
					} catch (Exception err) {
						 BaseApplication.AppHolder.reportError("_GetRootNodeOfWindow", err);
					}
					// Only the first non-PiP candidate is checked; if its root is missing or
					// belongs to another package, the result is null.
					if (ni != null) {
						final String pkgName = ni.getPackageName().toString();
						if (isSettingsPkg(pkgName))
							return ni;
					}
					return null;
				}
				
				return null;
			}
			
			AccessibilityNodeInfo ni = null;
			try {
				ni = wnd1.getRoot();
			} catch (Exception err) {
				 BaseApplication.AppHolder.reportError("_GetRootNodeOfWindow", err);
			}
			if (ni != null) {
				final String pkgName = ni.getPackageName().toString();
				if (isSettingsPkg(pkgName))
					return ni;
			}
			// Only the first active application window found is considered.
			break;
		}
		
		return null;
	}
	
	/**
	 * Resolves a string resource by name as it appears in the window that raised the event, so
	 * labels match the device's language and the settings app's own wording. Returns null when
	 * nothing non-empty is found.
	 */
	public final String getStringRes(Context context, AccessibilityEvent event, String key) {
		final CharSequence pkgName = event.getPackageName();
		final CharSequence clsName = event.getClassName();
		if (TextUtils.isEmpty(pkgName)) {
			LogFacade.isAllowed(context, "acs: pkg name is null when get string res for " + key);
			return null;
		}
		
		final PluginResources emuRes = new PluginResources();
		// Uses the resources of the event's activity when a class name is present; if that fails,
		// or no class is given, it falls back to the package's application resources, then to
		// system resources.
		if (!TextUtils.isEmpty(clsName)) {
			final String pkg = pkgName.toString();
			final String cls = clsName.toString();
			
			try {
				emuRes.packageName = pkg;
				emuRes.label = cls;
				final ComponentName comp = new ComponentName(pkg, cls);
				final PackageManager mgr = context.getPackageManager();
				emuRes.resources = mgr.getResourcesForActivity(comp);
			} catch (Throwable err) {
				// Returns null when neither the package nor the system resources can be loaded.
				if (!emuRes.loadApplicationResources(context, pkgName.toString()) && !emuRes.loadSystemResources())
					return null;
			}
		} else {
			if (!emuRes.loadApplicationResources(context, pkgName.toString()) && !emuRes.loadSystemResources())
				return null;
		}
		// Misses fall through in order: settingsPkg, then the standard settings package, then
		// system resources. For example, a key missing from a vendor settings window is looked up
		// next in settingsPkg.
		String res = emuRes.getString(key);
		if (TextUtils.isEmpty(res)) {
			// Returns null at once if the fallback package cannot be loaded, so the later
			// fallbacks are not tried.
			if (!settingsPkg.equals(pkgName.toString())) {
				if (!emuRes.loadApplicationResources(context, settingsPkg))
					return null;
				res = emuRes.getString(key);
			}
		}
		if (TextUtils.isEmpty(res)) {
			final String setPkg = "com.android.settings";
			// Skipped when that package was already tried as settingsPkg or as the event's own
			// package.
			if (!settingsPkg.equals(setPkg) && !setPkg.equals(pkgName.toString())) {
				if (!emuRes.loadApplicationResources(context, setPkg))
					return null;
				res = emuRes.getString(key);
			}
		}
		// A failed system resource load leaves res empty instead of returning early.
		if (TextUtils.isEmpty(res)) {
			if (emuRes.loadSystemResources())
				res = emuRes.getString(key);
		}
		if (TextUtils.isEmpty(res)) {
			final StringBuilder builder = new StringBuilder();
			builder.append("acs: ");
			builder.append(emuRes.packageName);
			builder.append("/");
			builder.append(emuRes.label);
			builder.append(" R.string.");
			builder.append(key);
			builder.append(" resource not found, ");
			builder.append(pkgName);
			builder.append("/");
			builder.append(clsName);
			LogFacade.isAllowed(context, builder.toString());
		}
		
		// Empty strings are returned as null, so callers only need to test for null.
		return ((res == null) ? null : ((res.length() == 0) ? null : res));
	}
	
	/**
	 * Prepares the search for the Storage entry on an app's details screen. It picks up to five
	 * resource names by API level and device, resolves each one, drops duplicates, and builds
	 * viewText. Returns false when the top node has no children or no label resolves.
	 */
	public final boolean initStorageItem() {
		if (!initTopNode("InitForStorageItem_V23"))
			return false;
		
		nodeIndex = -1;
		viewId = viewText = className = null;
		String storageRes = "storage_settings";
		final AccessibilityNodeInfo ni = topNode;
		// On Android 14 and later any id is accepted and nodeIndex is 0; otherwise the id is a
		// title pattern.
		if (ni.getChildCount() > 0) {
			if (DeviceChecks.isAtLeastAndroid14()) {
				viewId = "_any_";
				nodeIndex = 0;
			} else if (isMiui)
				viewId = ".*title";
			else
				viewId = "android:id/title";
			String opt1 = "storage_settings", opt2 = "storage_use";
			String opt3 = null, opt4 = null, opt5 = null;
			// From Android 10 the first name changes and the second depends on the device; devices
			// matched by isVivo add three more names.
			if (DeviceChecks.isAtLeastAndroid10()) {
				opt1 = "storage_settings_for_app";
				if (isMiui) {
					opt2 = "app_manager_details_storage_title";
				} else if (!DeviceChecks.isOppoOrRealme() && !DeviceChecks.isOnePlus()) {
					final String mfr = Build.MANUFACTURER;
					if ("nubia".equalsIgnoreCase(mfr)) {
						opt2 = "permgrouplab_storage";
					} else if (DeviceChecks.isVivo()) {
						opt2 = "internal_storage";
						opt3 = "storage_settings";
						opt4 = "storage_label";
						opt5 = "memory_settings_title";
					} else if ("lenovo".equalsIgnoreCase(mfr)) {
						opt2 = "storage_settings_for_app";
					} else
						opt2 = "storage_settings";
				}
			} else if (!DeviceChecks.isOppoOrRealme() && !DeviceChecks.isOnePlus()) {
				opt2 = "storage_settings";
			}
			String opt1v = null, opt2v = null, opt3v = null, opt4v = null, opt5v = null;
			opt1v = getStringRes(this, curEvent, opt1);
			opt2v = getStringRes(this, curEvent, opt2);
			if (opt3 != null)
				opt3v = getStringRes(this, curEvent, opt3);
			if (opt4 != null)
				opt4v = getStringRes(this, curEvent, opt4);
			if (opt5 != null)
				opt5v = getStringRes(this, curEvent, opt5);
			// A set drops labels that resolve to the same text, so orPattern gets no repeats. Its
			// order is not fixed, which does not matter for the alternation.
			final Set<String> res = new MutableScatterSet<String>().asMutableSet();
			if (opt1v != null)
				res.add(opt1v);
			if (opt2v != null)
				res.add(opt2v);
			if (opt3v != null)
				res.add(opt3v);
			if (opt4v != null)
				res.add(opt4v);
			if (opt5v != null)
				res.add(opt5v);
			
			// One label is used as is; several are joined by orPattern, which quotes each one
			// literally.
			String[] strs = res.toArray(new String[0]);
			if (strs.length == 0)
				viewText = null;
			else if (strs.length == 1)
				viewText = strs[0];
			else
				viewText = orPattern(strs);
			// storageRes only names the resource in the failure log.
			storageRes = opt2;
		}
		if (viewText == null) {
			final String msg = "acs: failed to get string res for R.string." + storageRes;
			LogFacade.isAllowed(this, msg);
			return false;
		}
		
		// Gives the screen up to 500 ms per refresh attempt to settle before the finder runs.
		refreshNodeWithDelay(topNode, 500, false);
		
		return true;
	}
	
	/**
	 * Prepares the search for the cached data entry on the storage screen: the id is
	 * android:id/title and the text is the localized label. Returns false if the top node or the
	 * label is missing.
	 */
	public final boolean initCachedDataItem() {
		if (!initTopNode("InitForCachedDataItem_V23"))
			return false;
		
		nodeIndex = -1;
		viewId = viewText = className = null;
		final AccessibilityNodeInfo ni = topNode;
		final String cachedDataRes = "storage_detail_cached";
		if (ni.getChildCount() > 0) {
			viewId = "android:id/title";
			String v = getStringRes(this, curEvent, cachedDataRes);
			viewText = v;
		}
		if (viewText == null) {
			final String msg = "acs: failed to get string res for R.string." + cachedDataRes;
			LogFacade.isAllowed(this, msg);
			return false;
		}
		
		refreshNodeWithDelay(topNode, 500, false);
		
		return true;
	}
	
	/**
	 * Clears the search target, scroll count and instance command. step, targetIdx, the finder
	 * flags and useLastNode are kept, so each step sets those again itself.
	 */
	public final void resetState() {
		if (topNode != null) {
			topNode = null;
		}
		nodeIndex = -1;
		viewId = viewText = className = null;
		scrollCount = 0;
		cmd = CmdNone;
	}
	
	/**
	 * Broadcasts progress with the wait before sleeping; an interrupt ends the wait early and is
	 * ignored. Zero or negative waits return without a broadcast.
	 */
	public final void waitMs(int m) {
		if (m <= 0)
			return;
		updateProgress(m);
		if (m > 0) {
			try {
				Thread.sleep(m);
			} catch (InterruptedException ie) {}
		}
		
		return;
	}
	
	/**
	 * Super-fast skips every wait; min-wait skips waits unless onlySuper is true. For example,
	 * with sMinWait on and sSuperFast off, (1000, true) sleeps and (1000, false) returns at once.
	 */
	public final void sleepIfNotSuper(int m, boolean onlySuper) {
		if (sSuperFast || (!onlySuper && sMinWait))
			return;
		
		waitMs(m);
		return;
	}
	
	/**
	 * Makes up to TryMaxRetry (2) attempts, each waiting delay and then refreshing, with another
	 * TryWaitMs wait after a failed refresh. With inMain the waits always happen; otherwise the
	 * speed flags may skip them. With delay 500 and no skipping, two failures take 3000 ms.
	 */
	public final boolean refreshNodeWithDelay(AccessibilityNodeInfo ni, int delay, boolean inMain) {
		final int lBound = TryMaxRetry;
		for (int idx = 0; idx < lBound; ++idx) {
			if (inMain)
				waitMs(delay);
			else
				sleepIfNotSuper(delay, false);
			
			boolean refreshed = false;
			try {
				refreshed = ni.refresh();
			} catch (Exception e) {}
			if (refreshed)
				return true;
			
			if (inMain)
				waitMs(TryWaitMs);
			else
				sleepIfNotSuper(TryWaitMs, false);
		}
		
		return false;
	}
	
	/**
	 * Gets a refreshed root of the active settings window. attemptMax is used as milliseconds,
	 * both for the initial wait and for the wait between the two attempts.
	 */
	public final AccessibilityNodeInfo findTopNode(int attemptMax, String tag) {
		if (!DeviceChecks.isAtLeastAndroid14() ||
				(!DeviceChecks.isOppoOrRealme() && !DeviceChecks.isOnePlus()))
			sleepIfNotSuper(attemptMax, true);
		
		final int Result_Succeeded = 1;
		final int Result_SecurityNone = 0;
		final int Result_IsEnabled = -1;
		final int Result_Empty = -2;
		final Object out[] = new Object[1];
		final Object[] result = out;
		
		final int lBound = TryMaxRetry;
		int attemptIdx = 0;
		// An unrefreshable root or a missing root is retried once after waiting; no current event
		// or a disabled service stops at once and returns null.
		do {
			++attemptIdx;
			int res = Result_SecurityNone;
			do {
				result[0] = null;
				if (curEvent == null) {
					LogFacade.isAllowed(this, "acs: " + tag + ": event is null!");
					break;
				}
				if (!isServiceEnabled(this)) {
					LogFacade.isAllowed(this, "acs: " + tag + ": _IsEnabled() is false!");
					break;
				}
				final AccessibilityNodeInfo ni = findRootNode();
				if (ni == null) {
					LogFacade.isAllowed(this, "acs: " + tag + ": root node of active wnd is null!");
					logWindows();
					res = Result_Empty;
					break;
				}
				boolean refreshed = false;
				try {
					refreshed = ni.refresh();
				} catch (Exception e) {}
				if (!refreshed) {
					res = Result_IsEnabled;
					break;
				}
				
				result[0] = ni;
				res = Result_Succeeded;
			} while (false);
			// Only a refreshed root is returned; every other result ends in null.
			if (res == Result_Succeeded) {
				return (AccessibilityNodeInfo) result[0];
			} else if ((res == Result_IsEnabled) || (res == Result_Empty)) {
				waitMs(attemptMax);
				if (attemptIdx < lBound)
					continue;
				else
					break;
			} else
				break;
		} while (true);
		
		return null;
	}
	
	/**
	 * Tries the active root at once, then up to three more times 500 ms apart, stopping early if
	 * the service is disabled; the worst case waits 1500 ms.
	 */
	public final AccessibilityNodeInfo findRootNode() {
		AccessibilityNodeInfo ni = findActiveRoot();
		if (ni != null)
			return ni;
		
		// waitMs also broadcasts progress, so each retry shows in the progress message.
		for (int attempt = 1, total = 3; attempt <= total; ++attempt) {
			if (!isServiceEnabled(this))
				break;
			waitMs(ReTryDelay);
			ni = findActiveRoot();
			if (ni != null)
				break;
		}
		
		return ni;
	}
	
	/**
	 * Stores a fresh settings root in topNode, waiting TryWaitMs first unless skipped; returns
	 * false when no root is found, or when the root has no children, though topNode is still
	 * replaced then.
	 */
	public final boolean initTopNode(final String tag) {
		final int attemptMax = TryWaitMs;
		final AccessibilityNodeInfo r = findTopNode(attemptMax, tag);
		if (r != null)
			topNode = r;
		else {
			LogFacade.isAllowed(this, "acs: " + tag + ": failed to get the top node!");
			return false;
		}
		// A root with no children gives the finders nothing to search.
		if (topNode.getChildCount() > 0)
			return true;
		else {
			LogFacade.isAllowed(this, "acs: " + tag + ": no children of top window");
		}
		
		return false;
	}
	
	/**
	 * Polls the node until it is enabled, with up to round(expire / 200) refresh rounds of 200 ms.
	 * For example, 1000 gives 5 rounds and 30000 gives 150.
	 */
	public final boolean waitEnabled(AccessibilityNodeInfo ni, final long expire) {
		final int waitFreq = 200;
		// Each round can take longer than 200 ms, since a failed refresh adds TryWaitMs waits, so
		// the total can exceed expire.
		final int maxWait = Math.round(expire / (float) waitFreq);
		for (int waitCnt = 0; waitCnt < maxWait; ++waitCnt) {
			if (refreshNodeWithDelay(ni, waitFreq, true)) {
				if (ni.isEnabled())
					return true;
				else
					++progressCount;
			}
		}
		
		return ni.isEnabled();
	}
	
	/**
	 * Presses Back up to ten times until the top settings-or-app window belongs to this app, with
	 * a Try2Delay pause after each press unless super-fast. It then resets step and, when
	 * needRestoreWnd is set, sends the finish broadcast once.
	 */
	public final void backOutIfNeeded() {
		if (step > 0) {
			final String pkg = getPackageName();
			// findTopNode with 0 does not wait before its attempts; isSettingsPkg accepts the
			// app's own package only after step 1.
			for (int idx = 0, lBound = 10; idx < lBound; ++idx) {
				final AccessibilityNodeInfo ni = findTopNode(0, "_PerformBackIfNeeded_loop " + idx);
				if ((ni != null) && pkg.equals(ni.getPackageName().toString()))
					break;
				
				if (!performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK))
					LogFacade.isAllowed(this, "acs: failed to perform BACK action! left " + step);
				
				sleepIfNotSuper(Try2Delay, true);
			}
			step = 0;
		}
		// Sends the broadcast only once per finish because needRestoreWnd is cleared first;
		// isSecond is true when the stored run state is RS_FinishedSuccess.
		if ((step == 0) && needRestoreWnd) {
			needRestoreWnd = false;
			sendFinishBroadcast(this, isMovingToInternal(this), false);
		}
		
		return;
	}
	
	/**
	 * Logs one line per window with its index, package, active flag, bounds, type, child count and
	 * PiP state; a window without a root node logs its description instead.
	 */
	public final void logWindows() {
		List<AccessibilityWindowInfo> wnds = getWindows();
		if (wnds == null) {
			LogFacade.isAllowed(this, "acs: getWindows returns null!");
			return;
		}
		
		int wndIdx = 0;
		for (AccessibilityWindowInfo w : wnds) {
			AccessibilityNodeInfo ni = null;
			try {
				ni = w.getRoot();
			} catch (Exception err) {
				BaseApplication.AppHolder.reportError("_GetRootNodeOfWindow", err);
			}
			final boolean active = w.isActive();
			final int type = w.getType();
			boolean pip = false;
			if (DeviceChecks.isAtLeastOreo()) {
				pip = w.isInPictureInPictureMode();
			}
			final Rect rc = new Rect();
			w.getBoundsInScreen(rc);
			if (ni != null) {
				final int childCnt = ni.getChildCount();
				final StringBuilder builder = new StringBuilder();
				builder.append("acs: wnd #");
				builder.append(wndIdx);
				builder.append(" pkg=");
				builder.append(ni.getPackageName());
				builder.append(", active=");
				builder.append(active);
				builder.append(", rc=");
				builder.append(rc.toShortString());
				builder.append(", type=");
				builder.append(windowTypeName(type));
				builder.append(", child=");
				builder.append(childCnt);
				builder.append(", pip=");
				builder.append(pip);
				LogFacade.isAllowed(this, builder.toString());
			} else {
				LogFacade.isAllowed(this, "acs: wnd #" + wndIdx + " no root accessibility node, active=" + active + ", rc=" + rc.toShortString() + ", type=" + windowTypeName(type) + ", pip=" + pip);
				LogFacade.isAllowed(this, "acs: wnd #" + wndIdx + "  => " + w);
			}
			
			++wndIdx;
		}
		
		for (AccessibilityWindowInfo w : wnds) {
		}
		
		return;
	}
	
	/**
	 * Log names for window types; types not listed here show their number.
	 */
	public static String windowTypeName(final int type) {
		String typeName = "unknown(" + type + ")";
		switch (type) {
		case AccessibilityWindowInfo.TYPE_ACCESSIBILITY_OVERLAY:
			typeName = "TYPE_ACCESSIBILITY_OVERLAY";
			break;
		case AccessibilityWindowInfo.TYPE_APPLICATION:
			typeName = "TYPE_APPLICATION";
			break;
		case AccessibilityWindowInfo.TYPE_INPUT_METHOD:
			typeName = "TYPE_INPUT_METHOD";
			break;
		case AccessibilityWindowInfo.TYPE_MAGNIFICATION_OVERLAY:
			typeName = "TYPE_MAGNIFICATION_OVERLAY";
			break;
		case AccessibilityWindowInfo.TYPE_SPLIT_SCREEN_DIVIDER:
			typeName = "TYPE_SPLIT_SCREEN_DIVIDER";
			break;
		case AccessibilityWindowInfo.TYPE_SYSTEM:
			typeName = "TYPE_SYSTEM";
			break;
		}
		
		return typeName;
	}
	
	/**
	 * Increments the counter and broadcasts "#n", adding a wait note for delays over 500 ms. The
	 * seconds are (delay + 500) / 1000 in integer division, so 2000 shows 2 and 5000 shows 5.
	 * Super-fast runs add a marker.
	 */
	public final void updateProgress(int nextDelay) {
		++progressCount;
		if (progressCount <= 0)
			return;
		
		Intent intent = new Intent(ActionProgressUpdated);
		intent.setPackage(getPackageName());
		
		String fmt;
		final int fixMsg = 500;
		// Delays up to 500 ms show only the count.
		if (nextDelay <= fixMsg)
			fmt = "#" + progressCount;
		else {
			StringBuilder builder = new StringBuilder();
			builder.append("#");
			builder.append(progressCount);
			builder.append(", ");
			builder.append(getString(2131886305).toLowerCase(LocaleHelper.getAppLocale()));
			builder.append(" ");
			// Adding 500 before dividing rounds to the nearest second; for example, 1400 shows 1.
			builder.append((nextDelay + fixMsg) / 1000);
			builder.append("s");
			fmt = builder.toString();
		}
		if (sSuperFast) {
			fmt = TransportComponentFactory.concat(fmt, " (\u26A1)");
		}
		intent.putExtra(ExtraProgressMsg, fmt);
		
		SafeComponentUtils.sendBroadcastSafe(this, intent);
		return;
	}
	
	/**
	 * Sets the service's notificationTimeout, the minimum milliseconds between events of one type,
	 * and returns whether the value changed. Returns false when the service info is unavailable; a
	 * failing setServiceInfo is ignored and still returns true.
	 */
	public final boolean updateServiceTimeout(final long timeout) {
		final AccessibilityServiceInfo nfo = getServiceInfo();
		if (nfo == null) {
			LogFacade.isAllowed(this, "acs: faield to get AccessibilityServiceInfo, _UpdateAccessSrvcInfo(" + timeout + ")");
			return false;
		}
		
		boolean modify = false;
		// setServiceInfo is called only on a real change, so repeated calls with the same timeout
		// cost nothing.
		if (nfo.notificationTimeout != timeout) {
			nfo.notificationTimeout = timeout;
			modify = true;
		}
		if (modify) {
			try {
				setServiceInfo(nfo);
			} catch (Exception e) {}
		}
		
		return modify;
	}
	
	/**
	 * After step 1 the app's own window is accepted too, so findTopNode can see it once the run
	 * returns there.
	 */
	public final boolean isSettingsPkg(String pkgName) {
		if (step > 1)
			return settingsPkg.equals(pkgName) || (getPackageName().equals(pkgName));
		else
			return settingsPkg.equals(pkgName);
	}
	
	/**
	 * Clicks the clear data/cache menu row and returns true only when the click failed, after
	 * saving an error. If any direct child shows the clear cache label, step advances by one more,
	 * so the next window change is handled as the confirm dialog step.
	 */
	public final boolean clickClearDataOrCache(ViewFinder finder, AccessibilityNodeInfo targetNi) {
		boolean clickDataBtnOnce = false;
		String clrDataBtn = getStringRes(this, curEvent, isMiui ? "app_manager_clear_cache" : "clear_cache_btn_text");
		if (clrDataBtn != null) {
			// Only direct children are checked, by text first and then by content description.
			for (int idx = 0, lBound = targetNi.getChildCount(); idx < lBound; ++idx) {
				AccessibilityNodeInfo cni = null;
				try {
					cni = targetNi.getChild(idx);
				} catch (Exception e) {}
				if (cni == null)
					continue;
				
				final CharSequence text = cni.getText();
				boolean clrDataBtnClicked = false;
				if ((text != null) && TextUtils.equals(clrDataBtn, text))
					clrDataBtnClicked = true;
				else {
					CharSequence cd = cni.getContentDescription();
					if ((cd != null) && TextUtils.equals(clrDataBtn, cd))
						clrDataBtnClicked = true;
				}
				if (clrDataBtnClicked) {
					clickDataBtnOnce = true;
					break;
				}
			}
		}
		
		// The extra step is added only when the click returns true.
		if (clickNode(finder, targetNi)) {
			if (clickDataBtnOnce) {
				LogFacade.isAllowed(this, "acs: advance 1 step when tap the clear cache button");
				++step;
			}
			return false;
		} else {
			AutoAccessSrvc.saveError(this, "Failed to click [Clear data/cache] item", false);
			return true;
		}
	}
	
	/**
	 * True when the node is enabled and either clickable itself or has a parent or grandparent
	 * that isScrollContainer matches, as with a text row inside a list.
	 */
	public static boolean isClickableArea(AccessibilityNodeInfo ni) {
		if (!ni.isEnabled())
			return false;
		if (ni.isClickable())
			return true;
		final AccessibilityNodeInfo parent = ni.getParent();
		if (parent != null) {
			if (isScrollContainer(parent))
				return true;
			final AccessibilityNodeInfo ancestor = parent.getParent();
			if (ancestor != null) {
				if (isScrollContainer(ancestor))
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Clicks only for the five known commands; resetState runs in every case, so the search
	 * criteria and instance command are cleared even when nothing was clicked, and false is
	 * returned for other commands.
	 */
	public final boolean clickNode(ViewFinder finder, AccessibilityNodeInfo targetNi) {
		boolean clickOk = false;
		final String targetClsName = targetNi.getClassName().toString();
		if ((cmd == CmdClearCacheBtn) || (cmd == CmdClearAllCache) || (cmd == CmdForceStopApp) ||
				(cmd == AutoAccessSrvc.CmdAdoptableMoveToInternal) || (cmd == AutoAccessSrvc.CmdAdoptableMoveToSd)) {
			clickOk = clickWithRetry(finder, targetNi, true, targetClsName, null);
		}
		resetState();
		
		return clickOk;
	}
	
	/**
	 * Clicks the final button for the command and ends the run as a success. It uses the instance
	 * command, read before resetState clears it; any other command only records success.
	 */
	public final void handleClearResult(AccessibilityNodeInfo targetNi) {
		boolean needBackOut;
		if (cmd == CmdClearCacheBtn) {
			clickWithRetry(null, targetNi, false, "clear cache button", "cache cleared for " + getLastPkg(this));
			needBackOut = true;
		} else if (cmd == CmdClearAllCache) {
			if (clickWithRetry(null, targetNi, false, "clear all cache", "all cache cleared"))
				--step;
			needBackOut = false;
		} else if (cmd == CmdForceStopApp) {
			if (clickWithRetry(null, targetNi, false, "force stop", "app stopped"))
				--step;
			needBackOut = false;
		} else
			needBackOut = true;
		// The stored command is read before it is cleared, so the turbo and back-out decision
		// below still knows a run was active.
		final int prevCmd = getCmd(this);
		setRunState(this, RS_FinishedSuccess);
		resetHandler();
		setCmdState(this, CmdNone, isBatchPending(this));
		resetState();
		needRestoreWnd = true;
		if (prevCmd != CmdNone) {
			if (sTurbo) {
				sendFinishBroadcast(this, true, false);
				step = 0;
			} else {
				if (needBackOut)
					backOutIfNeeded();
				else
					scheduleEvent(curEvent, true);
			}
		}
		
		return;
	}
	
	/**
	 * Ends the run as failed. It logs the reason with the search criteria and scroll count, dumps
	 * the top node's tree and the windows, then clears state like handleClearResult with isSecond
	 * false.
	 */
	public final void failAbort() {
		
		final int cmd = getCmd(this);
		final String lastPkg = getLastPkg(this);
		final String tail = (lastPkg == null) ? "" : (" for " + lastPkg);
		final String cmdInfo = cmdName(cmd);
		if (scrollCount > 0)
			LogFacade.isAllowed(this, "acs: " + cmdInfo + " still cannot find (" + viewId + ", [" + viewText + "]) after scroll " + scrollCount + " times, step:" + step + tail + ", abort!");
		else if ((viewId == null) && (viewText == null))
			LogFacade.isAllowed(this, "acs: " + cmdInfo + " error, step:" + step + tail + ", abort!");
		else
			LogFacade.isAllowed(this, "acs: " + cmdInfo + " cannot find (" + viewId + ", [" + viewText + "]), step:" + step + tail + ", abort!");
		if (curEvent != null)
			LogFacade.isAllowed(this, "acs: event: " + curEvent);
		
		final AccessibilityNodeInfo ni = topNode;
		if (ni == null)
			LogFacade.isAllowed(this, "acs: niTop is null");
		else {
			final StringBuilder builder = new StringBuilder();
			dumpNode(this, -1, ni, builder);
			if (ni.getChildCount() > 0)
				dumpTree(this, ni, builder);
		}
		logWindows();
		
		// The run state is written while the command is still stored, so setRunState's log line
		// names the failed command.
		setRunState(this, RS_FinishedFailed);
		resetHandler();
		setCmdState(this, CmdNone, isBatchPending(this));
		resetState();
		needRestoreWnd = true;
		if (cmd != CmdNone) {
			if (sTurbo) {
				sendFinishBroadcast(this, false, false);
				step = 0;
			} else
				backOutIfNeeded();
		}
		
		return;
	}
	
	/**
	 * Clicks a node with retries and always returns true. If all attempts fail, it assumes the
	 * click worked and queues a 2000 ms follow-up; a success queues one after 5000 ms, or 1000 ms
	 * in super-fast mode.
	 */
	public final boolean clickWithRetry(ViewFinder finder, AccessibilityNodeInfo targetNi, boolean intermediateView, String nodeName,
			String nodeAlias) {
		resetHandler();
		
		boolean enabled;
		// A disabled node is waited on only off the main looper: 1000 ms on Android 10 and later,
		// else TryEnableTimeout, or 60000 ms when the last target package is one specific app. A
		// node still disabled saves an error but is clicked anyway.
		if (!targetNi.isEnabled()) {
			LogFacade.isAllowed(this, "acs: " + nodeName + " is disabled! intermediate_view=" + intermediateView);
			if (Looper.myLooper() != Looper.getMainLooper()) {
				if (DeviceChecks.isAtLeastAndroid10())
					enabled = waitEnabled(targetNi, 1000);
				else {
					long expire = ("com.facebook.katana".equals(getLastPkg(this))) ? 60 * 1000 : TryEnableTimeout;
					enabled = waitEnabled(targetNi, expire);
				}
			} else
				enabled = true;
		} else
			enabled = true;
		if (!enabled) {
			LogFacade.isAllowed(this, "acs: wait for few seconds, " + nodeName + " is still disabled! intermediate_view=" + intermediateView);
			saveError(this, nodeName + " is disabled", false);
		}
		
		boolean ok = false;
		// Attempt count: super-fast allows 1 without a finder and TrySuperRetry (3) with one;
		// otherwise 2 or 10.
		for (int ri = 0, lBound = sSuperFast ? (finder == null ? 1 : TrySuperRetry) : (finder == null ? 2 : 10); ri < lBound; ++ri) {
			if (intermediateView) {
				ok = performClick(targetNi, nodeName, nodeAlias);
			} else {
				ok = performClick(targetNi, nodeName, nodeAlias);
			}
			if (ok) {
				skipEvent = false;
				if (nodeAlias != null)
					LogFacade.isAllowed(this, "acs: action_click " + nodeAlias);
				else
					LogFacade.isAllowed(this, "acs: action_click [" + nodeName + "] okay");
				LogFacade.isAllowed(this, "acs:  => " + describeNode(targetNi));
				break;
			} else {
				LogFacade.isAllowed(this, "acs: action_click [" + nodeName + "] error, try " + (ri + 1));
				LogFacade.isAllowed(this, "acs:  => " + describeNode(targetNi));
				
				if (finder != null) {
					// look up the node again in a fresh top node, the way it was found before
					AccessibilityNodeInfo findNi = null;
					// finder.state 1 or 2 tells which search found the node; it is set to 0 after
					// one re-find, so later failures just click the same node again.
					if (finder.state == 1) {
						finder.state = 0;
						final AccessibilityNodeInfo r = finder.service.findTopNode(Try2Delay, "ReFind");
						if (r != null) {
							finder.rootNode = r;
							findNi = finder.findByParentClass();
						}
					} else if (finder.state == 2) {
						finder.state = 0;
						final AccessibilityNodeInfo r = finder.service.findTopNode(Try2Delay, "ReFind");
						if (r != null) {
							finder.rootNode = r;
							findNi = finder.findClickableNode();
						}
					}
					LogFacade.isAllowed(finder.service, " => re-find node " + ((findNi == null) ? "fail" : "success"));
					if (findNi != null) {
						finder.service.topNode = finder.rootNode;
						targetNi = findNi;
					}
					continue;
				}
				// Without a finder the node is refreshed and clicked again; a failed refresh stops
				// the attempts.
				if (refreshNodeWithDelay(targetNi, ReTryDelay, true))
					continue;
				else
					break;
			}
		}
		
		// skipEvent is cleared on both outcomes so the next window change is handled.
		if (!ok) {
			skipEvent = false;
			LogFacade.isAllowed(this, "acs:  => we now assume click is okay");
			scheduleEvent(curEvent, true);
			return true;
		}
		scheduleEvent(curEvent, false);
		
		return ok;
	}
	
	/**
	 * On API 24 and later, a non-clickable node inside a clickable area gets a tap gesture; if the
	 * tap is refused or not confirmed, it falls back to ACTION_CLICK.
	 */
	public final boolean performClick(AccessibilityNodeInfo ni, String nodeName, String nodeAlias) {
		boolean success = true;
		// dispatchGesture is available from API 24, so older releases always use ACTION_CLICK.
		if (DeviceChecks.isAtLeastNougat() && !ni.isClickable() && isClickableArea(ni)) {
			final Rect rc = new Rect();
			ni.getBoundsInScreen(rc);
			final Path clickPath = new Path();
			int x = ScreenUtils.dpToPx(8) + rc.left;
			int y = rc.centerY();
			clickPath.moveTo(Math.max(x, 0), Math.max(y, 0));
			final int timeout = ViewConfiguration.getTapTimeout();
			GestureDescription.Builder builder = new GestureDescription.Builder();
			builder.addStroke(new GestureDescription.StrokeDescription(clickPath, 0, timeout));
			LogFacade.isAllowed(this, "acs: gesture tap, rc=" + rc.toShortString() + ", tap=(" + x + "," + y + ")");
			final AtomicInteger nSuccess = new AtomicInteger(0);
			// The tap is 8 dp right of the left edge at the vertical centre and lasts the system
			// tap timeout; after it, the counter is polled every 20 ms for up to 1000 ms.
			final boolean dispatchErr = !dispatchGesture(builder.build(), new GestureResultRecorder(nSuccess), null);
			if (!dispatchErr) {
				if (timeout > 0) {
					try {
						Thread.sleep(timeout);
					} catch (InterruptedException ignored) {}
				}
				boolean finished = nSuccess.get() != 0;
				if (!finished) {
					long expire;
					expire = 1000;
					expire = (expire < 0) ? Long.MAX_VALUE : (SystemClock.elapsedRealtime() + expire);
					do {
						finished = nSuccess.get() != 0;
						if (finished)
							break;
						try {
							Thread.sleep(20);
						} catch (InterruptedException e) {
							finished = (nSuccess.get() != 0);
							break;
						}
						if ((expire >= 0) && (SystemClock.elapsedRealtime() >= expire)) {
							LogFacade.isAllowed(this, "acs: gesture tap timeout");
							break;
						}
					} while (true);
				}
			}
			LogFacade.isAllowed(this, "acs: gesture tap end, nSuccess=" + nSuccess.get());
			// Only a counter value of 1 counts as a tap; anything else, including a timeout, falls
			// through to the click action.
			success = (nSuccess.get() == 1);
			if (success) {
				if (nodeAlias != null)
					LogFacade.isAllowed(this, "acs: gesture tap " + nodeAlias);
				else
					LogFacade.isAllowed(this, "acs: gesture tap [" + nodeName + "] okay");
				return success;
			}
		}
		
		// The node's own click action, whose result is returned as is.
		success = ni.performAction(AccessibilityNodeInfo.ACTION_CLICK);
		return success;
	}
	
	/**
	 * Finds the confirm dialog's OK button without clicking it, first by positive-button ids and
	 * on Android 14 and later by localized OK labels. showErr decides only whether a not-found
	 * error is saved; failures to read the top node are always saved.
	 */
	public final AccessibilityNodeInfo clickAlertOk(final boolean showErr) {
		if (initTopNode("_InitForAlertDialogOkBtnV1")) {
			nodeIndex = -1;
			viewId = viewText = className = null;
			final AccessibilityNodeInfo ni = topNode;
			if (ni.getChildCount() > 0)
				viewId = orPattern(".*:id/button1", ".*:id/btn_positive");
			if (viewId != null) {
				refreshNodeWithDelay(topNode, 1000, false);
				
				targetIdx = 0;
				inited = true;
				clickMode = true;
				pendingWait = false;
				ViewFinder finder = ViewFinder.create(this, topNode,
						nodeIndex, viewId, viewText, className,
						targetIdx, inited, clickMode, pendingWait);
				useLastNode = true;
				AccessibilityNodeInfo finder2 = finder.findClickableNode();
				if (finder2 != null)
					return finder2;
				
				// The second search gets a fresh top node and tries three label names in order,
				// keeping the first that resolves.
				if (DeviceChecks.isAtLeastAndroid14()) {
					if (!initTopNode("_InitForAlertDialogOkBtnV2")) {
						AutoAccessSrvc.saveError(this, "Failed to init alert ok button", false);
						return null;
					}
					nodeIndex = -1;
					viewId = viewText = className = null;
					final AccessibilityNodeInfo ni2 = topNode;
					if (ni2.getChildCount() > 0) {
						viewId = "_any_";
						viewText = getStringRes(this, curEvent, "okay");
						if (viewText == null)
							viewText = getStringRes(this, curEvent, "dlg_ok");
						if (viewText == null)
							viewText = getStringRes(this, curEvent, "ok");
					}
					if (viewText == null) {
						AutoAccessSrvc.saveError(this, "Failed to init alert ok button", false);
						return null;
					}
					refreshNodeWithDelay(topNode, 1000, false);
					
					targetIdx = 0;
					inited = true;
					clickMode = true;
					pendingWait = false;
					ViewFinder finder3 = ViewFinder.create(this, topNode,
							nodeIndex, viewId, viewText, className,
							targetIdx, inited, clickMode, pendingWait);
					useLastNode = true;
					AccessibilityNodeInfo finder4 = finder3.findClickableNode();
					if (finder4 != null)
						return finder4;
				}
				// Returns null so the caller can try another screen, as the clear-all step 2 does
				// when showErr is false.
				if (showErr)
					AutoAccessSrvc.saveError(this, "Failed to find alert ok button", false);
				return null;
			}
		}
		
		AutoAccessSrvc.saveError(this, "Failed to init alert ok button", false);
		return null;
	}
}
