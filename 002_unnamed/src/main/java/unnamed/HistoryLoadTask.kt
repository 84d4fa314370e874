/*
 * Loads the entries shown by HistoryCleanerWnd, either from a saved list or by scanning installed
 * content providers. onPreExecute marks the window busy and fills the exclusion sets, which
 * doInBackground then reads. doInBackground fills `results`: it refreshes cached provider entries,
 * or it filters and checks every provider, reports progress and writes provider entries to
 * hpp.json. It then adds extra entries and sorts everything. onPostExecute wraps `results` in a
 * HistoryModel, attaches the adapter and click handling, and shows a one-time first-run dialog.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Collections
import kotlin.reflect.typeOf

/**
 * fromCache is an input that doInBackground may set to false when no cached list is available;
 * includeSystem widens the scan beyond systemPackages.
 */
class HistoryLoadTask(
    wnd: HistoryCleanerWnd,
    var fromCache: Boolean,
    val includeSystem: Boolean
) : BaseTask<Void, Int, Void>() {
    val wnd: HistoryCleanerWnd

    /**
     * 完整包名
     */
    lateinit var excludedPackages: HashSet<String>

    /**
     * 包名前缀
     */
    lateinit var excludedPackagePrefixes: ArrayList<String>
    /**
     * Authorities listed here are skipped even when their package passes the package filters.
     */
    lateinit var excludedAuthorities: HashSet<String>

    /**
     * 未设置 includeSystem 时，只检查这些包的 provider
     */
    lateinit var systemPackages: HashSet<String>
    /**
     * Stays null until doInBackground fills it; onPostExecute hands it to the model.
     */
    var results: ArrayList<ProviderEntry>? = null

    init {
        this.wnd = wnd
    }

    override fun onPreExecute() {
        val wnd = this.wnd
        // busy stays true until onPostExecute clears it at the very end.
        wnd.busy = true
        // Detaching the adapter keeps the old list from showing while the load runs.
        wnd.historyList.adapter = null
        wnd.setStatusVisible(true)
        wnd.statusText.text = wnd.getString(2131886313)
        wnd.updateClearButton()

        // excluded item
        run {
            // The sets are rebuilt on every run here, before doInBackground reads them; reading a
            // lateinit field before this point would throw.
            excludedPackagePrefixes = ArrayList(16)
            excludedPackages = HashSet(48)

            // Exact package matches: a provider from any of these packages is never checked.
            excludedPackages.add("com.android.vending")
            excludedPackages.add("com.android.browser")
            excludedPackages.add("com.google.android.browser")
            excludedPackages.add("com.android.chrome")
            excludedPackages.add("org.mozilla.firefox")
            excludedPackages.add("com.opera.browser")
            excludedPackages.add("mobi.mgeek.TunnyBrowser")
            excludedPackages.add("com.google.android.youtube")
            excludedPackages.add("com.google.android.googlequicksearchbox")
            excludedPackages.add("com.android.globalsearch")
            excludedPackages.add("com.google.android.apps.currents")
            excludedPackages.add("com.google.android.apps.finance")
            excludedPackages.add("com.google.android.apps.genie.geniewidget")
            excludedPackages.add("com.google.android.apps.gesturesearch")
            excludedPackages.add("com.google.android.apps.maps")
            excludedPackages.add("com.google.android.apps.unveil")
            excludedPackages.add("com.google.android.apps.uploader")
            excludedPackages.add("com.google.android.carhome")
            excludedPackages.add("com.google.android.gsf")
            excludedPackages.add("com.google.android.marvin.talkback")
            excludedPackages.add("com.google.android.stardroid")
            excludedPackages.add("com.google.android.voicesearch")
            excludedPackages.add("com.google.android.providers.enhancedgooglesearch")
            excludedPackages.add("com.android.bluetooth")
            excludedPackages.add("com.android.contacts")
            excludedPackages.add("com.android.deskclock")
            excludedPackages.add("com.android.htmlviewer")
            excludedPackages.add("com.android.launcher2")
            excludedPackages.add("com.android.email")
            excludedPackages.add("com.android.mms")
            excludedPackages.add("com.android.phone")
            excludedPackages.add("com.bigoven.android")
            excludedPackages.add("com.boatgo.browser")
            excludedPackages.add("com.cooliris.media")
            excludedPackages.add("com.dataviz.docstogo")
            excludedPackages.add("com.demiroot.amazonfresh")
            excludedPackages.add("com.ebay.mobile")
            excludedPackages.add("com.facebook.katana")
            excludedPackages.add("com.iliumsoft.android.ewallet")
            excludedPackages.add("com.AlexSample.FreePrivateBrowser")
            excludedPackages.add("com.jmap.android.acerweather")
            excludedPackages.add("com.layar")
            excludedPackages.add("com.metago.astro")
            excludedPackages.add("com.mgeek.android.DolphinBrowser.Browser")
            excludedPackages.add("com.quickoffice.android")
            excludedPackages.add("com.skyfire.browser")
            excludedPackages.add("com.socialnmobile.colordict")
            excludedPackages.add("com.svox.pico")
            excludedPackages.add("com.twitter.android")
            excludedPackages.add("cynosurex.application.aBrowserAdSupported")
            excludedPackages.add("sui.m")
            excludedPackages.add("com.sdgtl.watch.flyer")
            // Prefix matches; the trailing dot limits each one to packages under that namespace.
            excludedPackagePrefixes.add("com.google.android.marvin.")
            excludedPackagePrefixes.add("com.htc.")
            excludedPackagePrefixes.add("com.lge.")
            excludedPackagePrefixes.add("com.samsung.")
            excludedPackagePrefixes.add("com.motorola.")
            excludedPackagePrefixes.add("com.amazon.")
            excludedPackagePrefixes.add("cn.amazon.")
            excludedPackagePrefixes.add("com.blockbuster.")
            excludedPackagePrefixes.add("com.miren.")
            excludedPackagePrefixes.add("cn.miren.")
            excludedPackagePrefixes.add("com.dolphin.")
            excludedPackagePrefixes.add("com.opera.")
            excludedPackagePrefixes.add("com.paypal.")
            excludedPackagePrefixes.add("com.android.providers.")
            excludedAuthorities = HashSet(48)
            excludedAuthorities.add("com.samplecoder.foursquared.providers.VenueQuerySuggestionsProvider")
            excludedAuthorities.add("com.samplecoder.foursquared")
            // Used only when includeSystem is false; then only providers from these packages are
            // checked.
            systemPackages = HashSet(8)
            systemPackages.add("com.android.vending")
            systemPackages.add("com.android.settings")
            systemPackages.add("com.google.android.apps.localdirectory")
            systemPackages.add("com.google.android.calendar")
            systemPackages.add("com.google.android.gm")
            systemPackages.add("com.google.android.talk")
            systemPackages.add("com.google.earth")
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {
        // values[0] is the 1-based provider index and values[1] the total, so the third of 40
        // providers passes 3 and 40.
        wnd.statusText.text = wnd.getString(2131886862, values[0]!!, values[1]!!)
    }

    override fun doInBackground(vararg params: Void?): Void? {
        // argument
        val wnd = this.wnd

        // load from cache
        if (fromCache) {
            // The loader may return null, which falls through to a full scan.
            results = AppUtils2.loadHppEntries(wnd)
        }

        // load from system provider
        if (results == null) {
            // With no cached list the task starts empty and switches to scanning by clearing
            // fromCache.
            results = ArrayList(32)
            fromCache = false
        }
        val results0 = results!!
        try {
            // Gives the worker thread a Looper; a repeat call on a thread that already has one
            // throws, which is swallowed.
            Looper.prepare()
        } catch (ignored: Exception) {
        }
        val pm: PackageManager = wnd.packageManager
        val cr: ContentResolver = wnd.contentResolver
        // Settings entries are added on both paths, before either branch walks the list.
        AppUtils2.addSettingsEntries(wnd, pm, fromCache, results0)

        if (fromCache) {
            val res: Resources = wnd.resources
            val i = results0.iterator()
            while (i.hasNext()) {
                val entry = i.next()
                // Only type-1 (provider) entries are refreshed from the platform; other types are
                // kept as loaded.
                if (entry.type != 1) {
                    continue
                }

                // provider: 计算 app name 和 icon
                val pkgInfo = pm.resolveContentProvider(entry.authority, 0)
                if (pkgInfo == null) {
                    // remove invalid provider entry
                    i.remove()
                    // An authority that no longer resolves is dropped; removing through the
                    // iterator avoids ConcurrentModificationException.
                    continue
                }
                val appInfo: PackageItemInfo? = pkgInfo.applicationInfo
                if (appInfo != null) {
                    entry.appName = appInfo.loadLabel(pm).toString()
                    entry.icon = appInfo.loadIcon(pm)
                }
                // The label falls back to the package name and the icon to a bundled drawable, so
                // neither stays null.
                if (entry.appName == null) {
                    entry.appName = pkgInfo.packageName
                }
                if (entry.icon == null) {
                    entry.icon = res.getDrawable(2131231184)
                }
            }
        } else {
            // load item counts of existing entries
            for (entry in results0) {
                // Counts are loaded only for entries already in the list, such as the settings
                // entries added above.
                if (entry != null) {
                    wnd.loadItemCount(cr, entry)
                }
            }

            // load provider entries
            DebugLog.log(wnd.applicationContext, "find all his providers: begin")
            val cr1: ContentResolver = wnd.contentResolver
            // Any failure while querying is logged and treated as no providers, so the scan is
            // skipped but the cache is still written.
            val providers: MutableList<ProviderInfo>? = try {
                pm.queryContentProviders(null, 0, 0)
            } catch (e: Throwable) {
                ActivityHost.instance.logError("find all his providers: error", e)
                null
            }
            if (providers != null) {
                val providersSize: Int = providers.size
                // Sorting first makes the progress order follow the comparator.
                Collections.sort(providers, KindComparator(25.toByte()))
                val uri = Uri.parse("content://" + AppConfig.obtainDefaultInstance().authority)
                var providerIdx = 0
                for (provider in providers) {
                    // Incremented before filtering, so progress runs from 1 to size.
                    providerIdx++
                    var checked = false
                    val pkg: String = provider.packageName
                    // A provider is checked only if it is enabled and exported, its package
                    // matches no exact name or prefix, its authority is non-null and not excluded,
                    // and includeSystem is set or the package is in systemPackages.
                    if (provider.enabled && provider.exported
                        && !excludedPackages.contains(pkg)) {
                        var isExcluded = false
                        for (prefix in excludedPackagePrefixes) {
                            if (pkg.startsWith(prefix)) {
                                isExcluded = true
                                break
                            }
                        }
                        if (!isExcluded && provider.authority != null && !excludedAuthorities.contains(
                                provider.authority)) {
                            // without includeSystem only the listed packages are checked
                            if (includeSystem || systemPackages.contains(
                                    provider.packageName)) {
                                // check
                                DebugLog.log(wnd.applicationContext,
                                    "check his provider: " + provider.packageName)
                                val entry = wnd.createProviderEntry(pm,
                                    provider, cr1, false)
                                // A null entry is not added, but the provider still counts as
                                // checked for the pause below.
                                if (entry != null) {
                                    results0.add(entry)
                                }
                                checked = true
                            }
                        }
                    }
                    // Progress is published for every provider, checked or not.
                    publishProgress(providerIdx, providersSize)
                    // Only checked providers trigger the getType call on the app's own authority,
                    // a gc request and a 100 ms sleep.
                    if (checked) {
                        cr1.getType(uri)
                        try {
                            System.gc()
                            Thread.sleep(100L)
                        } catch (ignored: Exception) {
                        }
                    }
                }
                DebugLog.log(wnd.applicationContext, "find all his providers: end")
            }
            val toCache = results
            if (toCache != null) {
                // cache json
                val jsonAry = JSONArray()
                for (entry in toCache) {
                    // Only type-1 entries are written, matching the cache path, which only
                    // refreshes type-1 entries.
                    if (entry == null || entry.type != 1) {
                        continue
                    }
                    var json: JSONObject?
                    json = try {
                        JSONObject()
                    } catch (e: JSONException) {
                        null
                    }
                    if (json != null) {
                        try {
                            // Keys are short codes; an entry whose put fails is left out of the
                            // array.
                            json.put("t", entry.type)
                            json.put("an", entry.appName)
                            json.put("pn", entry.packageName)
                            json.put("pcn", entry.packageClassName)
                            json.put("pa", entry.authority)
                            json.put("s", entry.sortOrder)
                            json.put("ssq", entry.sequence)
                        } catch (ex: JSONException) {
                            json = null
                        }
                    }
                    if (json != null) {
                        jsonAry.put(json)
                    }
                }
                // The file sits in the app-private "hc" directory.
                val dir = wnd.getDir("hc", Context.MODE_PRIVATE)
                dir.mkdirs()
                Checks.writeStringToFile(File(dir, "hpp.json"), jsonAry.toString())
            }
        }

        // Extra entries are added after the JSON is written, so they never reach hpp.json.
        ExtraEntryLoader.addEntries(wnd, results0)

        // 排序所有数据
        Collections.sort(results0, KindComparator(24.toByte()))
        return null
    }

    override fun onPostExecute(result: Void?) {
        // argument
        val wnd = this.wnd

        // view
        wnd.setStatusVisible(false)
        val results = results
        val model = HistoryModel()
        model.listener = CallbackAdapter(model, 5.toByte())
        model.host = wnd
        model.payload = results
        wnd.adapter = model
        // When wrapped is set, the model is wrapped in a FilteredAdapter and the list gets the
        // wrapper.
        if (wnd.wrapped) {
            wnd.adapter = FilteredAdapter(wnd, model)
        }
        wnd.historyList.adapter = wnd.adapter
        wnd.historyList.onItemClickListener = ItemClickListener(wnd, 6.toByte())

        // context menu
        wnd.registerForContextMenu(wnd.historyList)
        // Runs only if cached data was really used, since doInBackground clears fromCache when no
        // cache was found.
        if (fromCache) {
            wnd.onLoadedFromCache()
        }

        Prefs.put(AppConfig.obtainDefaultInstance().versionCode, "lrlvc")
        // Clearing busy before updateClearButton lets the button reflect the finished load.
        wnd.busy = false
        wnd.updateClearButton()

        // 首次运行时显示提示，只显示一次
        val firstLaunch = Prefs.get("rhc1t", true, Boolean::class, typeOf<Boolean>()) as Boolean
        // The "rhc1t" flag defaults to true and is cleared before the visibility check, so a
        // hidden or invalid window never shows the dialog later.
        if (firstLaunch) {
            Prefs.put(false, "rhc1t")
            if (!wnd.IsWndInvalid() && wnd.IsVisible()) {
                DialogBuilder.create(wnd).setTitle(2131886331).setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }
}
