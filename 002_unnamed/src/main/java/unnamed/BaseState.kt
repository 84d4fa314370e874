/*
 * Holds one payload object plus a type byte, and exposes many unrelated operations that each cast
 * that payload to the one type they need: a list, a concurrent map, a file logger, an analytics
 * object, a handler, a fragment operation or a flag holder. The constructor chosen fixes the type
 * byte and usually the payload, so only the methods matching that payload can be called on a given
 * instance; any other method fails its cast with ClassCastException. The abstract write and size
 * methods are left to subclasses. checkNoSpaceLeft relies on a subclass overriding spaceLeft.
 */
package unnamed

import dramerex.blg
import dramerex.d21
import dramerex.dx2
import dramerex.hs
import dramerex.j21
import dramerex.ma3
import dramerex.vh0
import dramerex.vx2
import dramerex.z24
import android.content.Context
import android.os.Looper
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level

abstract class BaseState : Destroyable, Disposable, HandlerPoster, AppComponents {
    companion object {
        @JvmStatic
        fun stackTraceOf(e: Throwable?): String {
            if (e == null) return ""
            var cur: Throwable? = e
            while (cur != null) {
                if (cur is UnknownHostException) return ""
                cur = cur.cause
            }
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            return sw.toString()
        }
    }
    val type: Byte

    var payload: Any? = null

    /**
     * The type byte selects the payload: 3 gets an empty ArrayList, 5 a bare Any, 10 a FileLogger
     * bound to this instance, 11 a ConcurrentHashMap; any other value leaves the payload null
     * until it is assigned.
     */
    constructor(b: Byte) {
        type = b
        when (b.toInt()) {
            3 -> {
                this.payload = ArrayList<Any>()
            }
            5 -> {
                this.payload = Any()
            }
            10 -> {
                this.payload = FileLogger(this)
            }
            11 -> {
                this.payload = ConcurrentHashMap<Any, Any>()
            }
            else -> {
            }
        }
    }

    /**
     * Fixes the type byte at 13 and requires a non-null analytics object, which every analytics
     * accessor below casts the payload back to.
     */
    constructor(analytics: AnalyticsImpl) {
        type = (13).toByte()
        Checks.notNull(analytics)
        payload = analytics
    }

    constructor(o: Any?, b: Byte) {
        type = b
        payload = o
    }

    /**
     * Fixes the type byte at 9; the payload is a handler on the main looper, so work posted
     * through getHandler runs on the main thread.
     */
    constructor(z: Boolean) {
        type = (9).toByte()
        payload = AsyncHandler(Looper.getMainLooper(), z)
    }

    abstract fun computeGroupSize(value: FieldInfo)

    abstract fun convertValue(value: FieldInfo): Function1<Any?, Any?>

    abstract fun createSourceInfo(node: SourceNode): SourceInfo

    abstract fun flushBuffer()

    abstract fun newSlot(): Any?

    abstract fun removeField(field: ShapeData2)

    abstract fun reset()

    abstract fun sizeOf(node: SourceNode): Int

    @Throws(IOException::class)
    abstract fun writeBoolField(fieldNumber: Int, value: Boolean)

    @Throws(IOException::class)
    abstract fun writeBytesField(fieldNumber: Int, value: ByteSequence)

    @Throws(IOException::class)
    abstract fun writeBytesValue(value: ByteSequence)

    @Throws(IOException::class)
    abstract fun writeFixed32Field(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun writeFixed64NoTag(value: Long)

    abstract fun writeGroup(value: FieldInfo)

    @Throws(IOException::class)
    abstract fun writeInt32Field(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun writeInt32NoTag(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun writeInt64Field(fieldNumber: Int, value: Long)

    @Throws(IOException::class)
    abstract fun writeMessage(message: MessageData)

    @Throws(IOException::class)
    abstract fun writeRawByte(value: Byte)

    @Throws(IOException::class)
    abstract fun writeRawBytes(value: ByteArray, offset: Int, length: Int)

    @Throws(IOException::class)
    abstract fun writeRawPrefix(value: ByteArray, length: Int)

    @Throws(IOException::class)
    abstract fun writeSInt32Field(fieldNumber: Int, value: Int)

    @Throws(IOException::class)
    abstract fun writeStringField(fieldNumber: Int, value: String)

    @Throws(IOException::class)
    abstract fun writeStringValue(value: String)

    @Throws(IOException::class)
    abstract fun writeTagNoTag(tag: Int)

    @Throws(IOException::class)
    abstract fun writeUInt32Field(fieldNumber: Int)

    @Throws(IOException::class)
    abstract fun writeUInt32NoTag(value: Int)

    @Throws(IOException::class)
    abstract fun writeUInt64Field(fieldNumber: Int, value: Long)

    @Throws(IOException::class)
    abstract fun writeUInt64NoTag(value: Long)

    /**
     * Open so subclasses can supply another target; by default destroy forwards to the payload,
     * which must then implement DestroyTarget.
     */
    open val delegate: DestroyTarget
        get() = this.payload as DestroyTarget

    /**
     * Locks the FileLogger payload and buffers its flush marker while that lock is held, so the
     * marker cannot land in the middle of a log or dump call that also synchronizes on the logger.
     */
    fun drainPending() {
        val s = this.payload as FileLogger
        s.javaClass
        synchronized(s) {
            synchronized(s) {}
            s.buffer(FileLogger.FLUSH_MARKER)
        }
    }

    fun isViewStateMatch(): Boolean {
        val operation = this.payload as FragmentOperation
        val view = operation.host.view
        // 0 without a view, 2 when visible, 3 when gone, 4 when invisible or fully transparent
        val viewState = (if (view != null) {
            if (view.alpha == 0.0f && view.visibility == 0) {
                4
            } else {
                val visibility = view.visibility
                when (visibility) {
                    0 -> 2
                    4 -> 4
                    8 -> 3
                    else -> {
                        Errors.throwIllegal(Formats.format(visibility, "Unknown visibility "))
                        return false
                    }
                }
            }
        } else {
            0
        })
        val lifecycle = operation.mode
        // True when the computed state equals the operation mode, or when neither side is 2
        // (visible); for example a gone view (3) against mode 4 matches, while a visible view (2)
        // against mode 3 does not.
        return (viewState == lifecycle) || ((viewState != 2) && (lifecycle != 2))
    }

    /**
     * Passes only when spaceLeft is exactly zero after writing; with the base spaceLeft this
     * throws UnsupportedOperationException instead of checking.
     */
    fun checkNoSpaceLeft() {
        if (spaceLeft() > 0) {
            StateErrors.throwState("Did not write as much data as expected.")
        } else if (spaceLeft() < 0) {
            StateErrors.throwState("Wrote more data than expected.")
        }
    }

    open fun flushPending() {
        // The start-time object is checked for initialization before it is flushed; getAnalytics
        // applies the same check before returning it.
        val q = (this.payload as AnalyticsImpl).startTime
        AnalyticsImpl.checkInitialized(q)
        q.flushPending()
    }

    override fun getAnalytics(): Analytics {
        val q = (this.payload as AnalyticsImpl).startTime
        AnalyticsImpl.checkInitialized(q)
        return q
    }

    override fun getContext(): Context {
        // Unlike the analytics and preferences accessors, no initialization check runs before the
        // context is returned.
        val q = (this.payload as AnalyticsImpl).currentConfig
        return q
    }

    /**
     * Fast path returns an existing entry without creating a slot; otherwise a new slot is offered
     * with putIfAbsent, so when two threads race only one value is stored and the loser gets the
     * stored value while its own slot is discarded.
     */
    fun getOrCreate(key: CacheKey, arrays: CollectionArrays): Any? {
        val v = this.payload as ConcurrentHashMap<Any, Any>
        val existing = v.get(key)
        if (existing != null) {
            return existing
        }
        val signal = newSlot() as Any
        val prev = v.putIfAbsent(key, signal)
        // Only the thread whose slot was stored removes MARKER entries from the arrays before
        // returning that slot.
        if (prev == null) {
            val N = arrays.size()
            for (i in N - 1 downTo 0) {
                if (Markers.MARKER == arrays.get(i)) {
                    arrays.remove(i)
                }
            }
            return signal
        } else {
            return prev
        }
    }

    override fun getHandler(): AsyncHandler {
        return this.payload as AsyncHandler
    }

    override fun getList(): List<*> {
        return this.payload as List<*>
    }

    override fun getPreferences(): Loggers {
        val cb = (this.payload as AnalyticsImpl).averageUsage
        AnalyticsImpl.checkInitialized(cb)
        return cb
    }

    override fun getRepository(): MutationPolicies {
        val y = (this.payload as AnalyticsImpl).sessionState
        return y
    }

    /**
     * Adds an entry only when o equals NO_VALUE under the null-safe comparison; any other value
     * returns without a change.
     */
    fun addIfMatched(i: Int, o: Any?, info: SourceInfo, extra: Any?) {
        if (!Equality.equalsNullSafe(o, ComposerConstants.NO_VALUE)) {
            return
        }
        addEntry(i, info, null)
    }

    override fun destroy() {
        delegate.destroy()
    }

    override fun getSettings(): FlagType {
        return (this.payload as AnalyticsImpl).processFlag
    }

    /**
     * A list is trivial when it is empty or holds exactly one Keyframe whose interpolation is the
     * default; a single keyframe with any other interpolation is not.
     */
    override fun isTrivial(): Boolean {
        val l = this.payload as List<*>
        return l.isEmpty() || (l.size == 1 && (l.get(0) as Keyframe).hasDefaultInterpolation())
    }

    /**
     * With a throwable the formatted message is appended and true is returned whatever appendLine
     * reports; without one the result of appendLine is returned; the whole call runs under the
     * logger lock.
     */
    fun logWithContext(context: Context, s: String, e: Throwable?, z: Boolean): Boolean {
        val logger = this.payload as FileLogger
        return synchronized(logger) {
            if (e != null) {
                logger.appendLine(context, logger.formatThrowable(s, e, z), 0L)
                true
            } else {
                logger.appendLine(context, s, 0L)
            }
        }
    }

    /**
     * Same pattern as logWithContext but writes through logEntry for the application, again
     * returning true whenever a throwable is given.
     */
    fun logWithCause(app: BaseApplication, s: String, e: Throwable?, z: Boolean): Boolean {
        val logger = this.payload as FileLogger
        return synchronized(logger) {
            if (e != null) {
                logger.logEntry(app, logger.formatThrowable(s, e, z))
                true
            } else {
                logger.logEntry(app, s)
            }
        }
    }

    open fun spaceLeft(): Int {
        throw UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.")
    }

    /**
     * Under the logger lock, writes the current log text followed by a separator line through a
     * 2048-byte buffered stream; returns null when no log file is available, when opening the
     * stream fails, or when a write fails; a failed flush is ignored, and the file is returned in
     * that case too.
     */
    fun createDumpFile(app: BaseApplication): File? {
        val s = this.payload as FileLogger
        return synchronized(s) {
            val dumpFile = FileLoggerBase.getLogFile(app, s.logTextFileName)
            if (dumpFile == null) {
                return@synchronized null
            }
            try {
                BufferedOutputStream(FileOutputStream(dumpFile), 2048)
            } catch (t: Throwable) {
                return@synchronized null
            }.apply {
                try {
                    write(s.readLogText(app).toByteArray())
                    write("==============================".toByteArray())
                } catch (e: Throwable) {
                    Streams.closeQuietly(this)
                    return@synchronized null
                }
                try {
                    flush()
                } catch (e: Throwable) {
                }
                Streams.closeQuietly(this)
            }
            dumpFile
        }
    }

    open fun isLoggable(level: Level): Boolean {
        return true
    }

    /**
     * Blocks the calling thread until the flag coroutine completes and casts its result to
     * Boolean; the flag repository is fetched on every call rather than cached.
     */
    fun evaluateFlag(name: String, spec: FlagSpec, fallback: FlagDefault): Boolean {
        FlagHost.INSTANCE.javaClass
        val flagRepo = (d21.a() as vh0).z1.get() as vx2
        val flagHolder = this.payload as ma3
        return BlockingRunner.runBlocking(z24(), dx2(flagRepo, name, flagHolder, spec, fallback, null)) as Boolean
    }

    /**
     * hasFlag and hasConfigFlag build the same coroutine with the same arguments and differ only
     * in the final byte passed to it, 4 here and 3 below.
     */
    fun hasFlag(name: String): Boolean {
        FlagHost.INSTANCE.javaClass
        val flagRepo = (d21.a() as vh0).z1.get() as vx2
        val flagHolder = this.payload as ma3
        return BlockingRunner.runBlocking(z24(), AdPreloadCoroutine(flagHolder, flagRepo, name, null, 4.toByte())) as Boolean
    }

    fun hasConfigFlag(name: String): Boolean {
        FlagHost.INSTANCE.javaClass
        val flagRepo = (d21.a() as vh0).z1.get() as vx2
        val flagHolder = this.payload as ma3
        return BlockingRunner.runBlocking(z24(), AdPreloadCoroutine(flagHolder, flagRepo, name, null, 3.toByte())) as Boolean
    }

    /**
     * A missing initialization is logged, printed and reported if a reporter is set, but the read
     * still goes ahead; a missing name, a null transformed value or any exception thrown during
     * lookup or transform yields the default.
     */
    fun readFlag(name: String, default: Any?, transform: Function1<Any?, Any?>): Any? {
        val flags = this.payload as FlagHolder as hs
        val initialized = flags.g
        if (!initialized.get()) {
            j21.b("Flags have not been initialized!", null)
            val exception = IllegalStateException("Flags have not been initialized!")
            exception.printStackTrace()
            val reporter = blg.a
            if (reporter != null) {
                reporter.a("Flags have not been initialized!", (exception as Throwable))
            }
        }
        try {
            val j = (flags.j)
            val flagOrNull = j!!.get(name)
            val invoke = flagOrNull?.let { transform.invoke(it) }
            return invoke ?: default
        } catch (e: Throwable) {
            return default
        }
    }

    open fun onRuntimeError(e: RuntimeException, data: ShapeData2) {}

    /**
     * Applies every modifier in the map's iteration order, logging each key before it, and
     * suspends on each modify call before starting the next.
     */
    suspend fun applyModifiers(dispatcher2: Dispatcher5) {
        val map = this.payload as Map<String, Modifier>
        for ((key, value) in map.entries) {
            LogFormatter.log("Configuring JsContext with modifier [", key, "]", null)
            value.modify(dispatcher2)
        }
    }

    /**
     * Only type 2 has a custom form: "values=" followed by the list contents, or an empty string
     * when the list is empty; every other type uses the default object string.
     */
    override fun toString(): String {
        val f = (type.toInt())
        when (f) {
            2 -> {
                val sb = StringBuilder()
                val list = this.payload as List<*>
                if (!list.isEmpty()) {
                    sb.append("values=")
                    sb.append(Arrays.toString(list.toTypedArray()))
                }
                return sb.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * A SourceNode is converted through the subclass createSourceInfo, a SourceInfo is returned as
     * is, and anything else raises an illegal-state failure.
     */
    fun asSourceInfo(o: Any?): SourceInfo? {
        if (o is SourceNode) {
            return createSourceInfo(o)
        } else if (o is SourceInfo) {
            return o
        } else {
            Failures.throwIllegalState(o, "Unexpected child source info ")
            return null
        }
    }

    /**
     * A leaf info without a range always matches; a ranged leaf matches an Int in min until max,
     * or the single value when min equals max (min 3, max 3 matches 3, while min 2, max 5 rejects
     * 5); a non-Int value against a ranged leaf never matches.
     */
    fun matchesValue(i: Int, info: SourceInfo, o: Any?): Boolean {
        val chil = info.children()
        if (chil == null) {
            if (!info.isRange()) {
                addEntry(i, info, null)
                return true
            } else {
                val min = info.min()
                val max = info.max()
                if (o is Int) {
                    val intValue = (o as Number).toInt()
                    var contains = intValue in min until max
                    if (!contains) {
                        if (min == max && min == o.toInt()) {
                            contains = true
                        } else {
                            contains = false
                        }
                    }
                    if (contains) {
                        addEntry(info.index(), info, null)
                    }
                    return contains
                }
            }
        } else {
            // Children are searched in order, and the first child that matches adds an entry and
            // ends the search; a SourceNode child must equal o itself, a SourceInfo child is
            // matched recursively, and any other child type raises an illegal-state failure.
            for (index in 0..<chil.size) {
                val obj = chil.get(index)
                if (obj !is SourceNode) {
                    if (obj !is SourceInfo) {
                        Failures.throwIllegalState(obj, "Unexpected child source info ")
                        return false
                    }
                    if (matchesValue(i, obj, o)) {
                        addEntry(info.index(), info, obj)
                        return true
                    }
                } else if (obj == o) {
                    addEntry(info.index(), info, obj)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Appends a frame built only from the index to the list payload; the info and o arguments are
     * not stored in it.
     */
    fun addEntry(i: Int, info: SourceInfo, o: Any?) {
        val frame = ComposeStackTraceFrame(i, null, null)
        val list = this.payload as ArrayList<Any?>
        list.add(frame)
    }
}
