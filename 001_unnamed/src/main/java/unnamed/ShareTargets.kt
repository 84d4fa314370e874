/*
 * Builds a list of ClearableItem entries from whatever the PackageManager reports as installed or
 * resolvable, and reads a saved list of such entries back from private storage. addShareTargets
 * appends entries to a caller-owned list in a fixed order: a clipboard entry, a downloads handler,
 * an unconditional entry, a settings activity in com.google.android.gms, search settings, the
 * first resolvable settings class in com.google.android.youtube, a set of browser packages, store
 * suggestion providers, apps declaring a manage-space activity, and network-usage activities.
 * loadSavedTargets parses the JSON file "hpp.json" and keeps only type 1 entries, the type
 * addShareTargets gives the store suggestion providers. The remaining helpers wrap an index in
 * view lookups, or forward channel elements into a FlowCollector.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

import java.io.File
import java.util.ArrayList
import java.util.HashSet

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no fields, so every call builds fresh objects and calls do not depend on one another.
 */
object ShareTargets {
    @JvmStatic
    fun bufferedFlow(i: Int): ViewLazyProperty<View> {
        // Only constructs a DialogViewLookup from i and wraps it; nothing else is done here.
        return ViewLazyProperty(DialogViewLookup(i))
    }

    /**
     * Items are appended in a fixed order and the list is never cleared first, so calling this
     * twice duplicates entries. Every item gets entryCount and size -1 except the Play Store
     * suggestion entries.
     */
    @JvmStatic
    fun addShareTargets(
        context: Context,
        pm: PackageManager,
        isPlus: Boolean,
        list: ArrayList<ClearableItem>
    ) {
        // Labels and drawables for entries that do not come from another package's ApplicationInfo
        // are read from these resources.
        val themedResources = context.resources
        // These three variables are reused by every block below, but each block assigns a new
        // ClearableItem before filling it in, so entries already in the list are never changed.
        var item: ClearableItem
        var intent: Intent
        var appInfo: ApplicationInfo?
        item = ClearableItem()
        // This entry needs no PackageManager check, so it is always the first item the call
        // appends; its packageName holds a class name, not an installed package.
        item.type = 2
        item.packageName = ClipboardManager::class.java.name
        item.appName = themedResources.getString(2131886357)
        item.icon = themedResources.getDrawable(2131230876)
        item.entryCount = -1
        item.size = -1
        list.add(item)
        // The downloads entry is added only when some activity resolves VIEW_DOWNLOADS in the
        // DEFAULT category and ApplicationInfo for that activity's package can be loaded; the
        // entry takes that resolved package name.
        intent = Intent("android.intent.action.VIEW_DOWNLOADS")
        intent.addCategory("android.intent.category.DEFAULT")
        intent.resolveActivity(pm)
        val downloadsComponent = intent.resolveActivity(pm)
        appInfo =
            if (downloadsComponent != null) PackageUtils.getApplicationInfoOrNull(
                pm,
                downloadsComponent.packageName,
                0L
            ) else null
        if (appInfo != null) {
            item = ClearableItem()
            item.type = ClearableItem.ID_104
            item.packageName = appInfo.packageName
            item.appName = pm.getApplicationLabel(appInfo).toString()
            if (item.appName == null) {
                item.appName = item.packageName
            }
            item.icon = pm.getApplicationIcon(appInfo)
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        // Added with no check and a null packageName, so it always follows the clipboard entry
        // and, when present, the downloads entry.
        item = ClearableItem()
        item.type = ClearableItem.ID_111
        item.packageName = null
        item.appName = themedResources.getString(2131886449)
        item.icon = themedResources.getDrawable(2131230957)
        item.entryCount = -1
        item.size = -1
        list.add(item)
        val name = ComponentName(
            "com.google.android.gms",
            "com.google.android.gms.common.settings.GoogleSettingsActivity"
        )
        // Any exception from resolving or from getActivityInfo leaves this null, and the settings
        // entry for com.google.android.gms is then skipped instead of aborting the whole list.
        var activityInfo: PackageItemInfo? = null
        val gmsSettingsIntent = Intent("android.intent.action.MAIN")
        gmsSettingsIntent.setComponent(name)
        gmsSettingsIntent.addCategory("android.intent.category.LAUNCHER")
        try {
            if (pm.resolveActivity(gmsSettingsIntent, 0) != null) {
                activityInfo = pm.getActivityInfo(name, 0)
            }
        } catch (_: Exception) {
            activityInfo = null
        }
        if (activityInfo != null) {
            item = ClearableItem()
            item.type = ClearableItem.ID_103
            item.packageName = "com.google.android.gms"
            val label = activityInfo.loadLabel(pm)
            // A null label falls back to the package name, so appName is never left empty for this
            // entry.
            item.appName = if (label != null) label.toString() else item.packageName
            item.icon = activityInfo.loadIcon(pm)
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        val searchSettingsIntent = Intent("android.search.action.SEARCH_SETTINGS")
        // The search entry depends only on whether the SEARCH_SETTINGS intent resolves; the two
        // packages looked up next supply only its label and icon.
        var haveApp = try {
            searchSettingsIntent.resolveActivity(pm) != null
        } catch (_: Exception) {
            false
        }
        appInfo = PackageUtils.getApplicationInfoOrNull(
            pm,
            "com.google.android.googlequicksearchbox",
            0L
        )
        // com.google.android.googlequicksearchbox is preferred, and com.android.globalsearch is
        // looked up only when the first is not installed.
        if (appInfo == null) {
            appInfo = PackageUtils.getApplicationInfoOrNull(pm, "com.android.globalsearch", 0L)
        }
        if (haveApp) {
            item = ClearableItem()
            item.type = ClearableItem.ID_101
            // When neither search package is installed, packageName is left unset, and the name
            // and icon below come from this app's resources.
            if (appInfo != null) {
                item.packageName = appInfo.packageName
                item.appName = pm.getApplicationLabel(appInfo).toString()
                item.icon = pm.getApplicationIcon(appInfo)
            }
            if (item.appName == null) {
                item.appName = themedResources.getString(2131886447)
            }
            if (item.icon == null) {
                item.icon = themedResources.getDrawable(2131231158)
            }
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        // YouTube's settings activity moved between releases; try each known location in turn.
        intent = Intent()
        intent.setClassName(
            "com.google.android.youtube",
            "com.google.android.youtube.app.froyo.phone.SettingsActivity"
        )
        intent.addCategory("android.intent.category.DEVELOPMENT_PREFERENCE")
        // Both must be reset here because appInfo may still hold the search package's info;
        // without the reset, a failed resolve below could still pass the appInfo != null check and
        // add an entry for the wrong app.
        haveApp = false
        appInfo = null
        try {
            haveApp = pm.resolveActivity(intent, 0) != null
            if (haveApp) {
                appInfo =
                    PackageUtils.getApplicationInfoOrNull(pm, "com.google.android.youtube", 0L)
            }
        } catch (_: Exception) {
        }
        // Each fallback runs only while no earlier class matched. setClassName swaps the component
        // on the same intent, so the DEVELOPMENT_PREFERENCE category is kept. If the first class
        // resolves and its ApplicationInfo loads, the other three blocks are skipped.
        if (!haveApp || appInfo == null) {
            intent.setClassName(
                "com.google.android.youtube",
                "com.google.android.youtube.app.honeycomb.SettingsActivity"
            )
            try {
                haveApp = pm.resolveActivity(intent, 0) != null
                if (haveApp) {
                    appInfo =
                        PackageUtils.getApplicationInfoOrNull(pm, "com.google.android.youtube", 0L)
                }
            } catch (_: Exception) {
            }
        }
        if (!haveApp || appInfo == null) {
            intent.setClassName(
                "com.google.android.youtube",
                "com.google.android.youtube.app.tablet.SettingsActivity"
            )
            try {
                haveApp = pm.resolveActivity(intent, 0) != null
                if (haveApp) {
                    appInfo =
                        PackageUtils.getApplicationInfoOrNull(pm, "com.google.android.youtube", 0L)
                }
            } catch (_: Exception) {
            }
        }
        if (!haveApp || appInfo == null) {
            intent.setClassName(
                "com.google.android.youtube",
                "com.google.android.youtube.SettingsActivity"
            )
            try {
                haveApp = pm.resolveActivity(intent, 0) != null
                if (haveApp) {
                    appInfo =
                        PackageUtils.getApplicationInfoOrNull(pm, "com.google.android.youtube", 0L)
                }
            } catch (_: Exception) {
            }
        }
        // An entry is added only when some candidate class resolved and the package info was
        // found; its type is the literal 100, not a ClearableItem constant.
        if (haveApp && appInfo != null) {
            item = ClearableItem()
            item.type = 100
            item.packageName = "com.google.android.youtube"
            item.appName = pm.getApplicationLabel(appInfo).toString()
            if (item.appName == null) {
                item.appName = item.packageName
            }
            item.icon = pm.getApplicationIcon(appInfo)
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        // Each browser package is checked only for installed ApplicationInfo, with no activity
        // resolution, and gets its own ClearableItem ID; the entries appear in the order the
        // packages are listed here.
        appInfo = PackageUtils.getApplicationInfoOrNull(pm, "com.android.chrome", 0L)
        if (appInfo != null) {
            item = ClearableItem()
            item.type = ClearableItem.ID_102
            item.packageName = "com.android.chrome"
            item.appName = pm.getApplicationLabel(appInfo).toString()
            if (item.appName == null) {
                item.appName = item.packageName
            }
            item.icon = pm.getApplicationIcon(appInfo)
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        appInfo = PackageUtils.getApplicationInfoOrNull(pm, "org.mozilla.firefox", 0L)
        if (appInfo != null) {
            item = ClearableItem()
            item.type = ClearableItem.ID_105
            item.packageName = "org.mozilla.firefox"
            item.appName = pm.getApplicationLabel(appInfo).toString()
            if (item.appName == null) {
                item.appName = item.packageName
            }
            item.icon = pm.getApplicationIcon(appInfo)
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        appInfo = PackageUtils.getApplicationInfoOrNull(pm, "com.opera.browser", 0L)
        if (appInfo != null) {
            item = ClearableItem()
            item.type = ClearableItem.ID_106
            item.packageName = "com.opera.browser"
            item.appName = pm.getApplicationLabel(appInfo).toString()
            if (item.appName == null) {
                item.appName = item.packageName
            }
            item.icon = pm.getApplicationIcon(appInfo)
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        appInfo = PackageUtils.getApplicationInfoOrNull(pm, "mobi.mgeek.TunnyBrowser", 0L)
        if (appInfo != null) {
            item = ClearableItem()
            item.type = ClearableItem.ID_107
            item.packageName = "mobi.mgeek.TunnyBrowser"
            item.appName = pm.getApplicationLabel(appInfo).toString()
            if (item.appName == null) {
                item.appName = item.packageName
            }
            item.icon = pm.getApplicationIcon(appInfo)
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        appInfo = PackageUtils.getApplicationInfoOrNull(
            pm,
            "com.mgeek.android.DolphinBrowser.Browser",
            0L
        )
        if (appInfo != null) {
            item = ClearableItem()
            item.type = ClearableItem.ID_108
            item.packageName = "com.mgeek.android.DolphinBrowser.Browser"
            item.appName = pm.getApplicationLabel(appInfo).toString()
            if (item.appName == null) {
                item.appName = item.packageName
            }
            item.icon = pm.getApplicationIcon(appInfo)
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        appInfo = PackageUtils.getApplicationInfoOrNull(pm, "com.ksmobile.cb", 0L)
        if (appInfo != null) {
            item = ClearableItem()
            item.type = ClearableItem.ID_109
            item.packageName = "com.ksmobile.cb"
            item.appName = pm.getApplicationLabel(appInfo).toString()
            if (item.appName == null) {
                item.appName = item.packageName
            }
            item.icon = pm.getApplicationIcon(appInfo)
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        appInfo = PackageUtils.getApplicationInfoOrNull(pm, "com.UCMobile.intl", 0L)
        if (appInfo != null) {
            item = ClearableItem()
            item.type = ClearableItem.ID_110
            item.packageName = "com.UCMobile.intl"
            item.appName = pm.getApplicationLabel(appInfo).toString()
            if (item.appName == null) {
                item.appName = item.packageName
            }
            item.icon = pm.getApplicationIcon(appInfo)
            item.entryCount = -1
            item.size = -1
            list.add(item)
        }
        // Store suggestion entries are built only when isPlus is false. A provider counts only if
        // it resolves, is enabled and is exported.
        if (!isPlus) {
            var providerInfo: ProviderInfo? =
                pm.resolveContentProvider("com.android.vending.SuggestionsProvider", 0)
            appInfo = null
            if (providerInfo != null && providerInfo.enabled && providerInfo.exported) {
                appInfo = PackageUtils.getApplicationInfoOrNull(pm, "com.android.vending", 0L)
            }
            if (appInfo != null) {
                item = ClearableItem()
                item.type = 1
                item.packageName = "com.android.vending"
                // className holds the provider class and args holds the provider authority; for
                // this provider the two strings are the same.
                item.className = "com.android.vending.SuggestionsProvider"
                item.args = "com.android.vending.SuggestionsProvider"
                item.appName = pm.getApplicationLabel(appInfo).toString()
                item.icon = pm.getApplicationIcon(appInfo)
                // Int.MIN_VALUE, unlike the -1 used for every other entry, marks these type 1
                // entries, and type 1 is also the only type loadSavedTargets keeps.
                item.entryCount = Int.MIN_VALUE
                item.size = Int.MIN_VALUE
                list.add(item)
            } else {
                // The second authority is tried only when the first yields no usable
                // ApplicationInfo, so at most one store suggestion entry is added.
                providerInfo = pm.resolveContentProvider(
                    "com.google.android.finsky.RecentSuggestionsProvider",
                    0
                )
                if (providerInfo != null && providerInfo.enabled && providerInfo.exported) {
                    appInfo = PackageUtils.getApplicationInfoOrNull(pm, "com.android.vending", 0L)
                    if (appInfo != null) {
                        item = ClearableItem()
                        item.type = 1
                        item.packageName = "com.android.vending"
                        item.className =
                            "com.google.android.finsky.providers.RecentSuggestionsProvider"
                        item.args = "com.google.android.finsky.RecentSuggestionsProvider"
                        item.appName = pm.getApplicationLabel(appInfo).toString()
                        item.icon = pm.getApplicationIcon(appInfo)
                        item.entryCount = Int.MIN_VALUE
                        item.size = Int.MIN_VALUE
                        list.add(item)
                    }
                }
            }
        }
        // One set serves as a skip list twice: it first holds the package skipped by the
        // manage-space scan, then it is cleared and refilled for the network-usage scan.
        val blockedApps = HashSet<String>(8)
        blockedApps.add("com.questvisual.wordlens.demo")
        // If listing installed apps throws, the error is reported and the manage-space scan is
        // skipped; entries already appended stay in the list.
        val apps = try {
            @Suppress("UNCHECKED_CAST")
            (PackageUtils.listInstalledApplications(pm) as List<ApplicationInfo?>)
        } catch (e: Exception) {
            BaseApplication.AppHolder.reportError("get installed apps", e)
            null
        }
        if (apps != null) {
            val size = apps.size
            var i = 0
            while (true) {
                if (i >= size) {
                    break
                }
                val info = apps[i]
                // Only apps that declare a manageSpaceActivityName and are not on the skip list
                // are considered.
                if (info!!.manageSpaceActivityName != null &&
                    !blockedApps.contains(info.packageName)
                ) {
                    // An explicit VIEW intent to the declared class must resolve before the entry
                    // is added. Exceptions are swallowed for each app, so one failing package does
                    // not end the loop.
                    intent = Intent("android.intent.action.VIEW")
                    intent.setClassName(info.packageName, info.manageSpaceActivityName!!)
                    try {
                        if (pm.resolveActivity(intent, 0) != null) {
                            item = ClearableItem()
                            item.type = ClearableItem.ID_112
                            item.packageName = info.packageName
                            item.className = info.manageSpaceActivityName
                            val label = info.loadLabel(pm)
                            item.appName = if (label != null) label.toString() else item.packageName
                            item.icon = info.loadIcon(pm)
                            item.entryCount = -1
                            item.size = -1
                            list.add(item)
                        }
                    } catch (_: Exception) {
                    }
                }
                i++
            }
        }
        blockedApps.clear()
        blockedApps.add("com.google.android.exchange")
        blockedApps.add("com.google.android.gm.exchange")
        blockedApps.add("com.mobiata.flighttrack")
        // The skip list now holds three packages, and every other activity handling
        // MANAGE_NETWORK_USAGE in the DEFAULT category becomes an entry.
        intent = Intent("android.intent.action.MANAGE_NETWORK_USAGE")
        intent.addCategory("android.intent.category.DEFAULT")
        // Any Throwable from the query leaves this null, and no network-usage entries are added.
        val activities = try {
            pm.queryIntentActivities(intent, 0)
        } catch (_: Throwable) {
            null
        }
        if (activities != null) {
            for (activity in activities) {
                // Null results and results without activityInfo are skipped instead of failing the
                // loop.
                when (activity == null) {
                    true -> {
                        continue
                    }
                    false -> {}
                }
                val act = activity.activityInfo
                when {
                    act == null -> {
                        continue
                    }
                    blockedApps.contains(act.packageName) -> {
                        continue
                    }
                }
                item = ClearableItem()
                item.type = ClearableItem.ID_113
                item.packageName = act.packageName
                val appLabel = act.applicationInfo.loadLabel(pm)
                // Both labels fall back to the package name when loadLabel returns null, so the
                // comparison below always has two strings to compare.
                val appName: String? =
                    if (appLabel != null) appLabel.toString() else item.packageName
                val activityLabel = activity.loadLabel(pm)
                var activityTitle: String? =
                    if (activityLabel != null) activityLabel.toString() else item.packageName
                item.appName = appName
                // title is set only when the activity's label differs from its app's label. For
                // example, app label "Mail" with activity label "Mail" gives a null title, while
                // activity label "Mail data" gives that title.
                if (activityTitle == appName) {
                    activityTitle = null
                }
                item.title = activityTitle
                // If loading the icon fails, the entry is still added with a null icon.
                try {
                    item.icon = activity.loadIcon(pm)
                } catch (_: Throwable) {
                    item.icon = null
                }
                item.entryCount = -1
                item.size = -1
                list.add(item)
            }
        }
    }

    /**
     * Returns null when the file cannot be read, the text is empty, the array has length zero, or
     * parsing throws JSONException. It returns a list, possibly empty, whenever a non-empty array
     * parses.
     */
    @JvmStatic
    fun loadSavedTargets(context: Context): ArrayList<ClearableItem>? {
        // mkdirs makes sure the directory exists before the file inside it is opened.
        val accessible = context.getDir("hc", Context.MODE_PRIVATE)
        accessible.mkdirs()
        val f = File(accessible, "hpp.json")
        val text: String?
        val builder: StringBuilder?
        builder = FileIoUtils.readFile(f)
        if (builder != null) {
            text = builder.toString()
            if (!TextUtils.isEmpty(text)) {
                try {
                    val arr = JSONArray(text)
                    val count = arr.length()
                    if (count != 0) {
                        val list = ArrayList<ClearableItem>(count)
                        var i = 0
                        while (i < count) {
                            // getJSONObject throws JSONException when an element is not an object;
                            // the catch below then discards every item parsed so far and the
                            // method returns null.
                            val json: JSONObject? = arr.getJSONObject(i)
                            if (json != null) {
                                val item = ClearableItem(json)
                                // Only type 1 entries are kept. For example, a three-element array
                                // in which one object parses to type 1 yields a one-element list.
                                if (item.type == 1) {
                                    list.add(item)
                                }
                            }
                            i++
                        }
                        // Returned even when no element had type 1, so callers can get an empty
                        // list rather than null.
                        return list
                    }
                } catch (_: JSONException) {
                }
            }
        }
        return null
    }

    @JvmStatic
    fun conflatedFlow(i: Int): LazyFragmentView<View> {
        // Only constructs a FragmentIndexAction from i and wraps it.
        return LazyFragmentView(FragmentIndexAction(i))
    }

    /**
     * Emits every element received from [collector] into [flow]. When [yes] is set the
     * channel is cancelled afterwards, with the failure if one occurred.
     */
    suspend fun collectFlow(flow: FlowCollector<Any?>, collector: ReceiveChannel<Any?>, yes: Boolean) {
        // hasNext suspends until an element arrives or the channel closes. A channel closed with a
        // cause makes it throw, and that failure is handled by the catch below like an emit
        // failure.
        try {
            val iter = collector.iterator()
            while (iter.hasNext()) {
                // emit suspends until the downstream collector has handled the element, so
                // elements are pulled from the channel one at a time.
                flow.emit(iter.next())
            }
        } catch (e: Throwable) {
            // When yes is false, the failure is rethrown without touching the channel, and the
            // caller remains responsible for it.
            if (yes) {
                collector.cancel(
                    e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed", e)
                )
            }
            // The original throwable is rethrown whether or not the channel was cancelled.
            throw e
        }
        // Normal completion cancels the channel with no cause. This happens only when yes is set.
        // Otherwise the caller still owns the channel.
        if (yes) {
            collector.cancel()
        }
    }
}
