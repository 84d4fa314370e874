/*
 * Runs one of fourteen small background jobs as a two-argument coroutine body, with stateIndex
 * choosing the job. invoke casts its arguments, asks create for a fresh copy bound to the given
 * continuation, and runs that copy's invokeSuspend with dcy.鰤 as the incoming result. create keeps
 * the captured first and second values. It either carries receiver over or, for indexes 5, 6, 7,
 * 11, 12 and 13, replaces it with the scope or settings store passed to invoke. No body has a
 * resume point, so each runs from start to end in one call.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider;
import com.lorsaza.gphone.base.compose.wnd.blBaseComposeWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Several coroutine bodies share this class; stateIndex selects which one runs.
public final class BackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    /**
     * Not final because create assigns it after construction for the indexes built with the
     * four-argument constructor; for the other indexes it holds a value captured at construction.
     */
    public Object receiver;
    /**
     * create copies this value unchanged, so a copy runs the same body as its original; any value
     * outside 0 to 12 makes create produce index 13.
     */
    public final byte stateIndex;

    public BackgroundCoroutine(Object receiver, Object first, Object second, Continuation completion, byte stateIndex) {
        // Arity 2 matches the two arguments taken by invoke.
        super(2, completion);
        this.stateIndex = stateIndex;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves receiver null; create fills it in right after calling this constructor.
     */
    public BackgroundCoroutine(Object first, Object second, Continuation completion, byte stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Each call builds a new instance tied to callback instead of reusing this one. obj is used
     * only by the indexes whose receiver comes from the invocation; the others ignore it and keep
     * their captured receiver.
     */
    @Override
    public final Continuation create(Object obj, Continuation callback) {
        switch (this.stateIndex) {
            case 0:
                return new BackgroundCoroutine((AsyncUtils) this.receiver, (PendingTask) this.first, (Exception) this.second, callback, (byte) 0);
            case 1:
                return new BackgroundCoroutine((TaskAction) this.receiver, (PendingTask) this.first, (Exception) this.second, callback, (byte) 1);
            case 2:
                return new BackgroundCoroutine((ImportSource) this.receiver, (ClearCacheIgnoredImportWnd) this.first, (FileStore) this.second, callback, (byte) 2);
            case 3:
                return new BackgroundCoroutine((String) this.receiver, (AppList) this.first, (Locale) this.second, callback, (byte) 3);
            case 4:
                return new BackgroundCoroutine((PackageSizeCalculator) this.receiver, (PackageStats) this.first, (BooleanValue2) this.second, callback, (byte) 4);
            case 5:
                BackgroundCoroutine backgroundCoroutine = new BackgroundCoroutine((String) this.first, (String) this.second, callback, (byte) 5);
                backgroundCoroutine.receiver = obj;
                return backgroundCoroutine;
            case 6:
                BackgroundCoroutine backgroundCoroutine2 = new BackgroundCoroutine((WidgetHost) this.first, (WidgetConfig) this.second, callback, (byte) 6);
                backgroundCoroutine2.receiver = obj;
                return backgroundCoroutine2;
            case 7:
                BackgroundCoroutine backgroundCoroutine3 = new BackgroundCoroutine((ComposeFlags) this.first, (String) this.second, callback, (byte) 7);
                backgroundCoroutine3.receiver = obj;
                return backgroundCoroutine3;
            case 8:
                return new BackgroundCoroutine((Context) this.receiver, (int[]) this.first, (Context) this.second, callback, (byte) 8);
            case 9:
                return new BackgroundCoroutine((int[]) this.receiver, (Context) this.first, (AppWidgetManager) this.second, callback, (byte) 9);
            case 10:
                return new BackgroundCoroutine((IconLoader) this.receiver, (PackageManager) this.first, (String) this.second, callback, (byte) 10);
            case 11:
                BackgroundCoroutine backgroundCoroutine4 = new BackgroundCoroutine((ActivityResultFragment) this.first, (ViewInsetApplier) this.second, callback, (byte) 11);
                backgroundCoroutine4.receiver = obj;
                return backgroundCoroutine4;
            case 12:
                BackgroundCoroutine backgroundCoroutine5 = new BackgroundCoroutine((UUID) this.first, (JSONObject) this.second, callback, (byte) 12);
                backgroundCoroutine5.receiver = obj;
                return backgroundCoroutine5;
            default:
                BackgroundCoroutine backgroundCoroutine6 = new BackgroundCoroutine((String) this.first, (JSONObject) this.second, callback, (byte) 13);
                backgroundCoroutine6.receiver = obj;
                return backgroundCoroutine6;
        }
    }

    /**
     * The cast decides what the first argument must be: a SettingsStore for index 5, index 12 and
     * the default branch, and a CoroutineScope for all others. A different type fails with
     * ClassCastException before any work starts.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stateIndex) {
            case 0:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 1:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 2:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 3:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 4:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 5:
                return ((BackgroundCoroutine) create((Object) (SettingsStore) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 6:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 7:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 8:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 9:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 10:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 11:
                return ((BackgroundCoroutine) create((Object) (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            case 12:
                return ((BackgroundCoroutine) create((Object) (SettingsStore) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
            default:
                return ((BackgroundCoroutine) create((Object) (SettingsStore) obj, (Continuation) obj2)).invokeSuspend(dcy.鰤);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.stateIndex) {
            case 0:
                // Rethrows if the incoming result is a failure; indexes 0 and 1 do nothing beyond
                // this check.
                ResultKt.throwOnFailure(obj);
                return dcy.鰤;
            case 1:
                ResultKt.throwOnFailure(obj);
                return dcy.鰤;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Imports the clear-cache ignore list from clear_cache_ignored.csv in the given
                // file store and returns a Boolean telling whether the ignored-app registry was
                // replaced.
                ClearCacheIgnoredImportWnd clearCacheIgnoredImportWnd = (ClearCacheIgnoredImportWnd) this.first;
                FileStore fileStore = (FileStore) this.second;
                Set ignoredApps = null;
                try {
                    // Starts a fresh log so the messages appended below describe only this
                    // attempt.
                    SemanticsUtils.clearLog();
                    StringBuilder sb = new StringBuilder();
                    FileStore file = fileStore.getFile("clear_cache_ignored.csv");
                    if (file == null) {
                        throw new IOException("failed to find clear_cache_ignored.csv from " + fileStore.getPath());
                    }
                    InputStream open = file.openStream(clearCacheIgnoredImportWnd);
                    CsvReader csvReader = new CsvReader(new InputStreamReader(open));
                    // Counts every CSV row read so far, including the version row, and supplies
                    // the line numbers in log messages.
                    int i = 0;
                    int i2;
                    // scan for the "version=" line; -1 when it is missing or not a number
                    while (true) {
                        String[] next_line = csvReader.readNext();
                        i2 = -1;
                        if (next_line == null) {
                            break;
                        }
                        i++;
                        if (next_line.length != 1 || !IntParser.startsWith(next_line[0], "version=", false)) {
                            continue;
                        }
                        next_line[0] = IntParser.replacePrefix(next_line[0], "version=", "");
                        try {
                            i2 = Integer.parseInt(next_line[0]);
                        } catch (NumberFormatException unused) {
                        }
                        break;
                    }
                    // Versions above 1 and a missing or unparsable version (-1) abort without
                    // changing the ignored set; 0 or 1 continues. For example, "version=2" aborts
                    // and "version=1" imports.
                    if (i2 < 0 || i2 > 1) {
                        sb.setLength(0);
                        sb.append("Line #").append(i).append(": failed to find version information, import abort!");
                        SemanticsUtils.appendLog(sb.toString());
                        csvReader.close();
                    } else {
                        // Rows after the version row are handled in order. A row whose column
                        // count isn't 1 is logged and dropped, the first one-cell row is skipped
                        // as a header, empty names are logged and dropped, and all others are
                        // added. For example, with the version on row 1, a one-cell header on row
                        // 2, a two-cell row 3 and a one-cell row 4 holding com.a, row 2 is
                        // skipped, row 3 is logged as a wrong column count and com.a is added.
                        PackageNameSet packageNameSet = PackageNameSetFactory.create();
                        // Because the column check runs first, a wrong-width row before the header
                        // does not use up this skip.
                        boolean first_line_skip = false;
                        String[] next_line2 = csvReader.readNext();
                        while (next_line2 != null) {
                            i++;
                            if (next_line2.length != 1) {
                                sb.setLength(0);
                                sb.append("Line #").append(i).append(": column number is not correct, ignore it!");
                                SemanticsUtils.appendLog(sb.toString());
                            } else if (!first_line_skip) {
                                first_line_skip = true;
                            } else if (next_line2[0].length() == 0) {
                                sb.setLength(0);
                                sb.append("Line #").append(i).append(": the package name is illegal, ignore it!");
                                SemanticsUtils.appendLog(sb.toString());
                            } else {
                                packageNameSet.add(next_line2[0]);
                            }
                            next_line2 = csvReader.readNext();
                        }
                        csvReader.close();
                        // Only reached after the whole file is read, so a read that throws partway
                        // leaves ignoredApps null and the registry untouched.
                        ignoredApps = packageNameSet.toSet();
                    }
                } catch (IOException exc2) {
                    // Any IOException from lookup, opening or reading ends the import here, after
                    // whatever row messages were already written; the method then returns false.
                    SemanticsUtils.appendLog("ClearCacheIgnoredImport: exception=" + exc2);
                }
                boolean imported = false;
                if (ignoredApps != null) {
                    // Clearing the log again on success means row warnings from a successful
                    // import are not kept.
                    SemanticsUtils.clearLog();
                    IgnoredAppsRegistry.setIgnoredApps(ignoredApps);
                    imported = true;
                }
                // The boolean is boxed because invokeSuspend returns Object.
                return imported;
            case 3:
                ResultKt.throwOnFailure(obj);
                // Filters the app list by a query; a leading '.' widens the match from package
                // names alone to labels as well.
                String str = (String) this.receiver;
                boolean z = str.length() > 0 && EventFilter.charEquals(str.charAt(0), '.', false);
                // The dot is removed before matching unless the query is just ".", which is then
                // searched as is. For example ".cam" matches entries whose package or label
                // contains "cam", while "cam" matches package names only.
                String substring = (!z || str.length() == 1) ? str : str.substring(1);
                // Matches go into a new list in the order of appList.apps.
                ArrayList arrayList = new ArrayList();
                AppList appList = (AppList) this.first;
                Locale locale = (Locale) this.second;
                for (AppCacheEntry appCacheEntry : (List<AppCacheEntry>) appList.apps) {
                    if (TextSearch.contains(appCacheEntry.packageName.toLowerCase(locale), substring, false) || (z && TextSearch.contains(appCacheEntry.label.toLowerCase(locale), substring, false))) {
                        arrayList.add(appCacheEntry);
                    }
                }
                return arrayList;
            case 4:
                ResultKt.throwOnFailure(obj);
                ((PackageSizeCalculator) this.receiver).prefs.update((PackageStats) this.first, ((BooleanValue2) this.second).value);
                return dcy.鰤;
            case 5:
                ResultKt.throwOnFailure(obj);
                // Registers a widget id in one edit: first is added to the id set stored under
                // IDS_KEY, and second is stored under that id's own key.
                SettingsStore settingsStore = (SettingsStore) this.receiver;
                SettingsStore edit = settingsStore.edit();
                String str2 = (String) this.first;
                String str3 = (String) this.second;
                PrefKey prefKey = WidgetIdPrefs.IDS_KEY;
                // A missing set is treated as empty, so the first registered id creates the set.
                Set set = (Set) settingsStore.get(prefKey);
                if (set == null) {
                    set = EmptySets.EMPTY;
                }
                // A new LinkedHashSet, sized for one more entry, takes the stored ids in their
                // iteration order plus the new one. Adding an id that is already present leaves
                // the set as it was, and the set read from settings is not modified.
                AbstractCollection prefsValue = new LinkedHashSet(CollectionCapacity.initialCapacity(set.size() + 1));
                prefsValue.addAll(set);
                prefsValue.add(str2);
                edit.put(prefKey, prefsValue);
                WidgetPrefKeys prefKey2 = WidgetIdPrefs.PREF_KEYS;
                AppOptionKey[] appOptionKeyArr = WidgetPrefKeys.OPTION_KEYS;
                prefKey2.getClass();
                edit.put(WidgetPrefKeys.keyFor(str2), str3);
                // Returns whatever commit reports for the two writes.
                return edit.commit();
            case 6:
                CoroutineScope coroutineScope4 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                // Launches two jobs in the receiving scope, TaskRunLambda variants 1 and 2 over
                // the same host and config. The second is started without waiting for the first,
                // and only the second launch's result is returned.
                AppUtils2.launchCoroutineDefault(coroutineScope4, null, 4, new TaskRunLambda((WidgetHost) this.first, (WidgetConfig) this.second, (Continuation) null, (byte) 1), 1);
                return AppUtils2.launchCoroutineDefault(coroutineScope4, null, 4, new TaskRunLambda((WidgetHost) this.first, (WidgetConfig) this.second, (Continuation) null, (byte) 2), 1);
            case 7:
                CoroutineScope coroutineScope42 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                blBaseComposeWnd blbasecomposewnd = (ComposeFlags) this.first;
                // The feature check runs with the second value only when GetAdManager on the
                // window gives a non-null result.
                FeatureCheck featureCheck = (FeatureCheck) blbasecomposewnd.GetAdManager();
                if (featureCheck != null) {
                    featureCheck.check(blbasecomposewnd, (String) this.second);
                }
                return dcy.鰤;
            case 8:
                ResultKt.throwOnFailure(obj);
                Context context = (Context) this.receiver;
                int[] appWidgetIds = (int[]) this.first;
                // If getInstance gives null, or the id query yields null, no cache-clearing worker
                // is scheduled.
                AppWidgetManager instance = AppWidgetManager.getInstance(context);
                if ((instance != null ? CrashLogger.queryAppWidgetIds(instance, appWidgetIds) : null) != null) {
                    // The worker is scheduled with the second context, not with the one used to
                    // obtain the manager.
                    WidgetCacheWorkerHelper.scheduleClearCacheWorker((Context) this.second, true, true);
                }
                return dcy.鰤;
            case 9:
                ResultKt.throwOnFailure(obj);
                // Updates each widget id in array order through the same context and manager; an
                // empty array does nothing.
                for (int i3 : (int[]) this.receiver) {
                    int i4 = WidgetGroupProvider.DEFAULT_FLAGS;
                    CacheCleaner2.updateWidget((Context) this.first, (AppWidgetManager) this.second, i3);
                }
                return dcy.鰤;
            case 10:
                ResultKt.throwOnFailure(obj);
                // Loads an app icon by package name and caches it in the loader; the result is the
                // drawable, or null.
                IconLoader iconLoader = (IconLoader) this.receiver;
                PackageManager packageManager = (PackageManager) this.first;
                String str4 = (String) this.second;
                iconLoader.getClass();
                Drawable drawable = null;
                // On NameNotFoundException the icon is loaded through an ApplicationInfo lookup,
                // but only when BuildChecker.isSupported() is true. Any other Throwable leaves
                // drawable null.
                try {
                    drawable = packageManager.getApplicationIcon(str4);
                } catch (PackageManager.NameNotFoundException unused2) {
                    if (BuildChecker.isSupported()) {
                        ApplicationInfo applicationInfo = PackageHelper2.getApplicationInfo(packageManager, str4, PackageHelper2.LARGE_FILE_LIMIT);
                        if (applicationInfo != null) {
                            drawable = packageManager.getApplicationIcon(applicationInfo);
                        } else {
                            drawable = null;
                        }
                    }
                } catch (Throwable unused3) {
                }
                if (drawable != null) {
                    IconLoader iconLoader2 = (IconLoader) this.receiver;
                    String str5 = (String) this.second;
                    // Locking on the cache object serializes this put with other code that locks
                    // the same object.
                    synchronized (iconLoader2.cache) {
                        try {
                            iconLoader2.cache.put(str5, drawable);
                        } catch (Exception unused4) {
                            // If put throws, null is returned even though the icon was loaded.
                            drawable = null;
                        }
                    }
                }
                return drawable;
            case 11:
                CoroutineScope coroutineScope43 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                // Adds the inset applier to the host window's first SpacingGroup, but only when
                // the host is a blBaseGgFrgWnd that passes either check; otherwise nothing
                // happens.
                androidx.fragment.app.FragmentActivity host = ((ActivityResultFragment) this.first).getFragment();
                if (host != null) {
                    ViewInsetApplier viewInsetApplier = (ViewInsetApplier) this.second;
                    if (host instanceof blBaseGgFrgWnd && (FragmentChecks.isActive(host) || BuildChecker.isSupportedFragment(host))) {
                        SpacingGroup spacingGroup = null;
                        for (InsetItem insetItem : ((blBaseGgFrgWnd) host).m_oAddExtraSpaces) {
                            if (insetItem instanceof SpacingGroup) {
                                spacingGroup = (SpacingGroup) insetItem;
                                break;
                            }
                        }
                        if (spacingGroup != null) {
                            spacingGroup.children.add(viewInsetApplier);
                            // Asks Android to dispatch insets again so that the newly added
                            // applier receives them.
                            viewInsetApplier.view.requestApplyInsets();
                        }
                    }
                }
                return dcy.鰤;
            case 12:
                SettingsStore settingsStore2 = (SettingsStore) this.receiver;
                ResultKt.throwOnFailure(obj);
                // Stores the payload wrapped in a JSON object, with "j" holding the payload and
                // "u" holding System.currentTimeMillis(), under the UUID's string as key.
                String uuid = ((UUID) this.first).toString();
                try {
                    settingsStore2.put(new PrefKey(uuid), new JSONObject().put("j", (JSONObject) this.second).put("u", System.currentTimeMillis()).toString());
                } catch (JSONException e) {
                    // JSONException is checked, so sneakyThrow rethrows it unchanged; the throw
                    // keyword only tells the compiler that this path ends.
                    throw sneakyThrow(e);
                }
                return dcy.鰤;
            default:
                SettingsStore settingsStore3 = (SettingsStore) this.receiver;
                ResultKt.throwOnFailure(obj);
                String str6 = (String) this.first;
                // Unlike index 12, the payload is stored as its own string with no timestamp
                // wrapper, under the key given in first.
                settingsStore3.put(new PrefKey(str6), ((JSONObject) this.second).toString());
                return dcy.鰤;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is
        // without being wrapped.
        throw (T) thrown;
    }
}
