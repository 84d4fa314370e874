/*
 * Wraps one target object whose type is fixed by a kind byte, and exposes many unrelated
 * operations that each cast that target to the type they need: a list of source entries or values,
 * a ServiceHost, a main-thread handler, a concurrent cache, a log writer, a visibility check, a
 * config object or a map of context modifiers. The constructors set kind and target, and no shown
 * method reassigns either. Subclasses supply the abstract encoding methods, createValue and the
 * source-key lookups. The concrete helpers build on these: matchSourceInfo collects entries into
 * the list target, getOrCreateCached fills the map target through createValue, and configure
 * drives suspendable modifiers over a map target.
 */
package unnamed

import dramerex.dx2
import dramerex.i24
import dramerex.ma3
import dramerex.pu1
import dramerex.vx2
import dramerex.z24
import android.content.Context
import android.os.Looper
import android.view.View
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level

abstract class AbstractWriter : HandlerProvider, ServiceComponent, ValueListProvider, Destroyable {
    @JvmField val kind: Byte
    /**
     * Holds a different object for each kind. Every method casts it to the type it needs, so
     * calling a method that does not match this instance's target fails with a cast exception.
     */
    @JvmField var target: Any?

    // The kind decides which target object is created
    constructor(kind_: Byte) {
        kind = kind_
        // Kinds 3, 5, 10 and 11 get a new list, a plain object, a LogWriter bound to this instance
        // or a concurrent map. Any other kind leaves target null.
        target = when (kind_.toInt()) {
            3 -> ArrayList<Any>()
            5 -> Any()
            10 -> LogWriter(this)
            11 -> ConcurrentHashMap<Any, Any>()
            else -> null
        }
    }

    /**
     * Uses the given target as it is, so the caller must pair the kind with an object of the type
     * later calls expect. For example, toString with kind 2 needs a List.
     */
    constructor(target_: Any?, kind_: Byte) {
        kind = kind_
        target = target_
    }

    /**
     * Kind 13 wraps a ServiceHost, which is checked before it is stored. The context, executor,
     * log, buffer-state and scheduler accessors all read from it.
     */
    constructor(rc: ServiceHost) {
        kind = 13
        Checks.requireNotNull(rc)
        target = rc
    }

    constructor(z: Boolean) {
        kind = 9
        // Kind 9 builds a handler on the main looper and passes z through unchanged.
        target = MainThreadHandler(Looper.getMainLooper(), z)
    }

    override fun destroy() {
        // Goes through getDelegate, so a subclass that overrides it can redirect destruction. The
        // default casts target.
        getDelegate().destroy()
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            // Only kind 2 gets its own form: values=[a, b] for a non-empty list and an empty
            // string for an empty one. Every other kind falls back to the default Object.toString.
            2 -> {
                val sb = StringBuilder()
                val list = target as List<*>
                if (!list.isEmpty()) {
                    sb.append("values=")
                    sb.append(Arrays.toString(list.toTypedArray()))
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    open fun getDelegate(): DestroyableDelegate = target as DestroyableDelegate

    final override fun getAppContext(): Context = (target as ServiceHost).context

    final override fun getExecutor(): ServiceExecutor = (target as ServiceHost).executor

    final override fun getHandler(): MainThreadHandler = target as MainThreadHandler

    final override fun getList(): List<*> = target as List<*>

    final override fun isSingleOrEmpty(): Boolean {
        val list = target as List<*>
        // True for an empty list or a one-element list whose only element reports isDefault. Two
        // or more elements, or a single non-default element, give false. That single element must
        // be a ListValue or the cast fails.
        return list.isEmpty() || (list.size == 1 && (list[0] as ListValue).isDefault())
    }

    open fun isLoggable(level: Level): Boolean = true

    /**
     * Maps the view to a state: no view gives 0, VISIBLE with nonzero alpha gives 2, GONE gives 3,
     * and INVISIBLE or a fully transparent VISIBLE view gives 4. An unknown visibility is reported
     * and yields false. The check passes on an exact match, or when neither state is 2. So any
     * hidden state satisfies any hidden requirement: a GONE view (3) passes a required 4, but a
     * visible view (2) fails a required 3.
     */
    fun isVisibleAsExpected(): Boolean {
        val check = target as VisibilityCheck
        val view: View? = check.viewHolder.view
        val viewState: Int
        if (view != null) {
            var state = 4
            if (view.alpha != 0f || view.visibility != 0) {
                val visibility = view.visibility
                if (visibility != 0) {
                    if (visibility != 4) {
                        if (visibility != 8) {
                            ErrorReporter.report(StringUtil.prefixed(visibility, "Unknown visibility "))
                            return false
                        }
                        state = 3
                    }
                } else {
                    state = 2
                }
            }
            viewState = state
        } else {
            viewState = 0
        }
        val required = check.requiredState
        return viewState == required || (viewState != 2 && required != 2)
    }

    fun checkPermission(str: String, request: CheckRequest, callback: CheckCallback): Boolean {
        // Fetches a vx2 from the d21 provider, hands a dx2 task to BlockingRunner.run together
        // with the config target, and casts what it returns to Boolean.
        val vx = (dramerex.d21.a() as dramerex.vh0).z1.get() as vx2
        val config = target as ma3
        return BlockingRunner.run(z24(), dx2(vx, str, config, request, callback, null)) as Boolean
    }

    fun isPolicyAllowed(str: String): Boolean {
        // Identical to isFeatureEnabled except that PolicyCheckTask receives the byte 4 instead of
        // 3.
        val vx = (dramerex.d21.a() as dramerex.vh0).z1.get() as vx2
        val config = target as ma3
        return BlockingRunner.run(
            z24(),
            PolicyCheckTask(config, vx, str, null, 4.toByte())
        ) as Boolean
    }

    fun isFeatureEnabled(str: String): Boolean {
        val vx = (dramerex.d21.a() as dramerex.vh0).z1.get() as vx2
        val config = target as ma3
        return BlockingRunner.run(
            z24(),
            PolicyCheckTask(config, vx, str, null, 3.toByte())
        ) as Boolean
    }

    abstract fun reset()

    abstract fun flush()

    open fun flushUnderlying() {
        // flushUnderlying, getInnerContext and getBufferState each pass the host's object through
        // ServiceHost.ensureInitialized before using or returning it.
        val log = (target as ServiceHost).log
        ServiceHost.ensureInitialized(log)
        log.flush()
    }

    final override fun getInnerContext(): ServiceLog {
        val log = (target as ServiceHost).log
        ServiceHost.ensureInitialized(log)
        return log
    }

    final override fun getBufferState(): BufferState {
        val state = (target as ServiceHost).bufferState
        ServiceHost.ensureInitialized(state)
        return state
    }

    final override fun getScheduler(): ServiceScheduler = (target as ServiceHost).scheduler

    companion object {
        // Network failures are reported without a stack trace
        @JvmStatic
        fun getStackTraceString(throwable: Throwable?): String {
            // A null throwable yields an empty string rather than throwing.
            if (throwable == null) return ""
            var t: Throwable? = throwable
            // Walks the whole cause chain, so an UnknownHostException wrapped at any depth also
            // suppresses the trace. Any other throwable yields the printed trace of the outer
            // throwable, causes included.
            while (t != null) {
                if (t is UnknownHostException) return ""
                t = t.cause
            }
            val sw = StringWriter()
            throwable.printStackTrace(PrintWriter(sw))
            return sw.toString()
        }
    }

    /**
     * Throws unless a subclass overrides it, so checkSpaceUsage only works on such subclasses.
     */
    open fun spaceLeft2(): Int = throw UnsupportedOperationException(
        "spaceLeft() can only be called on CodedOutputStreams that are writing to a flat " +
        "array or ByteBuffer."
    )

    fun checkSpaceUsage() {
        // Positive space left means fewer bytes were written than reserved, and negative means
        // more. Exactly zero passes silently.
        if (spaceLeft2() > 0) {
            Errors.illegalState("Did not write as much data as expected.")
        } else if (spaceLeft2() < 0) {
            Errors.illegalState("Wrote more data than expected.")
        }
    }

    open fun onRuntimeError(runtimeException: RuntimeException, message: MessageValue) {}

    fun notifyListeners() {
        val log = target as LogWriter
        // Sets the default mode while holding the LogWriter's own lock, the same lock the file and
        // log methods below take.
        synchronized(log) {
            synchronized(log) {}
            log.setMode(LogWriter.MODE_DEFAULT)
        }
    }

    fun addIfMatching(i: Int, value: Any?, group: SourceGroup, extra: Any?) {
        // Records an entry only when value equals SlotMarker.EMPTY. Any other value returns
        // without touching the list.
        if (!Equality.areEqual(value, SlotMarker.EMPTY)) {
            return
        }
        addSourceEntry(i, group, null)
    }

    fun addSourceEntry(i: Int, group: SourceGroup, extra: Any?) {
        // Appends an entry carrying only i to the list target, so the instance must hold an
        // ArrayList, such as the kind-3 one.
        val entry = SourceEntry(i, null, null)
        (target as ArrayList<Any>).add(entry)
    }

    fun asSourceInfo(any: Any?): SourceGroup? {
        // A SourceKey is resolved through the subclass's toSourceInfo and a SourceGroup is passed
        // through. Anything else is reported and yields null.
        return when (any) {
            is SourceKey -> toSourceInfo(any)
            is SourceGroup -> any
            else -> {
                Failures.unexpected(any, "Unexpected child source info ")
                null
            }
        }
    }

    /**
     * Searches group depth-first for any. A leaf without a range always matches and records i. A
     * ranged leaf matches an Int in [start, end), or one equal to start when the range is empty:
     * with range 5..8, the values 5 and 7 match but 8 does not, and range 4..4 matches only 4. A
     * non-Int value fails against a ranged leaf. In a group, the first child that equals any or
     * matches recursively wins, and every enclosing group then appends its own key, so entries run
     * from the innermost match outward.
     */
    fun matchSourceInfo(i: Int, group: SourceGroup, any: Any?): Boolean {
        val childList = group.children()
        var matched = false
        if (childList == null) {
            if (!group.hasRange()) {
                addSourceEntry(i, group, null)
                return true
            }
            val start = group.rangeStart()
            val end = group.rangeEnd()
            if (any is Int) {
                val v = any.toInt()
                if (start <= v && v < end || start == end && start == any.toInt()) {
                    matched = true
                }
                if (matched) {
                    addSourceEntry(group.key(), group, null)
                }
                return matched
            }
        } else {
            val size = childList.size
            for (index in 0 until size) {
                val child = childList[index]
                if (child is SourceKey) {
                    if (child == any) {
                        addSourceEntry(group.key(), group, child)
                        return true
                    }
                } else {
                    if (child !is SourceGroup) {
                        // An unexpected child type stops the whole search with false, even if
                        // later children could match.
                        Failures.unexpected(child, "Unexpected child source info ")
                        return false
                    }
                    if (matchSourceInfo(i, child, any)) {
                        addSourceEntry(group.key(), group, child)
                        return true
                    }
                }
            }
        }
        return false
    }

    fun getOrCreateCached(key: CacheKey, options: KeyOptions): Any? {
        // A hit returns at once. On a miss, createValue runs and putIfAbsent settles any race: if
        // another thread stored first, its value is returned and this one is dropped. Only the
        // call whose value was stored goes on to prune the options.
        val cache = target as ConcurrentHashMap<Any, Any>
        val existing = cache[key]
        if (existing != null) return existing
        val created = createValue()
        val cached = cache.putIfAbsent(key, created)
        if (cached != null) return cached
        val len = options.count()
        // Removes DEFAULT entries from the last index down, so each removal leaves the indices
        // still to be visited unchanged. With three options, indices 2, 1 and 0 are checked in
        // that order.
        for (j in len - 1 downTo 0) {
            if (KeyOptionValues.DEFAULT == options.get(j)) options.remove(j)
        }
        return created
    }

    /**
     * Called by getOrCreateCached on every miss. It can run more than once for the same key under
     * contention, with the losing result discarded.
     */
    abstract fun createValue(): Any

    fun writeRecordToFile(record: LogEntry): File? {
        val writer: BaseLogWriter = target as LogWriter
        // Under the writer's lock, writes the formatted record and then a separator through a
        // 2048-byte buffer. A null from createLogFile, a failure to open the stream or a failed
        // write all return null. A failed flush is ignored and the file is still returned.
        synchronized(writer) {
            val file = BaseLogWriter.createLogFile(record, writer.logDir)
            if (file != null) {
                val stream = try {
                    BufferedOutputStream(FileOutputStream(file), 2048)
                } catch (e: Throwable) {
                    return null
                }
                try {
                    stream.write(writer.formatRecord(record).toByteArray(Charset.defaultCharset()))
                    stream.write("==============================".toByteArray(Charset.defaultCharset()))
                } catch (e: Throwable) {
                    CommonUtils.closeQuietly(stream)
                    return null
                }
                try {
                    stream.flush()
                } catch (e: Throwable) {
                }
                CommonUtils.closeQuietly(stream)
                return file
            }
        }
        return null
    }

    fun logToFile(record: LogEntry, str: String, throwable: Throwable?, verbose: Boolean): Boolean {
        val writer: BaseLogWriter = target as LogWriter
        synchronized(writer) {
            // With a throwable, the message is formatted together with it and the call reports
            // true whatever writeRecord returns. Without one, writeRecord's own result is passed
            // back.
            if (throwable != null) {
                writer.writeRecord(record, writer.formatMessage(str, throwable, verbose))
                return true
            }
            return writer.writeRecord(record, str)
        }
    }

    fun logError(logContext: Context, record: String, throwable: Throwable?, verbose: Boolean): Boolean {
        val writer: BaseLogWriter = target as LogWriter
        // Follows the same pattern as logToFile but goes through writeLog with the given Context
        // and a fixed 0L argument.
        synchronized(writer) {
            if (throwable != null) {
                writer.writeLog(logContext, writer.formatMessage(record, throwable, verbose), 0L)
                return true
            }
            return writer.writeLog(logContext, record, 0L)
        }
    }

    fun getFlagValue(str: String, obj: Any?, mapper: Callback1): Any? {
        val hs1 = target as dramerex.hs
        // When this check fails, the method logs, prints a stack trace and notifies the reporter
        // if one is set, but it still attempts the lookup.
        if (!hs1.g.get()) {
            dramerex.j21.b("Flags have not been initialized!", null)
            val ise = IllegalStateException("Flags have not been initialized!")
            ise.printStackTrace()
            val reporter: i24? = dramerex.hzk.a
            reporter?.a("Flags have not been initialized!", ise)
        }
        var value: Any? = null
        // Any exception during lookup or mapping is swallowed. A missing flag, a null mapped
        // result or a thrown error all fall back to obj.
        try {
            val flag = hs1.j!!.lookup(str)
            if (flag != null) {
                value = mapper.invoke(flag)
            }
        } catch (th: Throwable) {
        }
        return value ?: obj
    }

    // Applies every registered modifier to the JS context, resuming where a modifier suspended
    fun configure(context: JsContext, continuation: Continuable): Any? {
        var jsContext = context
        val frame: pu1
        // A pu1 whose state has its top bit set is reused with that bit cleared, so the loop can
        // pick up its saved progress. Any other continuation is wrapped in a new frame.
        if (continuation is pu1 && (continuation.e and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.e -= Int.MIN_VALUE
        } else {
            frame = pu1(this, continuation)
        }
        val result = frame.c
        val iterator: Iterator<*>
        // State 0 starts a fresh pass over the map target's entries. State 1 restores the saved
        // iterator and context and continues with the next entry. Any other state is rejected.
        when (frame.e) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                iterator = (target as Map<*, *>).entries.iterator()
            }
            1 -> {
                iterator = frame.b
                jsContext = frame.a
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val key = entry.key as String
            val modifier = entry.value as JsContextModifier
            dramerex.j21.a
            DebugLog.debug("Configuring JsContext with modifier [", key, "]", null)
            // The context, the iterator and state 1 are stored before each modifier runs. If the
            // modifier suspends, a resume skips the entries already handled and continues after
            // this one.
            frame.a = jsContext
            frame.b = iterator
            frame.e = 1
            val outcome = modifier.modify(jsContext, frame)
            if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
        // Reached once the iterator is exhausted without a suspension on the current pass.
        return UnitValue.INSTANCE
    }

    @Throws(IOException::class)
    abstract fun writeRawByte(b: Byte)

    @Throws(IOException::class)
    abstract fun writeRawBytes(bytes: ByteArray, off: Int, len: Int)

    @Throws(IOException::class)
    abstract fun writeByteArray(bytes: ByteArray, len: Int)

    @Throws(IOException::class)
    abstract fun writeString(s: String)

    @Throws(IOException::class)
    abstract fun writeByteString(byteString: ByteData)

    abstract fun writeMessage(message: MessageValue)

    @Throws(IOException::class)
    abstract fun writeSubMessage(subMsg: SubMessage)

    @Throws(IOException::class)
    abstract fun writeVarint32(v: Int)

    @Throws(IOException::class)
    abstract fun writeUInt32NoTag(v: Int)

    @Throws(IOException::class)
    abstract fun writeFixed32NoTag(v: Int)

    @Throws(IOException::class)
    abstract fun writeUInt64NoTag(v: Long)

    @Throws(IOException::class)
    abstract fun writeInt64NoTag(v: Long)

    @Throws(IOException::class)
    abstract fun writeSint32Field(field: Int, v: Int)

    @Throws(IOException::class)
    abstract fun writeFixed32Pair(i1: Int, i2: Int)

    @Throws(IOException::class)
    abstract fun writeUInt32Field(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun writeBoolField(fieldNumber: Int, value: Boolean)

    @Throws(IOException::class)
    abstract fun writeInt32Field(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun writeFixed64Field(fieldNumber: Int, value: Long)

    @Throws(IOException::class)
    abstract fun writeSFixed64Field(fieldNumber: Int, value: Long)

    @Throws(IOException::class)
    abstract fun writeBytesField(fieldNumber: Int, value: ByteData)

    @Throws(IOException::class)
    abstract fun writeStringField(fieldNumber: Int, value: String)

    abstract fun writeEntry(entry: FieldEntry)

    abstract fun writeUnknown(entry: FieldEntry)

    abstract fun writerFor(entry: FieldEntry): Callback1

    /**
     * Used by asSourceInfo to turn a SourceKey into the group it stands for.
     */
    abstract fun toSourceInfo(key: SourceKey): SourceGroup

    abstract fun getSourceIndex(key: SourceKey): Int
}
