/*
 * Runs one of eight unrelated coroutine bodies in a single suspend-lambda class, chosen by the
 * kind byte fixed at construction. invoke builds a fresh instance with the same kind and
 * arguments, bound to the caller's continuation, and starts it. Each instance therefore runs once.
 * invokeSuspend is a two-step state machine: the resumed flag records that the body has already
 * issued its suspending call, so re-entry checks the passed result and uses it instead of redoing
 * the work. first and payload carry the body's two arguments, and kind 7 later keeps its JSON
 * source in first.
 */
package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.View
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.LinkedHashMap
import java.util.UUID
import org.jetbrains.compose.resources.AndroidContextProvider
import org.json.JSONArray
import org.json.JSONObject

class ResourceFetchContinuation : BaseSuspendLambda, SingleArgFunction {
    /**
     * Selects the body: 0 shows a floating toolbar and waits for it to close, 1 submits a batch, 2
     * submits a job, 3 waits as the active listener, 4 calls a suspend handler, 5 reads and parses
     * a resource, 6 runs a task on the app executor, and any other value loads a JSON array.
     */
    @JvmField
    val kind: Byte

    /**
     * Second argument of the body; for kind 7 it is the string key passed to the JSON source.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var first: Any? = null

    /**
     * Flips to true just before the body's suspending call and is never reset, so a later
     * invokeSuspend always takes the resume branch.
     */
    @JvmField
    var resumed = false

    /**
     * Kind 7 constructor; first stays null until invokeSuspend stores the JSON source there.
     */
    constructor(path: String, completion: Continuation2<Any?>?) : super(1, completion) {
        kind = 7
        payload = path
    }

    /**
     * Constructor for kinds 0 to 6, where first and second are cast by the matching branch in
     * invokeSuspend.
     */
    constructor(
        first: Any?,
        second: Any?,
        completion: Continuation2<Any?>?,
        kind: Byte,
    ) : super(1, completion) {
        this.kind = kind
        this.first = first
        payload = second
    }

    override fun invoke(value: Any?): Any? {
        val unit = UnitValue.INSTANCE
        @Suppress("UNCHECKED_CAST")
        val completion = value as Continuation2<Any?>?
        val fresh = when (kind.toInt()) {
            // Kinds 0 to 6 are rebuilt with both arguments, and every other kind goes through the
            // string constructor, so its payload must be a String.
            0, 1, 2, 3, 4, 5, 6 -> ResourceFetchContinuation(first, payload, completion, kind)
            else -> ResourceFetchContinuation(payload as String, completion)
        }
        // Starting with Unit as the result means the first rethrow check finds nothing to throw.
        return fresh.invokeSuspend(unit)
    }

    /**
     * Returns either the body's value or COROUTINE_SUSPENDED, in which case the callee later
     * resumes this object with a result or a failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        return when (kind.toInt()) {
            0 -> {
                val host = first as FloatingToolbarController
                val session = host.session
                val view: View = host.view

                // Hides the toolbar on the view's thread and drops a pending show task.
                fun dismiss() {
                    session.end()
                    val handler: Handler? = view.handler
                    // When the current looper differs from the view handler's looper, hiding is
                    // posted to the view; the hide task is created once and kept on the host for
                    // reuse.
                    if (Looper.myLooper() !== handler?.looper) {
                        var hideTask = host.hideTask
                        if (hideTask == null) {
                            hideTask = HostRunnable(host, 5)
                            host.hideTask = hideTask
                        }
                        view.post(hideTask)
                    } else {
                        host.actionMode?.finish()
                    }
                    // Removing the queued show task keeps a posted show from running after the
                    // toolbar was dismissed.
                    val showTask = host.showTask
                    if (showTask != null) {
                        view.removeCallbacks(showTask)
                    }
                    host.actionMode = null
                }

                // On resume, a failure result still dismisses the toolbar before propagating; a
                // normal close falls through to the dismiss below.
                if (resumed) {
                    try {
                        ResultChecks.rethrow(result)
                    } catch (e: Throwable) {
                        dismiss()
                        throw e
                    }
                } else {
                    ResultChecks.rethrow(result)
                    val signal = CloseSignal()
                    val request = payload as MenuRequest
                    // The two ToolbarAction instances differ only by their index, 0 and 1, and
                    // share the host and request.
                    var callbacks = ToolbarCallbacks(
                        signal,
                        ToolbarAction(host, request, 0),
                        ToolbarAction(host, request, 1),
                        view,
                    )
                    // The decorator may wrap or replace the callbacks; a null return keeps the
                    // originals.
                    val decorator = host.callbackDecorator
                    if (decorator != null) {
                        val decorated = decorator.invoke(callbacks) as ToolbarCallbacks?
                        if (decorated != null) {
                            callbacks = decorated
                        }
                    }
                    val handler: Handler? = view.handler
                    // Off the view's looper, showing is posted; an existing showTask on the host
                    // is reused as it is, with the callbacks and signal it was built with.
                    if (Looper.myLooper() !== handler?.looper) {
                        var showTask = host.showTask
                        if (showTask == null) {
                            showTask = ShowToolbarTask(host, callbacks, signal, 0)
                            host.showTask = showTask
                        }
                        view.post(showTask)
                    } else {
                        // 1 selects a floating action mode.
                        val mode: ActionMode =
                            view.startActionMode(FloatingActionModeCallback(callbacks), 1) ?: return unit
                        host.actionMode = mode
                    }
                    try {
                        // Set before receive so that a resumption enters the resume branch above.
                        resumed = true
                        // Waits until the toolbar signals that it was closed.
                        if (signal.channel.receive(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // A failure while waiting, such as cancellation, dismisses the toolbar
                        // before rethrowing.
                        dismiss()
                        throw e
                    }
                }
                // Reached once the close signal is received, either at once or on resume.
                dismiss()
                unit
            }
            1 -> {
                // Kinds 1, 2, 4 and 6 share one shape: the first pass makes a single suspending
                // call with this as continuation and returns its value, and on resume the result
                // itself is the body's value.
                if (resumed) {
                    ResultChecks.rethrow(result)
                    result
                } else {
                    ResultChecks.rethrow(result)
                    val target = first as BatchTarget
                    val items = payload as ArrayList<*>
                    resumed = true
                    // Returns the call's value directly, which is either the final result or the
                    // suspension marker.
                    SuspendCalls.submitBatch(target, items, this)
                }
            }
            2 -> {
                if (resumed) {
                    ResultChecks.rethrow(result)
                    result
                } else {
                    ResultChecks.rethrow(result)
                    val target = first as JobTarget
                    val spec = payload as JobSpec
                    resumed = true
                    SuspendCalls.submitJob(target, spec, this)
                }
            }
            3 -> {
                // While waiting on its channel, the pending event is the registry's active
                // listener; every exit, normal or failing, clears it to null.
                val pending = payload as PendingEvent
                val registry = (first as EventSource).registry
                if (resumed) {
                    try {
                        ResultChecks.rethrow(result)
                    } catch (e: Throwable) {
                        (registry as ListenerRegistryImpl).setActiveListener(null)
                        throw e
                    }
                } else {
                    ResultChecks.rethrow(result)
                    try {
                        (registry as ListenerRegistryImpl).setActiveListener(pending)
                        resumed = true
                        if (pending.channel.receive(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        (registry as ListenerRegistryImpl).setActiveListener(null)
                        throw e
                    }
                }
                (registry as ListenerRegistryImpl).setActiveListener(null)
                unit
            }
            4 -> {
                if (resumed) {
                    ResultChecks.rethrow(result)
                    result
                } else {
                    ResultChecks.rethrow(result)
                    val handler = first as SuspendHandler
                    // Only the value inside the holder is passed to the handler.
                    val value = (payload as ValueHolder).value
                    resumed = true
                    handler.invoke(value, this)
                }
            }
            5 -> {
                // Holds the raw resource bytes, read here on the first pass or taken from the
                // result on resume.
                val bytes: Any?
                if (!resumed) {
                    ResultChecks.rethrow(result)
                    // The item gives the path to open, the byte offset to start at and the number
                    // of bytes to read.
                    val item = payload as ResourceItem
                    val path = item.path
                    val offset = item.offset
                    val size = item.size
                    resumed = true
                    // Looks in the Android context's assets, then the instrumentation's, then the class loader.
                    val stream: InputStream = try {
                        val context: Context? = AndroidContextProvider.ギ
                        val assets: AssetManager? = context?.assets
                        assets?.open(path) ?: throw FileNotFoundException("Current AssetManager is null.")
                    } catch (missing: FileNotFoundException) {
                        // A null AssetManager is turned into FileNotFoundException so the search
                        // moves on, and a NoClassDefFoundError from FallbackContext counts as no
                        // assets.
                        try {
                            val assets: AssetManager? = try {
                                FallbackContext.resolve().assets
                            } catch (noClass: NoClassDefFoundError) {
                                null
                            }
                            assets?.open(path) ?: throw FileNotFoundException("Current AssetManager is null.")
                        } catch (stillMissing: FileNotFoundException) {
                            // Last source; if the class loader also has no resource,
                            // AbsentResourceException is thrown, with a hint about Preview mode
                            // when no Android context is set.
                            val classLoader = ResourceReader::class.java.classLoader
                            if (classLoader == null) {
                                Failures.illegalState("Cannot find class loader")
                                return null
                            }
                            classLoader.getResourceAsStream(path)
                                ?: if (AndroidContextProvider.ギ == null) {
                                    throw AbsentResourceException(path + ". Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function.")
                                } else {
                                    throw AbsentResourceException(path)
                                }
                        }
                    }
                    // The buffer is exactly size bytes; for offset 100 and size 20, 100 bytes are
                    // skipped and then up to 20 are read.
                    val length = size.toInt()
                    val buffer = ByteArray(length)
                    bytes = buffer
                    try {
                        var skipped = 0L
                        // skip may move fewer bytes than asked, so it repeats until the offset is
                        // reached; a skip of 0 ends the loop.
                        while (skipped < offset) {
                            val skip = stream.skip(offset - skipped)
                            if (skip == 0L) {
                                break
                            }
                            skipped += skip
                        }
                        var filled = 0
                        // read may return fewer bytes than asked; a return of 0 or -1 ends the
                        // loop, and any unread tail of the buffer stays zero.
                        while (filled < length) {
                            val read = stream.read(buffer, filled, length - filled)
                            if (read <= 0) {
                                break
                            }
                            filled += read
                        }
                    } catch (e: Throwable) {
                        // On failure the stream is handed to closeFinally with the error, then the
                        // error is rethrown; on success it is closed below.
                        CloseableSupport.closeFinally(stream, e)
                        throw e
                    }
                    stream.close()
                } else {
                    ResultChecks.rethrow(result)
                    bytes = result
                }
                // The resource text is "type|content"; content holds comma separated encoded values.
                val parts = StringOps.split(0, StringCompat.fromBytes(bytes as ByteArray), '|'.toString())
                val type = ListOps.first(parts) as String
                val content = ListOps.last(parts) as String
                if (ObjectEquality.areEqual(type, "plurals")) {
                    val entries = StringOps.splitBy(content, arrayOf(","), 6) as Iterable<*>
                    val capacity = MapSizing.capacityFor(CollectionSizes.sizeOr(entries, 10))
                    // The map starts with capacity 16 at least and keeps entries in file order.
                    val map = LinkedHashMap<PluralCategory?, String>(if (capacity < 16) 16 else capacity)
                    for (entry in entries) {
                        var text = entry as String
                        // For an entry "one:QQ" the key is "one" and the encoded text is "QQ"; an
                        // entry without a colon uses the whole entry as both key and text.
                        val colon = StringOps.indexOfChar(text, ':', 0, 6)
                        val key = if (colon == -1) text else text.substring(0, colon)
                        var start = StringOps.indexOfChar(text, ':', 0, 6)
                        if (start != -1) {
                            start++
                            text = text.substring(start, text.length)
                        }
                        var category: PluralCategory? = null
                        // Keys match category names ignoring case; an unknown key maps to null, so
                        // of several unknown keys only the last survives, as with duplicate keys.
                        val iterator = PluralCategory.categories.iterator()
                        while (iterator.hasNext()) {
                            val candidate = iterator.next() as PluralCategory
                            if (StringCompat.equalsText(candidate.name, key, true)) {
                                category = candidate
                                break
                            }
                        }
                        // Each value is decoded with PayloadCodec.standard and turned into a
                        // String.
                        map[category] = StringCompat.fromBytes(PayloadCodec.decode(PayloadCodec.standard, text))
                    }
                    PluralsContent(map)
                } else if (ObjectEquality.areEqual(type, "string-array")) {
                    // Each entry is decoded on its own, and the list keeps file order.
                    val entries = StringOps.splitBy(content, arrayOf(","), 6) as Iterable<*>
                    val values = ArrayList<String>(CollectionSizes.sizeOr(entries, 10))
                    for (entry in entries) {
                        values.add(StringCompat.fromBytes(PayloadCodec.decode(PayloadCodec.standard, entry as String)))
                    }
                    StringArrayContent(values)
                } else {
                    // Any other type decodes the whole content as one string.
                    SingleStringContent(StringCompat.fromBytes(PayloadCodec.decode(PayloadCodec.standard, content)))
                }
            }
            6 -> {
                if (resumed) {
                    ResultChecks.rethrow(result)
                    result
                } else {
                    ResultChecks.rethrow(result)
                    val component = AppScope.instance
                    // The task wraps the UUID and JSON object from the arguments and runs through
                    // the app component's executor with this as continuation.
                    val task = RecordLambda(first as UUID, payload as JSONObject, null, 11)
                    resumed = true
                    component.executor().execute(TaskWrapper(task, null), this)
                }
            }
            else -> {
                val json: Any?
                if (resumed) {
                    ResultChecks.rethrow(result)
                    json = result
                } else {
                    ResultChecks.rethrow(result)
                    val source = JsonSource.INSTANCE
                    val key = payload as String
                    // Stored in first before load is called.
                    first = source
                    resumed = true
                    json = source.load(key, this)
                    if (json === suspended) {
                        return suspended
                    }
                }
                (json as JSONObject).optJSONArray(":f") ?: JSONArray()
            }
        }
    }
}
