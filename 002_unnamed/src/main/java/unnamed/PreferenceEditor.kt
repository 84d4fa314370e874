/*
 * Holds one of several unrelated editor states chosen by kind, and each kind uses the lock, data,
 * source and dirty fields in its own way. For the MMKV-backed store (kind 0) and the JSON store
 * (kind 5), put calls record changes in a pending MapSource under lock. For those kinds, dirty
 * asks commitTo or flushPending to clear the stored values before the pending ones are written.
 * For a PreferenceProxy (kind 6), writes go to a nested JSON editor when the proxy has a store;
 * otherwise they collect in ContentValues that a background task receives on commit. The other
 * kinds cache one preference string, copy XML attributes, or park continuations.
 */
package unnamed

import android.content.ContentValues

import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager
import com.google.android.gms.common.Feature

import java.util.ArrayList

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Every public constructor comes through here, and the methods cast these fields to the types
 * their kind expects.
 */
class PreferenceEditor private constructor(val kind: Byte, var lock: Any?, var data: Any?, var source: Any?, var dirty: Boolean) {
  constructor(kind: Byte) : this(kind, null, null, null, false) {
    // Only kind 3 gets a lock object and two lists here, and its dirty starts true, so awaitCommit
    // returns at once while dirty stays set.
    if (kind == 3.toByte()) {
      lock = Any()
      data = ArrayList<Any?>()
      source = ArrayList<Any?>()
      dirty = true
    }
  }

  /**
   * Kind 5 starts with an empty pending map and its own lock object, and keeps the JSON store in
   * source.
   */
  constructor(store: JsonPreferenceStore) : this(5, Any(), MapSource(null), store, false)

  constructor(context: MonitorContext, key: String) : this(8, key, null, context, false) {
    Checks.validate(key)
  }

  constructor(type: ElementKind, copyAttributes: Boolean) : this(2, type, null, null, false) {
    if (copyAttributes) {
      val original = type.attributes
      val copy = SimpleAttributes(0)
      // reset the copy before filling it
      if (copy.slots != null) {
        for (i in 0 until copy.count * 5) {
          copy.slots!![i] = null
        }
      }
      copy.count = 0
      val length = original.getLength()
      // count is set before the slots are allocated because the fill loop runs over count.
      copy.count = length
      if (length > 0) {
        copy.slots = arrayOfNulls(length * 5)
        // five slots per attribute: URI, local name, qualified name, type, value
        for (i in 0 until copy.count) {
          // For example, the attribute at index 2 fills slots 10 through 14, and three attributes
          // need 15 slots.
          val base = i * 5
          copy.slots!![base] = original.getURI(i)
          copy.slots!![base + 1] = original.getLocalName(i)
          copy.slots!![base + 2] = original.getQName(i)
          copy.slots!![base + 3] = original.getType(i)
          copy.slots!![base + 4] = original.getValue(i)
        }
      }
      data = copy
    } else {
      data = SimpleAttributes()
    }
  }

  constructor(body: RemoteCallBody, holder: LazyValueHolder, features: Array<Feature>, enabled: Boolean) : this(7, holder, features, body, enabled)

  constructor(cache: LazySlotCache, host: SubcomposeHost, listener: Listener) : this(4, cache, host, listener, true)

  constructor(store: PrefixedStore) : this(0, Any(), MapSource(null), store, false)

  /**
   * When the proxy has a JSON store, changes go to a nested kind-5 editor and source stays null;
   * only without a store are they gathered in ContentValues, locked on the proxy.
   */
  constructor(proxy: PreferenceProxy) : this(6, proxy, null, null, false) {
    val store = proxy.jsonStore
    if (store != null) {
      data = PreferenceEditor(store)
      source = null
    } else {
      data = null
      source = ContentValues()
    }
  }

  fun putLong(value: Long, key: String) {
    when (kind) {
      0.toByte(), 5.toByte() -> synchronized(lock!!) { (data as MapSource).put(key, value) }
      else -> (data as PreferenceEditor?)?.putLong(value, key) ?: (synchronized(lock!!) { (source as ContentValues).put(key, value) })
    }
  }

  fun commit() {
    when (kind) {
      // Does nothing when nothing is pending and no clear was asked for. Otherwise it takes the
      // editor lock and then the store's cacheLock, so pending entries are merged into the cache
      // without interference.
      5.toByte() -> if (dirty || !(data as MapSource).isEmpty()) {
        (source as JsonPreferenceStore).ensureLoaded()
        synchronized(lock!!) {
          synchronized((source as JsonPreferenceStore).cacheLock) {
            flushPending()
            val store = source as JsonPreferenceStore
            val json = store.cache
            if (store.storage != null && json != null) {
              // The JSON text is captured inside both locks, so the launched TimedPrefetch gets a
              // snapshot taken after the merge finished.
              val text = json.toString()
              AppScope.INSTANCE.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, TimedPrefetch(text, store, null) as suspend CoroutineScope.() -> Unit)
            }
          }
        }
      }

      else -> {
        // In this branch lock holds the PreferenceProxy, so the branch serves kind 6.
        val proxy = lock as PreferenceProxy
        (data as PreferenceEditor?)?.apply {
          commit()
          // The change notification goes out only after the nested editor has committed. Without a
          // nested editor, a PendingTask run by TaskRunner takes the ContentValues instead.
          proxy.context.getContentResolver().notifyChange(MultiProcessPreferencesManager.buildUri("j", proxy.name, "key", "cec"), null)
        } ?: TaskRunner.execute(PendingTask(this, 5.toByte()))
      }
    }
  }

  fun putValue(value: Any?, key: String) {
    synchronized(lock!!) { (data as MapSource).put(key, value) }
  }

  fun putNumber(value: Any?, key: String) {
    // Float values are widened to Double before storing, so 1.5f is kept as the Double 1.5; other
    // values pass through unchanged.
    synchronized(lock!!) { (data as MapSource).put(key, if (value !is Float) value else value.toDouble()) }
  }

  fun putBoolean(key: String, z: Boolean) {
    when (kind) {
      0.toByte() -> synchronized(lock!!) { (data as MapSource).put(key, z) }
      else -> {
        val inner = data as PreferenceEditor?
        if (inner != null) {
          synchronized(inner.lock!!) { (inner.data as MapSource).put(key, z) }
        } else {
          synchronized(lock!!) { (source as ContentValues).put(key, z) }
        }
      }
    }
  }

  fun remove(key: String) {
    when (kind) {
      // Removal is stored as a pending entry with a null value, so it follows the same write path
      // as other changes; the ContentValues branch uses putNull for the same purpose.
      0.toByte() -> synchronized(lock!!) { (data as MapSource).put(key, null) }
      else -> {
        val inner = data as PreferenceEditor?
        if (inner != null) {
          synchronized(inner.lock!!) { (inner.data as MapSource).put(key, null) }
        } else {
          synchronized(lock!!) { (source as ContentValues).putNull(key) }
        }
      }
    }
  }

  fun getString2(): String? {
    // dirty works here as a loaded flag: the preference is read once, and later calls return the
    // cached value, even a cached null.
    if (!dirty) {
      dirty = true
      val context = source as MonitorContext
      val key = lock as String
      data = context.preferences().getString(key, null)
    }
    return data as String?
  }

  suspend fun awaitCommit() {
    // dirty is read under the same lock that guards the waiter list, so a caller either returns at
    // once or is added to the list.
    if (synchronized(lock!!) { dirty }) return
    suspendCancellableCoroutine<Unit> { continuation ->
      synchronized(lock!!) { (data as ArrayList<Any?>).add(continuation) }
      continuation.invokeOnCancellation(CancellationCallback(this, continuation, 6.toByte()))
    }
  }

  fun flushPending() {
    val store = source as JsonPreferenceStore
    val pending = data as MapSource
    var cleared: Int
    // A requested clear removes every key from the store's JSON cache before the pending entries
    // are visited, so the pending writes are not lost to the clear.
    if (dirty) {
      val iterator = store.cache.keys()
      while (iterator.hasNext()) {
        iterator.next()
        iterator.remove()
      }
      dirty = false
      cleared = 1
    } else {
      cleared = 0
    }
    val count = pending.size
    if (count <= 0) {
      // With nothing pending the method returns, whether or not a clear was done.
      if (cleared == 0) return
    } else {
      IndexedSet(count).addAll((pending.keys() as KeyView).items())
      // The pending entries are visited twice, first with visitor mode 0 and then with mode 1, and
      // the map is emptied only after both passes.
      pending.forEachEntry(JsonEntryVisitor(this, 0.toByte()))
      pending.forEachEntry(JsonEntryVisitor(this, 1.toByte()))
      pending.clear()
    }
  }

  fun applyChanges(async: Boolean): Boolean {
    // Returns true without any work when nothing is pending, and returns false only when the store
    // has no storage attached.
    if (!dirty && (data as MapSource).isEmpty()) return true
    val store = source as PrefixedStore
    store.storage ?: return false
    // Locks are taken in this order: the store's syncLock first, then this editor's lock.
    synchronized(store.syncLock) {
      synchronized(lock!!) { commitTo((source as PrefixedStore).storage!!) }
      if (async) {
        val storage = (source as PrefixedStore).storage!!
        try {
          // A failure here is logged, and applyChanges still returns true.
          storage.mmkv.async()
        } catch (e: Throwable) {
          storage.logError("Async()", e)
        }
      }
    }
    return true
  }

  fun putInt(i: Int, key: String) {
    when (kind) {
      0.toByte() -> synchronized(lock!!) { (data as MapSource).put(key, i) }
      else -> {
        val inner = data as PreferenceEditor?
        if (inner != null) {
          synchronized(inner.lock!!) { (inner.data as MapSource).put(key, i) }
        } else {
          synchronized(lock!!) { (source as ContentValues).put(key, i) }
        }
      }
    }
  }

  fun markDirty() {
    synchronized(lock!!) { dirty = true }
  }

  fun putString(key: String, value: String?) {
    val inner = data as PreferenceEditor?
    if (inner != null) {
      inner.putValue(value, key)
      return
    }
    synchronized(lock!!) { (source as ContentValues).put(key, value) }
  }

  /**
   * For example, memberOf 0b0110 and model 0b0011 share bit 0b0010, so the result is true; with no
   * shared bit it is false.
   */
  fun intersects(other: PreferenceEditor): Boolean = ((lock as ElementKind).memberOf and (other.lock as ElementKind).model) != 0

  fun commitTo(storage: MmkvStorage) {
    val store = source as PrefixedStore
    val pending = data as MapSource
    var cleared: Int
    if (dirty) {
      // With a prefix, only the keys from store.keys(false) are removed, so other entries in the
      // MMKV instance stay; without a prefix the whole instance is cleared. Failures are logged,
      // not thrown, and dirty is reset either way.
      if (store.prefix != null) {
        val set = store.keys(false)
        val empty = arrayOf<String>()
        val keys = CollectionArrays.toArray(set as KeyCollection, empty) as Array<String>
        try {
          storage.mmkv.removeValuesForKeys(keys)
        } catch (e: Throwable) {
          storage.logError("Remove(" + "String[]" + ')', e)
        }
      } else {
        try {
          storage.mmkv.clearAll()
        } catch (e: Throwable) {
          storage.logError("Clear(" + "" + ')', e)
        }
      }
      dirty = false
      cleared = 1
    } else {
      cleared = 0
    }
    val count = pending.size
    if (count <= 0) {
      if (cleared == 0) return
    } else {
      IndexedSet(count).addAll((pending.keys() as KeyView).items())
      val list = ArrayList<String>()
      // The first pass fills the list with keys, which are removed in a single call before the
      // second pass writes values to storage.
      pending.forEachEntry(MmkvEntryVisitor(this, list, 0.toByte()))
      if (list.isNotEmpty()) {
        try {
          val keys = list.toTypedArray()
          try {
            storage.mmkv.removeValuesForKeys(keys)
          } catch (e: Throwable) {
            storage.logError("Remove(" + "String[]" + ')', e)
          }
        } catch (e: Exception) {
          val message = "remove keys($list)"
          Diagnostics.logError(message, e)
        }
        list.clear()
      }
      pending.forEachEntry(MmkvEntryVisitor(this, storage, 1.toByte()))
      pending.clear()
    }
  }

  fun putRaw(value: Any?, key: String) {
    synchronized(lock!!) { (data as MapSource).put(key, value) }
  }

  fun persistString(value: String?) {
    val editor = (source as MonitorContext).preferences().edit()
    editor.putString(lock as String, value)
    editor.apply()
    // The cached value is updated together with the stored one; SharedPreferences.Editor.apply()
    // writes to disk asynchronously.
    data = value
  }
}
