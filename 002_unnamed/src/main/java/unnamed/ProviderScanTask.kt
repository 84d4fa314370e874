/*
 * Builds the list of apps whose exported content providers hold search history, then puts it into
 * the window's list view. onPreExecute fills the filter sets and puts the window into a loading
 * state. doInBackground either reloads cached entries and refreshes their labels and icons, or
 * walks every installed provider, filters it, builds items through the window and saves the
 * provider entries as JSON. onPostExecute wires the sorted results into an adapter. The filter
 * fields are only set in onPreExecute, so doInBackground depends on it running first.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageItemInfo
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProviderScanTask(val wnd: HistoryCleanerWnd, var useCache: Boolean, val fullScan: Boolean) : BaseAsyncTask<Void, Int, Any?>() {
	/**
	 * Shared between doInBackground, which fills and sorts it, and onPostExecute, which hands it
	 * to the adapter; entries with type 1 are provider entries whose path holds an authority.
	 */
	var results: ArrayList<SearchHistoryEntry?>? = null
	var skipPackages: HashSet<String?>? = null
	var keepPackages: HashSet<String?>? = null
	var skipAuthorities: HashSet<String?>? = null
	var ignoredPrefixes: ArrayList<String?>? = null

	/**
	 * Each call gets (step, total) from the provider walk and shows it in the status text.
	 */
	override fun onProgressUpdate(vararg params: Int?) {
		wnd.getString(2131886862, params[0], params[1]).also { wnd.statusText!!.text = it }
	}

	override fun doInBackground(vararg voids: Void): Any? {
		var wnd = wnd
		// If the cache load returns null, useCache is switched off, so the full provider walk runs
		// and onPostExecute does not start a second scan.
		if (useCache) {
			results = ChannelBuilder.loadCachedProviders(wnd)
			useCache = results!== null
			if (!useCache) {
				results = null
			}
		}
		// Makes sure a non-null list reaches fillProviders and the later non-null assertions.
		if (null == results) {
			results = ArrayList(32)
		}

		// The worker thread may already have a Looper from an earlier task, and Looper.prepare
		// then throws, so the error is swallowed.
		try {
			Looper.prepare()
		} catch (err: Exception) {
		}
		val pm = wnd.packageManager
		val contentres = wnd.contentResolver
		ChannelBuilder.fillProviders(wnd, pm, useCache, results)

		if (useCache) {
			val res = wnd.resources
			// An explicit iterator is used so stale entries can be removed during the walk.
			val i = results!!.iterator()
			while (i.hasNext()) {
				val item = i.next()
				// Only provider entries are refreshed; other cached entries are kept as loaded.
				if (item!!.type != 1) {
					continue
				}
				// When no installed provider has this authority any more, the entry is dropped.
				val pi = pm.resolveContentProvider(item.path, 0)
				if (pi === null) {
					i.remove()
					continue
				}
				val apk: PackageItemInfo? = pi.applicationInfo
				if (null !== apk) {
					item.appName = apk.loadLabel(pm).toString()
					item.icon = apk.loadIcon(pm)
				}
				// Falls back to the package name for a missing label and to a bundled drawable for
				// a missing icon.
				if (null === item.appName) {
					item.appName = pi.packageName
				}
				if (null === item.icon) {
					item.icon = res.getDrawable(2131231184)
				}
			}
		} else { // !useCache
			for (item in results!!) {
				if (item != null) {
					wnd.loadItemDetails(contentres, item)
				}
			}

			AppLog.log(wnd.applicationContext, "find all his providers: begin")
			val contentres1 = wnd.contentResolver
			// A failed query is logged and treated as no providers, so the walk is skipped but the
			// JSON save below still runs.
			val packages: MutableList<ProviderInfo>? = try {
				pm.queryContentProviders(null, 0, 0)
			} catch (err: Throwable) {
				AppLog.error("find all his providers: error", err)
				null
			}
			if (packages != null) {
				val total = packages.size
				var step = 0

				Collections.sort(packages, ProviderComparator(25.toByte()))

				val uriParsed = Uri.parse("content://" + ServiceLocator.instance().contentProviderName)
				// Step counts every provider, filtered or not, so progress always ends at total.
				for (fi in packages) {
					step++
					var checked = false
					// The checks run in order: enabled and exported, not in skipPackages, no
					// ignored prefix, a non-null authority not in skipAuthorities, then fullScan
					// or keepPackages. For example, com.android.vending is in both skipPackages
					// and keepPackages, and skipPackages is checked first, so it is never scanned.
					if (fi.enabled && fi.exported && !skipPackages!!.contains(fi.packageName)) { // exported
						val packageName = fi.packageName
						var ignored = false
						for (ignoredPrefix in ignoredPrefixes!!) {
							if (packageName.startsWith(ignoredPrefix!!)) {
								ignored = true
								break
							}
						}

						val authority = fi.authority
						if (!ignored && null != authority && !skipAuthorities!!.contains(authority)) {
							if (fullScan || keepPackages!!.contains(fi.packageName)) {
								AppLog.log(wnd.applicationContext, "check his provider: " + fi.packageName)
								// A null item is not added, but checked is still set, so the pause
								// below still happens.
								val item = wnd.buildProviderItem(pm, fi, contentres1, false)
								if (item !== null) {
									results!!.add(item)
								}
								checked = true
							}
						}
					}
					publishProgress(step, total)

					// Each checked provider adds at least 100 ms, so 20 checked providers cost two
					// seconds or more; an interrupted sleep is ignored.
					if (checked) {
						// pause briefly after touching another app's provider
						contentres1.getType(uriParsed)
						try {
							System.gc()
							Thread.sleep(100L)
						} catch (err: Exception) {
						}
					}
				}
				AppLog.log(wnd.applicationContext, "find all his providers: end")
			}

			// Writes only the provider entries to hpp.json in the private "hc" directory, one
			// short-keyed object each; an entry whose put throws JSONException is skipped and the
			// rest are still written.
			if (null != results) {
				val json = JSONArray()
				for (item in results!!) {
					if (null == item || item.type != 1) {
						continue
					}
					try {
						val obj = JSONObject()
						obj.put("t", item.type)
						obj.put("an", item.appName)
						obj.put("pn", item.packageName)
						obj.put("pcn", item.componentClassName)
						obj.put("pa", item.path)
						obj.put("s", item.sourceId)
						obj.put("ssq", item.sourceQuery)
						json.put(obj)
					} catch (err: JSONException) {
						// ignore
					}
				}

				val dir = wnd.getDir("hc", Context.MODE_PRIVATE)
				dir.mkdirs()
				FileUtils.writeFile(File(dir, "hpp.json"), json.toString())
			}
		}

		// Runs after both branches, so cached and freshly scanned lists get the same final pass
		// and ordering.
		ArrayMeasure.apply(wnd, results!!)
		Collections.sort(results, ProviderComparator(24.toByte()))
		return null
	}

	/**
	 * Runs after doInBackground. When the window is wrapped, the list adapter is placed inside an
	 * InterleavedAdapter before it is set on the list view.
	 */
	override fun onPostExecute(result: Any?) {
		wnd.setStatusVisible(false)

		val list = results
		val cw = ProviderListAdapter()
		cw.callback = AdapterCallback(cw, 5.toByte())
		cw.owner = wnd
		cw.items = list
		wnd.adapter = cw
		if (wnd.wrapped) {
			wnd.adapter = InterleavedAdapter(wnd, cw)
		}
		wnd.listView!!.adapter = wnd.adapter
		wnd.listView!!.onItemClickListener = ItemClickHandler(wnd, 6.toByte())
		wnd.registerForContextMenu(wnd.listView)

		// A list shown from the cache is followed by a fresh scan started on the window.
		if (useCache) {
			wnd.startScan()
		}

		SharedPrefs.writeCommit(ServiceLocator.instance().versionCode, "lrlvc")

		wnd.loading = false
		wnd.updateButtons()

		// The "rhc1t" flag defaults to true and is cleared before the dialog is shown. If the
		// window is invalid or hidden at that moment, the dialog is skipped for good.
		val firstHanlde1 = SharedPrefs.getPreference("rhc1t", true) as Boolean
		if (firstHanlde1) {
			SharedPrefs.writeCommit(false, "rhc1t")
			if (!wnd.IsWndInvalid() && wnd.IsVisible()) {
				DialogBuilder.create(wnd).setMessage(2131886331).setPositiveButton(android.R.string.ok, null).show()
			}
		}
	}

	/**
	 * Runs before doInBackground and builds the filter sets that doInBackground reads.
	 */
	override fun onPreExecute() {
		wnd.loading = true
		wnd.listView!!.adapter = null
		wnd.setStatusVisible(true)
		wnd.getString(2131886313).also { wnd.statusText!!.text = it }
		wnd.updateButtons()

		// packages whose name starts with one of these are never scanned
		ignoredPrefixes = ArrayList<String?>(16).apply {
			add("com.google.android.marvin.")
			add("com.htc.")
			add("com.lge.")
			add("com.samsung.")
			add("com.motorola.")
			add("com.amazon.")
			add("cn.amazon.")
			add("com.blockbuster.")
			add("com.miren.")
			add("cn.miren.")
			add("com.dolphin.")
			add("com.opera.")
			add("com.paypal.")
			add("com.android.providers.")
		}

		// packages that are never scanned
		skipPackages = HashSet<String?>(48).apply {
			add("com.android.vending")
			add("com.android.browser")
			add("com.google.android.browser")
			add("com.android.chrome")
			add("org.mozilla.firefox")
			add("com.opera.browser")
			add("mobi.mgeek.TunnyBrowser")
			add("com.google.android.youtube")
			add("com.google.android.googlequicksearchbox")
			add("com.android.globalsearch")
			add("com.google.android.apps.currents")
			add("com.google.android.apps.finance")
			add("com.google.android.apps.genie.geniewidget")
			add("com.google.android.apps.gesturesearch")
			add("com.google.android.apps.maps")
			add("com.google.android.apps.unveil")
			add("com.google.android.apps.uploader")
			add("com.google.android.carhome")
			add("com.google.android.gsf")
			add("com.google.android.marvin.talkback")
			add("com.google.android.stardroid")
			add("com.google.android.voicesearch")
			add("com.google.android.providers.enhancedgooglesearch")
			add("com.android.bluetooth")
			add("com.android.contacts")
			add("com.android.deskclock")
			add("com.android.htmlviewer")
			add("com.android.launcher2")
			add("com.android.email")
			add("com.android.mms")
			add("com.android.phone")
			add("com.bigoven.android")
			add("com.boatgo.browser")
			add("com.cooliris.media")
			add("com.dataviz.docstogo")
			add("com.demiroot.amazonfresh")
			add("com.ebay.mobile")
			add("com.facebook.katana")
			add("com.iliumsoft.android.ewallet")
			add("com.JamesBecwar.FreePrivateBrowser")
			add("com.jmap.android.acerweather")
			add("com.layar")
			add("com.metago.astro")
			add("com.mgeek.android.DolphinBrowser.Browser")
			add("com.quickoffice.android")
			add("com.skyfire.browser")
			add("com.socialnmobile.colordict")
			add("com.svox.pico")
			add("com.twitter.android")
			add("cynosurex.application.aBrowserAdSupported")
			add("sui.m")
			add("com.sdgtl.watch.flyer")
		}

		// provider authorities that are never scanned
		skipAuthorities = HashSet<String?>(48).apply {
			add("com.joelapenna.foursquared.providers.VenueQuerySuggestionsProvider")
			add("com.joelapenna.foursquared")
		}

		// the only packages scanned when not doing a full scan
		keepPackages = HashSet<String?>(8).apply {
			add("com.android.vending")
			add("com.android.settings")
			add("com.google.android.apps.localdirectory")
			add("com.google.android.calendar")
			add("com.google.android.gm")
			add("com.google.android.talk")
			add("com.google.earth")
		}
	}
}
