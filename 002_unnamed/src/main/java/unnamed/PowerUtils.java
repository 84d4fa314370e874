/*
 * Wraps Android platform calls in static helpers, several of them gated on SDK level with a path
 * for older releases. Process identity is resolved lazily and cached in static fields:
 * initProcessNames fills processName and processSuffix under the class lock, and
 * resolveProcessName, isDefaultProcess, isMainProcess and initializeAppSupport read them
 * afterwards. getCurrentProcessName, isIsolatedProcess and getDnsStatus each keep a separate cache
 * that is filled on first use and reused. At startup, initializeAppSupport checks resources,
 * prunes scheduled jobs and configures WebView for the current process.
 */
package unnamed;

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

public abstract class PowerUtils {
   /**
    * Pid read by getCurrentProcessName; 0 means it has not been read yet.
    */
   public static int cachedPid;
   /**
    * Result of isIsolatedProcess; null until the first call computes it.
    */
   public static Boolean cachedIsIsolated;
   /**
    * Full process name, written once by initProcessNames with double-checked locking; volatile so
    * that a read without the lock sees a completed write.
    */
   public static volatile String processName;
   /**
    * Result of the ACCESS_NETWORK_STATE check in getDnsStatus; null means not checked yet, and a
    * check that threw is stored as false.
    */
   public static Boolean hasNetworkStatePermission;
   /**
    * Cache used only by getCurrentProcessName and kept apart from processName; it is neither
    * volatile nor read under a lock.
    */
   public static String cachedProcessName;
   /**
    * Part of processName after the package name, or "main" for the package's own process; set by
    * initProcessNames and passed to WebView as the data directory suffix.
    */
   public static volatile String processSuffix;

   /**
    * On API 34 and above the PendingIntent goes through ActionIntentSender instead of a plain
    * send(); any failure, including PendingIntent.CanceledException, reaches the caller unchecked.
    */
   public static final void sendRemoteAction(RemoteAction action) {
      try {
         PendingIntent actionIntent = action.getActionIntent();
         if (Build.VERSION.SDK_INT >= 34) {
            ActionIntentSender.sendIntent(actionIntent);
         } else {
            actionIntent.send();
         }
      } catch (Throwable e) {
         // send() may throw a checked exception; rethrow it unchanged
         throw sneakyThrow(e);
      }
   }

   public static final boolean isMainThread() {
      return Looper.getMainLooper().isCurrentThread();
   }

   /**
    * Reads the cutout through hidden framework members: it constructs an android.view.DisplayInfo,
    * lets Display.getDisplayInfo fill it, then reads that object's displayCutout field, returning
    * null if the value is not a DisplayCutout.
    */
   public static final DisplayCutout getDisplayCutoutReflective(Display display) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
      try {
         Object[] args = new Object[1];
         Class[] parameterTypes = new Class[1];
         Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor();
         constructor.setAccessible(true);
         Object displayInfo = constructor.newInstance();
         Class displayClass = display.getClass();
         parameterTypes[0] = displayInfo.getClass();
         args[0] = displayInfo;
         Method getDisplayInfo = displayClass.getDeclaredMethod("getDisplayInfo", parameterTypes);
         getDisplayInfo.setAccessible(true);
         getDisplayInfo.invoke(display, args);
         Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
         cutoutField.setAccessible(true);
         Object cutout = cutoutField.get(displayInfo);
         if (cutout instanceof DisplayCutout) {
            return (DisplayCutout) cutout;
         }
         return null;
      } catch (Exception e) {
         // Only the six reflective exception types become a null result; any other exception, such
         // as a SecurityException, is rethrown.
         if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException)
                 && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException)
                 && !(e instanceof InvocationTargetException) && !(e instanceof InstantiationException)) {
            throw e;
         }
         LogHolder.INSTANCE.getClass();
         return null;
      }
   }

   public static final void clearClipboard(ClipboardManager manager) {
      manager.clearPrimaryClip();
   }

   public static ClassLoader getWebViewClassLoader() {
      return WebView.getWebViewClassLoader();
   }

   /**
    * True for a null context or name, for a name equal to the package name, and for a name ending
    * in ":bg". Example with package "pkg": "pkg" and "pkg:bg" give true, "pkg:remote" gives false.
    */
   public static final boolean isDefaultProcessName(Context context, String name) {
      return context == null || name == null || name.equals(context.getPackageName()) || Api9Compat.endsWithHelper(name, ":bg", false);
   }

   /**
    * A null context counts as the default process; otherwise the name comes from
    * resolveProcessName, which fills the static cache on first use.
    */
   public static final boolean isDefaultProcess(Context context) {
      if (context == null) {
         return true;
      }
      return isDefaultProcessName(context, resolveProcessName(context));
   }

   /**
    * True only for the process whose name equals the package name, so unlike isDefaultProcess a
    * ":bg" process gives false; a null context gives true.
    */
   public static final boolean isMainProcess(Context context) {
      if (context == null) {
         return true;
      }
      return AppUtils4.equalsNullable(resolveProcessName(context), context.getPackageName());
   }

   /**
    * After initProcessNames the field is normally set because it falls back to the package name;
    * the re-read under the lock only matters if the read without it still sees null.
    */
   public static final String resolveProcessName(Context context) {
      initProcessNames(context);
      if (processName != null) {
         return processName;
      }
      String name;
      synchronized (PowerUtils.class) {
         name = processName;
      }
      return name;
   }

   /**
    * killProcess on the own pid normally does not return; System.exit(10) covers the case where it
    * does, and any Throwable from either call is swallowed.
    */
   public static final void killCurrentProcess() {
      try {
         android.os.Process.killProcess(android.os.Process.myPid());
         System.exit(10);
      } catch (Throwable e) {
      }
   }

   /**
    * Each of the two volatile fields is computed at most once under the PowerUtils class lock.
    * processName has to be set first because the suffix is derived from it, and a null or empty
    * name from the activity manager falls back to the package name.
    */
   public static void initProcessNames(Context context) {
      if (processName == null) {
         synchronized (PowerUtils.class) {
            if (processName == null) {
               processName = findProcessNameViaActivityManager(context);
               if (TextUtils.isEmpty(processName)) {
                  processName = context.getPackageName();
               }
            }
         }
      }
      if (processSuffix == null) {
         synchronized (PowerUtils.class) {
            if (processSuffix == null) {
               String packageName = context.getPackageName();
               // Example with package "pkg": "pkg" leaves an empty remainder and gives "main",
               // "pkg:remote" gives "remote", "pkg.sync" gives "sync", and a name such as "other"
               // that does not start with "pkg" is used whole.
               boolean startsWithPackage = Api9Compat.startsWithHelper(processName, packageName, false);
               String name = processName;
               if (startsWithPackage) {
                  // The part after the package name, without its ':' or '.' separator
                  String suffix = name.substring(packageName.length());
                  if (Api9Compat.startsWithHelper(suffix, ":", false) || Api9Compat.startsWithHelper(suffix, ".", false)) {
                     suffix = suffix.substring(1);
                  }
                  processSuffix = suffix.length() == 0 ? "main" : suffix;
               } else {
                  processSuffix = name;
               }
            }
         }
      }
   }

   /**
    * From API 28, Application.getProcessName answers directly. Earlier releases scan the running
    * app processes for an entry whose pid equals this process's pid. Returns null when the
    * service, the list or a match is missing, and initProcessNames treats that as empty.
    */
   public static String findProcessNameViaActivityManager(Context context) {
      if (BuildChecker.isApi28OrHigher()) {
         return Application.getProcessName();
      }
      int myPid = android.os.Process.myPid();
      ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
      if (activityManager != null) {
         List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
         if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
               if (info != null) {
                  String name = info.processName;
                  if (name != null && myPid == info.pid) {
                     return name;
                  }
               }
            }
         }
      }
      return null;
   }

   public static String queryProcessName() {
      return Application.getProcessName();
   }

   /**
    * The name is cached in cachedProcessName. A null result from a failed read is stored too, but
    * because it is null the next call tries again. API 28 and above use the platform call instead
    * of reading from /proc.
    */
   public static String getCurrentProcessName() {
      String name = cachedProcessName;
      if (name != null) {
         return name;
      }
      if (Build.VERSION.SDK_INT >= 28) {
         return cachedProcessName = Application.getProcessName();
      }
      int pid = cachedPid;
      if (pid == 0) {
         pid = android.os.Process.myPid();
         cachedPid = pid;
      }
      String result = null;
      if (pid > 0) {
         // Older releases: read the name from /proc/<pid>/cmdline
         BufferedReader reader = null;
         try {
            // cmdline holds NUL-separated arguments; the first line read is trimmed, and
            // String.trim also strips the trailing NUL characters because they fall below the
            // space character.
            String path = "/proc/" + pid + "/cmdline";
            // Disk reads are allowed only while the reader is being opened; the finally block
            // restores the previous StrictMode policy even if opening throws.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            try {
               reader = new BufferedReader(new FileReader(path));
            } finally {
               StrictMode.setThreadPolicy(policy);
            }
            String line = reader.readLine();
            Checks.checkNotNull(line);
            result = line.trim();
         } catch (IOException e) {
         } finally {
            // An IOException leaves result null; the reader is passed to
            // WidgetLayoutUtils.closeQuietly on every path.
            WidgetLayoutUtils.closeQuietly(reader);
         }
      }
      cachedProcessName = result;
      return result;
   }

   /**
    * Before API 28, Process.isIsolated is not public and is reached by reflection; a reflective
    * failure counts as not isolated. The answer is cached after the first call, so later calls
    * skip both paths.
    */
   public static boolean isIsolatedProcess() {
      Boolean isolated = cachedIsIsolated;
      if (isolated == null) {
         if (Build.VERSION.SDK_INT >= 28) {
            isolated = android.os.Process.isIsolated();
         } else {
            try {
               Object result = android.os.Process.class.getDeclaredMethod("isIsolated").invoke(null);
               Object[] args = new Object[0];
               if (result == null) {
                  // A null reflective result raises TextPositionException instead of being cached.
                  throw new TextPositionException(MessageFormatter.format("expected a non-null reference", args), (byte) 15);
               }
               isolated = (Boolean) result;
            } catch (ReflectiveOperationException e) {
               isolated = Boolean.FALSE;
            }
         }
         cachedIsIsolated = isolated;
      }
      return isolated;
   }

   public static boolean shouldShowMenuShortcuts(ViewConfiguration configuration) {
      return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
   }

   public static void enableMenuGroupDivider(Menu menu) {
      menu.setGroupDividerEnabled(true);
   }

   public static int getScaledHoverSlop(ViewConfiguration configuration) {
      return configuration.getScaledHoverSlop();
   }

   /**
    * Handler.createAsync marks its messages asynchronous, so sync barriers posted to the looper do
    * not hold them back.
    */
   public static Handler createMainAsyncHandler(Looper looper) {
      return Handler.createAsync(looper);
   }

   public static Handler createAsyncHandler(Looper looper) {
      return Handler.createAsync(looper);
   }

   public static Handler createLooperAsyncHandler(Looper looper) {
      return Handler.createAsync(looper);
   }

   public static Handler createWorkerAsyncHandler(Looper looper) {
      return Handler.createAsync(looper);
   }

   public static Executor getMainExecutor(Context context) {
      return context.getMainExecutor();
   }

   /**
    * Maps the TextType ordinal to a widget type: 0 becomes "edittext" and 1 becomes "textview".
    * Any other ordinal calls NetworkPolicy.fail() and returns null if that call returns. The
    * session context is built from the app's package name.
    */
   public static TextClassifier createTextClassifier(Context context, TextType type) {
      TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
      int ordinal = type.ordinal();
      String widgetType;
      if (ordinal != 0) {
         if (ordinal != 1) {
            NetworkPolicy.fail();
            return null;
         }
         widgetType = "textview";
      } else {
         widgetType = "edittext";
      }
      String packageName = context.getPackageName();
      return manager.createTextClassificationSession(new TextClassificationContext.Builder(packageName, widgetType)
              .build());
   }

   public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView view) {
      return view.getTextMetricsParams();
   }

   public static void setFirstBaselineToTopHeight(TextView view, int height) {
      view.setFirstBaselineToTopHeight(height);
   }

   public static final void enableLineSpacingFromFallbacks(StaticLayout.Builder builder) {
      builder.setUseLineSpacingFromFallbacks(true);
   }

   /**
    * A negative actionIndex adds one item for the whole classification, labelled with its label
    * and always shown as an action (2 is MenuItem.SHOW_AS_ACTION_ALWAYS). Otherwise the action at
    * that index is used: index 0 is the primary item, taking the textAssist id and always shown,
    * while later indices get id 0 and are never shown as actions. On that path the icon is set
    * only when non-null.
    */
   public static void addTextClassificationMenuItem(Menu menu, int order, Context context, TextClassification classification, int actionIndex, Drawable icon) {
      int showAsAction = 2;
      if (actionIndex < 0) {
         MenuItem item = menu.add(android.R.id.textAssist, android.R.id.textAssist, order, classification.getLabel());
         item.setShowAsAction(2);
         item.setIcon(icon);
         item.setOnMenuItemClickListener(new ClassificationClickListener(context, classification));
         return;
      }
      boolean primary = actionIndex == 0;
      RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
      MenuItem item = menu.add(android.R.id.textAssist, primary ? android.R.id.textAssist : 0, order, action.getTitle());
      item.setShowAsAction(!primary ? 0 : showAsAction);
      if (icon != null) {
         item.setIcon(icon);
      }
      item.setOnMenuItemClickListener(new RemoteActionClickListener(action));
   }

   /**
    * Reads the DNS servers, search domains and private DNS state for a network from its
    * LinkProperties. Returns null when ACCESS_NETWORK_STATE is not granted, no ConnectivityManager
    * is available, or the link properties are null or throw on read.
    */
   public static DnsStatus getDnsStatus(Network network) {
      Boolean granted = hasNetworkStatePermission;
      if (granted == null) {
         Context context = LocaleCompat.appContext;
         int myPid = android.os.Process.myPid();
         int myUid = android.os.Process.myUid();
         boolean permitted;
         try {
            // checkPermission returns 0 for PERMISSION_GRANTED. A RuntimeException counts as
            // denied and is cached like a real denial for the life of the process.
            permitted = context.checkPermission("android.permission.ACCESS_NETWORK_STATE", myPid, myUid) == 0;
         } catch (RuntimeException e) {
            permitted = false;
         }
         granted = permitted;
         hasNetworkStatePermission = granted;
      }
      if (granted) {
         ConnectivityManager connectivityManager = (ConnectivityManager) LocaleCompat.appContext.getSystemService("connectivity");
         if (connectivityManager != null) {
            LinkProperties linkProperties;
            try {
               linkProperties = connectivityManager.getLinkProperties(network);
               if (linkProperties == null) {
                  return null;
               }
            } catch (RuntimeException e) {
               return null;
            }
            List<InetAddress> dnsServers = linkProperties.getDnsServers();
            String domains = linkProperties.getDomains();
            // Private DNS fields exist only from API 28; older releases report private DNS as
            // inactive with an empty server name.
            if (Build.VERSION.SDK_INT >= 28) {
               return new DnsStatus(dnsServers, linkProperties.isPrivateDnsActive(),
                       linkProperties.getPrivateDnsServerName(), domains);
            }
            return new DnsStatus(dnsServers, false, "", domains);
         }
      }
      return null;
   }

   public static boolean hasTransport(NetworkRequest request, int transport) {
      return request.hasTransport(transport);
   }

   public static boolean hasCapability(NetworkRequest request, int capability) {
      return request.hasCapability(capability);
   }

   public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
      return Typeface.create(typeface, weight, italic);
   }

   public static Typeface createStyledTypeface(Typeface typeface, int weight, boolean italic) {
      return Typeface.create(typeface, weight, italic);
   }

   /**
    * Returns true only when the context has resources and a configuration and the string resource
    * with the given id reads as non-empty; an exception while reading counts as failure. On
    * failure the process is killed if killOnFailure is set. The result is published to
    * AppSupportState.cachedFlag under that class's lock before any further setup runs.
    */
   public static boolean initializeAppSupport(Context context, boolean killOnFailure) {
      boolean supported = false;
      boolean valid;
      if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
         valid = true;
      } else {
         valid = false;
      }
      try {
         if (valid && context.getString(2131886214).length() == 0) {
            throw new Exception("get an empty text from R.string.bl_disagree!");
         }
      } catch (Exception e) {
         valid = false;
      }
      if (valid) {
         supported = true;
      } else if (killOnFailure) {
         killCurrentProcess();
      }
      synchronized (AppSupportState.class) {
         AppSupportState.cachedFlag = supported;
      }
      if (supported) {
         try {
            JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
            // When more than 80 jobs are pending, every job of this app is cancelled at once; any
            // error here is ignored so that startup continues.
            if (jobScheduler.getAllPendingJobs().size() > 80) {
               jobScheduler.cancelAll();
            }
         } catch (Throwable e) {
         }
         // Default processes, which include ":bg" processes, get a per-process WebView data
         // directory suffix, and every other process has WebView disabled. The platform accepts
         // both calls only before WebView is first used in the process, and their failures are
         // swallowed.
         if (Build.VERSION.SDK_INT >= 28) {
            if (isDefaultProcess(context)) {
               initProcessNames(context);
               String suffix;
               if (processSuffix != null) {
                  suffix = processSuffix;
               } else {
                  synchronized (PowerUtils.class) {
                     suffix = processSuffix;
                  }
               }
               try {
                  WebView.setDataDirectorySuffix(suffix);
               } catch (Throwable e) {
               }
            } else {
               try {
                  WebView.disableWebView();
               } catch (Throwable e) {
               }
            }
         }
      }
      return supported;
   }

   public static void getJobNetwork(JobParameters parameters) {
      parameters.getNetwork();
   }

   public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
      return symbols.getDigitStrings();
   }

   public static long getVersionCode(PackageInfo info) {
      return info.getLongVersionCode();
   }

   public static List getCutoutBoundingRects(DisplayCutout cutout) {
      return cutout.getBoundingRects();
   }

   public static int getCutoutBottomInset(DisplayCutout cutout) {
      return cutout.getSafeInsetBottom();
   }

   public static int getCutoutLeftInset(DisplayCutout cutout) {
      return cutout.getSafeInsetLeft();
   }

   public static int getCutoutTopInset(DisplayCutout cutout) {
      return cutout.getSafeInsetTop();
   }

   public static int getCutoutRightInset(DisplayCutout cutout) {
      return cutout.getSafeInsetRight();
   }

   public static int getSafeLeftInset(DisplayCutout cutout) {
      return cutout.getSafeInsetLeft();
   }

   public static int getSafeTopInset(DisplayCutout cutout) {
      return cutout.getSafeInsetTop();
   }

   public static int getSafeRightInset(DisplayCutout cutout) {
      return cutout.getSafeInsetRight();
   }

   public static int getSafeBottomInset(DisplayCutout cutout) {
      return cutout.getSafeInsetBottom();
   }

   /**
    * Builds a NetworkRequest from the requested capabilities and transports and wraps it in a
    * ConstraintsBuilder. A capability the builder rejects with IllegalArgumentException is
    * skipped, and the remaining ones are still added.
    */
   public static ConstraintsBuilder buildNetworkRequest(int[] capabilities, int[] transports) {
      NetworkRequest.Builder builder = new NetworkRequest.Builder();
      for (int capability : capabilities) {
         try {
            builder.addCapability(capability);
         } catch (IllegalArgumentException e) {
            BatteryMonitor monitor = BatteryMonitor.getInstance();
            int value = ConstraintsBuilder.DEFAULT_VALUE;
            int fallback = ConstraintsBuilder.DEFAULT_VALUE;
            monitor.getClass();
         }
      }
      // A new NetworkRequest.Builder starts with some capabilities already set. The first three
      // entries of BuildChecker.DEFAULT_CAPABILITIES are removed unless the caller asked for them,
      // so the array must hold at least three entries.
      int[] defaultCapabilities = BuildChecker.DEFAULT_CAPABILITIES;
      for (int i = 0; i < 3; i++) {
         int capability = defaultCapabilities[i];
         if (!ArrayCopy.contains(capabilities, capability)) {
            try {
               builder.removeCapability(capability);
            } catch (IllegalArgumentException e) {
               BatteryMonitor monitor = BatteryMonitor.getInstance();
               int value = ConstraintsBuilder.DEFAULT_VALUE;
               int fallback = ConstraintsBuilder.DEFAULT_VALUE;
               monitor.getClass();
            }
         }
      }
      // Unlike the capability loops, exceptions from addTransportType are not caught and reach the
      // caller.
      for (int transport : transports) {
         builder.addTransportType(transport);
      }
      NetworkRequest request = builder.build();
      return new ConstraintsBuilder(request);
   }

   /**
    * This accessor and the next three cast their argument to android.graphics.drawable.Icon, so
    * any other object throws ClassCastException.
    */
   public static int getIconResId(Object icon) {
      return ((Icon) icon).getResId();
   }

   public static String getIconResPackage(Object icon) {
      return ((Icon) icon).getResPackage();
   }

   public static Uri getIconUri(Object icon) {
      return ((Icon) icon).getUri();
   }

   public static int getIconType(Object icon) {
      return ((Icon) icon).getType();
   }

   /**
    * 0 is Notification.Action.SEMANTIC_ACTION_NONE.
    */
   public static void setDefaultSemanticAction(Notification.Action.Builder builder) {
      builder.setSemanticAction(0);
   }

   public static void setMaxTextLength(ViewStructure structure, int maxLength) {
      structure.setMaxTextLength(maxLength);
   }

   public static boolean postDelayedCompat(AsyncView handler, Runnable action, Object token, long delayMillis) {
      return handler.postDelayed(action, token, delayMillis);
   }

   /**
    * Relies on type erasure: the cast to T is unchecked, so a checked exception is thrown without
    * being declared. The RuntimeException return type only lets callers write throw
    * sneakyThrow(e); the method never returns.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
