/*
 * Converts a preferences map to and from a protocol-buffer message on file streams, mapping each
 * stored value to a typed field and back. The same class also implements many small strategy
 * interfaces, such as weak-reference node creation, JSON value parsing, window-metrics lookup,
 * reflective worker creation, byte copying and executor lookup. The instance's type byte is read
 * only by toString and parseValue; every other member acts the same way for every instance. The
 * companion holds one shared instance per type byte, plus static helpers that keep protobuf fields
 * this code does not know about.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.inputmethodservice.InputMethodService
import android.view.WindowManager

import androidx.work.WorkerParameters

import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Executor

/**
 * The type byte fixed at construction selects behaviour only in toString (6) and parseValue (7
 * versus anything else).
 */
class PreferencesSerializer(@JvmField val type: Byte) : LogHolder, StreamSerializer, EntryHelper, ValueEquivalence,
    CollectionClearer, ValueParser, ActivityWindowSource, MenuCallback, ByteArrayCopier, ComponentFactory {
    /**
     * Yields a fresh MutablePreferences built with true, used when no stored data exists yet.
     */
    override fun getDefaultValue(): Any {
        return MutablePreferences(true)
    }

    /**
     * Parses the whole stream as one Preferences message, then copies each entry into a
     * MutablePreferences under a PrefKey made from the entry's name.
     */
    override fun readFrom(stream: FileInputStream): Any {
        val prefsProto = try {
            Preferences.parseFrom(stream)
        } catch (e: InvalidProtocolBufferException) {
            // A corrupt stream is rethrown as StorageException with the parse error as cause, so
            // callers see one storage error type.
            throw StorageException(
                "Unable to parse preferences proto. " +
                        "Consider providing a CorruptionHandler to the DataStore factory to " +
                        "handle such scenarios.",
                e
            )
        }
        val pairs = emptyArray<PreferencePair>()
        val mutablePreferences = MutablePreferences(false)
        mutablePreferences.freeze()
        if (pairs.isNotEmpty()) {
            throw NullPointerException()
        }
        prefsProto.preferences().forEach { (name, prefValue) ->
            val prefKey = PrefKey(name)
            // Each value case becomes one Kotlin type: Boolean, Float, Double, Int, Long, String,
            // an immutable Set of strings, or a ByteArray; writeTo maps these same types back.
            when (prefValue.valueCase()) {
                PrefValue.ValueCase.BOOLEAN ->
                    mutablePreferences[prefKey] = prefValue.getBoolean()

                PrefValue.ValueCase.FLOAT ->
                    mutablePreferences[prefKey] = prefValue.getFloat()

                PrefValue.ValueCase.DOUBLE ->
                    mutablePreferences[prefKey] = prefValue.getDouble()

                PrefValue.ValueCase.INTEGER ->
                    mutablePreferences[prefKey] = prefValue.getInteger()

                PrefValue.ValueCase.LONG ->
                    mutablePreferences[prefKey] = prefValue.getLong()

                PrefValue.ValueCase.STRING ->
                    mutablePreferences[prefKey] = prefValue.getString()

                PrefValue.ValueCase.STRING_SET ->
                    mutablePreferences[prefKey] = prefValue.getStringSet().stringsList.toImmutableSet()

                PrefValue.ValueCase.BYTES ->
                    mutablePreferences[prefKey] = prefValue.getBytes().toByteArray()

                // An entry with no value set, or an unknown case, aborts the whole read, so no
                // partial map is returned.
                PrefValue.ValueCase.VALUE_NOT_SET -> {
                    throw StorageException("Value not set.", null)
                }

                null ->
                    throw StorageException("Value case is null.", null)
            }
        }
        return mutablePreferences.toPreferences()
    }

    /**
     * Type 6 renders as "sans-serif"; every other type falls back to the default object
     * description.
     */
    override fun toString(): String = when (type.toInt()) {
        6 -> "sans-serif"
        else -> super.toString()
    }

    /**
     * Mirror of readFrom: each map entry's value is wrapped in a PrefValue chosen by its runtime
     * type and put into the message under the key's name.
     */
    override fun writeTo(data: Any, output: FileStreamWrapper) {
        val preferences = data as MutablePreferences
        val bytes = preferences.asMap()

        val prefsProtoBuilder = Preferences.newBuilder()

        for ((key, value) in bytes) {
            val prefValue: PrefValue
            val name = key.name
            when (value) {
                is Boolean -> {
                    // Each branch calls copyOnWrite on the builder before setting a field through
                    // builder.instance, then builds the finished PrefValue.
                    val builder = PrefValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PrefValue).setBoolean(value)
                    prefValue = builder.build() as PrefValue
                }
                is Float -> {
                    val builder = PrefValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PrefValue).setFloat(value)
                    prefValue = builder.build() as PrefValue
                }
                is Double -> {
                    val builder = PrefValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PrefValue).setDouble(value)
                    prefValue = builder.build() as PrefValue
                }
                is Int -> {
                    val builder = PrefValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PrefValue).setInteger(value)
                    prefValue = builder.build() as PrefValue
                }
                is Long -> {
                    val builder = PrefValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PrefValue).setLong(value)
                    prefValue = builder.build() as PrefValue
                }
                is String -> {
                    val builder = PrefValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PrefValue).setString(value)
                    prefValue = builder.build() as PrefValue
                }
                is Set<*> -> {
                    // A Set value is stored as a StringSet sub-message, and its elements go in
                    // through addAllStrings.
                    val builder = PrefValue.newBuilder()
                    val stringsBuilder = StringSet.newBuilder()
                    stringsBuilder.copyOnWrite()
                    (stringsBuilder.instance as StringSet).addAllStrings(value)
                    builder.copyOnWrite()
                    (builder.instance as PrefValue).setStringSet(stringsBuilder.build() as StringSet)
                    prefValue = builder.build() as PrefValue
                }
                is ByteArray -> {
                    val builder = PrefValue.newBuilder()
                    // copyFrom takes the whole array from offset 0 to value.size.
                    val byteString = try {
                        copyFrom(value, 0, value.size)
                    } catch (e: InvalidProtocolBufferException) {
                        assertionFailed(
                            "Expected no InvalidProtocolBufferException as data UTF8 validity is not checked.",
                            e
                        )
                        return
                    }
                    builder.copyOnWrite()
                    (builder.instance as PrefValue).setBytes(byteString)
                    prefValue = builder.build() as PrefValue
                }
                else -> {
                    fail("PreferencesSerializer does not support type: " + value.javaClass.name)
                    return
                }
            }
            Objects.requireNonNull(name)
            prefsProtoBuilder.copyOnWrite()
            (prefsProtoBuilder.instance as Preferences).preferencesMutable().put(name, prefValue)
        }

        val message: SerializableMessage = prefsProtoBuilder.build() as Preferences
        // The output buffer is capped at 4096 bytes and holds at least 20
        var bufferSize = message.serializedSize(null)
        if (bufferSize > 4096) {
            bufferSize = 4096
        }
        val codedOutput = CodedOutput()
        codedOutput.output = output
        // Only a negative size reported by serializedSize can reach this branch, since the cap
        // above only lowers large values.
        if (bufferSize < 0) {
            illegalArgument("bufferSize must be >= 0")
            throw NullPointerException()
        }
        val capacity = Math.max(bufferSize, 20)
        codedOutput.buffer = ByteArray(capacity)
        codedOutput.limit = capacity
        message.writeTo(codedOutput)
        // Bytes still held in the buffer after writeTo are pushed to the output here, so the end
        // of a message is not lost.
        if (codedOutput.position > 0) {
            codedOutput.flushBuffer()
        }
    }

    /**
     * Does nothing: no preparation is needed for the node handles this class makes.
     */
    override fun prepare(segment: NodeCreator, entry: NodeHandle, value: Any) {}

    /**
     * getRealSize gives the full physical display size, and the rectangle starts at the origin, so
     * it describes the whole screen rather than one window.
     */
    override fun getDisplaySize(activity: Activity): Rect {
        val display =
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)
        return Rect(0, 0, realSize.x, realSize.y)
    }

    /**
     * Rebuilds a handle for the value that entry still refers to, keeping its index and linking it
     * to newNext. If the weak referent is already cleared, it returns null so the caller can drop
     * the entry.
     */
    override fun merge(segment: NodeCreator, entry: NodeHandle, newNext: NodeHandle?): NodeHandle? {
        val node = segment as NodeImpl
        val handle = entry as IndexedWeakReference
        val next = newNext as IndexedWeakReference?
        val value = handle.get() ?: return null
        val level = handle.index
        // Without a successor a plain IndexedWeakReference is enough; with one, the chain variant
        // keeps the link.
        return if (next == null) {
            IndexedWeakReference(node.factory, value, level)
        } else {
            IndexedWeakReferenceChain(node.factory, value, level, next)
        }
    }

    /**
     * Always reports values as different, whatever is passed.
     */
    override fun sameValue(first: Any, second: Any): Boolean {
        return false
    }

    override fun clear(store: ClearableStore) {
        store.clear()
    }

    /**
     * Type 7 reads one number and returns it rounded after scaling. Every other type reads an x
     * and y pair given in percent and scales both.
     */
    override fun parseValue(reader: Reader, scale: Float): Any {
        when (type.toInt()) {
            7 -> {
                return Math.round(JsonValues.readNumber(reader) * scale)
            }
            else -> {
                var openBracket = false
                // 1: the value is wrapped in an array
                if (reader.peek() == 1) {
                    openBracket = true
                }
                if (openBracket) {
                    reader.beginArray()
                }
                // Only the first two numbers are used; any extra array elements are skipped so
                // that endArray finds the reader at the closing bracket.
                val x = reader.nextDouble().toFloat()
                val y = reader.nextDouble().toFloat()
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                if (openBracket) {
                    reader.endArray()
                }
                // Worked example: input [50, 200] with scale 2 gives x = 50/100*2 = 1.0 and y =
                // 200/100*2 = 4.0.
                return ScaleValue(x / 100.0f * scale, y / 100.0f * scale)
            }
        }
    }

    /**
     * Same shape as merge, but takes the value directly instead of from an existing weak
     * reference, so it never returns null.
     */
    override fun createChild(segment: NodeCreator, value: Any, index: Int, next: NodeHandle?): NodeHandle {
        val node = segment as NodeImpl
        val nextHandle = next as IndexedWeakReference?
        return if (nextHandle == null) {
            IndexedWeakReference(node.factory, value, index)
        } else {
            IndexedWeakReferenceChain(node.factory, value, index, nextHandle)
        }
    }

    /**
     * Loads the named class reflectively, which must extend WorkerBase and declare a (Context,
     * WorkerParameters) constructor, and instantiates it.
     */
    fun createWorker(context: Context, workerClassName: String, parameters: WorkerParameters): WorkerBase? {
        val workerClass = try {
            Class.forName(workerClassName).asSubclass(WorkerBase::class.java)
        } catch (e: Throwable) {
            WorkLogger.get()
            throw e
        }
        val worker = try {
            workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, parameters)
        } catch (e: Throwable) {
            WorkLogger.get()
            throw e
        }
        // A worker already marked used is rejected: it is reported through fail and null is
        // returned instead.
        if (!worker.used) {
            return worker
        }
        fail(
            "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" +
                    workerClassName +
                    ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
        )
        return null
    }

    override fun onOpenSubMenu(menu: ActionMenu): Boolean {
        return false
    }

    /**
     * Walks the ContextWrapper chain to find a UI context and picks a metrics source by what it
     * finds.
     */
    override fun getWindowMetrics(context: Context, source: WindowMetricsSource): WindowMetrics? {
        // Unwrap to an Activity or InputMethodService; anything else falls back to the given context
        var uiContext: Context = context
        while (true) {
            // Reaching a non-wrapper resets to the original context. For an Application, the walk
            // steps from the Application to its base context, which is not a wrapper, so the reset
            // brings the Application back and the Application branch below handles it.
            if (uiContext !is ContextWrapper) {
                uiContext = context
                break
            }
            if (uiContext is Activity || uiContext is InputMethodService) {
                break
            }
            val baseContext = uiContext.baseContext ?: break
            uiContext = baseContext
        }

        return when (uiContext) {
            is Activity -> getActivityWindowMetrics(uiContext, source)
            is Application, is InputMethodService -> {
                val display =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay
                val realSize = Point()
                display.getRealSize(realSize)
                val windowBounds = Rect(0, 0, realSize.x, realSize.y)
                WindowMetrics(windowBounds, source.density(context))
            }
            else -> {
                illegalArgument("Must provide a UiContext or Application Context")
                null
            }
        }
    }

    /**
     * Takes bounds from the version-specific helper's getDisplaySize, so the result is the whole
     * display rather than the activity's own window area.
     */
    override fun getCurrentWindowMetrics(activity: Activity, source: WindowMetricsSource): WindowMetrics {
        val rect = selectVersionSpecificHelper().getDisplaySize(activity)
        val windowBounds = WindowBounds(rect)
        val density = source.density(activity)
        return WindowMetrics(windowBounds, density)
    }

    /**
     * Takes the activity's own window bounds through the helper's getSafeBounds, paired with the
     * source's density for that activity.
     */
    override fun getActivityWindowMetrics(activity: Activity, source: WindowMetricsSource): WindowMetrics {
        val kipHelper = selectVersionSpecificHelper()
        val windowBounds = WindowBounds(kipHelper.getSafeBounds(activity))
        return WindowMetrics(windowBounds, source.density(activity))
    }

    /**
     * Copies length bytes starting at offset; for example offset 2 and length 3 copies indices 2,
     * 3 and 4.
     */
    override fun copyBytes(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    override fun setVisible(menu: ActionMenu, visible: Boolean) {}

    /**
     * Returns a copy of the Rect that getBounds gives, so later changes to it do not affect the
     * configuration.
     */
    override fun getSafeBounds(activity: Activity): Rect {
        val configuration = activity.resources.configuration
        try {
            // Reads the hidden Configuration#windowConfiguration bounds via reflection
            val windowConfiguration = Configuration::class.java
                .getDeclaredField("windowConfiguration")
            windowConfiguration.isAccessible = true
            val windowConfig = windowConfiguration.get(configuration)
            val getBounds = windowConfig.javaClass.getDeclaredMethod("getBounds")
            return Rect(getBounds.invoke(windowConfig) as Rect)
        } catch (e: Exception) {
            // Only the four reflection failures fall back to BoundsFallbacks.DEFAULT; any other
            // exception is rethrown.
            when (e) {
                is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                    return BoundsFallbacks.DEFAULT.getSafeBounds(activity)
                }
                else -> {
                    throw e
                }
            }
        }
    }

    /**
     * Returns a pair: the bitmap and whether it was newly drawn. A BitmapDrawable hands back its
     * own bitmap with false, unresized.
     */
    suspend fun Drawable.toMutableBitmap(size: Int): Array<Any>? {
        // The requested size is converted from dp to pixels, and the rendered bitmap is a square
        // of that many pixels per side.
        val safeSize = size.dpToPx()
        if (this is BitmapDrawable) {
            return arrayOf<Any>(bitmap, false)
        }
        return try {
            val mutableBitmap = withContext(AppDispatchers.background) {
                Bitmap.createBitmap(safeSize, safeSize, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(mutableBitmap)
            // The drawable's bounds are saved and set to the bitmap square so that draw fills it,
            // then restored so the drawable keeps its old layout.
            val bounds = Rect(this.bounds)
            this.setBounds(0, 0, safeSize, safeSize)
            withContext(AppDispatchers.background) {
                this@toMutableBitmap.draw(canvas)
            }
            this.setBounds(bounds)
            arrayOf<Any>(mutableBitmap, true)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Creates a NodeImpl bound to the given map and index.
     */
    override fun createNode(map: HashMapBase, index: Int): NodeCreator {
        return NodeImpl(map, index)
    }

    /**
     * Looks up the Executor registered under the BackgroundMarker qualifier, which must be present
     * and an Executor or the cast fails, and returns it as a channel.
     */
    override fun resolveExecutor(container: ComponentLookup): Any? {
        return (container.get(QualifiedKey(BackgroundMarker::class.java, Executor::class.java)) as Executor).asChannel()
    }

    companion object {
        /**
         * Shared, immutable-by-construction instances: since behaviour depends only on the type
         * byte, callers reuse these instead of making new ones.
         */
        @JvmField
        val TYPE_1 = PreferencesSerializer(1)

        @JvmField
        val TYPE_2 = PreferencesSerializer(2)

        @JvmField
        val MODE_0 = Mode(0)

        @JvmField
        val MODE_1 = Mode(1)

        @JvmField
        val MODE_2 = Mode(2)

        @JvmField
        val TYPE_4 = PreferencesSerializer(4)

        @JvmField
        val TYPE_5 = PreferencesSerializer(5)

        @JvmField
        val TYPE_6 = PreferencesSerializer(6)

        @JvmField
        val TYPE_7 = PreferencesSerializer(7)

        @JvmField
        val TYPE_8 = PreferencesSerializer(8)

        @JvmField
        val TYPE_9 = PreferencesSerializer(9)

        @JvmField
        val TYPE_10 = PreferencesSerializer(10)

        @JvmField
        val TYPE_11 = PreferencesSerializer(11)

        @JvmField
        val TYPE_12 = PreferencesSerializer(12)

        @JvmField
        val LEGACY_TYPE_12 = ByteTag(12)

        @JvmField
        val LEGACY_TYPE_13 = ByteTag(13)

        @JvmField
        val TYPE_14 = PreferencesSerializer(14)

        @JvmField
        val TYPE_16 = PreferencesSerializer(16)

        @JvmField
        val TYPE_17 = PreferencesSerializer(17)

        @JvmField
        val TYPE_18 = PreferencesSerializer(18)

        @JvmField
        val TYPE_19 = PreferencesSerializer(19)

        @JvmField
        val TYPE_20 = PreferencesSerializer(20)

        @JvmField
        val TYPE_21 = PreferencesSerializer(21)

        @JvmField
        val TYPE_22 = PreferencesSerializer(22)

        @JvmField
        val TYPE_23 = PreferencesSerializer(23)

        /**
         * Replaces the shared EMPTY sentinel with a fresh instance on first write, so fields added
         * to one message never reach the sentinel that other messages share.
         */
        @JvmStatic
        fun getMutableUnknownFields(message: Any): UnknownFields {
            val protoMessage = message as ProtoMessage
            var unknownFields = protoMessage.unknownFields
            if (unknownFields === UnknownFields.EMPTY) {
                unknownFields = UnknownFields.newInstance()
                protoMessage.unknownFields = unknownFields
            }
            return unknownFields
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseUnknownField(depth: Int, reader: Arguments, unknownFields: Any): Boolean {
            val input = reader.target as CodedInput
            val tag = reader.tag
            // Splits the wire tag: for tag 26, field number is 26 ushr 3 = 3 and wire type is 26
            // and 7 = 2, so it is length-delimited.
            val fieldNumber = tag ushr 3
            val wireType = tag and 7
            when (wireType) {
                // varint
                0 -> {
                    reader.expectWireType(0)
                    val value = input.readInt64()
                    (unknownFields as UnknownFields)
                        .addField(fieldNumber shl 3, value)
                    return true
                }
                // fixed64
                1 -> {
                    reader.expectWireType(1)
                    val value = input.readFixed64()
                    (unknownFields as UnknownFields)
                        .addField((fieldNumber shl 3) or 1, value)
                    return true
                }
                // length-delimited
                2 -> {
                    val bytes = reader.readBytes()
                    (unknownFields as UnknownFields)
                        .addField((fieldNumber shl 3) or 2, bytes)
                    return true
                }
                // start of a group
                3 -> {
                    // Nested fields are collected into a separate UnknownFields that is added to
                    // the outer set as one entry.
                    val group = UnknownFields.newInstance()
                    val fieldTag = fieldNumber shl 3
                    val nextDepth = depth + 1
                    // The depth cap of 100 bounds the recursion on nested groups; a message that
                    // goes deeper is reported and rejected.
                    if (nextDepth < 100) {
                        // Reads nested fields until readTag returns Int.MAX_VALUE or a nested call
                        // returns false. An end-group tag makes that call return false, which
                        // stops the loop.
                        while (reader.readTag() != Int.MAX_VALUE && parseUnknownField(nextDepth, reader, group)) {
                        }
                        // The closing tag must match this group's field: for field 2 the start tag
                        // is 19 and the expected end tag is 20.
                        if ((fieldTag or 4) == reader.tag) {
                            // The finished group is marked immutable before it is stored.
                            if (group.mutable) {
                                group.mutable = false
                            }
                            (unknownFields as UnknownFields)
                                .addField(fieldTag or 3, group)
                            return true
                        }
                        wtf("Protocol message end-group tag did not match expected tag.")
                        return false
                    }
                    wtf("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                    return false
                }
                // end of a group
                4 -> {
                    // An end-group tag at depth 0 has no open group to close, so it is reported.
                    // Deeper down, returning false just ends the enclosing group's loop.
                    if (depth == 0) {
                        wtf("Protocol message end-group tag did not match expected tag.")
                        return false
                    }
                    return false
                }
                // fixed32
                5 -> {
                    reader.expectWireType(5)
                    val value = input.readFixed32()
                    (unknownFields as UnknownFields)
                        .addField((fieldNumber shl 3) or 5, value)
                    return true
                }
                else -> {
                    // Wire types 6 and 7 are not defined, so they go to throwChecked.
                    throwChecked()
                    return false
                }
            }
        }
    }
}
