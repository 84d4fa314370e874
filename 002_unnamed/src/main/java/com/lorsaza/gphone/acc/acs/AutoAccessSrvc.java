/*
 * Drives the system settings screens as an accessibility service to clear one app's cache, clear
 * all cached data or force-stop an app, by finding nodes on each screen and tapping them. Callers
 * store a command, target package, run state, enable flag and error through the static setters,
 * which write to one of three preference back ends chosen by prefsMode. The service reads these
 * values again on every event. Incoming events are copied and posted to a handler on a private
 * HandlerThread, where handleMsg advances a per-command step counter, callbackCount, on each
 * window change from the settings package. Delayed pseudo messages act as timeouts when no real
 * window or scroll event arrives, and every run ends in clearCacheNodeAction or abortOnError,
 * which reset state and broadcast a finished action.
 */
package com.lorsaza.gphone.acc.acs;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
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
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityRecord;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import unnamed.GestureCallback;
import unnamed.StatsEditor;
import unnamed.NodeFinder;
import unnamed.WidgetLayoutUtils;
import unnamed.SecurityPatch;
import unnamed.CacheEntry;
import unnamed.CacheSet;
import unnamed.HandlerCompat;
import unnamed.PreferenceReader;
import unnamed.EncoderBase;
import unnamed.EventCompat;
import unnamed.IntParser;
import unnamed.CacheJsonStore;
import unnamed.CollectionUtils;
import unnamed.ScreenUtils;
import unnamed.MultiProcessPreferences;
import unnamed.BatchTaskerUtils;
import unnamed.ScreenOrientation;
import unnamed.SettingsHelper;
import unnamed.BuildChecker;
import unnamed.ResourceDumper;
import unnamed.HashUtils;
import unnamed.CalcLog;
import unnamed.PackageNameSet;
import unnamed.ServiceHandler;
import unnamed.CacheCleaner;
import unnamed.AppUtils3;
import unnamed.MultiActionReceiver;
import unnamed.StorageRegistry;
import unnamed.SemanticsUtils;
import unnamed.ChannelFactory;
import unnamed.MultiTypeHolder4;
import unnamed.ContextUnwrapper;
import unnamed.PackageHelper2;
import unnamed.MessageFormatter;
import unnamed.DeviceInfoKt;
import unnamed.AppUtils4;
import unnamed.Defaults3;
import unnamed.KeyValueStore;

public final class AutoAccessSrvc extends AccessibilityService {
	/**
	 * findNodeWithRetry retries up to 15 times with a 200 ms pause between tries, so a missing or
	 * stale root adds at most about 3 s of pauses on top of the waits inside getRootNode.
	 */
	private static final int ACCESS_RETRY_CNT = 15, ACCESS_RETRY_DELAY = 200;
	private static final String ACTION_DISABLE_SRVC = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionDisableSrvc";
	private static final String ACTION_ENABLE_CHANGED = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionOnSetEnable";
	private static final String ACTION_FINISHED = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished";
	private static final String ACTION_FINISHED2 = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished2";
	private static final String ACTION_PROGRESS_UPDATED = "com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionProgressUpdated";
	/**
	 * Command codes are stored under "cmd". CMD_NONE means no run is active, and
	 * handleAccessibilityEvent then drops every event; getCmdName maps each code to a log name.
	 */
	private static final int CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL = 5;
	private static final int CMD_ADOPTABLE_MOVE_APP_TO_SD = 4;
	private static final int CMD_CLEAR_ALL_CACHE = 3;
	private static final int CMD_CLEAR_CACHE_BTN = 2;
	private static final int CMD_FORCE_STOP_APP = 11;
	private static final int CMD_NONE = 1;

	/**
	 * 100 carries a real event and is posted with no delay. 101 and 102 replay the saved event as
	 * a scroll or a window change after a delay when no real one arrives, and 103 aborts the run
	 * after 2 s. removeAllMsgs clears all four.
	 */
	private static final int MSG_ON_ACCESSIBILITY_EVENT = 100;
	private static final int MSG_ON_PSEUDO_VIEW_SCROLLED_ACCESSIBILITY_EVENT = 101;
	private static final int MSG_ON_PSEUDO_WINDOW_STATE_CHANGED_ACCESSIBILITY_EVENT = 102;
	private static final int MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR = 103;
	/**
	 * Each static getter and setter branches on these three values: 1 uses
	 * MultiProcessPreferencesManager.getSettings, 2 uses getPreferenceManager and 3 uses the
	 * CacheJsonStore from getPrefs. Any other value falls back to the method's default.
	 */
	private static final int PG_MODE_ACTIVITY = 1;
	private static final int PG_MODE_APK = 2;
	private static final int PG_MODE_SP = 3;
	/**
	 * Run states are stored under "rs". setCmd writes RS_STARTING, the first event seen in that
	 * state sets up the run and moves it to RS_RUNNING, and the run ends in RS_FINISHED_SUCCESS or
	 * RS_FINISHED_FAILED.
	 */
	private static final int RS_STARTING = 1;
	private static final int RS_FINISHED_FAILED = 4;
	private static final int RS_FINISHED_SUCCESS = 3;
	private static final int RS_RUNNING = 2;
	private static final int RS_UNKNOWN = 0;

	/**
	 * These are static, so the static helpers and the service share them. turbo, minWait and
	 * superFast are set at the start of each run in handleAccessibilityEvent and then decide the
	 * waits in sleepIfAllowed, the message delays in postMsg and whether the finish broadcast is
	 * sent at once.
	 */
	public static String locale = "unknown";
	public static boolean turbo;
	public static boolean minWait;
	public static byte prefsMode = PG_MODE_ACTIVITY;
	public static boolean superFast;
	/**
	 * This is fixed at class load from two BuildChecker platform checks; when it is true, extra
	 * log lines and node tree dumps are written throughout.
	 */
	public static final boolean debugLog = BuildChecker.isMiui() && BuildChecker.isMiuiPlatform();
	/**
	 * The search options are kept in fields so that handleViewScrolled can rebuild an identical
	 * NodeFinder after a scroll; each step sets them just before calling NodeFinder.create.
	 */
	public boolean findViewClickable;
	/**
	 * This is set when the first step starts and while d-pad keys are being sent. handleMsg skips
	 * window-change work until clickNode or the d-pad path clears it.
	 */
	public boolean ignoreWndStateChange;
	/**
	 * This is the settings package that isTargetPackage accepts, chosen in initService from the
	 * isMiui flag.
	 */
	public String settingsPkg;
	public boolean isMiui;
	/**
	 * This is the root node being searched. initTopNode, waitForTopNode and a re-find in clickNode
	 * replace it, and resetState clears it.
	 */
	public AccessibilityNodeInfo topNode;
	/**
	 * targetIdPattern, targetLabel and targetClassName describe the node being sought. When all
	 * three are null no search is pending, and handleViewScrolled then returns without doing
	 * anything.
	 */
	public String targetLabel;
	public String debugStep;
	/**
	 * This is the step number of the current command. It goes up by one for each window change
	 * from the settings package and by one more when clickClearDataOrCache skips a screen, goes
	 * down after a click in clearCacheNodeAction, and is set to 0 when a run ends.
	 */
	public int callbackCount;
	public ServiceHandler handler;
	public byte viewLabelMatchFlag;
	/**
	 * This is the event whose package, class and source drive the resource lookups and root waits.
	 * handleMsg reads its type without a null check for message 100.
	 */
	public AccessibilityEvent currentEvent;
	/**
	 * This is set when a run ends and cleared once performBackIfNeeded has sent the finish
	 * broadcast, so the broadcast goes out only after the BACK presses.
	 */
	public boolean pendingFinish;
	public String targetIdPattern;
	public boolean returnParentIfClickable;
	/**
	 * This counts progress broadcasts. handleMsg resets it to 0 before the first step, and
	 * waitForEnabled adds one for each check that is still disabled.
	 */
	public int progressCount;
	public String targetClassName;
	public boolean ignoreViewScrollEvent;
	/**
	 * This counts scroll rounds in handleViewScrolled; at 6 rounds the search gives up and the run
	 * aborts.
	 */
	public int scrollCount;
	/**
	 * This picks findAlt over find when handleViewScrolled runs the saved search again.
	 */
	public boolean findFromFirst;
	public boolean returnOlderSibling;
	/**
	 * This is the in-memory copy of the stored command. handleMsg and handleViewScrolled refresh
	 * it from getCmd, resetState sets it to CMD_NONE, and clickItem clicks only while it holds a
	 * real command.
	 */
	public int cmd = CMD_NONE;
	/**
	 * -1 means no position. initStorageItem sets it to 0 on API 34+, and the value is passed to
	 * NodeFinder and included in the failure text.
	 */
	public int index = -1;
	/**
	 * This receiver handles the disable and enable-changed actions; it is registered in
	 * initService and unregistered first in onDestroy.
	 */
	public final MultiActionReceiver receiver = new MultiActionReceiver(this, (byte) 2);

	/**
	 * Only a prefsMode of 4 is changed. It becomes PG_MODE_SP when the CacheJsonStore already
	 * holds JSON and PG_MODE_ACTIVITY otherwise, so the choice is made once and later calls return
	 * at once.
	 */
	public static void updatePrefsMode() {
		if (prefsMode == 4) {
			prefsMode = getPrefs().json != null ? (byte) PG_MODE_SP : (byte) PG_MODE_ACTIVITY;
		}
	}

	/**
	 * This reads the "ubbbts" flag that setCmd writes from useBgBatch; sendActionFinished uses it
	 * to pick the action it broadcasts.
	 */
	public static boolean isTurboPrefOn(final ContextWrapper context) {
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			return ps.getBoolean("ubbbts", false);
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			return prefs.getBoolean("ubbbts", false);
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs = getPrefs();
			return prefs.getBoolean("ubbbts", false);
		}
		return false;
	}

	public static String getMsgName(final int msg) {
		switch (msg) {
		case MSG_ON_ACCESSIBILITY_EVENT:
			return "MSG_ON_ACCESSIBILITY_EVENT";
		case MSG_ON_PSEUDO_VIEW_SCROLLED_ACCESSIBILITY_EVENT:
			return "MSG_ON_PSEUDO_VIEW_SCROLLED_ACCESSIBILITY_EVENT";
		case MSG_ON_PSEUDO_WINDOW_STATE_CHANGED_ACCESSIBILITY_EVENT:
			return "MSG_ON_PSEUDO_WINDOW_STATE_CHANGED_ACCESSIBILITY_EVENT";
		case MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR:
			return "MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR";
		default:
			return MessageFormatter.wrapInt("MSG_UNKNOWN(", msg, ")");
		}
	}

	public static boolean isOldPlatform() {
		return !BuildChecker.isPipSupported() && !BuildChecker.isModernPlatform();
	}

	/**
	 * Both intents are limited to this app's package and carry the same extras: "sc" for success,
	 * "cu" for the cover flag and "ap" for the stored target package. Only the ACTION_FINISHED
	 * intent gets FLAG_ACTIVITY_NEW_TASK.
	 */
	public static void sendActionFinished(final ContextWrapper context, final boolean success, final boolean cover) {
		final Intent it;
		if (isTurboPrefOn(context)) {
			CalcLog.log(context, "acs: send ACTION_FINISHED2");
			it = new Intent(ACTION_FINISHED2);
			it.setPackage(context.getPackageName());
			it.putExtra("sc", success);
			it.putExtra("cu", cover);
			it.putExtra("ap", getTargetPkg(context));
		} else {
			CalcLog.log(context, "acs: send ACTION_FINISHED");
			it = new Intent(ACTION_FINISHED);
			it.setPackage(context.getPackageName());
			it.putExtra("sc", success);
			it.putExtra("cu", cover);
			it.putExtra("ap", getTargetPkg(context));
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		WidgetLayoutUtils.sendBroadcastSafely(context, it);
	}

	/**
	 * This returns false without reading storage unless BuildChecker.isPipSupported().
	 * handleAccessibilityEvent combines the value with the command to decide superFast.
	 */
	public static boolean getSfm(final Context context) {
		boolean value = false;
		if (BuildChecker.isPipSupported()) {
			updatePrefsMode();
			if (prefsMode == PG_MODE_ACTIVITY) {
				final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
				value = ps.getBoolean("sfm", false);
			} else if (prefsMode == PG_MODE_APK) {
				final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
				value = prefs.getBoolean("sfm", false);
			} else if (prefsMode == PG_MODE_SP) {
				final CacheJsonStore prefs = getPrefs();
				value = prefs.getBoolean("sfm", false);
			}
		}
		return value;
	}

	/**
	 * This returns RS_UNKNOWN when nothing is stored. In the modes that call getInt(default, key)
	 * the default comes first, in mode 2 it comes last.
	 */
	public static int getRunState(final Context context) {
		int rs = RS_UNKNOWN;
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			rs = ps.getInt(RS_UNKNOWN, "rs");
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			rs = prefs.getInt("rs", RS_UNKNOWN);
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs = getPrefs();
			rs = prefs.getInt(RS_UNKNOWN, "rs");
		}
		return rs;
	}

	// true if the node is clickable itself or sits inside a scrollable container
	public static boolean isNodeTappable(final AccessibilityNodeInfo nodeInfo) {
		if (!nodeInfo.isEnabled()) {
			return false;
		}
		if (nodeInfo.isClickable()) {
			return true;
		}
		// Only two levels up are checked. A text node whose parent or grandparent is a list counts
		// as tappable, but one nested three levels below the list does not.
		final AccessibilityNodeInfo parent = nodeInfo.getParent();
		if (parent != null) {
			if (isScrollableContainer(parent)) {
				return true;
			}
			final AccessibilityNodeInfo grandParent = parent.getParent();
			if (grandParent != null && isScrollableContainer(grandParent)) {
				return true;
			}
		}
		return false;
	}

	public static String getEventTypeName(final int eventType) {
		if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
			return "TYPE_WINDOW_STATE_CHANGED";
		}
		if (eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
			return "TYPE_VIEW_SCROLLED";
		}
		if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
			return "TYPE_VIEW_CLICKED";
		}
		if (eventType == AccessibilityEvent.TYPE_WINDOWS_CHANGED) {
			return "TYPE_WINDOWS_CHANGED";
		}
		if (eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
			return "TYPE_WINDOW_CONTENT_CHANGED";
		}
		return MessageFormatter.wrapInt("TYPE_UNKNOWN(", eventType, ")");
	}

	/**
	 * The tree is walked depth-first and one StringBuilder is reused for every line. A child that
	 * cannot be fetched is logged as "[i]null", where i is its position in its parent and not its
	 * depth.
	 */
	public static void dumpNodeTree(final Context context, final AccessibilityNodeInfo parent, final StringBuilder sb) {
		final int cnt = parent.getChildCount();
		for (int i = 0; i < cnt; i++) {
			final AccessibilityNodeInfo ni = NodeFinder.getChild(parent, i);
			if (ni == null) {
				sb.setLength(0);
				sb.append('[');
				sb.append(i);
				sb.append("]null");
				CalcLog.log(context, sb.toString());
			} else {
				dumpNode(context, i, ni, sb);
				if (ni.getChildCount() > 0) {
					dumpNodeTree(context, ni, sb);
				}
			}
		}
	}

	/**
	 * This reads "ea", which setEnable writes. handleAccessibilityEvent treats it as the master
	 * switch, and getRootNode and findNodeWithRetry stop retrying when it is false.
	 */
	public static boolean getEnable(final Context context) {
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			return ps.getBoolean("ea", false);
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			return prefs.getBoolean("ea", false);
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs = getPrefs();
			return prefs.getBoolean("ea", false);
		}
		return false;
	}

	/**
	 * Storage is written only when the command changes, so a new useBgBatch value passed with an
	 * unchanged command is dropped. useBgBatch is kept only when BatchTaskerUtils reports it
	 * enabled. Any command other than CMD_NONE also enables the service, sets RS_STARTING and
	 * clears the error; that RS_STARTING is what makes the next event set up the per-run flags.
	 */
	public static void setCmd(final Context context, final int cmd, boolean useBgBatch) {
		final int origCmd = getCmd(context);
		CalcLog.log(context, "acs srvc: " + getCmdName(origCmd) + " -> " + getCmdName(cmd) + " for " + getTargetPkg(context)
			+ ", use BgBatchTasker: " + useBgBatch);
		useBgBatch = useBgBatch && BatchTaskerUtils.isEnabled(context);
		if (cmd != origCmd) {
			updatePrefsMode();
			if (prefsMode == PG_MODE_ACTIVITY) {
				final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
				final StatsEditor editor = new StatsEditor(ps);
				editor.putInt(cmd, "cmd");
				editor.putBoolean("ubbbts", useBgBatch);
				editor.apply();
			} else if (prefsMode == PG_MODE_APK) {
				final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
				final MultiTypeHolder4 editor = new MultiTypeHolder4(prefs);
				editor.putInt(cmd, "cmd");
				editor.putBoolean("ubbbts", useBgBatch);
				editor.commitEdits();
			} else if (prefsMode == PG_MODE_SP) {
				final CacheJsonStore prefs = getPrefs();
				final StatsEditor editor = new StatsEditor(prefs);
				editor.putInt(cmd, "cmd");
				editor.putBoolean("ubbbts", useBgBatch);
				editor.persist(true);
			}
		}
		if (cmd != CMD_NONE) {
			// These checks only add log lines and never change the run.
			if (debugLog && context instanceof Activity) {
				final Activity activity = (Activity) context;
				if (activity.isInMultiWindowMode()) {
					CalcLog.log(context, "** acs srvc: run in multi-window mode!");
				}
				if (activity.isInPictureInPictureMode()) {
					CalcLog.log(context, "** acs srvc: run in picture-in-picture mode!");
				}
			}
			setEnable(context, true);
			setRunState(context, RS_STARTING);
			setError(context, null, false);
		}
	}

	/**
	 * This returns null when no error is stored, which is the case after setError is given empty
	 * or null text.
	 */
	public static String getError(final Context context) {
		String error = null;
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			error = ps.getString("err", null);
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			error = prefs.getString("err");
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs = getPrefs();
			error = prefs.getString("err");
		}
		return error;
	}

	/**
	 * Locks the screen at its current rotation and saves what is needed to undo it. Nothing
	 * happens without the WRITE_SETTINGS permission or when auto-rotate is already off, so "dr" is
	 * only ever saved as 1. "ur" keeps the previous user_rotation, or -1 when it is unset or
	 * cannot be read.
	 */
	public static void saveRotationSettings(final ContextWrapper context) {
		if (!ScreenUtils.hasAllPermissions(context, android.Manifest.permission.WRITE_SETTINGS)) {
			return;
		}
		final ContentResolver resolver = context.getContentResolver();
		final int defaultRotation = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) != 0 ? 1 : 0;
		if (defaultRotation == 0) {
			// not auto
			return;
		}
		int rotation;
		try {
			rotation = Settings.System.getInt(resolver, "user_rotation");
		} catch (final Settings.SettingNotFoundException e) {
			rotation = -1;
		} catch (final Exception e) {
			EncoderBase.logError("get USER_ROTATION", e);
			rotation = -1;
		}
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			final StatsEditor ed = new StatsEditor(ps);
			ed.putInt(rotation, "ur");
			ed.putInt(defaultRotation, "dr");
			ed.apply();
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs2 = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			final MultiTypeHolder4 ed = new MultiTypeHolder4(prefs2);
			ed.putInt(rotation, "ur");
			ed.putInt(defaultRotation, "dr");
			ed.commitEdits();
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs2 = getPrefs();
			final StatsEditor ed = new StatsEditor(prefs2);
			ed.putInt(rotation, "ur");
			ed.putInt(defaultRotation, "dr");
			ed.persist(true);
		}
		// user_rotation is set to the rotation now on screen before auto-rotate is turned off, so
		// the locked rotation matches what the user sees; each write fails on its own without
		// stopping the other.
		try {
			final int displayRotation = ScreenUtils.getDefaultDisplay(context).getRotation();
			Settings.System.putInt(resolver, "user_rotation", displayRotation);
			CalcLog.log(context, "acs: set USER_ROTATION to ".concat(ScreenUtils.rotationToString(displayRotation)));
		} catch (final Exception e) {
			EncoderBase.logError("set USER_ROTATION", e);
		}
		try {
			Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
			CalcLog.log(context, "acs: disable ACCELEROMETER_ROTATION");
		} catch (final Exception e) {
			EncoderBase.logError("set ACCELEROMETER_ROTATION", e);
		}
	}

	/**
	 * An index of -1 marks the top node, and its package is logged too. A null node is reported
	 * through EncoderBase.logError instead of being dumped.
	 */
	public static void dumpNode(final Context context, final int index, final AccessibilityNodeInfo node, final StringBuilder sb) {
		if (node == null) {
			final Throwable e = new Exception("LAN: ni is null");
			EncoderBase.logError(e.getMessage(), e);
			return;
		}
		if (index < 0) {
			CalcLog.log(context, "acs: top node: " + node.getPackageName());
		}
		sb.setLength(0);
		sb.append('[').append(index).append(']');
		sb.append(node.getViewIdResourceName());
		sb.append(", ");
		sb.append(node.getText());
		if (node.getContentDescription() != null) {
			sb.append('[').append(node.getContentDescription()).append(']');
		}
		sb.append(", ").append(node.getClassName());
		if (node.isEnabled()) {
			sb.append(", enabled");
		}
		if (node.isSelected()) {
			sb.append(", selected");
		}
		if (node.isChecked()) {
			sb.append(", checked");
		}
		if (node.isCheckable()) {
			sb.append(", checkable");
		}
		if (node.isFocused()) {
			sb.append(", focused");
		}
		if (node.isFocusable()) {
			sb.append(", focusable");
		}
		if (node.isClickable()) {
			sb.append(", clickable");
		}
		if (node.isLongClickable()) {
			sb.append(", long-clickable");
		}
		if (node.isScrollable()) {
			sb.append(", scrollable");
		}
		// isAccessibilityDataSensitive exists only from API 34, hence the guard before the call.
		if (BuildChecker.isAtLeastApi34() && node.isAccessibilityDataSensitive()) {
			sb.append(", accessibilityDataSensitive");
		}
		sb.append(", ").append(node.getChildCount()).append(" child");
		final Rect rc = new Rect();
		node.getBoundsInScreen(rc);
		sb.append(", rc=").append(rc.toShortString());
		CalcLog.log(context, sb.toString());
	}

	public static String getRunStateName(final int rs) {
		final String text;
		if (rs == RS_UNKNOWN) {
			text = "RS_UNKNOWN";
		} else if (rs == RS_STARTING) {
			text = "RS_STARTING";
		} else if (rs == RS_RUNNING) {
			text = "RS_RUNNING";
		} else if (rs == RS_FINISHED_SUCCESS) {
			text = "RS_FINISHED_SUCCESS";
		} else if (rs == RS_FINISHED_FAILED) {
			text = "RS_FINISHED_FAILED";
		} else {
			text = MessageFormatter.wrapInt("RS_UNKNOWN(", rs, ")");
		}
		return text;
	}

	/**
	 * The enable flag is written and ACTION_ENABLE_CHANGED with extra "se" is always broadcast,
	 * even when the value is unchanged; initService registers the receiver for this action.
	 */
	public static void setEnable(final Context context, final boolean se) {
		CalcLog.log(context, "acs: set ".concat(se ? "enabled" : "disabled"));
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			final StatsEditor editor = new StatsEditor(ps);
			editor.putBoolean("ea", se);
			editor.apply();
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			final MultiTypeHolder4 editor = new MultiTypeHolder4(prefs);
			editor.putBoolean("ea", se);
			editor.commitEdits();
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs = getPrefs();
			final StatsEditor editor = new StatsEditor(prefs);
			editor.putBoolean("ea", se);
			editor.persist(true);
		}
		WidgetLayoutUtils.sendBroadcastSafely(context, new Intent(ACTION_ENABLE_CHANGED)
			.setPackage(context.getPackageName())
			.putExtra("se", se));
	}

	/**
	 * A null package removes the key, so getTargetPkg then returns null and log lines and
	 * broadcasts carry no target.
	 */
	public static void setTargetPkg(final ContextWrapper context, final String pkg) {
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			final StatsEditor editor = new StatsEditor(ps);
			if (pkg == null) {
				editor.remove("pkg");
			} else {
				editor.putString("pkg", pkg);
			}
			editor.apply();
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			final MultiTypeHolder4 editor = new MultiTypeHolder4(prefs);
			if (pkg == null) {
				editor.removeKey("pkg");
			} else {
				editor.putString("pkg", pkg);
			}
			editor.commitEdits();
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs = getPrefs();
			final StatsEditor editor = new StatsEditor(prefs);
			if (pkg == null) {
				editor.remove("pkg");
			} else {
				editor.putStringValueFirst(pkg, "pkg");
			}
			editor.persist(true);
		}
	}

	/**
	 * Class names are compared exactly, so a subclass with its own name does not count; the loop
	 * bound 4 matches the array length.
	 */
	public static boolean isScrollableContainer(final AccessibilityNodeInfo nodeInfo) {
		final String[] classNames = {ListView.class.getName(), GridView.class.getName(), ScrollView.class.getName(),
			RecyclerView.class.getName()};
		final CharSequence className = nodeInfo.getClassName();
		for (int i = 0; i < 4; i++) {
			if (AppUtils4.contentEquals(className, classNames[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Empty or null text removes both "err" and "cu". Any other text stores the message along with
	 * the finished flag under "cu".
	 */
	public static void setError(final Context context, final String error, final boolean finished) {
		if (error != null) {
			CalcLog.log(context, "acs srvc: error, ".concat(error));
		}
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			final StatsEditor editor = new StatsEditor(ps);
			if (TextUtils.isEmpty(error)) {
				editor.remove("err");
				editor.remove("cu");
			} else {
				editor.putString("err", error);
				editor.putBoolean("cu", finished);
			}
			editor.apply();
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			final MultiTypeHolder4 editor = new MultiTypeHolder4(prefs);
			if (TextUtils.isEmpty(error)) {
				editor.removeKey("err");
				editor.removeKey("cu");
			} else {
				editor.putString("err", error);
				editor.putBoolean("cu", finished);
			}
			editor.commitEdits();
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs = getPrefs();
			final StatsEditor editor = new StatsEditor(prefs);
			if (TextUtils.isEmpty(error)) {
				editor.remove("err");
				editor.remove("cu");
			} else {
				editor.putStringValueFirst(error, "err");
				editor.putBoolean("cu", finished);
			}
			editor.persist(true);
		}
	}

	// builds a "(a|b|...)" regex; parts without '*' are quoted
	public static String joinPatterns(final String... succ) {
		// Nulls, empty strings and repeated strings are skipped. For example ("a.b", null, "a.b",
		// "x.*") gives "(\Qa.b\E|x.*)", and input where every string is skipped gives "()", which
		// the force-stop step checks for.
		final PackageNameSet hs = new PackageNameSet(null);
		final StringBuilder sb = new StringBuilder("(");
		int idx = 0;
		for (final String s : succ) {
			if (s == null || s.isEmpty() || hs.containsValue(s)) {
				continue;
			}
			if (idx >= 1) {
				sb.append('|');
			}
			sb.append(s.contains("*") ? s : Pattern.quote(s));
			idx++;
			hs.add(s);
		}
		return sb.append(')').toString();
	}

	public static String getWindowTypeName(final int type) {
		switch (type) {
		case AccessibilityWindowInfo.TYPE_APPLICATION:
			return "TYPE_APPLICATION";
		case AccessibilityWindowInfo.TYPE_INPUT_METHOD:
			return "TYPE_INPUT_METHOD";
		case AccessibilityWindowInfo.TYPE_SYSTEM:
			return "TYPE_SYSTEM";
		case AccessibilityWindowInfo.TYPE_ACCESSIBILITY_OVERLAY:
			return "TYPE_ACCESSIBILITY_OVERLAY";
		case AccessibilityWindowInfo.TYPE_SPLIT_SCREEN_DIVIDER:
			return "TYPE_SPLIT_SCREEN_DIVIDER";
		case AccessibilityWindowInfo.TYPE_MAGNIFICATION_OVERLAY:
			return "TYPE_MAGNIFICATION_OVERLAY";
		default:
			return MessageFormatter.wrapInt("unknown(", type, ")");
		}
	}

	/**
	 * Storage is written only when the state changes. When called on the service itself,
	 * RS_RUNNING applies the run's event throttle through setWaitDelay; any other new state except
	 * RS_STARTING sets the notification timeout back to 300 or 1000 ms on SDK below 33.
	 */
	public static void setRunState(final Context context, final int rs) {
		final int orig = getRunState(context);
		CalcLog.log(context, MessageFormatter.startBuilder("acs srvc: ", getCmdName(getCmd(context)), ": ")
			.append(getRunStateName(orig)).append(" -> ").append(getRunStateName(rs))
			.append(" for ").append(getTargetPkg(context)).toString());
		if (orig != rs) {
			updatePrefsMode();
			if (prefsMode == PG_MODE_ACTIVITY) {
				final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
				final StatsEditor editor = new StatsEditor(ps);
				editor.putInt(rs, "rs");
				editor.apply();
			} else if (prefsMode == PG_MODE_APK) {
				final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
				final MultiTypeHolder4 editor = new MultiTypeHolder4(prefs);
				editor.putInt(rs, "rs");
				editor.commitEdits();
			} else if (prefsMode == PG_MODE_SP) {
				final CacheJsonStore prefs = getPrefs();
				final StatsEditor editor = new StatsEditor(prefs);
				editor.putInt(rs, "rs");
				editor.persist(true);
			}
			if (context instanceof AutoAccessSrvc) {
				final AutoAccessSrvc srvc = (AutoAccessSrvc) context;
				if (rs == RS_RUNNING) {
					srvc.setWaitDelay(superFast);
					return;
				}
				if (rs != RS_STARTING && Build.VERSION.SDK_INT < 33) {
					srvc.updateServiceInfo(superFast ? 300L : 1000L);
				}
			}
		}
	}

	// false if any child of the node is not available yet
	public static boolean areChildrenReady(final AccessibilityNodeInfo nodeInfo) {
		if (nodeInfo == null) {
			return false;
		}
		final int cnt = nodeInfo.getChildCount();
		for (int i = 0; i < cnt; i++) {
			if (NodeFinder.getChild(nodeInfo, i) == null) {
				return false;
			}
		}
		return true;
	}

	public static String describeNode(final AccessibilityNodeInfo nodeInfo) {
		if (nodeInfo == null) {
			return "GNCIALFL: ni is null";
		}
		final String textDesc = nodeInfo.getText() + "[" + nodeInfo.getContentDescription() + "]";
		return nodeInfo.getViewIdResourceName() + "(" + textDesc + "), " + nodeInfo.getClassName()
			+ "[" + SemanticsUtils.getIndexInParent(nodeInfo) + "]";
	}

	public static void setSfm(final Context context, final boolean value) {
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			final StatsEditor editor = new StatsEditor(ps);
			editor.putBoolean("sfm", value);
			editor.apply();
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			final MultiTypeHolder4 editor = new MultiTypeHolder4(prefs);
			editor.putBoolean("sfm", value);
			editor.commitEdits();
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs = getPrefs();
			final StatsEditor editor = new StatsEditor(prefs);
			editor.putBoolean("sfm", value);
			editor.persist(true);
		}
	}

	/**
	 * An exception from refresh() counts as a failed refresh, so callers only ever see true or
	 * false.
	 */
	public static boolean refreshNode(final Context context, final AccessibilityNodeInfo nodeInfo) {
		boolean refreshed = false;
		try {
			refreshed = nodeInfo.refresh();
		} catch (final Exception e) {
		}
		if (refreshed) {
			return true;
		}
		if (debugLog) {
			CalcLog.log(context, "acs: failed to refresh node info");
		}
		return false;
	}

	/**
	 * Ends a run from outside the event flow: it stores an error from this app's string resource
	 * with the finished flag, sets the failed state and clears the command. The finished broadcast
	 * is then sent with success false and cover true.
	 */
	public static void cancelRun(final ContextWrapper context) {
		setError(context, context.getString(2131886427), true);
		setRunState(context, RS_FINISHED_FAILED);
		setCmd(context, CMD_NONE, isTurboPrefOn(context));
		sendActionFinished(context, false, true);
	}

	public static CacheJsonStore getPrefs() {
		return StorageRegistry.INSTANCE.getOrCreate("acs");
	}

	public static int getCmd(final Context context) {
		int cmd = CMD_NONE;
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			cmd = ps.getInt(CMD_NONE, "cmd");
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			cmd = prefs.getInt("cmd", CMD_NONE);
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs = getPrefs();
			cmd = prefs.getInt(CMD_NONE, "cmd");
		}
		return cmd;
	}

	/**
	 * A run still in progress, or one never started, reports false here.
	 */
	public static boolean isRunFinishedSuccess(final ContextWrapper context) {
		final int rs = getRunState(context);
		return rs == RS_FINISHED_SUCCESS;
	}

	/**
	 * A null root is logged and nothing more is done. Otherwise the root is logged with index -1
	 * and then every descendant in turn.
	 */
	public static void dumpTree(final Context context, final AccessibilityNodeInfo root) {
		if (root == null) {
			CalcLog.log(context, "acs: niTop is null");
			return;
		}
		final StringBuilder sb = new StringBuilder();
		dumpNode(context, -1, root, sb);
		if (root.getChildCount() > 0) {
			dumpNodeTree(context, root, sb);
		}
	}

	/**
	 * Undoes saveRotationSettings. A "dr" of -1 means nothing was saved. Otherwise auto-rotate is
	 * set back, which always means on since only 1 is saved, and user_rotation is restored when it
	 * was recorded. Both keys are then reset to -1, so a second call changes nothing.
	 */
	public static void restoreRotationSettings(final ContextWrapper context) {
		if (!ScreenUtils.hasAllPermissions(context, android.Manifest.permission.WRITE_SETTINGS)) {
			return;
		}
		int userRotation, defaultRotation;
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader prefs = MultiProcessPreferencesManager.getSettings(context, "acs");
			userRotation = prefs.getInt(-1, "ur");
			defaultRotation = prefs.getInt(-1, "dr");
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs2 = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			userRotation = prefs2.getInt("ur", -1);
			defaultRotation = prefs2.getInt("dr", -1);
		} else if (prefsMode == PG_MODE_SP) {
			final KeyValueStore prefs2 = getPrefs();
			userRotation = prefs2.getInt(-1, "ur");
			defaultRotation = prefs2.getInt(-1, "dr");
		} else {
			defaultRotation = -1;
			userRotation = -1;
		}
		if (defaultRotation == -1) {
			// not saved
			return;
		}
		final ContentResolver resolver = context.getContentResolver();
		try {
			Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, defaultRotation == 1 ? 1 : 0);
			CalcLog.log(context, "acs: restore ACCELEROMETER_ROTATION to ".concat(defaultRotation == 0 ? "LOCK" : "AUTO"));
		} catch (final Exception e) {
			EncoderBase.logError("restore ACCELEROMETER_ROTATION", e);
		}
		if (userRotation >= 0) {
			try {
				Settings.System.putInt(resolver, "user_rotation", userRotation);
				CalcLog.log(context, "acs: restore USER_ROTATION to ".concat(ScreenUtils.rotationToString(userRotation)));
			} catch (final Exception e) {
				EncoderBase.logError("restore USER_ROTATION", e);
			}
		}
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader prefs = MultiProcessPreferencesManager.getSettings(context, "acs");
			final StatsEditor ed = new StatsEditor(prefs);
			ed.putInt(-1, "ur");
			ed.putInt(-1, "dr");
			ed.apply();
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs2 = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			final MultiTypeHolder4 ed = new MultiTypeHolder4(prefs2);
			ed.putInt(-1, "ur");
			ed.putInt(-1, "dr");
			ed.commitEdits();
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs2 = getPrefs();
			final StatsEditor ed = new StatsEditor(prefs2);
			ed.putInt(-1, "ur");
			ed.putInt(-1, "dr");
			ed.persist(true);
		}
	}

	public static String getCmdName(final int cmd) {
		final String text;
		if (cmd == CMD_NONE) {
			text = "CMD_NONE";
		} else if (cmd == CMD_CLEAR_CACHE_BTN) {
			text = "CMD_CLEAR_CACHE_BTN";
		} else if (cmd == CMD_CLEAR_ALL_CACHE) {
			text = "CMD_CLEAR_ALL_CACHE";
		} else if (cmd == CMD_ADOPTABLE_MOVE_APP_TO_SD) {
			text = "CMD_ADOPTABLE_MOVE_APP_TO_SD";
		} else if (cmd == CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL) {
			text = "CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL";
		} else if (cmd == CMD_FORCE_STOP_APP) {
			text = "CMD_FORCE_STOP_APP";
		} else {
			text = MessageFormatter.wrapInt("CMD_UNKNOWN(", cmd, ")");
		}
		return text;
	}

	/**
	 * Descendants are visited in pre-order and every scrollable node is added, including ones
	 * nested inside other scrollables. An outer list therefore comes before its inner lists, and
	 * children that cannot be fetched are skipped.
	 */
	public static void collectScrollables(final AccessibilityNodeInfo parent, final LinkedList result) {
		final int cnt = parent.getChildCount();
		for (int i = 0; i < cnt; i++) {
			final AccessibilityNodeInfo ni = NodeFinder.getChild(parent, i);
			if (ni == null) {
				continue;
			}
			if (ni.isScrollable()) {
				result.add(ni);
			}
			if (ni.getChildCount() > 0) {
				collectScrollables(ni, result);
			}
		}
	}

	/**
	 * A feedback mask of -1 asks for services of every feedback type. The service id may be in the
	 * long or the short component form, so both are compared; any failure is logged and gives
	 * false.
	 */
	public static boolean isAccEnabled(final ContextWrapper context) {
		final ComponentName cn = new ComponentName(context, AutoAccessSrvc.class);
		final String flat1 = cn.flattenToString();
		final String flat2 = cn.flattenToShortString();
		try {
			final AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
			final List<AccessibilityServiceInfo> srvcInfoList = am.getEnabledAccessibilityServiceList(-1);
			for (final AccessibilityServiceInfo srvcInfo : srvcInfoList) {
				final String id = srvcInfo.getId();
				if (flat1.equals(id) || flat2.equals(id)) {
					return true;
				}
			}
		} catch (final Throwable e) {
			EncoderBase.logError("is accessibility enabled", e);
		}
		return false;
	}

	public static String getTargetPkg(final Context context) {
		String targetPkg = null;
		updatePrefsMode();
		if (prefsMode == PG_MODE_ACTIVITY) {
			final PreferenceReader ps = MultiProcessPreferencesManager.getSettings(context, "acs");
			targetPkg = ps.getString("pkg", null);
		} else if (prefsMode == PG_MODE_APK) {
			final MultiProcessPreferences prefs = MultiProcessPreferencesManager.getPreferenceManager(context, "acs");
			targetPkg = prefs.getString("pkg");
		} else if (prefsMode == PG_MODE_SP) {
			final CacheJsonStore prefs = getPrefs();
			targetPkg = prefs.getString("pkg");
		}
		return targetPkg;
	}

	@Override
	public final void attachBaseContext(final Context newBase) {
		try {
			Context base = ContextUnwrapper.unwrap(newBase);
			if (base == null) {
				base = newBase;
			}
			if (base instanceof ContextWrapper) {
				final ContextWrapper cw = (ContextWrapper) base;
				base = cw.getBaseContext();
			}
			super.attachBaseContext(base);
		} catch (final Throwable e) {
			super.attachBaseContext(newBase);
		}
	}

	@Override
	public final void onAccessibilityEvent(final AccessibilityEvent event) {
		try {
			handleAccessibilityEvent(event);
		} catch (final Throwable e) {
			EncoderBase.logError("onAccessibilityEvent", e);
		}
	}

	@Override
	public final void onCreate() {
		try {
			initService();
		} catch (final Throwable e) {
			EncoderBase.logError("onCreate", e);
		}
	}

	@Override
	public final void onDestroy() {
		WidgetLayoutUtils.unregisterReceiverSafely(this, receiver);
		try {
			CalcLog.log(this, "acs srvc: destroyed");
			final Handler h = handler;
			if (h != null) {
				h.removeCallbacksAndMessages(null);
				handler.getLooper().quit();
			}
		} catch (final Throwable e) {
			EncoderBase.logError("onDestroy", e);
		}
		super.onDestroy();
	}

	@Override
	public final void onInterrupt() {
		try {
			CalcLog.log(this, "acs srvc: interrupted");
		} catch (final Throwable e) {
			EncoderBase.logError("onInterrupt", e);
		}
	}

	@Override
	public final void onServiceConnected() {
		try {
			CalcLog.log(this, "acs srvc: connected");
			removeAllMsgs();
			setCmd(this, CMD_NONE, false);
			setEnable(this, false);
			setRunState(this, RS_UNKNOWN);
		} catch (final Throwable e) {
			EncoderBase.logError("onServiceConnected", e);
		}
		super.onServiceConnected();
	}

	@Override
	public final boolean onUnbind(final Intent intent) {
		try {
			CalcLog.log(this, "acs srvc: unbind, it="
				+ (intent == null ? "null" : intent.toString()));
		} catch (final Throwable e) {
			EncoderBase.logError("onUnbind", e);
		}
		return super.onUnbind(intent);
	}

	public final void pressDpadDown() {
		if (performGlobalAction(GLOBAL_ACTION_DPAD_DOWN)) {
			if (debugLog) {
				CalcLog.log(this, "acs: perform DpadDown action okay");
			}
			return;
		}
		CalcLog.log(this, "acs: failed to perform DpadDown action!");
	}

	/**
	 * Returns a refreshed root of the active settings window, or null. The first pause is skipped
	 * on API 34+ for the two vendors checked, and sleepIfAllowed also skips it in superFast mode.
	 * Each try gives 1 for success, 0 to give up at once (no event, or the service is disabled),
	 * -1 when the refresh failed or -2 when there is no root; only -1 and -2 lead to another try.
	 */
	public final AccessibilityNodeInfo findNodeWithRetry(final int delayMs1st, final String debugText) {
		if (!BuildChecker.isAtLeastApi34() || !BuildChecker.isHuawei() && !BuildChecker.isOppo()) {
			sleepIfAllowed(delayMs1st, true);
		}
		// This single slot carries the candidate root from the checks to the return.
		final Object[] arrayOfObject = new Object[1];
		for (int i = 1; i <= ACCESS_RETRY_CNT; i++) {
			final int result;
			if (currentEvent == null) {
				CalcLog.log(this, "acs: " + debugText + ": event is null!");
				arrayOfObject[0] = null;
				result = 0;
			} else if (getEnable(this)) {
				final AccessibilityNodeInfo niActWnd = getRootNode();
				if (niActWnd == null) {
					CalcLog.log(this, "acs: " + debugText + ": root node of active wnd is null!");
					refreshWindows();
					arrayOfObject[0] = null;
					result = -2;
				} else if (!refreshNode(this, niActWnd)) {
					if (debugLog) {
						CalcLog.log(this, MessageFormatter.startBuilder("acs: ", debugText, ": failed to refresh root node of active wnd, type=")
							.append(getEventTypeName(currentEvent.getEventType()))
							.append(", should try again!")
							.toString());
					}
					arrayOfObject[0] = null;
					result = -1;
				} else {
					arrayOfObject[0] = niActWnd;
					result = 1;
				}
			} else {
				CalcLog.log(this, "acs: " + debugText + ": _IsEnabled() is false!");
				arrayOfObject[0] = null;
				result = 0;
			}
			if (result == 1) {
				return (AccessibilityNodeInfo) arrayOfObject[0];
			}
			if (result != -1 && result != -2) {
				return null;
			}
			if (debugLog) {
				CalcLog.log(this, "acs: " + debugText + ": => wait 200 ms and try again, try: " + i + "/" + ACCESS_RETRY_CNT);
			}
			sleepWithProgress(ACCESS_RETRY_DELAY);
		}
		return null;
	}

	/**
	 * Looks for the positive button of a dialog, first by the two resource id patterns and then,
	 * on API 34+, by any id with a localized OK label. reportNotFound only decides whether a
	 * failed search stores an error; failures to set up the search always store one.
	 */
	public final AccessibilityNodeInfo findAlertDialogOkBtn(final boolean reportNotFound) {
		String error;
		if (initTopNode("_InitForAlertDialogOkBtnV1")) {
			index = -1;
			targetIdPattern = null;
			targetLabel = null;
			targetClassName = null;
			if (topNode.getChildCount() > 0) {
				// Both patterns contain '*', so joinPatterns leaves them as regexes instead of
				// quoting them.
				targetIdPattern = joinPatterns(".*:id/button1", ".*:id/btn_positive");
			}
			if (targetIdPattern != null) {
				if (debugLog) {
					debugStep = "init alert ok btn";
				}
				waitAndRefind(this, topNode, 1000, false);
				viewLabelMatchFlag = 0;
				findViewClickable = true;
				returnParentIfClickable = true;
				returnOlderSibling = false;
				final NodeFinder finder = NodeFinder.create(this, callbackCount, topNode, index,
					targetIdPattern, targetLabel, targetClassName, 0, true, true, false);
				findFromFirst = true;
				final AccessibilityNodeInfo nodeInfo = finder.findAlt();
				if (nodeInfo != null) {
					return nodeInfo;
				}
				if (BuildChecker.isAtLeastApi34()) {
					if (!initTopNode("_InitForAlertDialogOkBtnV2")) {
						setError(this, "Failed to init alert ok button", false);
						return null;
					}
					index = -1;
					targetIdPattern = null;
					targetLabel = null;
					targetClassName = null;
					if (topNode.getChildCount() > 0) {
						targetIdPattern = "_any_";
						// The label is looked up as "okay", then "dlg_ok", then "ok", and the
						// first one found is used.
						String okText = findStringRes(this, currentEvent, "okay");
						targetLabel = okText;
						if (okText == null) {
							okText = findStringRes(this, currentEvent, "dlg_ok");
							targetLabel = okText;
						}
						if (okText == null) {
							targetLabel = findStringRes(this, currentEvent, "ok");
						}
					}
					if (targetLabel == null) {
						setError(this, "Failed to init alert ok button", false);
						return null;
					}
					if (debugLog) {
						debugStep = "init alert ok btn";
					}
					waitAndRefind(this, topNode, 1000, false);
					viewLabelMatchFlag = 0;
					findViewClickable = true;
					returnParentIfClickable = true;
					returnOlderSibling = false;
					final NodeFinder finder2 = NodeFinder.create(this, callbackCount, topNode, index,
						targetIdPattern, targetLabel, targetClassName, 0, true, true, false);
					findFromFirst = true;
					final AccessibilityNodeInfo nodeInfo2 = finder2.findAlt();
					if (nodeInfo2 != null) {
						return nodeInfo2;
					}
				}
				// Clear-all calls this with false at step 2, where the dialog may not be shown
				// yet, so a miss there stores no error.
				if (!reportNotFound) {
					return null;
				}
				error = "Failed to find alert ok button";
			} else {
				error = "Failed to init alert ok button";
			}
		} else {
			error = "Failed to init alert ok button";
		}
		setError(this, error, false);
		return null;
	}

	/**
	 * Finds a string resource by name, searching in order: the event's package and class, or that
	 * package alone, or the system package when that fails; then settingsPkg when the event is not
	 * from a target package; then the platform settings package unless it is already covered; and
	 * finally the system package. It returns null when none of them has a non-empty value.
	 */
	public final String findStringRes(final Context context, final AccessibilityEvent event, final String name) {
		final CharSequence charSequencePkgName = event.getPackageName();
		final CharSequence charSequenceClsName = event.getClassName();
		if (TextUtils.isEmpty(charSequencePkgName)) {
			CalcLog.log(context, "acs: pkg name is null when get string res for ".concat(name));
			return null;
		}
		final ResourceDumper dumper = new ResourceDumper();
		if (!TextUtils.isEmpty(charSequenceClsName)) {
			final String pkgName = charSequencePkgName.toString();
			final String clsName = charSequenceClsName.toString();
			try {
				dumper.pkgName = pkgName;
				dumper.clsName = clsName;
				dumper.resources = ResourceDumper.loadResources(context, pkgName, clsName);
				if (dumper.verbose) {
					CalcLog.log(context, "acs: locales of " + pkgName + "/" + clsName + " is "
						+ dumper.resources.getConfiguration().getLocales());
				}
			} catch (final Throwable e) {
				// When loading resources for the package and class fails, the package alone and
				// then the system package are tried before giving up.
				if (!dumper.setPkg(context, charSequencePkgName.toString()) && !dumper.setSysPkg()) {
					if (debugLog) {
						CalcLog.log(context, "acs: failed to init sys pkg when get string res for ".concat(name));
					}
					return null;
				}
			}
		} else if (!dumper.setPkg(context, charSequencePkgName.toString()) && !dumper.setSysPkg()) {
			if (debugLog) {
				CalcLog.log(context, "acs: failed to init sys pkg when get string res for ".concat(name));
			}
			return null;
		}
		String resText = dumper.getStringByName(name);
		if (TextUtils.isEmpty(resText) && !isTargetPackage(charSequencePkgName)) {
			if (!dumper.setPkg(context, settingsPkg)) {
				if (debugLog) {
					CalcLog.log(context, "acs: failed to init settings pkg when get string res for ".concat(name));
				}
				return null;
			}
			resText = dumper.getStringByName(name);
		}
		// This step is skipped when settingsPkg or the event package is already the platform
		// settings package, since that source was searched above.
		if (TextUtils.isEmpty(resText) && !settingsPkg.equals("com.android.settings")
			&& !"com.android.settings".equals(charSequencePkgName.toString())) {
			if (!dumper.setPkg(context, "com.android.settings")) {
				if (debugLog) {
					CalcLog.log(context, "acs: failed to init settings pkg when get string res for ".concat(name));
				}
				return null;
			}
			resText = dumper.getStringByName(name);
		}
		if (TextUtils.isEmpty(resText) && dumper.setSysPkg()) {
			resText = dumper.getStringByName(name);
		}
		if (TextUtils.isEmpty(resText)) {
			final StringBuilder sb = new StringBuilder("acs: ");
			sb.append(dumper.pkgName);
			sb.append("/");
			HashUtils.appendAll(sb, dumper.clsName, " R.string.", name, " resource not found, ");
			CalcLog.log(context, sb.append((Object) charSequencePkgName).append("/").append((Object) charSequenceClsName).toString());
		}
		// an empty string counts as not found
		return resText == null || resText.length() != 0 ? resText : null;
	}

	/**
	 * Sets up the search for the app's storage entry. Each platform branch picks a second resource
	 * name, and one branch adds four more. Labels that are found and distinct are collected: a
	 * single label is passed as it is, and several are joined by joinPatterns into a quoted
	 * alternation.
	 */
	public final boolean initStorageItem() {
		if (!initTopNode("InitForStorageItem_V23")) {
			return false;
		}
		index = -1;
		targetIdPattern = null;
		targetLabel = null;
		targetClassName = null;
		String resName = "storage_settings";
		if (topNode.getChildCount() > 0) {
			if (BuildChecker.isAtLeastApi34()) {
				targetIdPattern = "_any_";
				index = 0;
			} else {
				// On API 34+ any id is accepted and index 0 is searched. Otherwise the title id is
				// used, with a looser suffix pattern when isMiui is set.
				targetIdPattern = isMiui ? ".*title" : "android:id/title";
			}
			String resName2 = "storage_use";
			String resName3 = null, resName4 = null, resName5 = null, resName6 = null;
			if (BuildChecker.isAtLeastOreo()) {
				resName = "storage_settings_for_app";
				if (isMiui) {
					resName2 = "app_manager_details_storage_title";
				} else if (BuildChecker.isHuawei() || BuildChecker.isOppo()) {
					// keeps "storage_use"
				} else if (BuildChecker.isSamsung()) {
					resName2 = "storage_usage";
				} else {
					final String man = Build.MANUFACTURER;
					if ("nubia".equalsIgnoreCase(man)) {
						resName2 = "permgrouplab_storage";
					} else if (BuildChecker.isVivo()) {
						resName2 = "internal_storage";
						resName3 = "storage_settings";
						resName4 = "storage_label";
						resName5 = "memory_settings_title";
						resName6 = "storage_category";
					} else if ("lenovo".equalsIgnoreCase(man)) {
						resName2 = "storage_settings_for_app";
					} else {
						resName2 = "storage_settings";
					}
				}
			} else if (!BuildChecker.isHuawei() && !BuildChecker.isOppo()) {
				resName2 = "storage_settings";
			}
			final String text = findStringRes(this, currentEvent, resName);
			final String text2 = findStringRes(this, currentEvent, resName2);
			final String text3 = resName3 != null ? findStringRes(this, currentEvent, resName3) : null;
			final String text4 = resName4 != null ? findStringRes(this, currentEvent, resName4) : null;
			final String text5 = resName5 != null ? findStringRes(this, currentEvent, resName5) : null;
			final String text6 = resName6 != null ? findStringRes(this, currentEvent, resName6) : null;
			final Set sa = new PackageNameSet(null).newSet();
			if (text != null) {
				sa.add(text);
			}
			if (text2 != null) {
				sa.add(text2);
			}
			if (text3 != null) {
				sa.add(text3);
			}
			if (text4 != null) {
				sa.add(text4);
			}
			if (text5 != null) {
				sa.add(text5);
			}
			if (text6 != null) {
				sa.add(text6);
			}
			final String[] tmp = (String[]) CollectionUtils.toArray((CacheSet) sa, new String[0]);
			targetLabel = tmp.length != 0 ? tmp.length == 1 ? tmp[0] : joinPatterns(tmp) : null;
			// resName now holds the second resource name, so the failure log names that resource.
			resName = resName2;
		}
		if (targetLabel != null) {
			if (debugLog) {
				debugStep = "init storage item";
			}
			waitAndRefind(this, topNode, 500, false);
			return true;
		}
		CalcLog.log(this, "acs: failed to get string res for R.string.".concat(resName));
		return false;
	}

	/**
	 * The timeout is split into 200 ms checks; for example 1000 ms gives 5 checks, 30000 gives 150
	 * and 60000 gives 300. Each check sleeps at least 200 ms, and more when the refresh fails. The
	 * final isEnabled call reports the state even when no check passed.
	 */
	public final boolean waitForEnabled(final AccessibilityNodeInfo nodeInfo, final long enableTimeout) {
		final int maxTry = Math.round(enableTimeout / 200.0F);
		for (int i = 0; i < maxTry; i++) {
			if (waitAndRefind(this, nodeInfo, 200, true)) {
				if (nodeInfo.isEnabled()) {
					return true;
				}
				progressCount++;
			}
		}
		return nodeInfo.isEnabled();
	}

	/**
	 * Does nothing before initService has created the handler.
	 */
	public final void removeMsg(final int msg) {
		if (handler == null) {
			return;
		}
		if (debugLog) {
			CalcLog.log(this, "acs: remove " + getMsgName(msg) + " msg from handler");
		}
		handler.removeMessages(msg);
	}

	// waits up to 1000ms until all children of the top node are available
	public final void waitForTopNode() {
		// At most 10 rounds of 100 ms. Each round follows the event source up to 50 parents only
		// to log whether that root is ready, and then takes the active root as topNode, stopping
		// once all its children can be fetched. getRootNode may add its own waits on top of this.
		if (areChildrenReady(topNode)) {
			return;
		}
		boolean rootOk = false;
		boolean rootChildReady = false;
		for (int i = 1; i <= 10; i++) {
			sleepMs(100);
			final AccessibilityRecord record = currentEvent;
			if (record != null) {
				AccessibilityNodeInfo root = record.getSource();
				if (root != null) {
					refreshNode(this, root);
					// up to 50 parents
					for (int refreshParents = 0; refreshParents < 50; refreshParents++) {
						final AccessibilityNodeInfo parent = root.getParent();
						if (parent == null) {
							break;
						}
						root = parent;
					}
					rootChildReady = areChildrenReady(root);
					if (debugLog) {
						CalcLog.log(this, "acs: niEventSrcRoot node ready=" + rootChildReady);
					}
				} else {
					if (debugLog) {
						CalcLog.log(this, "acs: event source node is null");
					}
					rootChildReady = false;
				}
			} else {
				if (debugLog) {
					CalcLog.log(this, "acs: m_event is null");
				}
				rootChildReady = false;
			}
			final AccessibilityNodeInfo ni = getRootNode();
			if (ni != null) {
				topNode = ni;
				if (areChildrenReady(ni)) {
					rootOk = true;
					CalcLog.log(this, "acs: _Handle_TYPE_VIEW_SCROLLED: top node ready after " + i * 100
						+ "ms wait, niEventSrcRoot node ready=" + rootChildReady);
					break;
				}
			}
		}
		if (!rootOk) {
			CalcLog.log(this, "acs: _Handle_TYPE_VIEW_SCROLLED: top node still not ready after 1000ms wait, niEventSrcRoot node ready="
				+ rootChildReady);
			if (currentEvent != null) {
				CalcLog.log(this, "  => event=" + currentEvent);
				CalcLog.log(this, "  => event source=" + currentEvent.getSource());
			}
		}
	}

	/**
	 * Only logs each window and its root; it changes no state and is called for diagnostics after
	 * a failed lookup.
	 */
	public final void refreshWindows() {
		final List<AccessibilityWindowInfo> wndList = getWindows();
		if (wndList == null) {
			CalcLog.log(this, "acs: getWindows returns null!");
			return;
		}
		int wndIndex = 0;
		for (final AccessibilityWindowInfo win : wndList) {
			AccessibilityNodeInfo ni;
			try {
				ni = win.getRoot();
			} catch (final Exception e) {
				EncoderBase.logError("_GetRootNodeOfWindow", e);
				ni = null;
			}
			logWindow(wndIndex, win, ni, true);
			wndIndex++;
		}
	}

	/**
	 * With deep set and no root, the window is logged in full. On API 33+ in debug mode, getRoot
	 * is tried with each of six flag values; the nested calls pass deep=false, so the recursion
	 * goes only one level, and their exceptions are ignored.
	 */
	public final void logWindow(final int wndIndex, final AccessibilityWindowInfo win, final AccessibilityNodeInfo ni,
		final boolean deep) {
		final String msgPrefix = "acs: wnd #";
		final boolean active = win.isActive();
		final int type = win.getType();
		boolean pip = false;
		if (BuildChecker.isPipSupported()) {
			pip = win.isInPictureInPictureMode();
		}
		final Rect rc = new Rect();
		win.getBoundsInScreen(rc);
		if (ni != null) {
			final int childCnt = ni.getChildCount();
			CalcLog.log(this, MessageFormatter.startBuilderInt(msgPrefix, wndIndex, " pkg=")
				.append((Object) ni.getPackageName())
				.append(", active=").append(active)
				.append(", rc=").append(rc.toShortString())
				.append(", type=").append(getWindowTypeName(type))
				.append(", child=").append(childCnt)
				.append(", pip=").append(pip)
				.toString());
			return;
		}
		CalcLog.log(this, msgPrefix + wndIndex + " no root accessibility node, active="
			+ active + ", rc=" + rc.toShortString() + ", type=" + getWindowTypeName(type) + ", pip=" + pip);
		if (deep) {
			CalcLog.log(this, msgPrefix + wndIndex + "  => " + win);
			if (debugLog && BuildChecker.isAtLeastApi33()) {
				final int[] flags = {1, 2, 4, 8, 16, 32};
				for (int i = 0; i < 6; i++) {
					final int fl = flags[i];
					try {
						final AccessibilityNodeInfo ni2 = win.getRoot(fl);
						CalcLog.log(this, msgPrefix + wndIndex + "  => flag=" + fl);
						logWindow(wndIndex, win, ni2, false);
					} catch (final Throwable e) {
						// NOP
					}
				}
			}
		}
	}

	public final AccessibilityNodeInfo getFocusNode() {
		final AccessibilityNodeInfo ni = findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
		if (debugLog) {
			CalcLog.log(this, "acs: current input focus node: " + ni);
		}
		return ni;
	}

	/**
	 * Uses findNodeWithRetry with a 1000 ms first pause. topNode is replaced even when the root
	 * has no children, but only a root with children counts as success.
	 */
	public final boolean initTopNode(final String debugText) {
		boolean success = false;
		final AccessibilityNodeInfo ni = findNodeWithRetry(1000, debugText);
		if (ni != null) {
			topNode = ni;
			if (ni.getChildCount() > 0) {
				success = true;
			} else {
				CalcLog.log(this, "acs: " + debugText + ": no children of top window");
			}
		} else {
			CalcLog.log(this, "acs: " + debugText + ": failed to get the top node!");
		}
		if (debugLog) {
			CalcLog.log(this, MessageFormatter.startBuilder("acs: ", debugText, ": ")
				.append(topNode == null ? "top node is null" : "top node is " +
					topNode.getPackageName() + " " + topNode.getChildCount() + " childs").toString());
		}
		return success;
	}

	/**
	 * After a run with steps, presses BACK up to 10 times, 2 s apart unless superFast, and stops
	 * once this app's own window is active again. The pending finish broadcast is sent only
	 * afterwards, with the stored success state.
	 */
	public final void performBackIfNeeded() {
		if (callbackCount > 0) {
			final String succ = getPackageName();
			for (int i = 0; i < 10; i++) {
				final AccessibilityNodeInfo nodeInfo = findNodeWithRetry(0, "_PerformBackIfNeeded_loop " + i);
				if (nodeInfo != null && succ.equals(nodeInfo.getPackageName().toString())) {
					break;
				}
				if (performGlobalAction(GLOBAL_ACTION_BACK)) {
					if (debugLog) {
						CalcLog.log(this, "acs: perform BACK action okay, left " + callbackCount);
					}
				} else {
					CalcLog.log(this, "acs: failed to perform BACK action! left " + callbackCount);
				}
				sleepIfAllowed(2000, true);
			}
			callbackCount = 0;
		}
		if (callbackCount == 0) {
			if (pendingFinish) {
				pendingFinish = false;
				sendActionFinished(this, isRunFinishedSuccess(this), false);
			}
		}
	}

	/**
	 * Clicks the final node for the command, or clicks nothing when the command has no case here,
	 * and then ends the run as a success. For clear-all and force-stop the step count drops by one
	 * after the click, because clickNode returns true on every path, and no BACK is pressed. In
	 * turbo mode the finish is broadcast at once; otherwise it waits for BACK or a delayed
	 * window-change message.
	 */
	public final void clearCacheNodeAction(final AccessibilityNodeInfo nodeInfo) {
		boolean bPopBack = true;
		switch (cmd) {
		case CMD_CLEAR_ALL_CACHE:
			if (clickNode(null, nodeInfo, false, "clear all cache", "all cache cleared")) {
				callbackCount -= 1;
			}
			bPopBack = false;
			break;
		case CMD_CLEAR_CACHE_BTN:
			if (nodeInfo != null) {
				clickNode(null, nodeInfo, false, "clear cache button",
					"cache cleared for " + getTargetPkg(this));
			}
			break;
		case CMD_FORCE_STOP_APP:
			if (clickNode(null, nodeInfo, false, "force stop", "app stopped")) {
				callbackCount -= 1;
			}
			bPopBack = false;
			break;
		}
		final int orgCmd = getCmd(this);
		setRunState(this, RS_FINISHED_SUCCESS);
		removeAllMsgs();
		setCmd(this, CMD_NONE, isTurboPrefOn(this));
		resetState();
		pendingFinish = true;
		if (orgCmd != CMD_NONE) {
			if (turbo) {
				if (BuildChecker.isMiui() && BuildChecker.isMiuiPlatform()) {
					CalcLog.log(this, "acs: force wait 202ms for MIUI");
					sleepMs(202);
				}
				sendActionFinished(this, true, false);
				callbackCount = 0;
				return;
			}
			if (bPopBack) {
				performBackIfNeeded();
				return;
			}
			if (debugLog) {
				CalcLog.log(this, "acs: wait for TYPE_WINDOW_STATE_CHANGED");
			}
			scheduleWndStateWait(currentEvent, true);
		}
	}

	/**
	 * Sets up a search for the "storage_detail_cached" label under the title id; with no label
	 * found it logs and returns false, and topNode stays as initTopNode left it.
	 */
	public final boolean initCachedDataItem() {
		if (!initTopNode("InitForCachedDataItem_V23")) {
			return false;
		}
		index = -1;
		targetIdPattern = null;
		targetLabel = null;
		targetClassName = null;
		if (topNode.getChildCount() > 0) {
			targetIdPattern = "android:id/title";
			targetLabel = findStringRes(this, currentEvent, "storage_detail_cached");
		}
		if (targetLabel != null) {
			if (debugLog) {
				debugStep = "init cached data item";
			}
			waitAndRefind(this, topNode, 500, false);
			return true;
		}
		CalcLog.log(this, "acs: failed to get string res for R.string.storage_detail_cached");
		return false;
	}

	/**
	 * Exceptions from reading the window list are logged and give null, so callers only need to
	 * handle null.
	 */
	public final AccessibilityNodeInfo findActiveRoot() {
		try {
			final List<AccessibilityWindowInfo> windows = getWindows();
			if (windows != null) {
				final AccessibilityNodeInfo root = findRootInWindows(windows);
				if (root != null) {
					return root;
				}
			}
		} catch (final Exception e) {
			if (debugLog) {
				EncoderBase.logError("_GetRootInActiveWindow", e);
			} else {
				EncoderBase.logError(null, e);
			}
		}
		return null;
	}

	public final void removeAllMsgs() {
		if (handler != null) {
			removeMsg(MSG_ON_ACCESSIBILITY_EVENT);
			removeMsg(MSG_ON_PSEUDO_VIEW_SCROLLED_ACCESSIBILITY_EVENT);
			removeMsg(MSG_ON_PSEUDO_WINDOW_STATE_CHANGED_ACCESSIBILITY_EVENT);
			removeMsg(MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR);
		}
	}

	// root of the topmost active application window; a picture-in-picture window is skipped
	public final AccessibilityNodeInfo findRootInWindows(final List windows) {
		// Windows are walked from the end of the list, and only the first active application
		// window is considered; the break at the end stops after it.
		final ListIterator iterator = windows.listIterator(windows.size());
		while (iterator.hasPrevious()) {
			final AccessibilityWindowInfo win = (AccessibilityWindowInfo) iterator.previous();
			if (win == null || !win.isActive()) {
				continue;
			}
			if (win.getType() != AccessibilityWindowInfo.TYPE_APPLICATION) {
				continue;
			}
			boolean accepted = true;
			// When that window is in picture-in-picture mode, the last application window that is
			// not in picture-in-picture mode is used instead, whether or not it is active.
			if (BuildChecker.isPipSupported() ? win.isInPictureInPictureMode() : false) {
				final ListIterator iterator2 = windows.listIterator(windows.size());
				AccessibilityWindowInfo win2;
				do {
					if (!iterator2.hasPrevious()) {
						return null;
					}
					win2 = (AccessibilityWindowInfo) iterator2.previous();
				} while (win2 == null || win2.getType() != AccessibilityWindowInfo.TYPE_APPLICATION
					|| (BuildChecker.isPipSupported() ? win2.isInPictureInPictureMode() : false));
				AccessibilityNodeInfo root;
				try {
					root = win2.getRoot();
				} catch (final Exception e) {
					EncoderBase.logError("_GetRootNodeOfWindow", e);
					root = null;
				}
				if (root != null) {
					final String pkgName = root.getPackageName().toString();
					// From step 2 onward, this app's own package is accepted as well as the
					// settings package; before that only the settings package is accepted. For
					// example, with callbackCount 1 a root from this app gives null.
					if (callbackCount > 1) {
						if (!isTargetPackage(pkgName) && !AppUtils4.contentEquals(pkgName, getPackageName())) {
							accepted = false;
						}
					} else {
						accepted = isTargetPackage(pkgName);
					}
					if (accepted) {
						return root;
					}
				}
				return null;
			}
			AccessibilityNodeInfo root;
			try {
				root = win.getRoot();
			} catch (final Exception e) {
				EncoderBase.logError("_GetRootNodeOfWindow", e);
				root = null;
			}
			if (root != null) {
				final String pkgName = root.getPackageName().toString();
				if (callbackCount > 1) {
					if (!isTargetPackage(pkgName) && !AppUtils4.contentEquals(pkgName, getPackageName())) {
						accepted = false;
					}
				} else {
					accepted = isTargetPackage(pkgName);
				}
				if (accepted) {
					return root;
				}
			}
			break;
		}
		return null;
	}

	/**
	 * Logs what was being sought, the match options, the event, the tree and the windows, and then
	 * ends the run as failed. In turbo mode the failed broadcast is sent at once; otherwise
	 * performBackIfNeeded sends it after going back.
	 */
	public final void abortOnError() {
		final int orgCmd = getCmd(this);
		final String targetPkg = getTargetPkg(this);
		final String msg = targetPkg == null ? "" : " for ".concat(targetPkg);
		final String cmdName = getCmdName(orgCmd);
		final StringBuilder sb;
		if (scrollCount > 0) {
			sb = MessageFormatter.startBuilder("acs: ", cmdName, " still cannot find (");
			sb.append(targetIdPattern);
			sb.append(", [");
			sb.append(targetLabel);
			sb.append("]) after scroll ");
			sb.append(scrollCount);
			sb.append(" times, step:");
		} else if (targetIdPattern == null && targetLabel == null) {
			sb = MessageFormatter.startBuilder("acs: ", cmdName, " error, step:");
		} else {
			sb = MessageFormatter.startBuilder("acs: ", cmdName, " cannot find (");
			sb.append(targetIdPattern);
			sb.append(", [");
			sb.append(targetLabel);
			sb.append("]), step:");
		}
		CalcLog.log(this, sb.append(callbackCount).append(msg).append(", abort!").toString());
		// The match options are logged only when a target had been set or a scroll happened.
		if (scrollCount > 0 || targetIdPattern != null || targetLabel != null) {
			final String stateName;
			switch (viewLabelMatchFlag) {
			case 0:
				stateName = "VIEW_LABEL_IS_TEXT";
				break;
			case 1:
				stateName = "VIEW_LABEL_IS_CONTENT_DESC";
				break;
			case 2:
				stateName = "VIEW_LABEL_IS_TEXT_OR_CONTENT_DESC";
				break;
			default:
				stateName = HashUtils.appendToString(viewLabelMatchFlag, ")", new StringBuilder("UNKNOWN("));
				break;
			}
			CalcLog.log(this, MessageFormatter.startBuilder("acs: ViewLabelMatchFlag=", stateName, ", FindViewClickable=")
				.append(findViewClickable)
				.append(", FindViewReturnParentIfParentIsClickable=")
				.append(returnParentIfClickable)
				.append(", FindViewReturnOlderSiblingIfOlderSiblingIsClickable=")
				.append(returnOlderSibling)
				.toString());
		}
		if (null != currentEvent) {
			CalcLog.log(this, "acs: event: " + currentEvent);
		}
		dumpTree(this, topNode);
		refreshWindows();
		setRunState(this, RS_FINISHED_FAILED);
		removeAllMsgs();
		setCmd(this, CMD_NONE, isTurboPrefOn(this));
		resetState();
		pendingFinish = true;
		if (orgCmd != CMD_NONE) {
			if (turbo) {
				sendActionFinished(this, false, false);
				callbackCount = 0;
				return;
			}
			performBackIfNeeded();
		}
	}

	/**
	 * Assumes topNode is set. The platform-specific name is tried first when isMiui is set, then
	 * "clear_cache_btn_text"; null means neither was found.
	 */
	public final String getClearCacheText() {
		if (topNode.getChildCount() > 0) {
			if (isMiui) {
				final String clearCacheText = findStringRes(this, currentEvent, "app_manager_clear_cache");
				if (clearCacheText != null) {
					return clearCacheText;
				}
			}
			final String clearCacheText = findStringRes(this, currentEvent, "clear_cache_btn_text");
			if (clearCacheText == null) {
				CalcLog.log(this, isMiui ? "acs: failed to get string res for"
					+ " R.string.app_manager_clear_cache and R.string.clear_cache_btn_text"
					: "acs: failed to get string res for"
						+ " R.string.clear_cache_btn_text");
			}
			return clearCacheText;
		}
		CalcLog.log(this, "acs: failed to get clear cache string res due to m_niTop.getChildCount() is 0");
		return null;
	}

	// taps a non-clickable node by a gesture, falling back to ACTION_CLICK
	public final boolean tapNode(final AccessibilityNodeInfo nodeInfo, final String debugText, final String logText) {
		// A gesture is used only for a node that is not clickable itself but sits under a list or
		// scroll container; every other node gets ACTION_CLICK directly.
		if (!nodeInfo.isClickable() && isNodeTappable(nodeInfo)) {
			final Rect rect = new Rect();
			nodeInfo.getBoundsInScreen(rect);
			final Path p = new Path();
			// The tap lands 8 dp inside the left edge at the vertical centre, clamped to
			// non-negative coordinates. For bounds (100,400,900,500) at 3 px per dp this gives
			// (124,450).
			final int x = rect.left + ScreenUtils.dpToPx(8);
			final int y = rect.centerY();
			p.moveTo(Math.max(x, 0), Math.max(y, 0));
			final int duration = ViewConfiguration.getTapTimeout();
			final GestureDescription.Builder gestureBuilder = new GestureDescription.Builder();
			gestureBuilder.addStroke(new GestureDescription.StrokeDescription(p, 0L, duration));
			CalcLog.log(this, (debugLog ? new StringBuilder("acs: _GestureTap start, rc=") : new StringBuilder("acs: gesture tap, rc="))
				.append(rect.toShortString()).append(", tap=(").append(x).append(",").append(y).append(")")
				.toString());
			final AtomicInteger nSuccess = new AtomicInteger(0);
			waitGesture:
			{
				// After the tap duration, the shared counter is polled every 20 ms for up to 1 s.
				// Only a count of exactly 1 counts as success, and any other result falls through
				// to ACTION_CLICK.
				if (dispatchGesture(gestureBuilder.build(), new GestureCallback(this, nSuccess, (byte) 1), null)) {
					sleepMs(duration);
					if (nSuccess.get() == 0) {
						final long t = SystemClock.elapsedRealtime() + 1000L;
						do {
							if (nSuccess.get() != 0) {
								break waitGesture;
							}
							try {
								Thread.sleep(20L);
							} catch (final InterruptedException e) {
								break waitGesture;
							}
						} while (SystemClock.elapsedRealtime() < t);
						CalcLog.log(this, "acs: gesture tap timeout");
					}
				}
			}
			CalcLog.log(this, "acs: gesture tap end, nSuccess=" + nSuccess.get());
			if (nSuccess.get() == 1) {
				CalcLog.log(this, logText != null ? "acs: gesture tap ".concat(logText) : "acs: gesture tap [" + debugText + "] okay");
				return true;
			}
		}
		return nodeInfo.performAction(AccessibilityNodeInfo.ACTION_CLICK);
	}

	/**
	 * Replaces any pending timeout with a delayed window-change message. If a real window change
	 * arrives first, handleAccessibilityEvent removes this message; otherwise handleMsg runs with
	 * the saved event when the delay expires.
	 */
	public final void scheduleWndStateWait(final AccessibilityEvent event, final boolean retry) {
		removeMsg(MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR);
		removeMsg(MSG_ON_PSEUDO_WINDOW_STATE_CHANGED_ACCESSIBILITY_EVENT);
		postMsg(event, MSG_ON_PSEUDO_WINDOW_STATE_CHANGED_ACCESSIBILITY_EVENT, retry);
	}

	/**
	 * Runs one handler message. 101 and 102 are treated as a scroll and a window change, 103
	 * aborts the run, and 100 uses the type of currentEvent. Window changes drive the per-command
	 * step machine keyed by callbackCount: each branch either ends the run, schedules a follow-up
	 * message and returns, or leaves failed set and falls through to abortOnError. Scroll events
	 * go to handleViewScrolled, and other types are only logged.
	 */
	public final void handleMsg(final int msg) {
		boolean failed = true;
		final boolean bViewScrolledEvent = msg == MSG_ON_PSEUDO_VIEW_SCROLLED_ACCESSIBILITY_EVENT;
		final boolean bWndStateChangedEvent = msg == MSG_ON_PSEUDO_WINDOW_STATE_CHANGED_ACCESSIBILITY_EVENT;
		final boolean bReturnBackEvent = msg == MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR;
		if (debugLog) {
			if (bViewScrolledEvent) {
				CalcLog.log(this, "acs: MSG_ON_PSEUDO_VIEW_SCROLLED_ACCESSIBILITY_EVENT received");
			} else if (bWndStateChangedEvent) {
				CalcLog.log(this, "acs: MSG_ON_PSEUDO_WINDOW_STATE_CHANGED_ACCESSIBILITY_EVENT received");
			} else if (bReturnBackEvent) {
				CalcLog.log(this, "acs: MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR received");
			}
		}
		final int eventType;
		if (bViewScrolledEvent) {
			eventType = AccessibilityEvent.TYPE_VIEW_SCROLLED;
		} else if (bWndStateChangedEvent) {
			eventType = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
		} else {
			// Follows the same ending as abortOnError but without a tree dump or a stored error
			// message.
			if (bReturnBackEvent) {
				CalcLog.log(this, "acs: back to original wnd due to the root node of active wnd is null");
				final int orgCmd = getCmd(this);
				final String targetPkg = getTargetPkg(this);
				final String msgPkg = targetPkg == null ? "" : " for ".concat(targetPkg);
				CalcLog.log(this, MessageFormatter.startBuilder("acs: ", getCmdName(orgCmd), " error, step:")
					.append(callbackCount).append(msgPkg).append(", abort!").toString());
				if (currentEvent != null) {
					CalcLog.log(this, "acs: event: " + currentEvent);
				}
				refreshWindows();
				setRunState(this, RS_FINISHED_FAILED);
				removeAllMsgs();
				setCmd(this, CMD_NONE, isTurboPrefOn(this));
				resetState();
				pendingFinish = true;
				if (orgCmd != CMD_NONE) {
					if (turbo) {
						sendActionFinished(this, false, false);
						callbackCount = 0;
						return;
					}
					performBackIfNeeded();
				}
				return;
			}
			eventType = currentEvent.getEventType();
		}
		// With no root, a 103 message is scheduled 2 s out. A real window or scroll event before
		// then removes it in handleAccessibilityEvent, which keeps the run going.
		final AccessibilityNodeInfo ni = getRootNode();
		if (ni == null) {
			CalcLog.log(this, "acs: root node of active wnd is null, type=" + getEventTypeName(eventType)
				+ ", ignored this event!");
			CalcLog.log(this, "acs:   => event=" + currentEvent);
			refreshWindows();
			final AccessibilityEvent event = currentEvent;
			removeMsg(MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR);
			postMsg(event, MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR, true);
			return;
		}
		if (!refreshNode(this, ni)) {
			if (debugLog) {
				CalcLog.log(this, "acs: failed to refresh root node of active wnd, type=" + getEventTypeName(eventType)
					+ ", ignored this evnt!");
			}
			CalcLog.log(this, "acs: event=" + currentEvent);
			refreshWindows();
			return;
		}
		// The progress count starts from zero before the first step; later steps send an update at
		// once.
		if (callbackCount == 0) {
			progressCount = 0;
		} else {
			if (debugLog) {
				debugStep = "on ".concat(getEventTypeName(eventType));
			}
			sendProgressUpdate(0);
		}
		if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
			final int cmd2 = getCmd(this);
			if (debugLog) {
				CalcLog.log(this, "acs: _Handle_TYPE_WINDOW_STATE_CHANGED started, cmd=".concat(getCmdName(cmd2)));
			}
			final CharSequence pkgName = currentEvent.getPackageName();
			if (pkgName == null) {
				CalcLog.log(this, "acs: ignored wnd chg event as event pkg name is null");
				refreshWindows();
				return;
			}
			if (debugLog && (getCmd(this) != CMD_NONE || callbackCount > 0)) {
				CalcLog.log(this, "acs: enter " + pkgName + ", m_nCallBackCount=" + callbackCount);
			}
			if (ignoreWndStateChange) {
				if (debugLog) {
					CalcLog.log(this, "acs: ignored wnd chg event as m_bIgnoreWndStateChangeEvent is true");
				}
				return;
			}
			if (!debugLog) {
				CalcLog.log(this, "acs: _Handle_TYPE_WINDOW_STATE_CHANGED started, cmd=" + getCmdName(cmd2)
					+ ", event pkg name=" + pkgName);
			}
			// A window change from this app's own package never advances a step and is handled in
			// the else branch below.
			if (!AppUtils4.contentEquals(pkgName, getPackageName())) {
				if (!isTargetPackage(pkgName)) {
					CalcLog.log(this, "acs: ignored wnd chg event as the package is " + pkgName);
					refreshWindows();
					return;
				}
				resetState();
				removeAllMsgs();
				// The step count and the search fields are reset only after the package check, so
				// a window from an unrelated app leaves the run as it was.
				if ((cmd = getCmd(this)) == CMD_NONE) {
					if (!turbo) {
						performBackIfNeeded();
					}
					return;
				}
				// Only the first step applies the run's event throttle and starts ignoring further
				// window changes; clickNode clears that flag after a click.
				if (++callbackCount == 1) {
					setWaitDelay(superFast);
					ignoreWndStateChange = true;
				}
				final int curCmd = cmd;
				int matchFlag = 2;
				if (curCmd == CMD_CLEAR_CACHE_BTN) {
					clearCacheBtn:
					{
						// This path has four steps: 1 taps the storage entry, 2 taps the clear
						// data or cache entry, 3 taps clear cache in the list that opens, and 4
						// confirms the dialog. Any other step leaves failed true.
						if (BuildChecker.isMiuiSecurity() && isMiui) {
							final int step = callbackCount;
							if (step == 1) {
								if (!initStorageItem()) {
									setError(this, "Failed to init [Storage]", false);
								} else {
									viewLabelMatchFlag = 0;
									findViewClickable = true;
									returnParentIfClickable = false;
									returnOlderSibling = false;
									final NodeFinder finder = NodeFinder.create(this, callbackCount, topNode, index,
										targetIdPattern, targetLabel, targetClassName, 0, true, false, false);
									findFromFirst = false;
									final AccessibilityNodeInfo nodeInfo = finder.find();
									if (nodeInfo != null) {
										if (!clickItem(finder, nodeInfo)) {
											setError(this, "Failed to click [Storage] item", false);
										} else {
											failed = false;
										}
									} else {
										// Not finding the node is not an error yet: a scroll
										// message is scheduled so handleViewScrolled can scroll
										// and search again.
										handleViewScrolledSafe(currentEvent);
										failed = false;
									}
								}
							} else if (step == 2) {
								CacheEntry entry = null;
								if (initTopNode("_InitForClearDataOrClearCacheBtn_Miui")) {
									index = -1;
									targetIdPattern = null;
									targetLabel = null;
									targetClassName = null;
									if (topNode.getChildCount() > 0) {
										targetIdPattern = "_any_";
										String clearDataText;
										if (topNode.getChildCount() > 0) {
											if (!isMiui || (clearDataText = findStringRes(this, currentEvent, "app_manager_menu_clear_data")) == null) {
												clearDataText = findStringRes(this, currentEvent, "clear_user_data_text");
												if (clearDataText == null) {
													CalcLog.log(this, isMiui ? "acs: failed to get string res for"
														+ " R.string.app_manager_menu_clear_data and R.string.clear_user_data_text"
														: "acs: failed to get string res for"
															+ " R.string.clear_user_data_text");
												}
											}
										} else {
											CalcLog.log(this, "acs: failed to get clear data string res due to m_niTop.getChildCount() is 0");
											clearDataText = null;
										}
										final String clearCacheBtnText = getClearCacheText();
										if (clearDataText != null && clearCacheBtnText != null) {
											// Both labels are joined into one alternation, and
											// only text views are matched.
											targetLabel = joinPatterns(clearDataText, clearCacheBtnText);
											targetClassName = TextView.class.getName();
										}
									}
									if (targetLabel != null) {
										if (debugLog) {
											debugStep = "init clear data/cache btn";
										}
										waitAndRefind(this, topNode, 500, false);
										viewLabelMatchFlag = 0;
										findViewClickable = true;
										returnParentIfClickable = true;
										returnOlderSibling = false;
										final NodeFinder finder = NodeFinder.create(this, callbackCount, topNode, index,
											targetIdPattern, targetLabel, targetClassName, 0, true, true, false);
										findFromFirst = true;
										final AccessibilityNodeInfo nodeInfo = finder.findAlt();
										entry = new CacheEntry(finder, nodeInfo);
									} else {
										synchronized (CalcLog.class) {
											AppUtils3.reportWithoutThrowable(this, "acs: failed to get clear cache and clear data string res");
										}
									}
								}
								if (entry == null) {
									entry = new CacheEntry(null, null);
								}
								// The entry's finder is null when setup failed; in that case the
								// error is stored and the run aborts.
								final NodeFinder finder = (NodeFinder) entry.finder;
								final AccessibilityNodeInfo nodeInfo = (AccessibilityNodeInfo) entry.node;
								if (finder == null) {
									setError(this, "Failed to init [Clear data/cache]", false);
								} else if (nodeInfo != null) {
									// clickClearDataOrCache returns true on failure, which matches
									// the meaning of failed.
									failed = clickClearDataOrCache(finder, nodeInfo);
								} else {
									handleViewScrolledSafe(currentEvent);
									failed = false;
								}
							} else if (step == 3) {
								if (superFast) {
									CalcLog.log(this, "acs: force wait 203ms for MIUI");
									sleepMs(203);
								}
								if (!initTopNode("_InitForClearCacheBtn_Miui")) {
									setError(this, "Failed to init [Clear cache]", false);
								} else {
									index = -1;
									targetIdPattern = null;
									targetLabel = null;
									targetClassName = null;
									if (topNode.getChildCount() > 0) {
										targetIdPattern = "android:id/text1";
										targetLabel = getClearCacheText();
									}
									if (targetLabel == null) {
										setError(this, "Failed to init [Clear cache]", false);
									} else {
										if (debugLog) {
											debugStep = "init clear cache btn";
										}
										waitAndRefind(this, topNode, 500, false);
										// Below API 36, the label must match the text (flag 0);
										// from API 36 flag 2 also accepts the content description.
										if (!BuildChecker.isAtLeastApi36()) {
											matchFlag = 0;
										}
										viewLabelMatchFlag = (byte) matchFlag;
										findViewClickable = true;
										returnParentIfClickable = true;
										returnOlderSibling = false;
										final NodeFinder finder = NodeFinder.create(this, callbackCount, topNode, index,
											targetIdPattern, targetLabel, targetClassName, matchFlag, true, true, false);
										findFromFirst = true;
										final AccessibilityNodeInfo nodeInfo = finder.findAlt();
										if (nodeInfo != null) {
											clickItem(null, nodeInfo);
										} else {
											handleViewScrolledSafe(currentEvent);
										}
										failed = false;
									}
								}
							} else {
								final AccessibilityNodeInfo nodeInfo;
								if (step == 4 && (nodeInfo = findAlertDialogOkBtn(true)) != null) {
									clearCacheNodeAction(nodeInfo);
									failed = false;
								}
							}
						} else {
							// Default path: step 1 taps the storage entry, step 2 taps clear
							// cache. Any later step stores an error and aborts.
							final int step = callbackCount;
							if (step == 1) {
								if (initStorageItem()) {
									viewLabelMatchFlag = 0;
									findViewClickable = true;
									returnParentIfClickable = false;
									returnOlderSibling = false;
									final NodeFinder finder = NodeFinder.create(this, callbackCount, topNode, index,
										targetIdPattern, targetLabel, targetClassName, 0, true, false, false);
									findFromFirst = false;
									final AccessibilityNodeInfo nodeInfo = finder.find();
									if (nodeInfo == null) {
										handleViewScrolledSafe(currentEvent);
										failed = false;
									} else if (clickItem(finder, nodeInfo)) {
										failed = false;
									} else {
										setError(this, "Failed to click [Storage] item", false);
									}
								} else {
									setError(this, "Failed to init [Storage]", false);
								}
							} else if (step == 2) {
								// decide whether the clear cache button may be invisible to accessibility
								final Defaults3 defaults = Defaults3.getInstance();
								char isGoogle = defaults.googleFlag;
								// Cached values in Defaults3 use '\0', Integer.MIN_VALUE and null
								// to mean "not read yet", so each check is worked out once per
								// process. A missing property string is stored as empty so it is
								// not read again.
								if (isGoogle == '\0') {
									if (IntParser.textEquals(Build.MANUFACTURER, "google", true)) {
										isGoogle = 'y';
									} else {
										isGoogle = 'n';
									}
									defaults.googleFlag = isGoogle;
								}
								boolean r36 = isGoogle == 'y'
									&& (Build.VERSION.SDK_INT == 36 && SecurityPatch.level(SecurityPatch.current()) >= 1
										|| BuildChecker.isCustomRom());
								if (!r36 && BuildChecker.isPixel() && BuildChecker.getSecurityPatchCode() >= 90500L
									&& BuildChecker.isCustomRom()) {
									r36 = true;
								}
								if (!r36 && BuildChecker.isCustomRom() && !BuildChecker.isStockRom()) {
									final Defaults3 defaults1 = Defaults3.getInstance();
									int lineageSdk = defaults1.lineageSdkLevel;
									if (lineageSdk == Integer.MIN_VALUE) {
										lineageSdk = CacheCleaner.getSystemIntProp("ro.lineage.build.version.plat.sdk");
										defaults1.lineageSdkLevel = lineageSdk;
									}
									if (lineageSdk == 0) {
										final Defaults3 defaults2 = Defaults3.getInstance();
										String lineageVersion = defaults2.lineageBuildVersion;
										if (lineageVersion == null) {
											lineageVersion = CacheCleaner.getSystemProp("ro.lineage.build.version", null);
											if (lineageVersion == null) {
												lineageVersion = "";
											}
											defaults2.lineageBuildVersion = lineageVersion;
										}
										if (lineageVersion.length() > 0) {
											r36 = true;
										}
									} else {
										r36 = true;
									}
								}
								if (!r36 && BuildChecker.isCustomRom() && !BuildChecker.isPixel()
									&& !BuildChecker.isOppo() && !BuildChecker.isHuawei()
									&& !BuildChecker.isSamsung() && !BuildChecker.isVivo()) {
									r36 = true;
								}
								// When r36 is set, the clear cache button is reached by d-pad keys
								// instead of a search. Window and scroll events are ignored
								// meanwhile so the focus moves do not drive the step machine. Each
								// key press is followed by a 50 ms wait in superFast mode and 200
								// ms otherwise.
								if (r36) {
									CalcLog.log(this, "acs: r36 clear cache when the btn may invisible");
									final int delay = superFast ? 50 : 200;
									final int layoutDirection = Resources.getSystem().getConfiguration().getLayoutDirection();
									ignoreWndStateChange = true;
									ignoreViewScrollEvent = true;
									// skipFirst leaves out the right press in left-to-right
									// layouts and adds a pause after the centre press.
									final boolean skipFirst = BuildChecker.isCustomRom() && "motorola".equalsIgnoreCase(Build.MANUFACTURER);
									if (debugLog) {
										CalcLog.log(this, "acs: _FindInputFocus() before 1st down=" + getFocusNode());
									}
									pressDpadDown();
									sleepMs(delay);
									final AccessibilityNodeInfo focusNode = getFocusNode();
									// A second down press is skipped when focus already sits on
									// the header content view.
									if (focusNode != null && "com.android.settings:id/entity_header_content".equals(focusNode.getViewIdResourceName())) {
										if (debugLog) {
											CalcLog.log(this, "acs: _FindInputFocus() skip 2nd down=" + focusNode);
										}
									} else {
										if (debugLog) {
											CalcLog.log(this, "acs: _FindInputFocus() before 2nd down=" + focusNode);
										}
										pressDpadDown();
										sleepMs(delay);
									}
									if (debugLog) {
										CalcLog.log(this, "acs: _FindInputFocus() before 3rd down=" + getFocusNode());
									}
									pressDpadDown();
									sleepMs(delay);
									if (debugLog) {
										CalcLog.log(this, "acs: _FindInputFocus() before 1st right/left=" + getFocusNode());
									}
									if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
										if (performGlobalAction(GLOBAL_ACTION_DPAD_LEFT)) {
											if (debugLog) {
												CalcLog.log(this, "acs: perform DpadLeft action okay");
											}
										} else {
											CalcLog.log(this, "acs: failed to perform DpadLeft action!");
										}
										sleepMs(delay);
										if (debugLog) {
											CalcLog.log(this, "acs: _FindInputFocus() after 1st left=" + getFocusNode());
										}
									} else if (!skipFirst) {
										if (performGlobalAction(GLOBAL_ACTION_DPAD_RIGHT)) {
											if (debugLog) {
												CalcLog.log(this, "acs: perform DpadRight action okay");
											}
										} else {
											CalcLog.log(this, "acs: failed to perform DpadRight action!");
										}
										sleepMs(delay);
										if (debugLog) {
											CalcLog.log(this, "acs: _FindInputFocus() after 1st right=" + getFocusNode());
										}
									}
									// Only on API 36+ does an empty input focus after the presses
									// count as reaching the button. Pressing centre then clears
									// the cache, and the run ends through
									// clearCacheNodeAction(null) without clicking a node.
									if (getFocusNode() == null && BuildChecker.isAtLeastApi36()) {
										CalcLog.log(this, "acs: r36 clear cache btn found!");
										removeAllMsgs();
										CalcLog.log(this, performGlobalAction(GLOBAL_ACTION_DPAD_CENTER) ? "acs: perform DpadCenter action okay"
											: "acs: failed to perform DpadCenter action!");
										if (skipFirst) {
											sleepMs(delay);
										}
										ignoreWndStateChange = false;
										ignoreViewScrollEvent = false;
										clearCacheNodeAction(null);
										failed = false;
										break clearCacheBtn;
									}
									// Focus is still held, so the flags are cleared and the normal
									// search for the button follows.
									ignoreWndStateChange = false;
									ignoreViewScrollEvent = false;
								}
								if (initTopNode("InitForClearCacheBtn_V23")) {
									index = -1;
									targetIdPattern = null;
									targetLabel = null;
									targetClassName = null;
									if (topNode.getChildCount() > 0) {
										// The id pattern accepts any settings id or the title id;
										// on one vendor a second resource label is added to the
										// alternation.
										targetIdPattern = joinPatterns("com\\.android\\.settings:id/.*", "android:id/title");
										final String clearCacheBtnText = getClearCacheText();
										targetLabel = BuildChecker.isVivo()
											? joinPatterns(clearCacheBtnText, findStringRes(this, currentEvent, "vivo_clear_cache_btn_text"))
											: clearCacheBtnText;
									}
									if (targetLabel != null) {
										if (debugLog) {
											debugStep = "init clear cache btn";
										}
										waitAndRefind(this, topNode, 500, false);
										if (!BuildChecker.isAtLeastApi36()) {
											matchFlag = 0;
										}
										viewLabelMatchFlag = (byte) matchFlag;
										findViewClickable = true;
										returnParentIfClickable = true;
										returnOlderSibling = false;
										final NodeFinder finder = NodeFinder.create(this, callbackCount, topNode, index,
											targetIdPattern, targetLabel, targetClassName, matchFlag, true, true, false);
										findFromFirst = true;
										final AccessibilityNodeInfo nodeInfo = finder.findAlt();
										if (nodeInfo != null) {
											clearCacheNodeAction(nodeInfo);
										} else {
											handleViewScrolledSafe(currentEvent);
										}
										failed = false;
									} else {
										setError(this, "Failed to init [Clear cache]", false);
									}
								} else {
									setError(this, "Failed to init [Clear cache]", false);
								}
							} else {
								setError(this, "Failed to find [Clear cache]", false);
							}
						}
					}
					// Success has already returned or scheduled its next message; a failure falls
					// through to abortOnError.
					if (!failed) {
						return;
					}
				} else if (curCmd == CMD_CLEAR_ALL_CACHE) {
					// Clear-all: step 1 opens internal storage, or taps cached data when that
					// entry is already on screen; step 2 confirms the dialog or taps cached data;
					// step 3 confirms the dialog.
					final int step = callbackCount;
					if (step == 1) {
						if (initTopNode("InitForInternalStorageItem_V23")) {
							index = -1;
							targetIdPattern = null;
							targetLabel = null;
							targetClassName = null;
							if (topNode.getChildCount() > 0) {
								targetIdPattern = "android:id/title";
								targetLabel = findStringRes(this, currentEvent, "storage_internal");
								if ("htc".equalsIgnoreCase(Build.MANUFACTURER) && !BuildChecker.isTabletDevice(this)
									&& !BuildChecker.isFoldable(this)) {
									final String htcInternalStorage = findStringRes(this, currentEvent,
										"htc_internal_sd_card_category_title");
									if (htcInternalStorage != null) {
										targetLabel = htcInternalStorage;
									}
								}
							}
							if (targetLabel != null) {
								if (debugLog) {
									debugStep = "init internal storage item";
								}
								waitAndRefind(this, topNode, 1000, false);
								viewLabelMatchFlag = 0;
								findViewClickable = true;
								returnParentIfClickable = false;
								returnOlderSibling = false;
								final NodeFinder finder = NodeFinder.create(this, callbackCount, topNode, index,
									targetIdPattern, targetLabel, targetClassName, 0, true, false, false);
								findFromFirst = false;
								final AccessibilityNodeInfo ni2 = finder.find();
								if (ni2 != null) {
									if (clickItem(finder, ni2)) {
										// Opening internal storage is followed by a wait for the
										// next window change using the retry delay.
										scheduleWndStateWait(currentEvent, true);
										return;
									}
									setError(this, "Failed to click [Internal storage] item", false);
								} else if (initCachedDataItem()) {
									viewLabelMatchFlag = 0;
									findViewClickable = true;
									returnParentIfClickable = false;
									returnOlderSibling = false;
									final NodeFinder finder2 = NodeFinder.create(this, callbackCount, topNode, index,
										targetIdPattern, targetLabel, targetClassName, 0, true, false, false);
									findFromFirst = false;
									final AccessibilityNodeInfo ni3 = finder2.find();
									if (ni3 == null) {
										handleViewScrolledSafe(currentEvent);
										return;
									}
									if (clickItem(finder2, ni3)) {
										return;
									}
									setError(this, "Failed to click [Cached data] item", false);
								} else {
									setError(this, "Failed to init [Cached data]", false);
								}
							} else {
								CalcLog.log(this, "acs: failed to get string res for R.string.storage_internal");
								setError(this, "Failed to init [Internal storage]", false);
							}
						} else {
							setError(this, "Failed to init [Internal storage]", false);
						}
					} else if (step == 2) {
						final AccessibilityNodeInfo nodeInfo = findAlertDialogOkBtn(false);
						if (nodeInfo != null) {
							clearCacheNodeAction(nodeInfo);
							return;
						}
						if (initCachedDataItem()) {
							viewLabelMatchFlag = 0;
							findViewClickable = true;
							returnParentIfClickable = false;
							returnOlderSibling = false;
							final NodeFinder finder = NodeFinder.create(this, callbackCount, topNode, index,
								targetIdPattern, targetLabel, targetClassName, 0, true, false, false);
							findFromFirst = false;
							final AccessibilityNodeInfo ni2 = finder.find();
							if (ni2 == null) {
								handleViewScrolledSafe(currentEvent);
								return;
							}
							if (clickItem(finder, ni2)) {
								return;
							}
							setError(this, "Failed to click [Cached data] item", false);
						} else {
							setError(this, "Failed to init [Cached data]", false);
						}
					} else if (step == 3) {
						final AccessibilityNodeInfo nodeInfo = findAlertDialogOkBtn(true);
						if (nodeInfo != null) {
							clearCacheNodeAction(nodeInfo);
							return;
						}
					}
				} else if (curCmd == CMD_FORCE_STOP_APP) {
					final int step = callbackCount;
					if (step == 1) {
						final String error;
						if (initTopNode("InitForForceStopBtn")) {
							index = -1;
							targetIdPattern = null;
							targetLabel = null;
							targetClassName = null;
							if (topNode.getChildCount() > 0) {
								final String label;
								if (BuildChecker.isAtLeastApi33() && BuildChecker.isMiuiPlatform()) {
									if (isMiui) {
										label = joinPatterns(
											findStringRes(this, currentEvent, "close"),
											findStringRes(this, currentEvent, "finish_application"),
											findStringRes(this, currentEvent, "force_stop"));
									} else {
										label = joinPatterns(
											findStringRes(this, currentEvent, "finish_application"),
											findStringRes(this, currentEvent, "force_stop"));
									}
								} else {
									label = findStringRes(this, currentEvent, "force_stop");
								}
								// "()" is what joinPatterns returns when every resource lookup
								// failed, so it counts as no label.
								targetLabel = "()".equals(label) ? null : label;
							}
							if (targetLabel != null) {
								// On API 36+ the finder may also return a clickable older sibling
								// of the label; below 36 only the text is matched.
								viewLabelMatchFlag = !BuildChecker.isAtLeastApi36() ? (byte) 0 : (byte) matchFlag;
								findViewClickable = true;
								returnParentIfClickable = true;
								returnOlderSibling = BuildChecker.isAtLeastApi36();
								final NodeFinder finder = NodeFinder.create(this, callbackCount, topNode, index,
									targetIdPattern, targetLabel, targetClassName, viewLabelMatchFlag,
									findViewClickable, returnParentIfClickable, returnOlderSibling);
								findFromFirst = true;
								final AccessibilityNodeInfo ni2 = finder.findAlt();
								if (ni2 == null) {
									handleViewScrolledSafe(currentEvent);
									return;
								}
								if (clickItem(finder, ni2)) {
									return;
								}
								error = "Failed to click [Force stop] button";
							} else {
								CalcLog.log(this, "acs: failed to get string res for R.string.force_stop");
								error = "Failed to init [Force stop]";
							}
						} else {
							error = "Failed to init [Force stop]";
						}
						setError(this, error, false);
					} else if (step == 2) {
						final AccessibilityNodeInfo nodeInfo = findAlertDialogOkBtn(true);
						if (nodeInfo != null) {
							clearCacheNodeAction(nodeInfo);
							return;
						}
					}
				} else if (curCmd != CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL && curCmd != CMD_ADOPTABLE_MOVE_APP_TO_SD) {
					CalcLog.log(this, "acs: unhandled " + getCmdName(cmd) + ", abort!");
				} else {
					CalcLog.log(this, "acs: call _Handle_CMD_ADOPTABLE_MOVE_APP() illegally");
				}
			} else {
				// With no command stored, a count left over from an earlier run is cleared and
				// nothing else is done.
				final int curCmd = getCmd(this);
				cmd = curCmd;
				if (curCmd == CMD_NONE && callbackCount > 0) {
					callbackCount = 0;
					return;
				}
				// The adoptable move commands end here once at least four steps were taken on SDK
				// 25 or later. With no stored error, clearCacheNodeAction(null) ends the run as a
				// success without clicking, since it has no case for these commands.
				if (curCmd != CMD_ADOPTABLE_MOVE_APP_TO_SD && curCmd != CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL
					|| Build.VERSION.SDK_INT < 25 || callbackCount < 4) {
					return;
				}
				callbackCount = 0;
				if (getError(this) == null) {
					clearCacheNodeAction(null);
					return;
				}
			}
			abortOnError();
			return;
		}
		if (eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
			handleViewScrolled();
			return;
		}
		if (debugLog) {
			CalcLog.log(this, "acs: unhandled event type:".concat(getEventTypeName(eventType)));
		}
	}

	/**
	 * Posts a copy of the event. For 101 and 102 the delay is 1000 ms in superFast mode, else 2000
	 * ms with retry and 5000 ms without; for example retry=false and not superFast waits 5000 ms.
	 * Message 103 waits 2000 ms and message 100 is sent at once, without a progress update.
	 */
	public final void postMsg(final AccessibilityEvent event, final int msg, final boolean retry) {
		if (handler == null) {
			return;
		}
		final AccessibilityEvent eventCopy;
		// Events passed to onAccessibilityEvent may be reused after it returns, so the message
		// holds its own copy.
		if (Build.VERSION.SDK_INT < 30) {
			eventCopy = AccessibilityEvent.obtain(event);
		} else {
			eventCopy = EventCompat.copyEvent(event);
		}
		if (debugLog) {
			CalcLog.log(this, "acs: send " + getMsgName(msg) + " msg to handler");
			CalcLog.log(this, "acs:   => event type " + getEventTypeName(eventCopy.getEventType()) + ": " + eventCopy);
		}
		int delay = 5000;
		if (msg == MSG_ON_PSEUDO_VIEW_SCROLLED_ACCESSIBILITY_EVENT
			|| msg == MSG_ON_PSEUDO_WINDOW_STATE_CHANGED_ACCESSIBILITY_EVENT) {
			final Message deliverMsg = handler.obtainMessage(msg, 0, 0, eventCopy);
			if (superFast) {
				delay = 1000;
			} else if (retry) {
				delay = 2000;
			}
			HandlerCompat.sendAsyncDelayed(handler, deliverMsg, delay);
			if (debugLog) {
				CalcLog.log(this, "acs:  => delay time is " + delay);
			}
		} else {
			final Message deliverMsg = handler.obtainMessage(msg, 0, 0, eventCopy);
			if (msg == MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR) {
				HandlerCompat.sendAsyncDelayed(handler, deliverMsg, 2000L);
				sendProgressUpdate(2000);
				return;
			}
			HandlerCompat.sendAsyncDelayed(handler, deliverMsg, 0L);
			return;
		}
		sendProgressUpdate(delay);
	}

	/**
	 * superFast skips every wait, even forced ones; minWait skips only the waits that are not
	 * forced.
	 */
	public final void sleepIfAllowed(final int waitMs, final boolean force) {
		if (superFast || (!force && minWait)) {
			return;
		}
		sleepWithProgress(waitMs);
	}

	public final void sleepWithProgress(final int waitMs) {
		if (waitMs > 0) {
			sendProgressUpdate(waitMs);
			sleepMs(waitMs);
		}
	}

	/**
	 * Calls super.onCreate directly because onCreate only wraps this method. The receiver is
	 * registered and the settings package chosen before the handler thread starts, and handler
	 * stays null until the last line, so removeMsg and postMsg do nothing before then.
	 */
	public final void initService() {
		super.onCreate();
		locale = DeviceInfoKt.toTag(DeviceInfoKt.getLocale(this));
		final IntentFilter filter = new IntentFilter(ACTION_DISABLE_SRVC);
		filter.addAction(ACTION_ENABLE_CHANGED);
		WidgetLayoutUtils.registerReceiverSafely(this, receiver, filter);
		isMiui = BuildChecker.isMiuiPlatform() && ChannelFactory.isEnabledFor(this);
		settingsPkg = isMiui ? "com.miui.securitycenter" : "com.android.settings";
		CalcLog.log(this, "acs srvc: created, setting wnd is " + settingsPkg + ", locale: [" + locale + "]");
		final HandlerThread thread = new HandlerThread("AutoAccessSrvc");
		thread.start();
		handler = new ServiceHandler(this, thread.getLooper(), thread);
	}

	/**
	 * Runs on the thread that delivers accessibility events and only filters and forwards them.
	 * While the service is disabled, events are throttled to one per minute. Clicks are dropped,
	 * the first event after RS_STARTING sets up the run's flags and moves it to RS_RUNNING, and
	 * the rest is posted as message 100.
	 */
	public final void handleAccessibilityEvent(final AccessibilityEvent event) {
		final int curCmd = getCmd(this);
		if (!getEnable(this)) {
			// reduce events while disabled
			updateServiceInfo(60000L);
			return;
		}
		if (curCmd == CMD_NONE) {
			return;
		}
		if (event == null) {
			if (debugLog) {
				CalcLog.log(this, "acs: onAccessibilityEvent(): event is null!");
			}
			return;
		}
		final int eventType = event.getEventType();
		final CharSequence pkgName = event.getPackageName();
		if (debugLog) {
			CalcLog.log(this, "acs: enable state=" + getEnable(this)
				+ ", cmd=" + getCmdName(curCmd));
			CalcLog.log(this, "acs:   => " + getEventTypeName(eventType) + ": " + event);
		}
		if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
			return;
		}
		if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && debugLog) {
			refreshWindows();
		}
		final int rs = getRunState(this);
		// The per-run flags are set here and not in setCmd, because setCmd may run in another
		// process and these flags are static fields of this one.
		if (rs == RS_STARTING) {
			callbackCount = 0;
			ignoreWndStateChange = false;
			ignoreViewScrollEvent = false;
			turbo = true;
			minWait = true;
			superFast = getSfm(this) && (curCmd == CMD_CLEAR_CACHE_BTN
				|| curCmd == CMD_FORCE_STOP_APP
				|| curCmd == CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL
				|| curCmd == CMD_ADOPTABLE_MOVE_APP_TO_SD);
			if (superFast) {
				turbo = true;
				minWait = true;
			}
			CalcLog.log(this, "acs: turbo=" + turbo + ", min_wait=" + minWait
				+ ", super_fast=" + superFast + ", sys settings=" + settingsPkg);
			final int layoutDirection = Resources.getSystem().getConfiguration().getLayoutDirection();
			CalcLog.log(this, new StringBuilder("acs: scr rotation=")
				.append(ScreenUtils.rotationToString(ScreenUtils.getDefaultDisplay(this).getRotation()))
				.append(", portrait=")
				.append(ScreenOrientation.isPortrait(this))
				.append(", layout direction=")
				.append(layoutDirection)
				.append(" ")
				.append(layoutDirection == View.LAYOUT_DIRECTION_RTL ? "RTL" : layoutDirection == View.LAYOUT_DIRECTION_LTR ? "LTR" : "UNKNOWN")
				.toString());
			// After ten or more uses of the app, minWait and superFast are turned off unless the
			// parts from PackageHelper2.getDefaultVersion add up to exactly 3; for example parts
			// {1,1,1} keep both on.
			if (SettingsHelper.getAppUseCount() >= 10) {
				final int[] parts = PackageHelper2.getDefaultVersion(this);
				long v = 0L;
				for (final int part : parts) {
					v += part;
				}
				if (v != 3L) {
					superFast = false;
					minWait = false;
					if (debugLog) {
						CalcLog.log(this, "acs: disable both min_wait and super_fast mode");
					}
				}
			}
			setRunState(this, RS_RUNNING);
		}
		// A real window change or scroll replaces any pending pseudo message of the same kind and
		// any pending abort.
		if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
			removeMsg(MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR);
			removeMsg(MSG_ON_PSEUDO_WINDOW_STATE_CHANGED_ACCESSIBILITY_EVENT);
		} else if (eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
			removeMsg(MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR);
			removeMsg(MSG_ON_PSEUDO_VIEW_SCROLLED_ACCESSIBILITY_EVENT);
		}
		// On API 34+ for the two vendors checked, events are filtered before posting. Before the
		// first step only window changes from the settings package pass; after it, events from the
		// settings package or this app pass.
		if (BuildChecker.isAtLeastApi34() && (BuildChecker.isHuawei() || BuildChecker.isOppo())) {
			boolean ignore = false;
			if (callbackCount == 0) {
				ignore = !isTargetPackage(pkgName);
				if (eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
					ignore = true;
				}
			} else if (!isTargetPackage(pkgName) && !AppUtils4.contentEquals(pkgName, getPackageName())) {
				ignore = true;
			}
			if (ignore) {
				return;
			}
		}
		postMsg(event, MSG_ON_ACCESSIBILITY_EVENT, true);
	}

	/**
	 * Limits events to the two settings packages and this app and sets the minimum interval
	 * between events. setServiceInfo is called only when something changed, and its exceptions are
	 * ignored; the return value says whether a change was made.
	 */
	public final boolean updateServiceInfo(final long timeout) {
		final AccessibilityServiceInfo srvcInfo = getServiceInfo();
		boolean ret = false;
		if (srvcInfo == null) {
			CalcLog.log(this, "acs: faield to get AccessibilityServiceInfo, _UpdateAccessSrvcInfo(" + timeout + ")");
			return false;
		}
		final String[] succ = new String[] {
			"com.android.settings",
			"com.miui.securitycenter",
			getPackageName()
		};
		if (!Arrays.equals(succ, srvcInfo.packageNames)) {
			srvcInfo.packageNames = succ;
			ret = true;
		}
		if (srvcInfo.notificationTimeout != timeout) {
			srvcInfo.notificationTimeout = timeout;
			ret = true;
		}
		if (ret) {
			try {
				setServiceInfo(srvcInfo);
			} catch (final Exception e) {
			}
		}
		return ret;
	}

	/**
	 * Clicks a node with retries and then waits for a window change. Both exits return true: when
	 * every try fails the click is assumed to have worked, and the wait uses the retry delay
	 * instead of the longer one.
	 */
	public final boolean clickNode(final NodeFinder finder, final AccessibilityNodeInfo node, final boolean bFindView,
		final String debugText, final String logText) {
		AccessibilityNodeInfo nodeInfo = node;
		// Pending timeouts are removed first so that none fires while the click and its retries
		// are still running.
		removeAllMsgs();
		if (debugLog) {
			debugStep = HashUtils.concat("click ", debugText);
		}
		boolean enabled = true;
		if (!node.isEnabled()) {
			CalcLog.log(this, "acs: " + debugText + " is disabled! intermediate_view=" + bFindView);
			// Waiting for the node to become enabled blocks the thread, so it happens only off the
			// main looper. The limit is 1000 ms on Oreo+, otherwise 60000 ms for one specific
			// target package and 30000 ms for any other.
			if (Looper.myLooper() != Looper.getMainLooper()) {
				if (debugLog) {
					debugStep = "wait for enable, " + debugStep;
				}
				enabled = waitForEnabled(node, BuildChecker.isAtLeastOreo() ? 1000L
					: "com.facebook.katana".equals(getTargetPkg(this)) ? 60000L : 30000L);
			}
		}
		if (!enabled) {
			CalcLog.log(this, "acs: wait for few seconds, " + debugText + " is still disabled! intermediate_view=" + bFindView);
			setError(this, debugText + " is disabled", false);
		}
		// Example: with a finder and not in superFast mode, up to 10 tries; without a finder in
		// superFast mode, one try.
		final int tries = superFast ? (finder == null ? 1 : 3) : (finder == null ? 2 : 10);
		int i = 0;
		boolean ret = false;
		while (i < tries) {
			ret = tapNode(nodeInfo, debugText, logText);
			if (ret) {
				ignoreWndStateChange = false;
				ignoreViewScrollEvent = false;
				CalcLog.log(this, logText != null ? "acs: action_click ".concat(logText) : "acs: action_click [" + debugText + "] okay");
				CalcLog.log(this, "acs:  => ".concat(describeNode(nodeInfo)));
				break;
			}
			final StringBuilder sb = MessageFormatter.startBuilder("acs: action_click [", debugText, "] error, try ");
			i++;
			CalcLog.log(this, sb.append(i).toString());
			CalcLog.log(this, "acs:  => ".concat(describeNode(nodeInfo)));
			if (finder != null) {
				// The finder's refindMode picks find (1) or findAlt (2) against a fresh root and
				// is then reset to 0; any other value means the same node is tapped again.
				final byte mode = finder.refindMode;
				AccessibilityNodeInfo niClick = null;
				if (mode == 1) {
					finder.refindMode = 0;
					final AccessibilityNodeInfo root = finder.service.findNodeWithRetry(2000, "ReFind");
					if (root != null) {
						finder.node = root;
						niClick = finder.find();
					}
				} else if (mode == 2) {
					finder.refindMode = 0;
					final AccessibilityNodeInfo root = finder.service.findNodeWithRetry(2000, "ReFind");
					if (root != null) {
						finder.node = root;
						niClick = finder.findAlt();
					}
				}
				CalcLog.log(finder.service, " => re-find node ".concat(niClick == null ? "fail" : "success"));
				if (niClick != null) {
					final AutoAccessSrvc srvc = finder.service;
					// A re-found node also replaces topNode with the root it was found in.
					final AccessibilityNodeInfo root = srvc.topNode = finder.node;
					if (debugLog) {
						dumpTree(srvc, root);
						CalcLog.log(finder.service, " => re-find node is ".concat(describeNode(niClick)));
					}
					nodeInfo = niClick;
				}
				continue;
			}
			// Without a finder, the node is refreshed after 500 ms, and the retries stop if both
			// refresh attempts fail.
			if (!waitAndRefind(this, nodeInfo, 500, true)) {
				break;
			}
		}
		if (!ret) {
			if (debugLog) {
				dumpTree(this, nodeInfo);
				refreshWindows();
			}
			ignoreWndStateChange = false;
			ignoreViewScrollEvent = false;
			CalcLog.log(this, "acs:  => we now assume click is okay");
			scheduleWndStateWait(currentEvent, true);
			return true;
		}
		// click okay. we need TYPE_WINDOW_STATE_CHANGED msg to check if it takes effect.
		scheduleWndStateWait(currentEvent, false);
		return ret;
	}

	/**
	 * An interrupted sleep ends early without any signal to the caller.
	 */
	public final void sleepMs(final int i) {
		if (i > 0) {
			if (debugLog) {
				CalcLog.log(this, "acs: force sleep " + i + "ms");
			}
			try {
				Thread.sleep(i);
			} catch (final InterruptedException e) {
			}
		}
	}

	/**
	 * Clears only the in-memory search state and the cmd copy. The stored command is left alone,
	 * and the cleared targets make a later handleViewScrolled return early.
	 */
	public final void resetState() {
		if (topNode != null) {
			topNode = null;
		}
		index = -1;
		targetIdPattern = targetLabel = targetClassName = null;
		scrollCount = 0;
		cmd = CMD_NONE;
	}

	/**
	 * When isMiui is set, both settings packages count as targets; otherwise only settingsPkg
	 * counts.
	 */
	public final boolean isTargetPackage(final CharSequence pkgName) {
		if (isMiui) {
			return AppUtils4.contentEquals(pkgName, "com.miui.securitycenter")
				|| AppUtils4.contentEquals(pkgName, "com.android.settings");
		}
		return AppUtils4.contentEquals(pkgName, settingsPkg);
	}

	/**
	 * Picks the event throttle for the run and applies it through updateServiceInfo. Outside the
	 * first platform check it is 150 ms with fastTap and 1000 ms without; inside that check it is
	 * 10 ms before the first step on API 34+ for the two vendors, 200 ms or 1000 ms for the next
	 * platform, and 50 ms otherwise with fastTap.
	 */
	public final void setWaitDelay(final boolean fastTap) {
		long timeout = 1000L;
		if (BuildChecker.isHyperOs()) {
			if (callbackCount == 0 && BuildChecker.isAtLeastApi34()
				&& (BuildChecker.isHuawei() || BuildChecker.isOppo())) {
				timeout = 10L;
			} else if (BuildChecker.isMiui() && BuildChecker.isMiuiPlatform()) {
				if (fastTap) {
					timeout = 200L;
				}
			} else if (fastTap) {
				timeout = 50L;
			}
		} else if (fastTap) {
			timeout = 150L;
		}
		updateServiceInfo(timeout);
	}

	/**
	 * Clicks only while the cmd field holds one of the five commands, and always clears the search
	 * state afterwards, so a node is never clicked twice from the same search.
	 */
	public final boolean clickItem(final NodeFinder finder, final AccessibilityNodeInfo nodeInfo) {
		boolean ret = false;
		final String text = nodeInfo.getClassName().toString();
		if (cmd == CMD_CLEAR_CACHE_BTN || cmd == CMD_ADOPTABLE_MOVE_APP_TO_SD
			|| cmd == CMD_CLEAR_ALL_CACHE || cmd == CMD_FORCE_STOP_APP || cmd == CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL) {
			ret = clickNode(finder, nodeInfo, true, text, null);
		}
		resetState();
		return ret;
	}

	/**
	 * Runs the saved search again after a scroll event. A found node is clicked according to the
	 * command and step; a miss scrolls every scrollable view and schedules another scroll message.
	 * After 6 rounds, or when nothing scrolls, the run stores an error and aborts.
	 */
	public final void handleViewScrolled() {
		cmd = getCmd(this);
		if (debugLog) {
			CalcLog.log(this, "acs: _Handle_TYPE_VIEW_SCROLLED started, cmd=" + getCmdName(cmd)
				+ ", " + (topNode == null ? "top node is null" : "top node is " + topNode.getPackageName() + " " +
					topNode.getChildCount() + " childs"));
		}
		if (cmd == CMD_NONE) {
			return;
		}
		if (ignoreViewScrollEvent) {
			if (debugLog) {
				CalcLog.log(this, "acs: ignored view scroll event as m_bIgnoreViewScrollEvent is true");
			}
			return;
		}
		// No pending target means an earlier step already clicked, so a stray scroll event is
		// ignored.
		if (targetIdPattern == null && targetLabel == null && targetClassName == null) {
			return;
		}
		if (!debugLog) {
			CalcLog.log(this, "acs: _Handle_TYPE_VIEW_SCROLLED started, cmd=" + getCmdName(cmd)
				+ ", event pkg name=" + currentEvent.getPackageName());
		}
		if (!initTopNode("_Handle_TYPE_VIEW_SCROLLED")) {
			return;
		}
		waitForTopNode();
		CalcLog.log(this, new StringBuilder("acs: _Handle_TYPE_VIEW_SCROLLED after set top node, top node is ")
			.append(topNode == null ? null : topNode.getPackageName() + " " + topNode.getChildCount() + " childs")
			.append(", node ready=").append(areChildrenReady(topNode)).toString());

		if (debugLog && cmd != CMD_NONE) {
			CalcLog.log(this, "acs: " + describeNode(currentEvent.getSource()) + " scrolled, "
				+ getCmdName(cmd) + ", m_nCallBackCount=" + callbackCount);
		}
		AccessibilityNodeInfo nodeInfo = null;
		NodeFinder finder = null;
		if (cmd == CMD_CLEAR_CACHE_BTN || cmd == CMD_ADOPTABLE_MOVE_APP_TO_SD
			|| cmd == CMD_CLEAR_ALL_CACHE || cmd == CMD_FORCE_STOP_APP || cmd == CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL) {
			finder = NodeFinder.create(this, callbackCount, topNode, index,
				targetIdPattern, targetLabel, targetClassName, viewLabelMatchFlag,
				findViewClickable, returnParentIfClickable, returnOlderSibling);
			if (findFromFirst) {
				nodeInfo = finder.findAlt();
			} else {
				nodeInfo = finder.find();
			}
		}
		if (nodeInfo != null) {
			// For clear cache, step 2 on the alternate platform uses clickClearDataOrCache, and
			// any step other than 1 on the default path ends the run. Step 1, and other steps on
			// the alternate platform, fall through to clickItem.
			if (cmd == CMD_CLEAR_CACHE_BTN) {
				if (BuildChecker.isMiuiSecurity() && isMiui) {
					if (callbackCount == 2) {
						clickClearDataOrCache(finder, nodeInfo);
						return;
					}
				} else if (callbackCount != 1) {
					clearCacheNodeAction(nodeInfo);
					return;
				}
			} else if (cmd != CMD_CLEAR_ALL_CACHE && cmd != CMD_FORCE_STOP_APP
				&& cmd != CMD_ADOPTABLE_MOVE_APP_TO_INTERNAL && cmd != CMD_ADOPTABLE_MOVE_APP_TO_SD) {
				return;
			}
			clickItem(finder, nodeInfo);
			return;
		}
		waitForTopNode();
		final AccessibilityNodeInfo p = topNode;
		// scrollCount grows by one per round, so at most 6 rounds run. Each round tries two
		// passes, and the second pass runs only when the first scrolled nothing and the root
		// refreshes after a 1 s wait.
		if (scrollCount < 6) {
			removeAllMsgs();
			scrollCount++;
			final LinkedList<AccessibilityNodeInfo> scrollables = new LinkedList<>();
			for (int i = 0; i < 2; i++) {
				scrollables.clear();
				collectScrollables(p, scrollables);
				if (scrollables.isEmpty()) {
					if (debugLog) {
						CalcLog.log(this, "acs: no scrollable views, abort!");
						dumpTree(this, topNode);
					}
					break;
				}
				final Iterator<AccessibilityNodeInfo> iterator = scrollables.iterator();
				boolean ret = false;
				while (iterator.hasNext()) {
					final AccessibilityNodeInfo sc = iterator.next();
					boolean success;
					final int sdk = Build.VERSION.SDK_INT;
					// A swipe gesture replaces ACTION_SCROLL_FORWARD for the first 3 rounds on SDK
					// 34, and on SDK 35 only when the manufacturer and device-type checks all
					// fail.
					if (scrollCount <= 3
						&& (sdk == 34 || sdk == 35 && !"google".equalsIgnoreCase(Build.MANUFACTURER)
							&& !BuildChecker.isFoldable(this) && !BuildChecker.isTabletDevice(this)
							&& !BuildChecker.isPixel())) {
						final Rect rcForScroll = new Rect();
						sc.getBoundsInScreen(rcForScroll);
						final Path p2 = new Path();
						// The swipe starts 8 dp inside the left edge at the vertical centre and
						// moves 24 dp up in 30 ms. The counter is checked after 50 ms and then
						// polled every 40 ms for up to 2 s.
						final int x1 = rcForScroll.left + ScreenUtils.dpToPx(8);
						final int y1 = rcForScroll.centerY();
						p2.moveTo(Math.max(x1, 0), Math.max(y1, 0));
						final int y2 = y1 - ScreenUtils.dpToPx(24);
						p2.lineTo(Math.max(x1, 0), Math.max(y2, 0));
						final GestureDescription.Builder gestureBuilder = new GestureDescription.Builder();
						gestureBuilder.addStroke(new GestureDescription.StrokeDescription(p2, 0L, 30L));
						final StringBuilder sb = debugLog ? new StringBuilder("acs: _GestureSwipeUp start, rc=")
							: new StringBuilder("acs: gesture swipe up, rc=");
						sb.append(rcForScroll.toShortString());
						sb.append(", from=(");
						sb.append(x1);
						sb.append(",");
						MessageFormatter.appendInts(sb, y1, "), to=(", x1, ",");
						CalcLog.log(this, sb.append(y2).append(")").toString());
						final AtomicInteger nSuccess = new AtomicInteger(0);
						waitGesture:
						{
							if (dispatchGesture(gestureBuilder.build(), new GestureCallback(this, nSuccess, (byte) 0), null)) {
								sleepMs(50);
								if (nSuccess.get() == 0) {
									final long t = SystemClock.elapsedRealtime() + 2000L;
									do {
										if (nSuccess.get() != 0) {
											break waitGesture;
										}
										try {
											Thread.sleep(40L);
										} catch (final InterruptedException e) {
											break waitGesture;
										}
									} while (SystemClock.elapsedRealtime() < t);
									CalcLog.log(this, "acs: gesture swipe up timeout");
								}
							}
						}
						CalcLog.log(this, "acs: gesture swipe up end, nSuccess=" + nSuccess.get());
						success = nSuccess.get() == 1;
					} else {
						success = sc.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
					}
					if (debugLog) {
						final StringBuilder sb = new StringBuilder("acs: action_scroll_forward ");
						sb.append(describeNode(sc));
						sb.append(" view ");
						MessageFormatter.appendInts(sb, scrollCount, " times, try ", i, ", ");
						CalcLog.log(this, sb.append(success ? "ok" : "fail").toString());
					}
					if (success) {
						ret = true;
					}
				}
				// One successful scroll in the pass is enough: a scroll message with the retry
				// delay is scheduled, and the search runs again when it is handled.
				if (ret) {
					handleViewScrolledSafe(currentEvent);
					sleepWithProgress(200);
					return;
				}
				if (i == 1 || !waitAndRefind(this, p, 1000, true)) {
					break;
				}
			}
		} else if (debugLog) {
			CalcLog.log(this, "acs: already scroll " + scrollCount + " times, abort!");
		}
		// The error text includes the index only when one was set, for example "Failed to find (p,
		// [l], idx is 0)".
		final String idPattern = targetIdPattern;
		if (idPattern != null || targetLabel != null) {
			setError(this, index == -1
				? MessageFormatter.startBuilder("Failed to find (", idPattern, ", [").append(targetLabel).append("])").toString()
				: MessageFormatter.startBuilder("Failed to find (", idPattern, ", [").append(targetLabel).append("], idx is ")
					.append(index).append(")").toString(),
				false);
		}
		abortOnError();
	}

	/**
	 * Replaces any pending scroll message and any pending abort with a new scroll message using
	 * the retry delay.
	 */
	public final void handleViewScrolledSafe(final AccessibilityEvent eventCopy) {
		removeMsg(MSG_ON_PSEUDO_RETURN_DUE_TO_ERROR);
		removeMsg(MSG_ON_PSEUDO_VIEW_SCROLLED_ACCESSIBILITY_EVENT);
		postMsg(eventCopy, MSG_ON_PSEUDO_VIEW_SCROLLED_ACCESSIBILITY_EVENT, true);
	}

	// root node of the active window, retried up to 3 times while enabled
	public final AccessibilityNodeInfo getRootNode() {
		AccessibilityNodeInfo ni = findActiveRoot();
		if (ni == null) {
			// Each retry waits 505 ms, so a root that never appears costs about 1.5 s after the
			// first lookup; when the service is disabled the retries stop early.
			int tries = 1;
			for (; tries <= 3; tries++) {
				if (!getEnable(this)) {
					if (debugLog) {
						CalcLog.log(this, "acs: return null as _IsEnabled() is false");
					}
					break;
				}
				sleepWithProgress(505);
				ni = findActiveRoot();
				if (ni != null) {
					if (debugLog) {
						CalcLog.log(this, "acs: get a legal root node of active wnd after " + tries + " try");
					}
					break;
				}
			}
			if (tries > 3 && debugLog) {
				CalcLog.log(this, "acs: still get a null root node of active wnd after 3 try");
			}
		}
		if (debugLog) {
			refreshWindows();
		}
		return ni;
	}

	/**
	 * Broadcasts the step count to this app. A wait of up to 500 ms sends the short form; a longer
	 * one adds a localized word and the wait in whole seconds, rounded half up, for example 2000
	 * ms gives 2 and 1200 ms gives 1. A count of zero or below sends nothing.
	 */
	public final void sendProgressUpdate(final int waitMs) {
		final int count = ++progressCount;
		if (count <= 0) {
			return;
		}
		final Intent intent = new Intent(ACTION_PROGRESS_UPDATED);
		intent.setPackage(getPackageName());
		String value;
		if (waitMs <= 500) {
			value = MessageFormatter.intWithSuffix(count, "#");
		} else {
			final StringBuilder sb = MessageFormatter.startBuilderInt("#", count, ", ")
				.append(getString(2131886312).toLowerCase(DeviceInfoKt.getDefaultLocale()))
				.append(" ");
			value = HashUtils.appendToString((waitMs + 500) / 1000, "s", sb);
		}
		if (debugLog) {
			if (debugStep != null) {
				value = HashUtils.joinToString(new StringBuilder(), debugStep, ", ", value);
			}
			CalcLog.log(this, new StringBuilder(value).append(", wait ").append(waitMs).append("ms").toString());
		}
		// In superFast mode a lightning sign is added to the text.
		intent.putExtra("pm", superFast ? value.concat(" (\u26A1)") : value);
		WidgetLayoutUtils.sendBroadcastSafely(this, intent);
	}

	/**
	 * Makes up to two rounds of waiting and then refreshing, with an extra 1 s wait after each
	 * failed refresh. With waitMs 500 and force set, two failures take about 3 s; without force,
	 * sleepIfAllowed may skip every wait.
	 */
	public final boolean waitAndRefind(final Context context, final AccessibilityNodeInfo ni, final int waitMs, final boolean force) {
		for (int i = 0; i < 2; i++) {
			if (force) {
				sleepWithProgress(waitMs);
			} else {
				sleepIfAllowed(waitMs, false);
			}
			if (refreshNode(context, ni)) {
				return true;
			}
			if (force) {
				sleepWithProgress(1000);
			} else {
				sleepIfAllowed(1000, false);
			}
		}
		return false;
	}

	/**
	 * Returns true on failure. Before clicking, the children are checked for the clear cache
	 * label; if it is already visible after a successful click, callbackCount moves ahead one so
	 * the next window change goes straight to the dialog step.
	 */
	public final boolean clickClearDataOrCache(final NodeFinder finder, final AccessibilityNodeInfo nodeInfo) {
		final String cacheText = getClearCacheText();
		boolean visible = false;
		if (cacheText != null) {
			final int cnt = nodeInfo.getChildCount();
			for (int i = 0; i < cnt; i++) {
				final AccessibilityNodeInfo ni = NodeFinder.getChild(nodeInfo, i);
				if (ni == null) {
					continue;
				}
				final CharSequence text = ni.getText(), contentDesc = ni.getContentDescription();
				if ((text != null && cacheText.contentEquals(text))
					|| (contentDesc != null && cacheText.contentEquals(contentDesc))) {
					visible = true;
					break;
				}
			}
		}
		if (!clickItem(finder, nodeInfo)) {
			setError(this, "Failed to click [Clear data/cache] item", false);
			return true;
		}
		if (visible) {
			CalcLog.log(this, "acs: advance 1 step when tap the clear cache button");
			++callbackCount;
		}
		return false;
	}
}
