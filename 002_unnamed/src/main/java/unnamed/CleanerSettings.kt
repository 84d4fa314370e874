/*
 * Reads and writes the app's settings in SharedPrefs, works out where exports go, and turns an
 * Android text style resource into a WorkRecord of packed dimensions, colors, font family and
 * weight. Each CleanerSettings instance also implements several small interfaces, and its kind
 * byte picks which constant table or label it returns. For styles, loadTextStyle fills defaults
 * and then runs applyStyleAttributes, which calls getDimensionValue, getColorValue and
 * parseFontFamily (and through it createTypeface); these share one TypedValue cached in
 * WorkRecord.CURRENT. getExportDocument builds on getExportPath, and getSortSizeIndex reads back
 * the string that setSortSize stores.
 */
package unnamed

import com.lorsaza.gphone.acc.R
import dramerex.aa0
import dramerex.pk1
import dramerex.ru
import dramerex.wo
import dramerex.yh2
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.TypedValue
import androidx.preference.Preference
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.base.preference.rt.RingtonePreferenceCompat
import java.io.File
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * kind is fixed at construction and picks the branch taken in valueAt and toString; the other
 * interface methods return the same result for every kind.
 */
class CleanerSettings(@JvmField val kind: Byte) : LongBinaryOperation, CipherFactory, SubscriptionMarkerInterface, StartupGate, IntEnumMapper, JsMessageHandler, ThreadStats, PreferenceSummaryProvider, ValueAccessor {
    override fun combine(accumulator: Long, next: Long): Long {
        // Divides the floats held in the low 32 bits and packs the quotient into both halves
        val quotient = Float.fromBits((next and 0xFFFFFFFFL).toInt()) / Float.fromBits((accumulator and 0xFFFFFFFFL).toInt())
        return quotient.toRawBits().toLong() shl 32 or (quotient.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * When kind is 28 only indices 0 and 1 have a distinct ru value; for any other kind indices 0
     * to 5 map to aa0 values. Any index out of range, negative included, falls back to the table's
     * first entry, so valueAt(9) gives aa0.UNSPECIFIED.
     */
    override fun valueAt(index: Int): Any? {
        if (kind.toInt() == 28) {
            return when (index) {
                0 -> ru.UNKNOWN
                1 -> ru.COLLECTED_BIDDING_SIGNAL
                else -> ru.UNKNOWN
            }
        }
        return when (index) {
            0 -> aa0.UNSPECIFIED
            1 -> aa0.TAILORED_WARNING_CT_BASE
            2 -> aa0.TAILORED_WARNING_CT
            3 -> aa0.TAILORED_WARNING_CT_ACCOUNT_INFO
            4 -> aa0.TAILORED_WARNING_SUSPICIOUS_BASE
            5 -> aa0.TAILORED_WARNING_SUSPICIOUS
            else -> aa0.UNSPECIFIED
        }
    }

    override fun reset() = Unit

    override fun getTotalTimeInUiThreadMillis(): Long? {
        val ignored = -1949302784 - 262155
        return null
    }

    override fun get(): Any {
        return NoValue
    }

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return null
    }

    override fun getBridgeName(): String {
        return "omidJsAttestationListener"
    }

    /**
     * Only "attest" messages are handled. If mechanism, version or attestationArgs is missing,
     * getString or getJSONObject throws, the catch swallows it, and the message is dropped with
     * nothing written.
     */
    override fun onAttestMessage(jsonObject: JSONObject, methodName: String?) {
        if ("attest" == methodName) {
            try {
                val mechanism = jsonObject.getString("mechanism")
                val version = jsonObject.getString("version")
                val args = jsonObject.getJSONObject("attestationArgs")
                val attestationArgs = yh2.a(args)
                // version is put into the converted map after the conversion, so it replaces any
                // "version" key that attestationArgs already held.
                attestationArgs["version"] = version
                AbstractWriter.write(pk1.b.a.applicationContext, mechanism, wo(attestationArgs))
            } catch (unused: Exception) {
            }
        }
    }

    /**
     * A null provider lets Signature pick from the installed providers. An unknown algorithm
     * throws NoSuchAlgorithmException to the caller, and nothing here catches it.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createCipher(algorithm: String, provider: Provider?): Signature {
        return if (provider == null) {
            Signature.getInstance(algorithm)
        } else Signature.getInstance(algorithm, provider)
    }

    override fun getSummary(preference: Preference): CharSequence {
        // The cast requires a RingtonePreferenceCompat; any other Preference type makes it throw
        // ClassCastException.
        val context = (preference as RingtonePreferenceCompat).appContext
        val cta = context.getString(R.string.app_theme_name)
        return cta
    }

    override fun getTaskCounts(): List<*>? {
        return null
    }

    /**
     * kind 0 gives "Empty", kind 17 gives "SharingStarted.Lazily", and every other kind falls back
     * to the default Object string.
     */
    override fun toString(): String {
        val ignoredA = -1327209478 + 9083
        val ignoredB = -595591168 - -1
        if (kind.toInt() != 0) {
            if (kind.toInt() != 17) {
                return super.toString()
            }
            return "SharingStarted.Lazily"
        }
        return "Empty"
    }

    override fun getTaskTimes(): List<*>? {
        return null
    }

    /**
     * Starts every packed field at its "unset" value (NaN-packed dimensions, the unset-space
     * color) before the style is applied, so attributes the style lacks keep those defaults. The
     * attribute work runs on AppDispatchers.compute, and the caller suspends until it finishes.
     */
    suspend fun loadTextStyle(context: Context, styleRes: Int, density: DensityScope): WorkRecord {
        val result = WorkRecord()
        result.resourceId = AlertBuilder.packValue(Float.NaN, 0L)
        result.outputDestination = ColorFactory.create(0f, 0f, 0f, 0f, ColorSpaceSet.unsetSpace)
        result.intervalDuration = AlertBuilder.packValue(Float.NaN, 0L)
        result.resource0s = AlertBuilder.packValue(Float.NaN, 0L)
        withContext(CoroutineDispatchers.defaultDispatcher) {
            applyStyleAttributes(context, styleRes, density, result)
        }
        return result
    }

    companion object {
        @JvmField
        var sharedInstance: CleanerSettings? = null
        @JvmField
        var fallbackInstance: CleanerSettings? = null

        @JvmStatic
        fun isShowNonOpenableApps(): Boolean {
            return SharedPrefs.getPreference("app_groups_wnd_show_non_openable_apps", false)
        }

        @JvmStatic
        fun isShowSystemAppsInGroups(): Boolean {
            return SharedPrefs.getPreference("app_groups_wnd_show_sys_apps", true)
        }

        @JvmStatic
        fun isDisableAccessOnExit(): Boolean {
            return SharedPrefs.getPreference("disable_access_on_exit", false)
        }

        /**
         * An index outside the sort_size_values array is clamped to 0. The stored value is the
         * array's string, not the index, so changing the array's order does not change what was
         * saved; getSortSizeIndex maps it back.
         */
        @JvmStatic
        fun setSortSize(idx: Int) {
            val sizeValues = AppComponents2.getInstance().resources.getStringArray(R.array.sort_size_values)
            val sel = if (idx < 0 || idx >= sizeValues.size) 0 else idx
            SharedPrefs.putPreference(sizeValues[sel], "sort_size")
        }

        @JvmStatic
        fun isSizeHistEnabled(): Boolean {
            return SharedPrefs.getPreference("size_hist_enable", true)
        }

        @JvmStatic
        fun isRootAccessEnabled(): Boolean {
            // Root access counts as enabled only when the user turned it on and the device is
            // detected as rooted at the time of this call.
            val enable = SharedPrefs.getPreference("root_access", false)
            return enable && SecurityUtils.isRooted()
        }

        @JvmStatic
        fun getSizeHistFlags(): Int {
            return SharedPrefs.getPreference("size_hist_size_flags", 8)
        }

        @JvmStatic
        fun getAutoClearDelay(): Int {
            // The setting is kept as a numeric string; toInt throws NumberFormatException if a
            // non-numeric value was stored.
            val sAutoClear = SharedPrefs.getPreference("auto_clear", "0")
            return sAutoClear.toInt()
        }

        @JvmStatic
        fun isAutoClearHistory(): Boolean {
            return SharedPrefs.getPreference("auto_clear_history", true)
        }

        @JvmStatic
        fun getAutoClearDuring(): Int {
            val sAutoClear = SharedPrefs.getPreference("auto_clear_during", "0")
            return sAutoClear.toInt()
        }

        @JvmStatic
        fun isIgnoreTinyCache(): Boolean {
            return SharedPrefs.getPreference("ignore_tiny_cache2", true)
        }

        @JvmStatic
        fun isCountExternalSize(): Boolean {
            // The default follows whether external storage is emulated; if that query throws, the
            // default becomes false. A value the user stored always wins over this default.
            val emulated = try {
                Environment.isExternalStorageEmulated()
            } catch (th: Throwable) {
                val ignored = 0xde8a0000.toInt() xor 0xfffffffd.toInt()
                false
            }
            return SharedPrefs.getPreference("count_external_size", emulated)
        }

        @JvmStatic
        fun openPrefsWindow(context: Context) {
            val intent = Intent(context, PrefsWnd::class.java)
            // Passes the caller's own component under PrefsWnd.configChanges when opening the
            // preferences window.
            intent.putExtra(PrefsWnd.configChanges, ComponentName(context, context.javaClass))
            context.startActivity(intent)
        }

        @JvmStatic
        fun openMoreApps(context: Context) {
            // The page is opened before the promo check, so it opens even when promotions are
            // disabled; only the tracking call depends on PromoFlags.
            IntentUtils.openUri(context, Uri.parse("https://android.vendor.example/more_apps.htm"))
            MarketConfig.getInstance()
            if (!PromoFlags.isEnabled()) {
                return
            }
            PromoTracker.onMoreAppsOpened(context)
        }

        @JvmStatic
        fun hasStoragePermission(): Boolean {
            if (isCountExternalSize()) {
                if (ApiLevelChecker.requiresDocumentAccess()) {
                    if (StorageAccess.findGrantedUri(AppComponents2.getInstance()) == null) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun getSortNames(context: Context): Array<String?> {
            var sortNames = context.resources.getStringArray(R.array.sort_entries)
            // The trimmed list stays in line with getSortSizeIndex, which maps a stored "otime"
            // back to "cache" under the same condition.
            if (!DialogHelpers.showAllSortNames()) {
                // the last entry is only offered when all sort names are shown
                val list = sortNames.toMutableList()
                list.removeAt(sortNames.size - 1)
                sortNames = list.toTypedArray()
            }
            return sortNames
        }

        @JvmStatic
        fun getAppTheme(): AppTheme {
            // Default theme index is 2 under scoped storage and 1 otherwise. A non-numeric stored
            // value returns the default theme.
            val defaultTheme: Int = if (ApiLevelChecker.isScopedStorage()) 2 else 1
            val theme = SharedPrefs.getPreference("app_theme2", defaultTheme.toString())
            val val2: Int
            try {
                val2 = theme.toInt()
            } catch (th: Throwable) {
                return AppTheme.THEMES[defaultTheme]
            }
            // A stored 2 is honored only above SDK 28. For example, "2" on SDK 28 with scoped
            // storage off gives THEMES[1], while "0" gives THEMES[0] on any SDK.
            return if (Build.VERSION.SDK_INT > 28 || val2 != 2) AppTheme.THEMES[val2] else AppTheme.THEMES[defaultTheme]
        }

        @JvmStatic
        fun isSwipeRefreshEnabled(): Boolean {
            return SharedPrefs.getPreference("swipe_refresh", false)
        }

        @JvmStatic
        fun isReverseSort(): Boolean {
            return SharedPrefs.getPreference("reverse_sort", false)
        }

        @JvmStatic
        fun getExportPath(context: Context): String? {
            // A stored path must fit the current storage mode. Without scoped storage it must be
            // an absolute path starting with the separator; under scoped storage it must not,
            // since a URI string is expected. A mismatch is logged and ignored, so the default
            // path is used.
            var path: String? = SharedPrefs.getPreference<String?>("io_path", null)
            if (!path.isNullOrEmpty()) {
                if (!ApiLevelChecker.isScopedStorage()) {
                    if (!path.startsWith(File.separator)) {
                        Logger6.logWarning(context, "reset export folder as it is not a local file path, $path")
                        path = null
                    }
                } else if (path.startsWith(File.separator)) {
                    Logger6.logWarning(context, "reset export folder as it is not a uri path, $path")
                    path = null
                }
            }
            if (path.isNullOrEmpty()) {
                // Under scoped storage the default is an "export" folder next to the app's
                // external files directory, in the parent of that directory, and it is created if
                // missing. If there is no external files directory, the result is null.
                return if (ApiLevelChecker.isScopedStorage()) {
                    val filesFolder = context.getExternalFilesDir(null as String?)
                    val parent = filesFolder?.parentFile
                    if (parent != null) {
                        val expFolder = File(parent, "export")
                        if (!expFolder.exists()) {
                            expFolder.mkdirs()
                        }
                        expFolder.absolutePath
                    } else {
                        null
                    }
                } else {
                    // Without scoped storage the default is a fixed subfolder of the external
                    // storage root. If getting that root throws, "/sdcard" is used instead.
                    val parent = try {
                        Environment.getExternalStorageDirectory()
                    } catch (th: Throwable) {
                        null
                    }
                    val extDir = (parent ?: File("/sdcard"))
                    val exportDirName = StringFormatter.join("1TapCleaner", File.separator, "export")
                    File(extDir, exportDirName).absolutePath
                }
            }
            return path
        }

        @JvmStatic
        fun getExportDocument(context: Context): DocumentNode? {
            // An absolute path is used as a local file. Anything else is parsed as a URI, and a
            // file: URI is turned back into a local path.
            val path = getExportPath(context)
            if (path != null) {
                var exportPath: String? = path
                if (!path.startsWith(File.separator)) {
                    exportPath = null
                }
                var parse: Uri? = null
                if (exportPath == null) {
                    parse = Uri.parse(path)
                    if ("file".equals(parse.scheme, ignoreCase = true)
                    ) {
                        exportPath = parse.path
                    }
                }
                if (exportPath != null) {
                    val file = File(exportPath)
                    // an existing plain file cannot serve as the export folder
                    if (!file.exists() || file.isDirectory) {
                        return DocumentNode(FileNode(file))
                    }
                } else {
                    // A non-file URI becomes a document node through FileNodeBase.fromUri. Any
                    // failure, for example an unparsable or inaccessible URI, returns null and
                    // does not throw.
                    if (!"file".equals(parse!!.scheme, ignoreCase = true)) {
                        try {
                            val uriNode = FileNodeBase.fromUri(context, parse)
                            return DocumentNode(uriNode)
                        } catch (th: Throwable) {
                            return null
                        }
                    }
                    val path2 = parse.path
                    if (!TextUtils.isEmpty(path2)) {
                        return DocumentNode(FileNode(File(path2)))
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun useSystemColors(): Boolean {
            return ThemeAttrs.supportsDynamicColor() && SharedPrefs.getPreference("sys_colors", true)
        }

        /**
         * Reverse of setSortSize: finds the stored string's position in sort_size_values. A value
         * not in the array, including "cache" if it is absent, returns 1 rather than 0.
         */
        @JvmStatic
        fun getSortSizeIndex(): Int {
            val sortList = AppComponents2.getInstance().resources.getStringArray(R.array.sort_size_values)
            var curSortSize = SharedPrefs.getPreference("sort_size", "cache")
            if (!DialogHelpers.showAllSortNames() && "otime" == curSortSize) {
                curSortSize = "cache"
            }
            val count = sortList.count()
            for (i in 0 until count) {
                if (curSortSize == sortList[i]) {
                    return i
                }
            }
            return 1
        }

        @JvmStatic
        fun getLastAutoClearTime(): Long {
            // Long.MIN_VALUE as the default means any real timestamp compares greater than a value
            // that was never stored.
            return SharedPrefs.getPreference("last_auto_clear_time", Long.MIN_VALUE)
        }

        @JvmStatic
        fun setNotyIconEnabled(context: Context, enable: Boolean) {
            // The setting is saved first so that the async icon update and the scheduling check
            // both read the new value. The update runs on AppDispatchers.io and does not block the
            // caller.
            SharedPrefs.putPreference(enable, "noty_icon_enable")
            AppScope.instance.launch(CoroutineDispatchers.ioDispatcher) {
                NotyIconUpdater.update(context)
            }
            // When scheduleCacheCheck reports nothing was scheduled, the current notification is
            // cancelled so no stale icon stays.
            val scheduled = SharedHelpers.scheduleCacheCheck(context)
            if (!scheduled) {
                NotificationHelper.cancelNotification(context)
            }
        }

        @JvmStatic
        fun isNotyIconEnabled(): Boolean {
            // Enabled by default on every API level except the legacy ones; a stored value
            // overrides this.
            return SharedPrefs.getPreference("noty_icon_enable", !ApiLevelChecker.isLegacyApi())
        }

        @JvmStatic
        fun getNotyIconInterval(): Int {
            val value = SharedPrefs.getPreference("noty_icon_interval", "24")
            return value.toInt()
        }

        @JvmStatic
        fun getLastNotyIconTime(): Long {
            return SharedPrefs.getPreference("last_noty_icon_time", 0L)
        }

        @JvmStatic
        fun getNotyLargeCache(): String {
            val cacheSize = SharedPrefs.getPreference("noty_large_cache", "1024")
            return cacheSize
        }

        @JvmStatic
        fun getNotyIconSize(): Long {
            val cacheSize = SharedPrefs.getPreference("noty_icon_size", "1024")
            return cacheSize.toLong()
        }

        @JvmStatic
        fun getNotyIconDuring(): Int {
            val cacheSize = SharedPrefs.getPreference("noty_icon_during", "0")
            return cacheSize.toInt()
        }

        @JvmStatic
        fun getAppUseCount(): Int {
            return SharedPrefs.getPreference("app_use_count", 0)
        }

        @JvmStatic
        fun shouldShowWhatsNew(): Boolean {
            // On a first or unrecorded use, cancelNotification stores the current versionCode, so
            // a fresh install never shows the what's-new prompt and later runs compare against
            // that version.
            if (getAppUseCount() <= 1) {
                cancelNotification()
                return false
            }
            // The default of -1 is below any versionCode, so a missing last_ver after more than
            // one use returns true.
            val val1 = SharedPrefs.getPreference("last_ver", -1)
            return val1 < AppComponents2.getInstance().versionCode
        }

        @JvmStatic
        fun cancelNotification() {
            // The version is recorded before the notification is cancelled, so even if getting
            // NotificationManager throws, the prompt is marked as seen.
            SharedPrefs.putPreference(AppComponents2.getInstance().versionCode, "last_ver")
            val context: Context = AppComponents2.getInstance()
            try {
                (context.getSystemService("notification") as NotificationManager).cancel(100)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun getLargeCacheSize(): Long {
            val notyLargeCacheSize = getNotyLargeCache()
            // A noty_large_cache of "0" is replaced by "1024" as the default for large_cache, so
            // the default never becomes zero.
            val actSize = if (TextUtils.equals(notyLargeCacheSize, "0")) "1024" else notyLargeCacheSize
            val largeCacheSize = SharedPrefs.getPreference("large_cache", actSize)
            val size = try {
                largeCacheSize.toInt()
            } catch (nfp: NumberFormatException) {
                0
            }
            // the preference is stored in KB
            return (if (size < 0) 1024 else size).toLong() shl 10
        }

        @JvmStatic
        fun getStatusBarIconColor(): Int {
            return SharedPrefs.getPreference("sb_icon_color", PrefsWnd.autoFlag)
        }

        /**
         * Builds the cartesian product of the two lists. For example, [1, 2] and [3] give {(1,3),
         * (2,3)}. Repeated pairs collapse in the set, and an empty list on either side gives an
         * empty set.
         */
        @JvmStatic
        fun compareLines(lines1: List<Int>, lines2: List<Int>): Set<CharacterLineTransition> {
            return lines1.flatMap { first ->
                lines2.map { second -> CharacterLineTransition(first, second) }
            }.toSet()
        }

        @JvmStatic
        fun parseFontFamily(a: TypedArray, index: Int): FontResult? {
            // One TypedValue is cached in WorkRecord.CURRENT and reused, so a parse does not
            // allocate each time; getDimensionValue shares the same cached instance.
            var tmpTypedValue = WorkRecord.CURRENT.get()
            if (tmpTypedValue == null) {
                tmpTypedValue = TypedValue()
                WorkRecord.CURRENT.set(tmpTypedValue)
            }
            val value: TypedValue = tmpTypedValue
            // Type 3 is TypedValue.TYPE_STRING. Other value types, such as a direct font
            // reference, fall through to null.
            if (a.getValue(index, value) && value.type == 3) {
                val value2 = value.string
                // Generic sans-serif names map to the default family. The sans-serif-* variants
                // keep that family and add a fixed weight, so "sans-serif-light" gives the default
                // family with TextWeight.Light.
                if (value2 == "sans-serif" || value2 == "arial" || value2 == "helvetica" || value2 == "tahoma" || value2 == "verdana") {
                    return FontResult(FontFamily2.configChanges)
                }
                if (value2 == "sans-serif-thin") {
                    return FontResult(FontFamily2.configChanges, TextWeight.Thin)
                }
                if (value2 == "sans-serif-light") {
                    return FontResult(FontFamily2.configChanges, TextWeight.Light)
                }
                if (value2 == "sans-serif-medium") {
                    return FontResult(FontFamily2.configChanges, TextWeight.Medium)
                }
                if (value2 == "sans-serif-black") {
                    return FontResult(FontFamily2.configChanges, TextWeight.Black)
                }
                // Condensed variants have no built-in family constant, so a platform Typeface is
                // created by name.
                if (value2 == "sans-serif-condensed") {
                    return FontResult(createTypeface(value2))
                }
                if (value2 == "sans-serif-condensed-light") {
                    return FontResult(createTypeface(value2), TextWeight.Light)
                }
                if (value2 == "sans-serif-condensed-medium") {
                    return FontResult(createTypeface(value2), TextWeight.Medium)
                }
                if (value2 == "serif") {
                    return FontResult(FontFamily2.SERIF)
                }
                if (value2 == "cursive") {
                    return FontResult(FontFamily2.CURSIVE)
                }
                if (value2 == "monospace") {
                    return FontResult(FontFamily2.MONOSPACE)
                }
                // A string under "res/" with a resource id names a font resource. A non-XML file
                // becomes a single-font list, and XML is parsed as a font family.
                if (value.resourceId != 0 && StringUtils2.hasPrefix(value.string, "res/")) {
                    if (!StringUtils2.isXml(value.string)) {
                        return FontResult(FontFileList(listOf(TypeConverters.createFontFile(value.resourceId))))
                    }
                    val resMgr = a.resources
                    val parser = resMgr.getXml(value.resourceId)
                    var fontFamily: FontFileList? = null
                    try {
                        val familyFonts = ChainSolver.parse(parser, resMgr)
                        if (familyFonts is FontFamilySpec) {
                            val len = familyFonts.fonts.size
                            val fontList = ArrayList<FontFile>(len)
                            for (familyFont in familyFonts.fonts) {
                                // Each font's numeric weight is rounded to the nearest hundred
                                // bucket: 430 gives W400 and 560 gives W600. Values of 1000 or
                                // more, or negative values, fall back to W400. The italic flag
                                // becomes 1 or 0.
                                val font = TypeConverters.createFontFile(
                                    familyFont.resourceId,
                                    when (familyFont.weight) {
                                        in 0 until 150 -> TextWeight.W100
                                        in 150 until 250 -> TextWeight.W200
                                        in 250 until 350 -> TextWeight.W300
                                        in 350 until 450 -> TextWeight.W400
                                        in 450 until 550 -> TextWeight.W500
                                        in 550 until 650 -> TextWeight.W600
                                        in 650 until 750 -> TextWeight.W700
                                        in 750 until 850 -> TextWeight.W800
                                        in 850 until 1000 -> TextWeight.W900
                                        else -> TextWeight.W400
                                    },
                                    if (familyFont.italic) 1 else 0
                                )
                                fontList.add(font)
                            }
                            fontFamily = FontFileList(fontList)
                        }
                    } finally {
                        // The XML parser is closed in finally, so it is released even when parsing
                        // throws. The exception itself still goes to the caller.
                        parser.close()
                    }
                    // An XML resource that does not parse to a FontFamilySpec leaves fontFamily
                    // null, and the method then returns null.
                    if (fontFamily != null) {
                        return FontResult(fontFamily)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun createTypeface(name: CharSequence): FontFamily2 {
            try {
                val typeface = Typeface.create(name.toString(), Typeface.NORMAL)
                // If creating the Typeface throws, the default family is returned, so callers
                // always get a usable family.
                return TypefaceFamily(MultiTypeWrapper(typeface, 2))
            } catch (e: Exception) {
                return FontFamily2.configChanges
            }
        }

        @JvmStatic
        fun getDimensionValue(a: TypedArray, index: Int, density: DensityScope, defValueNonce: Long): Long {
            var value = WorkRecord.CURRENT.get()
            if (value == null) {
                value = TypedValue()
                WorkRecord.CURRENT.set(value)
            }
            val tmpTypedValue: TypedValue = value
            // Type 5 is TypedValue.TYPE_DIMENSION. Units 1 (dip) and 2 (sp) keep their raw float
            // with a different unit tag in the packed value, and any other unit is converted to
            // pixels through density. A missing or non-dimension value returns defValueNonce
            // unchanged, which lets calls be chained.
            if (a.getValue(index, tmpTypedValue) && tmpTypedValue.type == 5) {
                val unit = tmpTypedValue.complexUnit
                if (unit != 1) {
                    if (unit != 2) {
                        return density.toPixels(a.getDimension(index, 0f))
                    }
                    return AlertBuilder.packValue(TypedValue.complexToFloat(tmpTypedValue.data), 4294967296L)
                }
                return AlertBuilder.packValue(TypedValue.complexToFloat(tmpTypedValue.data), 8589934592L)
            }
            return defValueNonce
        }

        @JvmStatic
        fun getColorValue(a: TypedArray, index: Int): Long {
            val defVal = ColorFactory.create(0f, 0f, 0f, 0f, ColorSpaceSet.unsetSpace)
            // With no value, the unset-space color is returned, and callers compare against it to
            // detect "not set". A present color's 32-bit int goes into the high half: the sign
            // extension from toLong is shifted out, so 0xFF000000 gives 0xFF00000000000000.
            return if (!a.hasValue(index)) {
                defVal
            } else {
                if (!a.hasValue(index)) {
                    Failures.illegalArgument("Attribute not defined in set.")
                    0L
                } else {
                    a.getColor(index, 0).toLong() shl 32
                }
            }
        }

        @JvmStatic
        fun applyStyleAttributes(context: Context, rid: Int, density: DensityScope, result: WorkRecord) {
            // The attributes come back as a TypedArray and are read by fixed index. The array is
            // recycled at the end, so it must not be used after this call.
            val a = context.obtainStyledAttributes(rid, EmptyArrays2.EMPTY_INTS)
            // apply the parent text appearance first
            if (a.hasValue(0)) {
                // The parent appearance is applied first, through recursion into the same result,
                // so that attributes set in this style overwrite the inherited ones. The styleId
                // != rid check stops a style from recursing into itself.
                val styleId = a.getResourceId(0, 0)
                if (styleId != 0 && styleId != rid) {
                    applyStyleAttributes(context, styleId, density, result)
                }
            }
            // Index 15 is read with index 12's result as its default, so when both are present, 15
            // wins. The field is written only when one of them gives a value whose units differ
            // from the NaN-packed default.
            var value = getDimensionValue(a, 12, density, AlertBuilder.packValue(Float.NaN, 0L))
            value = getDimensionValue(a, 15, density, value)
            if (!PackedUnitValue.unitsEqual(value, AlertBuilder.packValue(Float.NaN, 0L))) {
                result.resource0s = value
            }
            if (a.hasValue(11)) {
                val value2 = a.getString(11)
                if (value2 != null) {
                    result.chainList = value2
                }
            }
            if (a.hasValue(1)) {
                val value2 = getDimensionValue(a, 1, density, AlertBuilder.packValue(Float.NaN, 0L))
                if (!PackedUnitValue.unitsEqual(value2, AlertBuilder.packValue(Float.NaN, 0L))) {
                    result.resourceId = value2
                }
            }
            if (a.hasValue(4)) {
                val value2 = getColorValue(a, 4)
                if (!LongComparable.isEqual(value2, ColorFactory.create(0f, 0f, 0f, 0f, ColorSpaceSet.unsetSpace))) {
                    result.outputDestination = value2
                }
            }
            // The int at index 3 is read once and used twice: bit 2 sets the Constraints2 flag
            // here, and bit 1 later gives Bold when no explicit weight is set. For example, 3 sets
            // the flag and Bold.
            val backoffPolicy = a.getInt(3, 0)
            if (a.hasValue(3)) {
                val cn = (backoffPolicy == 2) || (backoffPolicy == 3) || (backoffPolicy and 2 != 0)
                result.loadParamssFhk = Constraints2(if (cn) 1 else 0)
            }
            // A font from index 14 takes precedence over index 9. The enum at index 2 is used only
            // when neither index gives a font: 1 gives the default family, 2 serif and 3
            // monospace.
            var font = parseFontFamily(a, 14)
            if (font == null) {
                font = parseFontFamily(a, 9)
            }
            val v = a.getInt(2, 1)
            val f = (if (font != null) font.family else if (v == 1) FontFamily2.configChanges else if (v == 2) FontFamily2.SERIF else if (v == 3) FontFamily2.MONOSPACE else null)
            if (f != null) {
                result.inputMerger = f
            }
            // An explicit numeric weight at index 13 is bucketed the same way as in
            // parseFontFamily. Without one, the weight is Bold from the style bit, otherwise the
            // parsed font's weight, otherwise unchanged.
            val d = (when (a.getInt(13, -1)) {
                in 0 until 150 -> TextWeight.W100
                in 150 until 250 -> TextWeight.W200
                in 250 until 350 -> TextWeight.W300
                in 350 until 450 -> TextWeight.W400
                in 450 until 550 -> TextWeight.W500
                in 550 until 650 -> TextWeight.W600
                in 650 until 750 -> TextWeight.W700
                in 750 until 850 -> TextWeight.W800
                in 850 until 1000 -> TextWeight.W900
                else -> {
                    if (backoffPolicy and 1 != 0) TextWeight.Bold else if (font != null) font.weight else null
                }
            })
            if (d != null) {
                result.networkType = d
            }
            if (a.hasValue(10)) {
                // Index 10 is stored as a raw float under the same unit tag that getDimensionValue
                // gives unit 1.
                result.intervalDuration = AlertBuilder.packValue(a.getFloat(10, 0f), 8589934592L)
            }
            if (a.hasValue(5)) {
                val r = a.getFloat(6, 0f)
                val g = a.getFloat(7, 0f)
                val b = a.getFloat(8, 0f)
                val rgb = getColorValue(a, 5)
                // The values at indices 6 and 7 are packed into the high and low 32 bits of one
                // long, and the index-8 value is passed as is. The entry is skipped when that
                // value is not positive or the color at index 5 is the unset default.
                val op = if (b <= 0f || LongComparable.isEqual(rgb, ColorFactory.create(0f, 0f, 0f, 0f, ColorSpaceSet.unsetSpace))) null else TextDirectionType(rgb, r.toRawBits().toLong() shl 32 or (g.toRawBits().toLong() and 0xFFFFFFFFL), b)
                if (op != null) {
                    result.backoffPolicy = op
                }
            }
            a.recycle()
        }
    }
}
