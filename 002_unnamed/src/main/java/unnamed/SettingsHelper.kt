/*
 * Reads and writes app settings through PrefsBridge, and maps Android text-appearance attributes
 * into a TextStyleBuilder. Each getter passes a typed default, and numbers stored as strings are
 * parsed with toInt or toLong. Separately, the stored export path is checked against the storage
 * mode and turned into a FileStore. applyTextAppearance walks a style's attributes, nested
 * appearances first, and writes into the builder only the values that differ from NaN or
 * unspecified sentinels. resolveTextStyle seeds those sentinels and runs that walk on a background
 * dispatcher; instances otherwise only switch on the byte `type` in resolveEnum and toString.
 */
package unnamed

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
import java.util.Arrays

import kotlin.reflect.typeOf

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Of the instance members, only resolveEnum and toString read `type`; every other interface method
 * here returns a fixed value or ignores it.
 */
class SettingsHelper(@JvmField val type: Byte) : BeginGate, SummaryProvider, EnumResolver,
    SignatureFactory, DurationDivider, Dispatchable, ListProvider, JsonSerializable,
    TimingProvider {
    companion object {
        /**
         * Mutable static slot for an instance; nothing in this class assigns or reads it.
         */
        @JvmField
        var sharedInstance: SettingsHelper? = null

        /**
         * Second mutable static slot, likewise neither assigned nor read by this class.
         */
        @JvmField
        var alternateInstance: SettingsHelper? = null

        /**
         * The setting is stored as a string and parsed on each read; a non-numeric stored value
         * makes toInt throw, since nothing here catches it.
         */
        @JvmStatic
        val autoClear: Int
            get() {
                return (PrefsBridge.getValue(
                    "auto_clear", "0", String::class, typeOf<String>()
                ) as String).toInt()
            }

        @JvmStatic
        val autoClearDuring: Int
            get() {
                return (PrefsBridge.getValue(
                    "auto_clear_during", "0", String::class, typeOf<String>()
                ) as String).toInt()
            }

        /**
         * Defaults to true when the key has never been written.
         */
        @JvmStatic
        fun isAutoClearHistory(): Boolean {
            return PrefsBridge.getValue(
                "auto_clear_history", true, Boolean::class, typeOf<Boolean>()
            ) as Boolean
        }

        /**
         * An absent key yields Long.MIN_VALUE, so any real stored time compares greater than the
         * default.
         */
        @JvmStatic
        fun getLastAutoClearTime(): Long {
            return PrefsBridge.getValue(
                "last_auto_clear_time", Long.MIN_VALUE, Long::class, typeOf<Long>()
            ) as Long
        }

        /**
         * Below API 26 the last entry of the label array is removed, so the array must hold at
         * least one label or removeAt throws.
         */
        @JvmStatic
        fun getSortLabels(context: Context): Array<String> {
            val rawResources = context.resources.getStringArray(2130903056)
            if (AppUtils3.isApiLevel26Plus()) return rawResources

            // drop the last label when the feature behind it is not available
            val enumEntries = rawResources.toMutableList()
            enumEntries.removeAt(rawResources.size - 1)
            return enumEntries.toTypedArray()
        }

        /**
         * The saved value is the string at the index, not the index itself; an out-of-range index
         * such as -1 or sortItems.size saves entry 0 instead.
         */
        @JvmStatic
        fun setSortSize(index: Int) {
            val sortItems = getConfiguredContext().resources.getStringArray(2130903055)
            PrefsBridge.saveValue(
                sortItems[if (index < 0 || index >= sortItems.size) 0 else index], "sort_size"
            )
        }

        /**
         * Inverse of setSortSize over the same string array. Below API 26 a stored "otime" is read
         * as "cache", e.g. API 24 with "otime" returns the position of "cache". A value found
         * nowhere in the array returns 1, not 0.
         */
        @JvmStatic
        fun getSortSizeIndex(): Int {
            val values = getConfiguredContext().resources.getStringArray(2130903055)

            val storedType = PrefsBridge.getValue(
                "sort_size", "cache", String::class, typeOf<String>()
            ) as String
            var sizeType = "cache"
            if (AppUtils3.isApiLevel26Plus() || storedType != "otime") {
                sizeType = storedType
            }

            for (i in values.indices) {
                if (sizeType == values[i]) {
                    return i
                }
            }
            return 1
        }

        @JvmStatic
        fun getNotyIconSize(): Long {
            return (PrefsBridge.getValue(
                "noty_icon_size", "1024", String::class, typeOf<String>()
            ) as String).toLong()
        }

        @JvmStatic
        fun getNotyIconInterval(): Int {
            return (PrefsBridge.getValue(
                "noty_icon_interval", "24", String::class, typeOf<String>()
            ) as String).toInt()
        }

        @JvmStatic
        fun getNotyIconDuring(): Int {
            return (PrefsBridge.getValue(
                "noty_icon_during", "0", String::class, typeOf<String>()
            ) as String).toInt()
        }

        @JvmStatic
        fun isIgnoreTinyCache2(): Boolean {
            return PrefsBridge.getValue(
                "ignore_tiny_cache2", true, Boolean::class, typeOf<Boolean>()
            ) as Boolean
        }

        /**
         * The default depends on the device: off on low-RAM devices, on otherwise.
         */
        @JvmStatic
        fun isNotyIconEnable(): Boolean {
            return PrefsBridge.getValue(
                "noty_icon_enable", !BuildChecker.isLowRamDevice(), Boolean::class,
                typeOf<Boolean>()
            ) as Boolean
        }

        /**
         * Saves the flag, launches ScheduleTask on the IO dispatcher without waiting, then cancels
         * the notification whenever scheduleCacheCheck returns false. Because the task is launched
         * asynchronously, it may run before or after the scheduler check.
         */
        @JvmStatic
        fun setNotyIconEnable(context: Context, enable: Boolean) {
            PrefsBridge.saveValue(enable, "noty_icon_enable")
            AppScope.scope.launch(CoroutineDispatchers.ioDispatcher) {
                ScheduleTask(context).execute()
            }
            if (!CacheScheduler.scheduleCacheCheck(context)) {
                NotificationHelper.cancelNotification(
                    context
                )
            }
        }

        /**
         * The default for large_cache comes from noty_large_cache, with "0" replaced by "1024". An
         * unparsable value becomes 0 and a negative one 1024 before the shift. Example: stored
         * "2048" gives 2048 shl 10 = 2,097,152.
         */
        @JvmStatic
        fun getLargeCacheSize(): Long {
            var notyLargeCache = getNotyLargeCache()
            if (notyLargeCache == "0") {
                notyLargeCache = "1024"
            }
            val value = PrefsBridge.getValue(
                "large_cache", notyLargeCache, String::class, typeOf<String>()
            ) as String
            var size = 0
            // A NumberFormatException leaves size at 0, so the method returns 0 rather than
            // failing.
            try {
                size = value.toInt()
            } catch (e: NumberFormatException) {
            }
            // stored in KB, returned in bytes
            return (if (size < 0) 1024 else size).toLong() shl 10
        }

        @JvmStatic
        fun getNotyLargeCache(): String {
            return PrefsBridge.getValue(
                "noty_large_cache", "1024", String::class, typeOf<String>()
            ) as String
        }

        @JvmStatic
        fun isSwipeRefresh(): Boolean {
            return PrefsBridge.getValue(
                "swipe_refresh", false, Boolean::class, typeOf<Boolean>()
            ) as Boolean
        }

        @JvmStatic
        fun isReverseSort(): Boolean {
            return PrefsBridge.getValue(
                "reverse_sort", false, Boolean::class, typeOf<Boolean>()
            ) as Boolean
        }

        @JvmStatic
        fun getLastNotyIconTime(): Long {
            return PrefsBridge.getValue(
                "last_noty_icon_time", 0L, Long::class, typeOf<Long>()
            ) as Long
        }

        @JvmStatic
        fun isAppGroupsWndShowNonOpenableApps(): Boolean {
            return PrefsBridge.getValue(
                "app_groups_wnd_show_non_openable_apps", false, Boolean::class,
                typeOf<Boolean>()
            ) as Boolean
        }

        @JvmStatic
        fun isAppGroupsWndShowSysApps(): Boolean {
            return PrefsBridge.getValue(
                "app_groups_wnd_show_sys_apps", true, Boolean::class, typeOf<Boolean>()
            ) as Boolean
        }

        @JvmStatic
        fun getAppUseCount(): Int {
            return PrefsBridge.getValue(
                "app_use_count", 0, Int::class, typeOf<Int>()
            ) as Int
        }

        /**
         * The default comes from the preferences window's constant.
         */
        @JvmStatic
        fun getSbIconColor(): Int {
            return PrefsBridge.getValue(
                "sb_icon_color", PrefsWnd.DEFAULT_SB_ICON_COLOR, Int::class, typeOf<Int>()
            ) as Int
        }

        /**
         * Records the current versionCode as last_ver before cancelling notification id 100. After
         * this call, isUpdateNeeded returns false until versionCode rises. Any exception from the
         * notification service is swallowed.
         */
        @JvmStatic
        fun cancelNotification() {
            PrefsBridge.saveValue(
                getConfiguredContext().versionCode,
                "last_ver"
            )
            val context = getConfiguredContext()
            try {
                (context.getSystemService("notification") as NotificationManager).cancel(100)
            } catch (e: Exception) {
            }
        }

        /**
         * With a use count of 0 or 1, the current version is marked seen and false is returned.
         * Otherwise the result is true when the stored last_ver is below the running versionCode.
         * Example: last_ver 40 and versionCode 41 give true.
         */
        @JvmStatic
        fun isUpdateNeeded(): Boolean {
            val useCount: Int = getAppUseCount()
            if (useCount <= 1) {
                cancelNotification()
                return false
            }

            // An absent last_ver reads as -1, which is below any non-negative versionCode.
            val mVersion = PrefsBridge.getValue("last_ver", -1, Int::class, typeOf<Int>()) as Int
            return mVersion < getConfiguredContext().versionCode
        }

        /**
         * The stored string is an ordinal into AppTheme.entries, with a default of 2 under scoped
         * storage and 1 otherwise. An unparsable value falls back to that default. Ordinal 2 on
         * SDK 28 or lower is replaced by the default. Example: stored "2", SDK 28, isScopedStorage
         * false gives entries[1].
         */
        @JvmStatic
        fun getAppTheme(): AppTheme {
            val defaultTheme = if (BuildChecker.isScopedStorage()) 2 else 1

            val themeString = PrefsBridge.getValue(
                "app_theme2", defaultTheme.toString(), String::class, typeOf<String>()
            ) as String

            val safeIntTheme = try {
                themeString.toInt()
            } catch (throwable: Throwable) {
                defaultTheme
            }

            val availableThemes = AppTheme.entries
            val shouldFallbackToDefaultTheme =
                safeIntTheme == 2 && Build.VERSION.SDK_INT <= 28

            return if (shouldFallbackToDefaultTheme) {
                availableThemes[defaultTheme]
            } else {
                availableThemes[safeIntTheme]
            }
        }

        /**
         * An absolute path, or a file: URI, becomes a LocalFile. That path yields a FileStore only
         * when it does not exist or is a directory; an existing regular file returns null. Any
         * other URI scheme goes through DocumentResolver, and any throwable there also returns
         * null.
         */
        @JvmStatic
        fun getExportSource(context: Context): FileStore? {
            val exportPath = getExportPath(context)
            if (exportPath != null) {
                var localPath: String? = if (exportPath.startsWith(File.separator)) exportPath else null
                val uri: Uri?
                if (localPath == null) {
                    uri = Uri.parse(exportPath)
                    if ("file".equals(uri.scheme, ignoreCase = true)) {
                        localPath = uri.path
                    }
                } else {
                    uri = null
                }

                if (localPath != null) {
                    val localFile = File(localPath)
                    if (!localFile.exists() || localFile.isDirectory) {
                        return FileStore(LocalFile(localFile))
                    }
                } else {
                    // uri is non-null here because localPath stays null only when the path did not
                    // start with the separator, which is the branch that parsed it.
                    if (!"file".equals(uri!!.scheme, ignoreCase = true)) {
                        try {
                            val resolve = DocumentResolver.resolve(context, uri)
                            return FileStore(resolve)
                        } catch (e: Throwable) {
                            return null
                        }
                    }
                    // Reached only for a file: URI whose path was null; an empty path falls
                    // through to the final null.
                    val path = uri.path
                    if (!TextUtils.isEmpty(path)) {
                        return FileStore(LocalFile(File(path!!)))
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun isDisableAccessOnExit(): Boolean {
            return PrefsBridge.getValue(
                "disable_access_on_exit", false, Boolean::class,
                typeOf<Boolean>()
            ) as Boolean
        }

        /**
         * Creates the typeface with style 0; any exception during creation yields the generic
         * sans-serif family instead.
         */
        @JvmStatic
        fun createTypefaceFamily(familyName: CharSequence): FontFamily {
            return try {
                val typeface = Typeface.create(familyName.toString(), 0)
                TypefaceFontFamily(TypefaceHolder(typeface, 2.toByte()))
            } catch (e: Exception) {
                FontFamily.SansSerif
            }
        }

        /**
         * Pairs every left value with every right value after toInt truncation, then collapses
         * duplicates with toSet.
         */
        @JvmStatic
        fun buildKeyPairs(left: List<Number>, right: List<Number>): Set<IntPair> {
            val result = ArrayList<IntPair>()

            for (l in left) {
                val lInt = l.toInt()

                // create a list for this l
                val tempList = ArrayList<IntPair>(right.size)

                // For left value 2.9 and right [3, 4], tempList holds (2,3) and (2,4).
                for (r in right) {
                    val rInt = r.toInt()

                    tempList.add(IntPair(lInt, rInt))
                }

                // append to the result list
                CollectionsHelper.addAll(tempList, result)
            }

            return result.toSet()
        }

        @JvmStatic
        fun isSizeHistEnable(): Boolean {
            return PrefsBridge.getValue(
                "size_hist_enable", true, Boolean::class, typeOf<Boolean>()
            ) as Boolean
        }

        /**
         * The default flag value 8 is returned when the key is absent.
         */
        @JvmStatic
        fun getSizeHistSizeFlags(): Int {
            return PrefsBridge.getValue(
                "size_hist_size_flags", 8, Int::class, typeOf<Int>()
            ) as Int
        }

        /**
         * The default follows whether primary external storage is emulated; if that query throws,
         * the default stays false.
         */
        @JvmStatic
        fun isCountExternalSize(): Boolean {
            var isEmulated = false
            try {
                isEmulated = Environment.isExternalStorageEmulated()
            } catch (e: Throwable) {
            }
            return PrefsBridge.getValue(
                "count_external_size", isEmulated, Boolean::class,
                typeOf<Boolean>()
            ) as Boolean
        }

        /**
         * True only when counting external size is enabled and, on Android 11 or later,
         * IntentResolver finds a default handler for the configured context.
         */
        @JvmStatic
        fun isStorageReady(): Boolean {
            if (isCountExternalSize()) {
                if (BuildChecker.isAndroid11OrLater()) {
                    if (IntentResolver.findDefaultHandler(getConfiguredContext()) == null) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * The stored value is ignored, and false is returned, whenever dynamic color is
         * unsupported.
         */
        @JvmStatic
        fun isSysColors(): Boolean {
            if (StyleableIds.isDynamicColorSupported()) {
                return PrefsBridge.getValue(
                    "sys_colors", true, Boolean::class, typeOf<Boolean>()
                ) as Boolean
            }
            return false
        }

        /**
         * checkRoot runs only when the root_access preference is on, so disabled users never
         * trigger the check.
         */
        @JvmStatic
        fun hasRootAccess(): Boolean {
            val enabled = PrefsBridge.getValue(
                "root_access", false, Boolean::class, typeOf<Boolean>()
            ) as Boolean
            if (enabled) {
                return PathUtils.checkRoot()
            }
            return false
        }

        /**
         * A stored path must match the storage mode. Under scoped storage it must be a URI, not
         * starting with the separator; otherwise it must be an absolute path. A mismatch is logged
         * and discarded. Without a usable stored value, scoped storage uses an "export" folder
         * beside the app's external files directory, or null if that directory or its parent is
         * missing. Other modes use an export subfolder of the external storage root.
         */
        @JvmStatic
        fun getExportPath(context: Context): String? {
            var path = PrefsBridge.getValue(
                "io_path", null, String::class, typeOf<String?>()
            ) as String?
            if (path != null && path.length != 0) {
                if (BuildChecker.isScopedStorage()) {
                    if (path.startsWith(File.separator)) {
                        CalcLog.logDebug(context, "reset export folder as it is not a uri path, $path")
                        path = null
                    }
                } else if (!path.startsWith(File.separator)) {
                    CalcLog.logDebug(context, "reset export folder as it is not a local file path, $path")
                    path = null
                }
            }

            if (path != null && path.length != 0) {
                return path
            }

            if (BuildChecker.isScopedStorage()) {
                val externalFilesDir = context.getExternalFilesDir(null)
                if (externalFilesDir != null) {
                    val parentFile = externalFilesDir.parentFile
                    if (parentFile != null) {
                        val exportDir = File(parentFile, "export")
                        // The folder is created on demand so callers receive an existing directory
                        // path.
                        if (!exportDir.exists()) exportDir.mkdirs()
                        return exportDir.absolutePath
                    }
                }
                return null
            }

            var storageRoot: File? = null
            try {
                storageRoot = Environment.getExternalStorageDirectory()
            } catch (e: Throwable) {
            }

            // If the external storage lookup threw, "/sdcard" is used as the root.
            val safeStorageRoot = storageRoot ?: File("/sdcard")
            val finalPath = File(
                safeStorageRoot,
                MessageFormatter.joinPath("1TapCleaner", File.separator, "export")
            )
            return finalPath.absolutePath
        }

        /**
         * The caller's own ComponentName is passed under COMPONENT_EXTRA_KEY. No intent flags are
         * set, so the context must be able to start an activity without a new task.
         */
        @JvmStatic
        fun openPrefsWnd(context: Context) {
            val intent = Intent(context, PrefsWnd::class.java)
            intent.putExtra(PrefsWnd.COMPONENT_EXTRA_KEY, ComponentName(context, context.javaClass))
            context.startActivity(intent)
        }

        /**
         * Opens the page in a custom tab. A rating prompt then follows only when ToastPolicy
         * allows it.
         */
        @JvmStatic
        fun openMoreApps(context: Context) {
            AppUtils2.openCustomTab(context,
                Uri.parse("https://android.vendor.example/more_apps.htm"))

            Analytics.getInstance()
            if (!ToastPolicy.isToastAllowed()) return
            AppRating.show(context)
        }

        /**
         * A present color is sign-extended to Long and shifted into the upper 32 bits, e.g.
         * 0xFF112233 becomes 0xFF11223300000000. An absent attribute returns the all-zero
         * unspecified color, which applyTextAppearance compares against.
         */
        @JvmStatic
        fun TypedArray.getColorStateListLong(index: Int): Long {
            val unspecified = CalcLog.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.unspecified)
            if (hasValue(index)) {
                if (hasValue(index)) {
                    return getColor(index, 0).toLong() shl 32
                }
                Errors.fail("Attribute not defined in set.")
                return 0L
            }
            return unspecified
        }

        /**
         * Reuses a cached TypedValue, created and stored on first use. Only TYPE_DIMENSION (5)
         * values are handled. DIP (unit 1) and SP (unit 2) keep their raw number under two
         * different tag constants. Every other unit is resolved through getDimension and
         * density.toSp. A missing or non-dimension attribute returns the fallback.
         */
        @JvmStatic
        fun TypedArray.getDimensionLong(index: Int, density: Density2, fallback: Long): Long {
            val cache = TextStyleBuilder.tempTypedValue
            val value = (cache.get() ?: TypedValue().also { cache.set(it) }) as TypedValue
            if (getValue(index, value) && value.type == 5) {
                val complexUnit = value.complexUnit
                if (complexUnit != 1) {
                    if (complexUnit != 2) {
                        return density.toSp(getDimension(index, 0.0f))
                    }
                    return TextUnits.pack(TypedValue.complexToFloat(value.data), 4294967296L)
                }
                return TextUnits.pack(TypedValue.complexToFloat(value.data), 8589934592L)
            }
            return fallback
        }

        /**
         * Only TYPE_STRING (3) values are read. Generic family names map to the built-in families,
         * and the sans-serif variants carry a weight. Condensed names go through
         * createTypefaceFamily. A value under "res/" that is not XML becomes a one-font family. An
         * XML value is parsed into a multi-font family. Anything else returns null.
         */
        @JvmStatic
        fun TypedArray.parseFontFamily(index: Int): FontFamilyWithWeight? {
            val cache = TextStyleBuilder.tempTypedValue
            val value = (cache.get() ?: TypedValue().also { cache.set(it) }) as TypedValue
            if (getValue(index, value) && value.type == 3) {
                val string = value.string
                val sansSerif = FontFamily.SansSerif
                if (string == "sans-serif" || string == "arial" || string == "helvetica" ||
                    string == "tahoma" || string == "verdana"
                ) {
                    return FontFamilyWithWeight(sansSerif)
                }
                if (string == "sans-serif-thin") {
                    return FontFamilyWithWeight(sansSerif, FontWeight.Thin)
                }
                if (string == "sans-serif-light") {
                    return FontFamilyWithWeight(sansSerif, FontWeight.Light)
                }
                if (string == "sans-serif-medium") {
                    return FontFamilyWithWeight(sansSerif, FontWeight.Medium)
                }
                if (string == "sans-serif-black") {
                    return FontFamilyWithWeight(sansSerif, FontWeight.Black)
                }
                if (string == "sans-serif-condensed") {
                    return FontFamilyWithWeight(createTypefaceFamily(string))
                }
                if (string == "sans-serif-condensed-light") {
                    return FontFamilyWithWeight(createTypefaceFamily(string), FontWeight.Light)
                }
                if (string == "sans-serif-condensed-medium") {
                    return FontFamilyWithWeight(createTypefaceFamily(string), FontWeight.Medium)
                }
                if (string == "serif") {
                    return FontFamilyWithWeight(FontFamily.Serif)
                }
                if (string == "cursive") {
                    return FontFamilyWithWeight(FontFamily.Cursive)
                }
                if (string == "monospace") {
                    return FontFamilyWithWeight(FontFamily.Monospace)
                }
                // a font resource: either a single font file or an XML font family
                if (value.resourceId != 0 && TextMatching.startsWith(value.string, "res/")) {
                    if (!TextMatching.isXmlResource(value.string)) {
                        return FontFamilyWithWeight(
                            FontListFamily(Arrays.asList(resourceFont(value.resourceId)))
                        )
                    }
                    val res = resources
                    val xml = res.getXml(value.resourceId)
                    val family: FontListFamily?
                    try {
                        val entry = FontXmlParser.parse(xml, res)
                        family = if (entry is FontFamilyEntries) {
                            // Each font's weight is bucketed by hundreds, e.g. 620 becomes W600;
                            // values outside 0..999 become W400. The italic flag maps to style 1.
                            FontListFamily(entry.entries.map { file ->
                                val weightValue = file.weight
                                resourceFont(
                                    file.resourceId,
                                    when (weightValue) {
                                        in 0..149 -> FontWeight.W100
                                        in 150..249 -> FontWeight.W200
                                        in 250..349 -> FontWeight.W300
                                        in 350..449 -> FontWeight.W400
                                        in 450..549 -> FontWeight.W500
                                        in 550..649 -> FontWeight.W600
                                        in 650..749 -> FontWeight.W700
                                        in 750..849 -> FontWeight.W800
                                        in 850..999 -> FontWeight.W900
                                        else -> FontWeight.W400
                                    },
                                    FontStyle(if (file.italic) 1 else 0)
                                )
                            })
                        } else {
                            null
                        }
                    } finally {
                        // The parser is closed in finally, so it is released even when parsing
                        // throws.
                        xml.close()
                    }
                    if (family != null) {
                        return FontFamilyWithWeight(family)
                    }
                }
            }
            return null
        }

        /**
         * Applies the nested text appearance at index 0 first, so values set by this style then
         * overwrite it. The guard skips only direct self-reference. Each builder field is written
         * only when the attribute is present, or when its result differs from the NaN or
         * unspecified sentinel.
         */
        @JvmStatic
        fun applyTextAppearance(
            context: Context,
            attrResId: Int,
            density: Density2,
            builder: TextStyleBuilder
        ) {
            val a = context.obtainStyledAttributes(
                attrResId, TextAppearanceAttrs.attrs
            )
            if (a.hasValue(0)) {
                val textAppearance = a.getResourceId(0, 0)

                if (textAppearance != 0 && textAppearance != attrResId) {
                    applyTextAppearance(context, textAppearance, density, builder)
                }
            }

            // Index 15 wins over index 12. When neither is a dimension, the NaN sentinel comes
            // back and the size is left untouched.
            val fontSize = a.getDimensionLong(
                15, density,
                a.getDimensionLong(12, density, TextUnits.pack(Float.NaN, 0L))
            )
            if (!UnitComparer.same(fontSize, TextUnits.pack(Float.NaN, 0L))) {
                builder.fontSize = fontSize
            }

            if (a.hasValue(11)) {
                val fontFeatureSettings = a.getString(11)
                if (fontFeatureSettings != null) {
                    builder.fontFeatureSettings = (fontFeatureSettings)
                }
            }

            if (a.hasValue(1)) {
                val lineHeight = a.getDimensionLong(1, density, TextUnits.pack(Float.NaN, 0L))
                if (!UnitComparer.same(lineHeight, TextUnits.pack(Float.NaN, 0L))) {
                    builder.lineHeight = lineHeight
                }
            }

            if (a.hasValue(4)) {
                val color = a.getColorStateListLong(4)
                if (!ColorComparer.same(
                        color,
                        CalcLog.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.unspecified)
                    )
                ) {
                    builder.color = color
                }
            }

            // The typeface flags are read before hasValue is checked, so the bold test further
            // down also sees the default 0 when the attribute is absent.
            val typefaceIndex = a.getInt(3, 0)
            if (a.hasValue(3)) {
                // Italic when the flags equal 2 or 3, or bit 2 is set. Example: 3 gives italic
                // here and, without an explicit weight, Bold below.
                val fontStyle =
                    FontStyle(if (typefaceIndex == 2 || typefaceIndex == 3 || typefaceIndex and 2 != 0) 1 else 0)
                builder.fontStyle = fontStyle
            }

            var familyWithWeight = a.parseFontFamily(14)
            if (familyWithWeight == null) {
                familyWithWeight = a.parseFontFamily(9)
            }
            // The default of 1 means the builder receives SansSerif whenever neither font family
            // attribute parses.
            val fontFamilyIndex = a.getInt(2, 1)
            val fontFamily: FontFamily? =
                if (familyWithWeight != null) {
                    familyWithWeight.fontFamily
                } else when (fontFamilyIndex) {
                    1 -> FontFamily.SansSerif
                    2 -> FontFamily.Serif
                    3 -> FontFamily.Monospace
                    else -> null
                }
            if (fontFamily != null) {
                builder.fontFamily = (fontFamily)
            }

            // An explicit weight wins, bucketed by hundreds. Otherwise bit 1 of the typeface flags
            // selects Bold. Failing both, the parsed family's weight is used. With none of these,
            // the builder keeps its current weight.
            val weightValue = a.getInt(13, -1)
            val fontWeight =
                when {
                    weightValue in 0..149 -> FontWeight.W100
                    weightValue in 150..249 -> FontWeight.W200
                    weightValue in 250..349 -> FontWeight.W300
                    weightValue in 350..449 -> FontWeight.W400
                    weightValue in 450..549 -> FontWeight.W500
                    weightValue in 550..649 -> FontWeight.W600
                    weightValue in 650..749 -> FontWeight.W700
                    weightValue in 750..849 -> FontWeight.W800
                    weightValue in 850..999 -> FontWeight.W900
                    typefaceIndex and 1 != 0 -> FontWeight.Bold
                    familyWithWeight != null -> familyWithWeight.weight
                    else -> null
                }
            if (fontWeight != null) {
                builder.fontWeight = (fontWeight)
            }
            if (a.hasValue(10)) {
                // Letter spacing is packed as a raw float under the same tag constant that
                // getDimensionLong uses for DIP values.
                builder.letterSpacing = TextUnits.pack(a.getFloat(10, 0.0f), 8589934592L)
            }
            if (a.hasValue(5)) {
                val shadowDx = a.getFloat(6, 0.0f)
                val shadowDy = a.getFloat(7, 0.0f)
                val shadowRadius = a.getFloat(8, 0.0f)
                val shadowColor = a.getColorStateListLong(5)
                var shadow: Shadow? = null
                // A shadow is built only when its radius is positive and its color is specified. A
                // zero radius or missing color leaves the builder's shadow as it was.
                if (!(shadowRadius <= 0.0f) && !ColorComparer.same(
                        shadowColor,
                        CalcLog.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.unspecified)
                    )
                ) {
                    // offset packs dx in the high and dy in the low 32 bits
                    shadow = Shadow(
                        shadowColor,
                        (shadowDx.toRawBits().toLong() shl 32) or (shadowDy.toRawBits().toLong() and 0xffffffffL),
                        shadowRadius
                    )
                }
                if (shadow != null) {
                    builder.shadow = shadow
                }
            }

            // Releases the TypedArray once every index has been read.
            a.recycle()
        }
    }


    /**
     * For type 28, numbers 0 and 1 map to ru entries and anything else to UNKNOWN. For every other
     * type, 0 through 5 map to aa0 entries and the rest to UNSPECIFIED. Example: 3 gives
     * TAILORED_WARNING_CT_ACCOUNT_INFO, while 9 gives UNSPECIFIED.
     */
    override fun resolveEnum(number: Int): Any {
        var found: Enum<*>? = null
        return when (type.toInt()) {
            28 -> {
                val fallback: Enum<*> = ru.UNKNOWN
                if (number != 0) {
                    if (number == 1) {
                        found = ru.COLLECTED_BIDDING_SIGNAL
                    }
                } else {
                    found = fallback
                }
                found ?: fallback
            }

            else -> {
                val fallback: Enum<*> = aa0.UNSPECIFIED
                if (number != 0) {
                    if (number != 1) {
                        if (number != 2) {
                            if (number != 3) {
                                if (number != 4) {
                                    if (number == 5) {
                                        found = aa0.TAILORED_WARNING_SUSPICIOUS
                                    }
                                } else {
                                    found = aa0.TAILORED_WARNING_SUSPICIOUS_BASE
                                }
                            } else {
                                found = aa0.TAILORED_WARNING_CT_ACCOUNT_INFO
                            }
                        } else {
                            found = aa0.TAILORED_WARNING_CT
                        }
                    } else {
                        found = aa0.TAILORED_WARNING_CT_BASE
                    }
                } else {
                    found = fallback
                }
                found ?: fallback
            }
        }
    }

    /**
     * Returns a fixed name regardless of `type`.
     */
    override fun getTypeName(): String {
        return "omidJsAttestationListener"
    }

    /**
     * No list is provided; callers receive null.
     */
    override fun getEmptyList(): List<Any?>? = null

    /**
     * Likewise returns null for the extra list.
     */
    override fun getExtraList(): List<Any?>? = null

    /**
     * Only the "attest" key is handled. mechanism and version are read, version is added into the
     * attestationArgs map, and attestation runs with the application context. A missing field or
     * any failure is swallowed, so nothing runs.
     */
    override fun readFromJson(json: JSONObject, key: String) {
        if ("attest" == key) {
            try {
                val mechanismName = json.getString("mechanism")
                val version = json.getString("version")
                val m = yh2.a(json.getJSONObject("attestationArgs"))
                m.put("version", version)
                AttestationRunner.runAttestation(
                    pk1.b.a.applicationContext, mechanismName, wo(m)
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The preference must be a RingtonePreferenceCompat or the cast throws. The summary is a fixed
     * string from its ringtone context.
     */
    override fun getRingtoneSummary(preference: Preference): CharSequence {
        return (preference as RingtonePreferenceCompat).ringtoneContext.getString(2131886794)
    }

    /**
     * A null provider uses the default provider lookup. NoSuchAlgorithmException from either
     * lookup propagates to the caller.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getSignatureInstance(algorithm: String?, provider: Provider?): Any {
        return if (provider == null) {
            Signature.getInstance(algorithm)
        } else {
            val signature = Signature.getInstance(algorithm, provider)
            signature
        }
    }

    /**
     * Returns the same EMPTY value for every instance.
     */
    override fun get(): Any? = TextEnter.EMPTY

    // both halves of the result hold the ratio of the low 32-bit floats of divisor and a
    override fun divideLongs(a: Long, divisor: Long): Long {
        // Example: a divisor whose low float is 6.0 and an a whose low float is 2.0 give 3.0 (bits
        // 0x40400000), returned as 0x4040000040400000. A zero low float in a gives Infinity or NaN
        // by IEEE rules.
        val result: Float =
            Float.Companion.fromBits((divisor and 4294967295L).toInt()) / java.lang.Float.intBitsToFloat(
                (a and 4294967295L).toInt()
            )
        return java.lang.Float.floatToRawIntBits(result).toLong() shl 32 or
                (java.lang.Float.floatToRawIntBits(result).toLong() and 4294967295L)
    }

    /**
     * No UI-thread timing is tracked, so both timing getters return null.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? {
        return null
    }

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return null
    }

    /**
     * Intentionally empty; there is no state to clear.
     */
    override fun clear() {
    }

    /**
     * Only types 0 and 17 have custom names; every other type falls back to Object.toString.
     */
    override fun toString(): String {
        return when (type.toInt()) {
            0 -> "Empty"
            17 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    /**
     * Seeds the same sentinels that applyTextAppearance compares against, so any attribute the
     * style lacks stays NaN or unspecified for the caller to detect. The call suspends until the
     * attribute walk on the background dispatcher finishes. Fields without a seed keep
     * TextStyleBuilder's own defaults.
     */
    suspend fun resolveTextStyle(
        context: Context,
        attrResId: Int,
        density: Density2
    ): TextStyleBuilder {
        val builder = TextStyleBuilder().apply {
            lineHeight = TextUnits.pack(Float.NaN, 0L)
            color = CalcLog.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.unspecified)
            letterSpacing = TextUnits.pack(Float.NaN, 0L)
            fontSize = TextUnits.pack(Float.NaN, 0L)
        }

        withContext(CoroutineDispatchers.background) {
            applyTextAppearance(context, attrResId, density, builder)
        }
        return builder
    }
}
