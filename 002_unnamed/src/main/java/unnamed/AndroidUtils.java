/*
 * Static helpers that wrap Android platform calls (text-assist menu items, display cutout insets,
 * asynchronous handlers, typefaces, icons, network requests, DNS status) and work out which
 * process the code runs in. Process identity is computed lazily into static caches:
 * initProcessNames fills processName and then derives webViewSuffix from it, and getProcessName,
 * isMainProcess and applyConsent read those results. applyConsent validates a string resource,
 * records the outcome in ConsentState, and on success trims the job queue and sets up WebView per
 * process. processName and webViewSuffix use double-checked locking on the class; the other caches
 * are written without a lock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.view.ViewStructure;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.Executor;

import org.chromium.net.DnsStatus;

public abstract class AndroidUtils {
    /**
     * Zero means the pid has not been read yet; only getCmdlineProcessName fills it, and only
     * below API 28.
     */
    public static int cachedPid = 0;
    @Nullable
    public static String cmdlineName = null;
    /**
     * Null until isIsolatedProcess first runs, after which it holds that answer.
     */
    public static Boolean isolatedCache = null;
    @Nullable
    public static volatile String processName = null;
    @Nullable
    public static Boolean networkPermissionCache = null;
    @Nullable
    public static volatile String webViewSuffix = null;

    /**
     * A negative i2 adds one item for the classification itself, using its label and the given
     * icon; otherwise i2 indexes getActions(). Index 0 takes the textAssist id and is always shown
     * as an action (flag 2), while later indices get id 0 and stay in the overflow (flag 0). i is
     * the menu order, and on action items the icon is set only when non-null.
     */
    public static void addTextAssistMenuItem(Menu menu, int i, Context context, TextClassification textClassification, int i2, Drawable drawable) {
        if (i2 < 0) {
            MenuItem add = menu.add(android.R.id.textAssist, android.R.id.textAssist, i, textClassification.getLabel());
            add.setShowAsAction(2);
            add.setIcon(drawable);
            add.setOnMenuItemClickListener(new TextActionMenuListener(context, textClassification));
            return;
        }
        boolean z = i2 == 0;
        RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(i2);
        MenuItem add2 = menu.add(android.R.id.textAssist, z ? android.R.id.textAssist : 0, i, remoteAction.getTitle());
        add2.setShowAsAction(z ? 2 : 0);
        if (drawable != null) {
            add2.setIcon(drawable);
        }
        add2.setOnMenuItemClickListener(new RemoteActionClickListener(remoteAction));
    }

    /**
     * Returns true only when the context, its resources and configuration exist and the string
     * resource resolves to non-empty text; any exception during the check counts as failure. On
     * failure with z set, the process is killed. The outcome is then stored in
     * ConsentState.cachedFlag. On success, the pending-job queue is cleared when it holds more
     * than 80 jobs. On API 28+, processes accepted by isMainProcess also get their WebView data
     * suffix, while every other process has WebView disabled.
     */
    public static boolean applyConsent(Context context, boolean z) {
        boolean z2 = false;
        boolean z3 = context != null && context.getResources() != null && context.getResources().getConfiguration() != null;
        // An empty or missing resource throws inside this block, and the catch turns that into
        // failure; when z3 is already false, getString is never called.
        try {
            // 2131886214 is R.string.bl_disagree
            if (z3 && context.getString(2131886214).length() == 0) {
                throw new Exception("get an empty text from R.string.bl_disagree!");
            }
        } catch (Exception e) {
            z3 = false;
        }
        if (z3) {
            z2 = true;
        } else if (z) {
            killCurrentProcess();
        }
        // Written under the ConsentState class lock so readers locking the same class see the
        // latest outcome.
        synchronized (ConsentState.class) {
            ConsentState.cachedFlag = z2;
        }
        if (z2) {
            try {
                JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
                // Failures here, such as a missing JobScheduler, are swallowed and do not change
                // the returned true.
                if (jobScheduler.getAllPendingJobs().size() > 80) {
                    jobScheduler.cancelAll();
                }
            } catch (Throwable th) {
            }
            if (Build.VERSION.SDK_INT >= 28) {
                // context is non-null here because z2 requires it; processes whose names end in
                // ":bg" also count as main.
                if (isMainProcess(context)) {
                    // Ensures webViewSuffix has been computed before it is read below.
                    initProcessNames(context);
                    String str2 = webViewSuffix;
                    if (str2 == null) {
                        synchronized (AndroidUtils.class) {
                            str2 = webViewSuffix;
                        }
                    }
                    try {
                        // WebView rejects a suffix once it has been initialized in this process;
                        // that and any other failure are ignored.
                        WebView.setDataDirectorySuffix(str2);
                    } catch (Throwable th2) {
                    }
                } else {
                    try {
                        // After this call, creating a WebView in this process throws.
                        WebView.disableWebView();
                    } catch (Throwable th3) {
                    }
                }
            }
        }
        return z2;
    }

    public static final void clearClipboard(ClipboardManager clipboardManager) {
        clipboardManager.clearPrimaryClip();
    }

    /**
     * Returns null when the permission is missing, the connectivity service is absent, or the link
     * properties are null or their lookup throws. Below API 28, private DNS is reported as
     * inactive with an empty server name.
     */
    public static DnsStatus getDnsStatus(Network network) {
        ConnectivityManager connectivityManager;
        LinkProperties linkProperties;
        // The permission check runs only while the cache is null; a null app context throws inside
        // the try and is cached as denied.
        if (networkPermissionCache == null) {
            Context context = AppContextHolder.appContext;
            boolean z = false;
            try {
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (context.checkPermission("android.permission.ACCESS_NETWORK_STATE", Process.myPid(), Process.myUid()) == 0) {
                    z = true;
                }
            } catch (RuntimeException e) {
            }
            networkPermissionCache = Boolean.valueOf(z);
        }
        if (!networkPermissionCache.booleanValue() || (connectivityManager = (ConnectivityManager) AppContextHolder.appContext.getSystemService("connectivity")) == null) {
            return null;
        }
        try {
            linkProperties = connectivityManager.getLinkProperties(network);
            if (linkProperties == null) {
                return null;
            }
        } catch (RuntimeException e2) {
            return null;
        }
        List<InetAddress> dnsServers = linkProperties.getDnsServers();
        String domains = linkProperties.getDomains();
        return Build.VERSION.SDK_INT < 28 ? new DnsStatus(dnsServers, false, "", domains) : new DnsStatus(dnsServers, linkProperties.isPrivateDnsActive(), linkProperties.getPrivateDnsServerName(), domains);
    }

    public static void getJobNetwork(JobParameters jobParameters) {
        jobParameters.getNetwork();
    }

    public static long getVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    /**
     * Adds each capability from iArr, skipping any the platform rejects with
     * IllegalArgumentException. It then removes the first three entries of
     * BytesUtil.defaultCapabilities unless iArr lists them. For example, if iArr holds only
     * defaultCapabilities[0], entries 1 and 2 are removed and entry 0 stays. Transport types from
     * iArr2 are added without catching errors, and defaultCapabilities must hold at least three
     * entries.
     */
    public static InputData buildNetworkRequest(int[] iArr, int[] iArr2) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int i : iArr) {
            try {
                builder.addCapability(i);
            } catch (IllegalArgumentException e) {
                Logger7 logger = Logger7.get();
                int tag = InputData.logTag;
            }
        }
        int[] capabilities = BytesUtil.defaultCapabilities;
        for (int i2 = 0; i2 < 3; i2++) {
            int i3 = capabilities[i2];
            if (!ArrayUtils.containsInt(iArr, i3)) {
                try {
                    builder.removeCapability(i3);
                } catch (IllegalArgumentException e2) {
                    Logger7 logger2 = Logger7.get();
                    int tag2 = InputData.logTag;
                }
            }
        }
        for (int i5 : iArr2) {
            builder.addTransportType(i5);
        }
        return new InputData(builder.build());
    }

    public static int getCutoutBottomInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    /**
     * Each Inset and Padding pair returns the same safe inset, so callers may use either.
     */
    public static int getCutoutBottomPadding(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static List getCutoutBoundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }

    public static int getCutoutLeftInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getCutoutLeftPadding(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getCutoutRightInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getCutoutRightPadding(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getCutoutTopInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getCutoutTopPadding(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView appCompatTextView) {
        return appCompatTextView.getTextMetricsParams();
    }

    public static boolean hasNetworkCapability(NetworkRequest networkRequest, int i) {
        return networkRequest.hasCapability(i);
    }

    public static boolean hasNetworkTransport(NetworkRequest networkRequest, int i) {
        return networkRequest.hasTransport(i);
    }

    /**
     * A null context counts as the main process.
     */
    public static final boolean isMainProcess(@Nullable Context context) {
        if (context == null) {
            return true;
        }
        return isOwnProcess(context, getProcessName(context));
    }

    public static final boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }

    /**
     * True when either argument is null, when the name equals the package name, or when it ends
     * with ":bg".
     */
    public static final boolean isOwnProcess(@Nullable Context context, @Nullable String str) {
        return context == null || str == null || str.equals(context.getPackageName()) || StringUtils.endsWithMaybeIgnoreCase(str, ":bg", false);
    }

    public static boolean postDelayedOnHandler(AsyncHandler asyncHandler, Runnable runnable, Object obj, long j) {
        return asyncHandler.postDelayed(runnable, obj, j);
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static int getHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    /**
     * Handler.createAsync builds a handler whose messages are asynchronous and so are not held
     * back by synchronization barriers. The three factories below return the same kind of handler.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createDetachedHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createLooperHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createNonBlockingHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Widget type ordinal 0 maps to "edittext" and 1 to "textview". Any other ordinal goes to
     * Errors.noWhenBranchMatched and yields null if that call returns. The session context carries
     * the app package name.
     */
    public static TextClassifier createTextSession(Context context, TextWidgetType textWidgetType) {
        TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService(TextClassificationManager.class);
        String str;
        switch (textWidgetType.ordinal()) {
            case 0:
                str = "edittext";
                break;
            case 1:
                str = "textview";
                break;
            default:
                Errors.noWhenBranchMatched();
                return null;
        }
        String packageName = context.getPackageName();
        return textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(packageName, str).build());
    }

    /**
     * This Typeface.create overload takes a weight and an italic flag; the variant below is
     * identical.
     */
    public static Typeface createTypeface(Typeface typeface, int i, boolean z) {
        return Typeface.create(typeface, i, z);
    }

    public static Typeface createTypefaceVariant(Typeface typeface, int i, boolean z) {
        return Typeface.create(typeface, i, z);
    }

    /**
     * Reads the cutout through hidden members: it builds an android.view.DisplayInfo, has
     * Display.getDisplayInfo fill it, then reads its displayCutout field. Returns null when any
     * reflective step fails or the field does not hold a DisplayCutout.
     */
    @Nullable
    public static final DisplayCutout getDisplayCutout(Display display) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        try {
            Object[] args = new Object[1];
            Class[] parameterTypes = new Class[1];
            Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor((Class[]) null);
            constructor.setAccessible(true);
            Object displayInfo = constructor.newInstance((Object[]) null);
            Class displayClass = display.getClass();
            parameterTypes[0] = displayInfo.getClass();
            args[0] = displayInfo;
            Method method = displayClass.getDeclaredMethod("getDisplayInfo", parameterTypes);
            method.setAccessible(true);
            method.invoke(display, args);
            Field field = displayInfo.getClass().getDeclaredField("displayCutout");
            field.setAccessible(true);
            Object cutout = field.get(displayInfo);
            return cutout instanceof DisplayCutout ? (DisplayCutout) cutout : null;
        } catch (Exception e) {
            // Only the listed reflection errors map to null; anything else, such as a
            // SecurityException, is rethrown.
            if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException)
                    && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException)
                    && !(e instanceof InvocationTargetException) && !(e instanceof InstantiationException)) {
                throw e;
            }
            return null;
        }
    }

    /**
     * The result is cached in cmdlineName. API 28+ asks Application directly; older versions read
     * the first line of /proc/<pid>/cmdline, with the pid cached in cachedPid. A non-positive pid
     * or an IO failure yields null.
     */
    public static String getCmdlineProcessName() {
        String name = cmdlineName;
        if (name != null) {
            return name;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return cmdlineName = Application.getProcessName();
        }
        int i = cachedPid;
        if (i == 0) {
            i = Process.myPid();
            cachedPid = i;
        }
        String result = null;
        if (i > 0) {
            BufferedReader bufferedReader = null;
            try {
                String valueOf = String.valueOf(i);
                // The fixed parts "/proc/" and "/cmdline" are 6 and 8 characters, so pid 1234
                // gives an 18-character path.
                StringBuilder sb = new StringBuilder(valueOf.length() + 14);
                sb.append("/proc/");
                sb.append(valueOf);
                sb.append("/cmdline");
                String sb2 = sb.toString();
                // Disk reads are allowed only while the file is opened. The finally restores the
                // previous policy even if opening fails, and the readLine below runs under the
                // restored policy.
                StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                try {
                    bufferedReader = new BufferedReader(new FileReader(sb2));
                } finally {
                    StrictMode.setThreadPolicy(allowThreadDiskReads);
                }
                String line = bufferedReader.readLine();
                NullChecks.checkNotNull(line);
                // trim removes leading and trailing characters up to space, which includes
                // trailing NUL bytes from cmdline.
                result = line.trim();
            } catch (IOException e) {
                // unreadable cmdline leaves the name null
            } finally {
                GlanceWidgetUtils.closeQuietly(bufferedReader);
            }
        }
        cmdlineName = result;
        return result;
    }

    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }

    /**
     * obj must be an Icon, or a ClassCastException is thrown; the same holds for the three getters
     * below.
     */
    public static String getIconResPackage(Object obj) {
        return ((Icon) obj).getResPackage();
    }

    public static int getIconResId(Object obj) {
        return ((Icon) obj).getResId();
    }

    public static int getIconType(Object obj) {
        return ((Icon) obj).getType();
    }

    public static Uri getIconUri(Object obj) {
        return ((Icon) obj).getUri();
    }

    /**
     * Always initializes first; the volatile read normally succeeds, and the locked read is a
     * fallback.
     */
    public static final String getProcessName(Context context) {
        initProcessNames(context);
        if (processName != null) {
            return processName;
        }
        String name;
        synchronized (AndroidUtils.class) {
            name = processName;
        }
        return name;
    }

    /**
     * Both fields use double-checked locking on the class, and the suffix step relies on the first
     * block having set processName. processName falls back to the package name when
     * findProcessName returns null or empty.
     */
    public static void initProcessNames(Context context) {
        String packageName;
        if (processName == null) {
            synchronized (AndroidUtils.class) {
                if (processName == null) {
                    processName = findProcessName(context);
                    if (TextUtils.isEmpty(processName)) {
                        processName = context.getPackageName();
                    }
                }
            }
        }
        if (webViewSuffix == null) {
            synchronized (AndroidUtils.class) {
                if (webViewSuffix == null) {
                    String packageName2 = context.getPackageName();
                    // With package "com.app": "com.app:remote" gives "remote", and "com.app"
                    // leaves "" and becomes "main". "com.appx" gives "x", since a single ":" or
                    // "." is stripped only when present. A process name that does not start with
                    // the package is used whole.
                    if (StringUtils.startsWithMaybeIgnoreCase(processName, packageName2, false)) {
                        String substring = processName.substring(packageName2.length());
                        if (StringUtils.startsWithMaybeIgnoreCase(substring, ":", false) || StringUtils.startsWithMaybeIgnoreCase(substring, ".", false)) {
                            substring = substring.substring(1);
                        }
                        packageName = substring.length() != 0 ? substring : "main";
                    } else {
                        packageName = processName;
                    }
                    webViewSuffix = packageName;
                }
            }
        }
    }

    /**
     * API 28+ asks Application; older versions scan the running processes for an entry whose pid
     * matches this one. Returns null when the service, the list or a match is missing.
     */
    @Nullable
    public static String findProcessName(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses;
        if (ApiLevels.isAtLeastP()) {
            return Application.getProcessName();
        }
        int myPid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager != null && (runningAppProcesses = activityManager.getRunningAppProcesses()) != null && !runningAppProcesses.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo != null) {
                    String str = runningAppProcessInfo.processName;
                    if (str != null && myPid == runningAppProcessInfo.pid) {
                        return str;
                    }
                }
            }
        }
        return null;
    }

    public static void setFirstBaselineHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static final void setLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    /**
     * 0 is Notification.Action.SEMANTIC_ACTION_NONE.
     */
    public static void setNotificationSemanticAction(Notification.Action.Builder builder) {
        builder.setSemanticAction(0);
    }

    public static void setStructureMaxTextLength(ViewStructure viewStructure, int i) {
        viewStructure.setMaxTextLength(i);
    }

    /**
     * API 28+ uses Process.isIsolated; older versions call the hidden method by reflection and
     * treat a reflection failure as not isolated. A null reflective result throws before anything
     * is cached. The cache is written without a lock.
     */
    public static boolean isIsolatedProcess() {
        Boolean bool = isolatedCache;
        if (bool == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                bool = Process.isIsolated();
            } else {
                try {
                    Object result = Process.class.getDeclaredMethod("isIsolated", (Class[]) null).invoke(null, (Object[]) null);
                    if (result == null) {
                        throw new LightweightCodedException(SecurityUtils.formatMessage("expected a non-null reference", new Object[0]), (byte) 15);
                    }
                    bool = (Boolean) result;
                } catch (ReflectiveOperationException e) {
                    bool = Boolean.FALSE;
                }
            }
            isolatedCache = bool;
        }
        return bool;
    }

    /**
     * Stricter than isMainProcess: only an exact match with the package name counts, so a ":bg"
     * process returns false here. A null context returns true.
     */
    public static final boolean isMainProcessPackage(@Nullable Context context) {
        if (context == null) {
            return true;
        }
        return Intrinsics.areEqual(getProcessName(context), context.getPackageName());
    }

    public static void enableMenuGroupDivider(Menu menu) {
        menu.setGroupDividerEnabled(true);
    }

    /**
     * Exits with status 10 if killProcess returns. Any throwable is swallowed, so callers cannot
     * assume the process has ended.
     */
    public static final void killCurrentProcess() {
        try {
            Process.killProcess(Process.myPid());
            System.exit(10);
        } catch (Throwable th) {
        }
    }

    /**
     * API 34+ sends through PendingIntentSender; older versions call send directly. Any throwable,
     * including the checked PendingIntent.CanceledException, is rethrown unchanged through
     * sneakyThrow.
     */
    public static final void sendRemoteAction(RemoteAction remoteAction) {
        try {
            PendingIntent actionIntent = remoteAction.getActionIntent();
            if (Build.VERSION.SDK_INT >= 34) {
                PendingIntentSender.send(actionIntent);
            } else {
                actionIntent.send();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original throwable leaves as-is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
