/*
 * Buffers preference edits and applies them to one of two backends, or serves as a plain holder,
 * depending on the variant chosen by the constructor. For variants 0 and 5, put/remove calls
 * record entries in a pending map under the lock held in primary, and clear() only raises flag. A
 * flush later applies the clear first and then the pending entries, to native storage (flushTo via
 * commitTo) or to a JSON object that commit() writes out in a coroutine. Variant 6 forwards edits
 * to a nested variant-5 editor when its provider prefs have a JSON store, and otherwise collects
 * them in ContentValues. Variant 3 supports await(), variant 2 copies element attributes, and
 * variant 8 caches one string preference.
 */
package unnamed

import android.content.ContentValues
import android.content.SharedPreferences
import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager
import com.google.android.gms.common.Feature
import org.json.JSONObject

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
/**
 * Multi-purpose holder whose behaviour depends on [variant]: buffered preference editors (0, 5, 6),
 * an element with its own attribute list (2), a waitable flag (3) and plain value holders (4, 7, 8).
 */
class StatsEditor {

    /**
     * Chooses which constructor filled the fields and which branch remove, put and commit take;
     * methods cast the fields to the types their variant stored, so calling a method on the wrong
     * variant fails at a cast.
     */
    @JvmField
    val variant: Byte

    /**
     * Lock object for variants 0, 3 and 5; the ProviderPrefs (also locked on) for 6; the
     * ElementKind for 2; the preference key for 8; the call target for 7; the work source for 4.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Pending edit map for variants 0 and 5, nested editor or null for 6, waiter list for 3,
     * AttributeList for 2, cached string for 8, feature array for 7, sink for 4.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Backend for the editors (NativePrefs, JsonPrefsStore or ContentValues), the PrefsOwner for
     * 8, the call for 7, the handler for 4.
     */
    @JvmField
    var store: Any? = null

    /**
     * For variants 0 and 5 a clear is pending; for 3, await returns without suspending while it is
     * true; for 8 the string has already been read.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Only variant 3 needs setup here: a lock, a waiter list that await appends to, a second list,
     * and flag true so await returns at once.
     */
    constructor(variant: Byte) {
        this.variant = variant
        when (variant.toInt()) {
            3 -> {
                primary = Any()
                secondary = ArrayList<Any?>()
                store = ArrayList<Any?>()
                flag = true
            }
            else -> {
            }
        }
    }

    /**
     * Variant 2; elementKind must be non-null when copyAttributes is true, because its attribute
     * list is read.
     */
    constructor(elementKind: ElementKind?, copyAttributes: Boolean) {
        variant = 2
        primary = elementKind
        if (copyAttributes) {
            val source = elementKind!!.attributes
            val copy = AttributeList(0)
            if (copy.data != null) {
                for (i in 0 until copy.length * 5) {
                    copy.data[i] = null
                }
            }
            copy.length = 0
            val length = source.getLength()
            copy.length = length
            if (length > 0) {
                // Five string slots per attribute in the order URI, local name, qualified name,
                // type and value; for example, attribute 2 fills slots 10 to 14.
                copy.data = arrayOfNulls<String>(length * 5)
                for (i in 0 until copy.length) {
                    val data = copy.data
                    val offset = i * 5
                    data[offset] = source.getURI(i)
                    copy.data[offset + 1] = source.getLocalName(i)
                    copy.data[offset + 2] = source.getQName(i)
                    copy.data[offset + 3] = source.getType(i)
                    copy.data[offset + 4] = source.getValue(i)
                }
            }
            secondary = copy
        } else {
            secondary = AttributeList()
        }
        store = null
        flag = false
    }

    /**
     * Variant 6 wraps provider prefs and chooses its backend once, at construction.
     */
    constructor(prefs: ProviderPrefs) {
        variant = 6
        primary = prefs
        flag = false
        val jsonStore = prefs.jsonStore
        // With a JSON store, edits go to a nested variant-5 editor and end up in the JSON file;
        // without one, they collect in ContentValues under the prefs lock and are applied by a
        // background EditorTask on commit.
        if (jsonStore != null) {
            secondary = StatsEditor(jsonStore)
            store = null
        } else {
            secondary = null
            store = ContentValues()
        }
    }

    /**
     * Variant 7 only holds its arguments; no method here reads them.
     */
    constructor(call: RemoteCall?, target: CallTarget?, features: Array<Feature>?, autoResolve: Boolean) {
        variant = 7
        store = call
        primary = target
        secondary = features
        flag = autoResolve
    }

    /**
     * Variant 4 only holds its arguments, with flag set to true.
     */
    constructor(source: WorkSource?, sink: WorkSink?, handler: WorkHandler?) {
        variant = 4
        primary = source
        secondary = sink
        store = handler
        flag = true
    }

    /**
     * Variant 5 editor over a JSON store; primary is a private lock and secondary starts as an
     * empty pending map.
     */
    constructor(jsonStore: JsonPrefsStore?) {
        variant = 5
        store = jsonStore
        primary = Any()
        secondary = PendingMap(null)
        flag = false
    }

    /**
     * Variant 8; the key goes through Checks.checkNotEmpty before it is stored, and
     * getCachedString/saveString use it.
     */
    constructor(owner: PrefsOwner?, key: String?) {
        variant = 8
        store = owner
        Checks.checkNotEmpty(key)
        primary = key
    }

    /**
     * Variant 0 editor over native prefs, set up like variant 5 but flushed through
     * flushTo/commitTo.
     */
    constructor(prefs: NativePrefs?) {
        variant = 0
        store = prefs
        primary = Any()
        secondary = PendingMap(null)
        val ignored = 5 shl 0 and 0
        flag = false
    }

    /** Writes the pending changes into the native storage. */
    fun flushTo(storage: NativeStorage) {
        // The caller must hold the primary lock (commitTo does), because this reads and clears the
        // pending map and flag.
        val prefs = store as NativePrefs
        val pending = secondary as PendingMap
        val cleared: Int
        // The clear is applied before the pending entries, so values put after clear() in the same
        // batch survive it; storage errors are reported through storage.reportError and not
        // thrown.
        if (flag) {
            // With a prefix, only the keys prefs.keys(false) returns are removed, not every value
            // in storage.
            if (prefs.prefix != null) {
                val keys = prefs.keys(false)
                val empty = arrayOfNulls<String>(0)
                val keyArray = CollectionUtils.toArray(keys as KeyCollection, empty) as Array<String?>
                try {
                    storage.handler.removeValuesForKeys(keyArray)
                } catch (e: Throwable) {
                    storage.reportError("Remove(String[])", e)
                }
            } else {
                try {
                    storage.handler.clearAll()
                } catch (e: Throwable) {
                    storage.reportError("Clear()", e)
                }
            }
            flag = false
            cleared = 1
        } else {
            cleared = 0
        }
        val count = pending.size
        if (count <= 0) {
            if (cleared == 0) {
                return
            }
        } else {
            KeySet(count).addAll((pending.keyView() as KeyView).items())
            val removed = ArrayList<String?>()
            // Visitor mode 0 fills removed, and those keys are deleted in one batch call; mode 1
            // then gets the storage for the remaining pass.
            pending.forEachEntry(EntryVisitor(this, removed, 0))
            if (!removed.isEmpty()) {
                try {
                    val keys = removed.toTypedArray()
                    try {
                        storage.handler.removeValuesForKeys(keys)
                    } catch (e: Throwable) {
                        storage.reportError("Remove(String[])", e)
                    }
                } catch (e: Exception) {
                    // A failure outside the storage call is logged with the key list, and the list
                    // is cleared either way.
                    val message = "remove keys($removed)"
                    val category = LogCategory.DEFAULT
                    ErrorLog.report(message, e)
                }
                removed.clear()
            }
            pending.forEachEntry(EntryVisitor(this, storage, 1))
            // Clearing after both passes keeps a later commit from replaying these edits.
            pending.clear()
        }
    }

    /** Writes the pending changes into the JSON object of the store. */
    fun flushToJson() {
        // Called only from commit() while both the editor lock and the store lock are held.
        val jsonStore = store as JsonPrefsStore
        val pending = secondary as PendingMap
        val cleared: Int
        if (flag) {
            // Removing through the iterator empties the existing JSONObject in place, so the store
            // keeps the same object.
            val iterator = jsonStore.json.keys()
            while (iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }
            flag = false
            cleared = 1
        } else {
            cleared = 0
        }
        val count = pending.size
        if (count <= 0) {
            if (cleared == 0) {
                return
            }
        } else {
            KeySet(count).addAll((pending.keyView() as KeyView).items())
            // Two visitor passes, modes 0 then 1, run over the same pending entries before the map
            // is emptied.
            pending.forEachEntry(JsonEntryVisitor(this, 0))
            pending.forEachEntry(JsonEntryVisitor(this, 1))
            pending.clear()
        }
    }

    /**
     * A null value in the pending map or ContentValues stands for a removal; variant 6 writes into
     * the nested editor's map under that editor's own lock.
     */
    fun remove(key: String?) {
        when (variant.toInt()) {
            0 -> synchronized(primary!!) {
                (secondary as PendingMap).put(key, null)
            }
            else -> {
                val nested = secondary as StatsEditor?
                if (nested != null) {
                    val lock = nested.primary
                    synchronized(lock!!) {
                        (nested.secondary as PendingMap).put(key, null)
                    }
                } else {
                    synchronized(primary as ProviderPrefs) {
                        (store as ContentValues).putNull(key)
                    }
                }
            }
        }
    }

    fun putBoolean(key: String?, value: Boolean) {
        when (variant.toInt()) {
            0 -> synchronized(primary!!) {
                (secondary as PendingMap).put(key, value)
            }
            else -> {
                val nested = secondary as StatsEditor?
                if (nested != null) {
                    val lock = nested.primary
                    synchronized(lock!!) {
                        (nested.secondary as PendingMap).put(key, value)
                    }
                } else {
                    synchronized(primary as ProviderPrefs) {
                        (store as ContentValues).put(key, value)
                    }
                }
            }
        }
    }

    /**
     * Variant 6 recurses into the nested editor's putLong, which takes the variant-5 branch.
     */
    fun putLong(value: Long, key: String?) {
        when (variant.toInt()) {
            0 -> synchronized(primary!!) {
                (secondary as PendingMap).put(key, value)
            }
            5 -> synchronized(primary!!) {
                (secondary as PendingMap).put(key, value)
            }
            else -> {
                val nested = secondary as StatsEditor?
                if (nested != null) {
                    nested.putLong(value, key)
                } else {
                    synchronized(primary as ProviderPrefs) {
                        (store as ContentValues).put(key, value)
                    }
                }
            }
        }
    }

    /** Reads the string once from the preferences and caches it. */
    fun getCachedString(): String? {
        // flag is set before the read, so a null result is cached too and the preferences are read
        // only once.
        if (!flag) {
            flag = true
            val owner = store as PrefsOwner
            val key = primary as String?
            secondary = owner.getPreferences().getString(key, null)
        }
        return secondary as String?
    }

    fun putObject(value: Any?, key: String?) {
        synchronized(primary!!) {
            (secondary as PendingMap).put(key, value)
        }
    }

    /**
     * apply() schedules the write; if flag is still false, the next getCachedString rereads the
     * preferences and replaces this cached value.
     */
    fun saveString(value: String?) {
        val editor: SharedPreferences.Editor = (store as PrefsOwner).getPreferences().edit()
        editor.putString(primary as String?, value)
        editor.apply()
        secondary = value
    }

    /** Stores the value, widening a Float to Double first. */
    fun putConverted(value: Any?, key: String?) {
        // For example, 1.5f is stored as the Double 1.5; every other type passes through
        // unchanged.
        var converted = value
        if (converted is Float) {
            converted = converted.toDouble()
        }
        synchronized(primary!!) {
            (secondary as PendingMap).put(key, converted)
        }
    }

    fun commit() {
        when (variant.toInt()) {
            5 -> {
                // Does nothing when no clear is pending and the map is empty; ensureLoaded runs
                // before either lock is taken.
                if (flag || !(secondary as PendingMap).isEmpty()) {
                    (store as JsonPrefsStore).ensureLoaded()
                    synchronized(primary!!) {
                        // Locks are taken in the order editor lock, then store lock; the JSON text
                        // is captured under both, and the file write runs later in a coroutine on
                        // FileScope, after commit returns.
                        synchronized((store as JsonPrefsStore).lock) {
                            flushToJson()
                            val jsonStore = store as JsonPrefsStore
                            val json: JSONObject? = jsonStore.json
                            if (jsonStore.file != null && json != null) {
                                val text = json.toString()
                                if (text != null) {
                                    val scope = FileScope.INSTANCE
                                    val task = WriteJsonTask(text, jsonStore, null)
                                    val ignored = 5 shl 0
                                    scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, task as suspend CoroutineScope.() -> Unit)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val prefs = primary as ProviderPrefs
                val nested = secondary as StatsEditor?
                if (nested != null) {
                    // Commits the nested JSON editor first, then notifies observers of the URI
                    // built from the prefs name.
                    nested.commit()
                    prefs.context.contentResolver
                        .notifyChange(MultiProcessPreferencesManager.buildUri("j", prefs.name, "key", "cec"), null)
                } else {
                    // Without a JSON store, the ContentValues are applied by EditorTask mode 5 on
                    // the background executor.
                    BackgroundExecutor.execute(EditorTask(this, 5))
                }
            }
        }
    }

    /**
     * Only records the request; the clear happens at the next flush, before that batch's pending
     * entries.
     */
    fun clear() {
        synchronized(primary!!) {
            flag = true
        }
    }

    fun putStringEntry(key: String?, value: String?) {
        val nested = secondary as StatsEditor?
        if (nested != null) {
            // Passes value before key, the argument order putString expects.
            nested.putString(value, key)
            return
        }
        synchronized(primary as ProviderPrefs) {
            (store as ContentValues).put(key, value)
        }
    }

    /** Suspends until the flag is set, unless it already is. */
    @Suppress("UNCHECKED_CAST")
    fun await(continuation: Continuation<Any?>?): Any? {
        // Hand-written suspend state machine: label 0 is the first entry and label 1 the resume
        // after suspension; any other label throws.
        var frame: AwaitContinuation? = null
        if (continuation is AwaitContinuation) {
            val label = continuation.label
            // A set high bit marks a reused frame; removing it recovers the real label, for
            // example 0x80000001 becomes 1.
            if ((label and Int.MIN_VALUE) != 0) {
                continuation.label = label - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = AwaitContinuation(this, continuation)
        }
        val result = frame.result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // Reading flag under the lock keeps the check consistent with the add to the waiter
            // list below.
            val released = synchronized(primary!!) {
                flag
            }
            if (released) {
                return UnitValue.INSTANCE
            }
            frame.label = 1
            val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(frame))
            waiter.initCancellability()
            synchronized(primary!!) {
                (secondary as ArrayList<Any?>).add(waiter)
            }
            // The cancel handler (mode 6) receives this editor and the waiter that was added to
            // the list.
            waiter.invokeOnCancellation(CancelHandler(this, waiter, 6))
            if (waiter.getResult() === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * True when the masks share a bit; for example, contentMask 0b0110 with groupMask 0b0100 gives
     * 4, so true, while 0b0010 with 0b0100 gives 0, so false.
     */
    fun canContain(other: StatsEditor): Boolean {
        val kind = primary as ElementKind
        val otherKind = other.primary as ElementKind
        return (kind.contentMask and otherKind.groupMask) != 0
    }

    fun putInt(value: Int, key: String?) {
        when (variant.toInt()) {
            0 -> synchronized(primary!!) {
                (secondary as PendingMap).put(key, value)
            }
            else -> {
                val nested = secondary as StatsEditor?
                if (nested != null) {
                    val lock = nested.primary
                    synchronized(lock!!) {
                        (nested.secondary as PendingMap).put(key, value)
                    }
                } else {
                    synchronized(primary as ProviderPrefs) {
                        (store as ContentValues).put(key, value)
                    }
                }
            }
        }
    }

    fun putString(value: Any?, key: String?) {
        synchronized(primary!!) {
            (secondary as PendingMap).put(key, value)
        }
    }

    /** Flushes pending changes to the native storage, optionally committing it asynchronously. */
    fun commitTo(runAsync: Boolean): Boolean {
        // Returns true without touching storage when there is nothing to apply; returns false,
        // keeping the pending edits, when prefs has no storage.
        if (!flag && (secondary as PendingMap).isEmpty()) {
            return true
        }
        val prefs = store as NativePrefs
        if (prefs.storage != null) {
            // Holds prefs.lock across flush and async commit, but holds the editor lock only
            // during the flush; commitAsync errors are reported, not thrown.
            synchronized(prefs.lock) {
                synchronized(primary!!) {
                    flushTo((store as NativePrefs).storage)
                }
                if (runAsync) {
                    val storage = (store as NativePrefs).storage
                    try {
                        storage.handler.commitAsync()
                    } catch (e: Throwable) {
                        storage.reportError("Async()", e)
                    }
                }
            }
            return true
        }
        return false
    }
}
