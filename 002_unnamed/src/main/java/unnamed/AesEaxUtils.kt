/*
 * Gathers unrelated static helpers in one companion object. They cover AES-EAX parameter and key
 * conversion to and from protobuf records under the AesEaxKey type URL, little-endian stream I/O,
 * zlib compression, SQLite schema readers, two Compose switch rows, a software-canvas path for
 * drawing a graphics layer, and a few Android lookups. On the EAX path, serializeKey and toKeyData
 * go through toAesEaxParamsProto and toOutputPrefixType, while parseParameters and parseKey go
 * back through toVariant and rebuild EaxParameters with the default tag size. ComposeSettingRow
 * reads and observes a boolean preference and then hands the result to ComposeSwitchRow, and
 * readLittleEndianLong relies on readBytes. registerEventBus and ensureRegistered share the lazily
 * created eventSubscriber under the same class monitor.
 */
package unnamed

import androidx.compose.runtime.cache

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler
import de.greenrobot.event.EventBus
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Modifier
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Random
import java.util.regex.Pattern
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import org.chromium.net.impl.ImplVersion

abstract class AesEaxUtils {
    companion object {
        @JvmField var busSubscriber: StickyEvent? = null
        @Volatile @JvmField var primaryInstance: CachedValue? = null
        @Volatile @JvmField var secondaryInstance: CachedValue? = null
        /**
         * Created on first use by registerEventBus or ensureRegistered, each inside a block
         * synchronized on the class, so both reuse one subscriber.
         */
        @JvmField var eventSubscriber: EventSubscriber? = null

        /**
         * The entries come in pairs: a class-keyed entry writes EaxParameters and a URL-keyed
         * entry reads the same type URL back; the key entries below follow the same layout for
         * EaxKey.
         */
        @JvmField val aesEaxKeyManager: ParametersSerializerEntry =
            ParametersSerializerEntry(EaxParameters::class.java, SerializationFunction(7))
        @JvmField val aesEaxKeyTypeUrl: ParametersParserEntry =
            ParametersParserEntry("type.googleapis.com/google.crypto.tink.AesEaxKey", SerializationFunction(8))
        @JvmField val aesEaxProtoKeyManager: KeySerializerEntry =
            KeySerializerEntry(EaxKey::class.java, SerializationFunction(9))
        @JvmField val aesEaxKeyFactory: KeyParserEntry =
            KeyParserEntry("type.googleapis.com/google.crypto.tink.AesEaxKey", SerializationFunction(10))
        @JvmField val keySerializer: SerializerHolder = SerializerHolder(HolderFunction(12))
        @JvmField val registryHolder: SerializationRegistry = SerializationRegistry()
        /**
         * A shared zero-length array, so callers needing an empty LongArray need not allocate one.
         */
        @JvmField val emptyLongArray: LongArray = LongArray(0)
        @JvmField val variantSerializer: IndexedFunction = IndexedFunction(12)
        @JvmField val lock: Any = Any()

        @JvmStatic
        fun parseVersionString(versionString: String?): VersionInfo? {
            // Null or blank input returns before the pattern is compiled.
            if (versionString == null || TextSearch.isBlank(versionString)) return null

            val versionPattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")
            val matcher = versionPattern.matcher(versionString)
            // matches() requires the whole string to fit, so trailing text such as "1.2.3 x" is
            // rejected.
            if (!matcher.matches()) return null

            val major = matcher.group(1)?.let { Integer.parseInt(it) } ?: return null
            val minor = matcher.group(2)?.let { Integer.parseInt(it) } ?: return null
            val patch = matcher.group(3)?.let { Integer.parseInt(it) } ?: return null
            val suffix = if (matcher.group(4) != null) matcher.group(4) else ""

            return VersionInfo(major, minor, patch, suffix)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(input: InputStream, count: Int): ByteArray? {
            val buf = ByteArray(count)
            var offset = 0
            while (offset < count) {
                val n = input.read(buf, offset, count - offset)
                if (n < 0) {
                    Logger2.fail(TextFormat.withPrefix(count, "Not enough bytes to read: "))
                    return null
                }
                offset += n
            }
            return buf
        }

        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            if (count <= 0) return
            val placeholders = ArrayList<String>(count)
            var index = 0
            while (index < count) {
                placeholders.add("?")
                index++
            }
            builder.append(CollectionUtils.joinWithDefaults(placeholders, ",", null, null, 0, null, 62))
        }

        @JvmStatic
        fun toKeyData(key: EaxKey): SerializedKey {
            val keyFormatBuilder = EaxKeyProto.newBuilder()
            val params = toAesEaxParamsProto(key.parameters)
            keyFormatBuilder.copyOnWrite()
            (keyFormatBuilder.instance as EaxKeyProto).setParams(params)

            // The secret bytes are taken out as a plain array so that ByteStringValue.copyFrom can
            // copy them from offset 0 to the full length.
            val keyBytes = (key.keyBytes.bytes as SecretBytesHolder).toByteArray()
            val keyMaterial = ByteStringValue.copyFrom(keyBytes, 0, keyBytes.size)
            keyFormatBuilder.copyOnWrite()
            (keyFormatBuilder.instance as EaxKeyProto).setKeyValue(keyMaterial)

            return SerializedKey.create(
                "type.googleapis.com/google.crypto.tink.AesEaxKey",
                (keyFormatBuilder.build() as EaxKeyProto).toByteString(),
                KeyMaterialKind.SYMMETRIC,
                toOutputPrefixType(key.parameters.variant),
                key.idRequirement
            )
        }

        @JvmStatic
        fun getViewVisibilityReason(view: View): String? {
            return when {
                !view.isAttachedToWindow -> "notAttached"
                view.visibility == View.GONE -> "viewGone"
                view.visibility == View.INVISIBLE -> "viewInvisible"
                view.visibility != View.VISIBLE -> "viewNotVisible"
                view.alpha == 0f -> "viewAlphaZero"
                else -> null
            }
        }

        @JvmStatic
        fun readMigrationRows(cursor: SqlCursor): List<*> {
            val idIndex = SharedUtils.columnIndexOf(cursor, "id")
            val sequenceIndex = SharedUtils.columnIndexOf(cursor, "seq")
            val fromIndex = SharedUtils.columnIndexOf(cursor, "from")
            val toIndex = SharedUtils.columnIndexOf(cursor, "to")
            val rows = ListBuilders.newMutableList()

            // step() advances to the next row and returns false once the rows run out.
            while (cursor.step()) {
                rows.add(
                    MigrationRow(
                        cursor.getLong(idIndex).toInt(),
                        cursor.getLong(sequenceIndex).toInt(),
                        cursor.getText(fromIndex),
                        cursor.getText(toIndex)
                    )
                )
            }

            return CollectionUtils.sorted(ListBuilders.build(rows))
        }

        @JvmStatic
        fun ComposeSwitchRow(
            checked: Boolean,
            onCheckedChange: CheckedChangeHandler,
            modifier: ComposableContent,
            onClick: UiModifier,
            enabled: Boolean,
            interactionSource: ComposableContent?,
            rememberedBool: UiComposer,
            flags: Int
        ) {
            rememberedBool.startRestartGroup(1361130526)
            var newFlags = flags
            if ((flags and 6) == 0) {
                newFlags = (if (rememberedBool.changedBoolean(checked)) 4 else 2) or flags
            }
            if ((flags and 48) == 0) {
                newFlags = newFlags or if (rememberedBool.changedInstance(onCheckedChange)) 32 else 16
            }
            if ((flags and 384) == 0) {
                newFlags = newFlags or if (rememberedBool.changedInstance(modifier)) 256 else 128
            }
            if ((flags and 3072) == 0) {
                newFlags = newFlags or if (rememberedBool.changedValue(onClick)) 2048 else 1024
            }
            if ((flags and 24576) == 0) {
                newFlags = newFlags or if (rememberedBool.changedBoolean(enabled)) 16384 else 8192
            }
            if ((flags and 196608) == 0) {
                // This slot belongs to a parameter that is always null here, so it is compared
                // against null.
                newFlags = newFlags or if (rememberedBool.changedInstance(null)) 131072 else 65536
            }
            if ((flags and 1572864) == 0) {
                newFlags = newFlags or if (rememberedBool.changedInstance(interactionSource)) 1048576 else 524288
            }

            // 599186 is the union of all seven "same" bits (2+16+128+1024+8192+65536+524288); the
            // masked value equals it only when every argument is unchanged and bit 0 is clear,
            // which lets the composer skip the body.
            if (rememberedBool.shouldExecute(newFlags and 1, (newFlags and 599187) != 599186)) {
                // The toggleable modifier is built on the onClick modifier argument, with checked,
                // enabled and onCheckedChange, so the whole row reacts to toggling.
                val enabledState = ModifierFactory.toggleable(onClick, checked, enabled, SemanticRole(2), onCheckedChange)
                val buttonClipShape = LambdaFactory.composableLambda(484433745, SwitchContent(checked, enabled), rememberedBool)
                // Re-map the caller's change bits onto the row's parameter slots.
                val shifted = newFlags shr 6
                // After the shift, for example, the modifier's "changed" bit 256 becomes 4, which
                // falls inside mask 14; 196608 is set unconditionally for a slot listItem receives
                // no tracked value for.
                UiHelpers.listItem(
                    (shifted and 14) or 196608 or (shifted and 896) or (shifted and 7168) or (shifted and 57344),
                    64,
                    buttonClipShape,
                    null,
                    modifier,
                    interactionSource,
                    rememberedBool,
                    enabledState,
                    enabled
                )
            } else {
                // Nothing tracked changed, so the composer keeps the output recorded last time.
                rememberedBool.skipToGroupEnd()
            }

            // endRestartGroup returns null when no restart scope is needed; otherwise the
            // restarter keeps every argument and the caller's original flags so this row can be
            // recomposed alone.
            rememberedBool.endRestartGroup()?.updateScope =
                SwitchRowRestarter(checked, onCheckedChange, modifier, onClick, enabled, interactionSource, flags)
        }

        @JvmStatic
        fun toOutputPrefixType(variant: EaxVariant): OutputPrefix {
            if (variant == EaxVariant.TINK) {
                return OutputPrefix.TINK
            }
            if (variant !== EaxVariant.CRUNCHY) {
                if (variant !== EaxVariant.NO_PREFIX) {
                    throw GeneralSecurityException("Unable to serialize variant: $variant")
                }
                return OutputPrefix.RAW
            }
            return OutputPrefix.CRUNCHY
        }

        @JvmStatic
        fun getExternalStorageRoots(context: FragmentActivity): ArrayList<String> {
            val basePaths = ArrayList<String>()
            val packageName = context.packageName

            var externalFilesDirs: Array<File?>? = null
            try {
                externalFilesDirs = context.getExternalFilesDirs(null)
            } catch (_: Exception) {
            }

            if (externalFilesDirs != null) {
                for (directory in externalFilesDirs) {
                    if (directory != null) {
                        val path = directory.absolutePath
                        val packageIndex = path.indexOf(packageName)
                        if (packageIndex > 0) {
                            basePaths.add(path.substring(0, packageIndex - 1))
                        }
                    }
                }
            }

            return basePaths
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(output: OutputStream, value: Long, count: Int) {
            val buffer = ByteArray(count)
            var index = 0
            while (index < count) {
                val shift = index shl 3
                buffer[index] = ((value shr shift) and 255L).toByte()
                index++
            }
            output.write(buffer)
        }

        @JvmStatic
        fun shouldEnableFeature(context: Context, requireTargeting: Boolean): Boolean {
            return FeatureState.isForced()
                || 0L == FeatureState.lastCheck(context)
                || (requireTargeting && FeatureState.isEligible(context))
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseParameters(serialization: SerializedParameters): EaxParameters? {
            val typeUrl = serialization.typeUrl as String
            if (typeUrl == "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                val parameters = try {
                    EaxKeyFormatProto.parseFrom(serialization.value as ByteStringValue, ProtoExtensions.emptyRegistry())
                } catch (e: ProtoParseException) {
                    throw GeneralSecurityException("Parsing AesEaxParameters failed: ", e)
                }

                val eaxParameters = EaxParameters.builder()
                eaxParameters.setKeySizeBytes(parameters.keySize())
                eaxParameters.setIvSizeBytes(parameters.params().ivSize())
                eaxParameters.withDefaultTagSize()
                eaxParameters.variant = toVariant(serialization.outputPrefixType as OutputPrefix)
                return eaxParameters.build()
            }
            ArgumentChecks.raise(
                TextConcat.concat("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ", typeUrl)
            )
            return null
        }

        @JvmStatic
        fun newPublicInstance(clazz: Class<*>): CreatedInstance? {
            val ctor = try {
                clazz.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                Logger2.failInstantiation("Cannot create an instance of ", clazz, e)
                return null
            }

            if (!Modifier.isPublic(ctor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $clazz")
            }

            return try {
                ctor.newInstance() as CreatedInstance
            } catch (e: InstantiationException) {
                Logger2.failInstantiation("Cannot create an instance of ", clazz, e)
                null
            } catch (e: IllegalAccessException) {
                Logger2.failInstantiation("Cannot create an instance of ", clazz, e)
                null
            }
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun serializeKey(key: EaxParameters): SerializedParameters {
            val outputPrefix = toOutputPrefixType(key.variant)
            val keyFormatBuilder = EaxKeyFormatProto.newBuilder()
            val params = toAesEaxParamsProto(key)
            keyFormatBuilder.copyOnWrite()
            (keyFormatBuilder.instance as EaxKeyFormatProto).setParams(params)

            val keySize = key.keySizeBytes
            keyFormatBuilder.copyOnWrite()
            (keyFormatBuilder.instance as EaxKeyFormatProto).setKeySize(keySize)

            return SerializedParameters.create(
                "type.googleapis.com/google.crypto.tink.AesEaxKey",
                outputPrefix,
                (keyFormatBuilder.build() as EaxKeyFormatProto).toByteString()
            )
        }

        @JvmStatic
        fun getDrawable(context: Context, drawableRes: Int): Drawable? {
            return DrawableLoader.getInstance().load(context, drawableRes)
        }

        @JvmStatic
        fun drawRenderNode(owner: LayerOwner, state: DrawLayer) {
            val drawScope = owner.drawContext().canvas()
            val parentLayer = owner.drawContext().payload as DrawLayer?
            val contentDrawScope = state.impl
            // A released layer returns before touching any canvas or state.
            if (state.isReleased) return

            // Saved so it can be put back as the last step, because the software branch overwrites
            // drawOffset.
            val savedFlags = state.drawOffset
            val composeCanvas: Canvas = Canvases.EMPTY
            val androidCanvas = drawScope as AndroidDrawCanvas
            val canvas = androidCanvas.nativeCanvas
            val hardwareAccelerated = canvas.isHardwareAccelerated

            // Software canvases get the layer's transform, alpha and clip applied by hand.
            if (!hardwareAccelerated) {
                // topLeft packs x in the high 32 bits and y in the low 32 bits as ints. With
                // topLeft (10 shl 32) or 20 and outsetLeft 2, left is 10 and topLeftX is 8.
                val composeTopLeft = state.topLeft
                val left = (composeTopLeft shr 32).toInt().toFloat()
                val topLeftX = left - state.outsetLeft
                val top = (composeTopLeft and 4294967295L).toInt().toFloat()
                val topLeftY = top - state.outsetTop
                val composeSize = state.size
                // The right edge is left plus width plus the right outset, with width read from
                // the high half of the packed size in the same way as x.
                val bottomRightX = left + (composeSize shr 32).toInt() + state.outsetRight
                val bottomRightY = top + (composeSize and 4294967295L).toInt() + state.outsetBottom
                val alpha = contentDrawScope.alpha()
                val layerPaint = contentDrawScope.colorFilter()
                val blendMode = contentDrawScope.blendMode()

                // A plain save is enough when alpha is at least 1, blendMode is 3 with no color
                // filter and the compositing strategy is not 1; anything else needs an offscreen
                // layer so that alpha, blend and filter apply to the layer as a whole.
                if (!(alpha < 1.0f) && (blendMode == 3 && layerPaint == null) && contentDrawScope.compositingStrategy() != 1) {
                    canvas.save()
                } else {
                    // The paint is cached on the state, so later draws reuse it and only reset
                    // alpha, blend mode and filter.
                    var cachedPaint = state.cachedPaint
                    if (cachedPaint == null) {
                        cachedPaint = UiHelpers.newLayerPaint()
                        state.cachedPaint = cachedPaint
                    }
                    cachedPaint.setAlpha(alpha)
                    cachedPaint.setBlendMode(blendMode)
                    cachedPaint.setColorFilter(layerPaint)
                    canvas.saveLayer(topLeftX, topLeftY, bottomRightX, bottomRightY, cachedPaint.nativePaint as Paint)
                }

                // The canvas moves to the outset-expanded corner, and the matrix is pre-translated
                // by the outsets. With an identity matrix, topLeftX 8 and outsetLeft 2, content
                // starts at x 10, the layer's own left.
                canvas.translate(topLeftX, topLeftY)
                val matrix: Matrix = contentDrawScope.matrix()
                matrix.preTranslate(state.outsetLeft, state.outsetTop)
                canvas.concat(matrix)

                val currentOffset = state.drawOffset
                val offsetX = state.outsetLeft
                val offsetY = state.outsetTop
                // The outsets are packed as raw float bits, x high and y low, and merged into
                // drawOffset through PackedOffsets.join.
                state.drawOffset = PackedOffsets.join(
                    currentOffset,
                    (java.lang.Float.floatToRawIntBits(offsetX).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 4294967295L)
                )
            }

            state.prepareDraw()
            // A display list is recorded only when none exists; a throw from record is swallowed
            // so that drawing goes on with whatever was recorded.
            if (!contentDrawScope.hasDisplayList()) {
                try {
                    state.impl.record(state.density, state.layoutDirection, state, state.drawBlock)
                } catch (_: Throwable) {
                }
            }

            // Z ordering is switched on only for positive elevation and switched off again after
            // the content is drawn.
            val hasElevation = contentDrawScope.shadowElevation() > 0f
            if (hasElevation) {
                drawScope.enableZ()
            }

            // The outline clip is applied by hand only on software canvases and only when clipping
            // is enabled; it sits inside its own save.
            val clipToOutline = !hardwareAccelerated && state.clipEnabled
            if (clipToOutline) {
                drawScope.save()
                val outline = state.outline()
                if (outline is RectOutline) {
                    DrawCanvas.clipRect(drawScope, outline.rect)
                } else if (outline is RoundedOutline) {
                    // The rounded clip path is stored on the state and reset rather than
                    // reallocated on each draw.
                    var roundedPath = state.clipPath
                    if (roundedPath != null) {
                        roundedPath.reset()
                    } else {
                        roundedPath = Paths.newPath()
                        state.clipPath = roundedPath
                    }
                    ClipPath.addRoundRect(roundedPath, outline.roundRect)
                    drawScope.clipPath(roundedPath)
                } else {
                    if (outline !is PathOutline) {
                        KotlinErrors.noWhenBranchMatched()
                        return
                    }
                    drawScope.clipPath(outline.path)
                }
            }

            // The parent keeps its dependencies as a single layer until a second one arrives. The
            // existing layer then moves into a new set together with this one, and the single slot
            // is cleared. Checks.fail is called when the parent is not tracking.
            if (parentLayer != null) {
                val graphicsLayer = parentLayer.dependencyTracker
                if (!graphicsLayer.isTracking) {
                    Checks.fail("Only add dependencies during a tracking")
                }

                val dependencies = graphicsLayer.dependencySet as LayerSet?
                if (dependencies != null) {
                    dependencies.add(state)
                } else if (graphicsLayer.dependency as DrawLayer? != null) {
                    val newSet = LayerSets.newSet()
                    newSet.add(graphicsLayer.dependency as DrawLayer)
                    newSet.add(state)
                    graphicsLayer.dependencySet = newSet
                    graphicsLayer.dependency = null
                } else {
                    graphicsLayer.dependency = state
                }

                // refCount rises only when this layer was not among the parent's dependencies from
                // the previous pass. Found in the old set, it is removed from there; held as the
                // old single dependency, that slot is cleared instead.
                var hasChanged = false
                val oldDependencies = graphicsLayer.oldDependencySet as LayerSet?
                if (oldDependencies != null) {
                    hasChanged = !oldDependencies.remove(state)
                } else if (graphicsLayer.oldDependency as DrawLayer? !== state) {
                    hasChanged = true
                } else {
                    graphicsLayer.oldDependency = null
                }

                if (hasChanged) {
                    state.refCount++
                }
            }

            // This is the same canvas object tested earlier, so this branch runs exactly when the
            // software transform was applied.
            if (!androidCanvas.nativeCanvas.isHardwareAccelerated) {
                var paintingScope = state.softwareScope
                if (paintingScope == null) {
                    paintingScope = SoftwareDrawScope()
                    state.softwareScope = paintingScope
                }

                // The shared draw context is pointed at this layer's density, direction, canvas,
                // size and payload for the call. The finally block restores the outer values even
                // if drawContent throws.
                val outerScope = paintingScope.drawContext
                val originalDensity = state.density
                val originalLayoutDirection = state.layoutDirection
                val originalSize = SharedUtils.toSize(state.size)

                val outerDensity = outerScope.density()
                val outerLayoutDirection = outerScope.layoutDirection()
                val outerCanvas = outerScope.canvas()
                val outerSize = outerScope.size()
                val outerGraphicsLayer = outerScope.payload as DrawLayer?

                outerScope.setDensity(originalDensity)
                outerScope.setLayoutDirection(originalLayoutDirection)
                outerScope.setCanvas(drawScope)
                outerScope.setSize(originalSize)
                outerScope.payload = state

                drawScope.save()
                try {
                    state.drawContent(paintingScope)
                } finally {
                    drawScope.restore()
                    outerScope.setDensity(outerDensity)
                    outerScope.setLayoutDirection(outerLayoutDirection)
                    outerScope.setCanvas(outerCanvas)
                    outerScope.setSize(outerSize)
                    outerScope.payload = outerGraphicsLayer
                }
            } else {
                contentDrawScope.draw(drawScope)
            }

            // Unwinding mirrors the setup: outline clip, then Z ordering, then the save or
            // saveLayer made for software canvases.
            if (clipToOutline) {
                drawScope.restore()
            }
            if (hasElevation) {
                drawScope.disableZ()
            }
            if (!hardwareAccelerated) {
                canvas.restore()
            }
            state.drawOffset = savedFlags
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toVariant(outputPrefix: OutputPrefix): EaxVariant {
            return when (outputPrefix) {
                OutputPrefix.TINK -> EaxVariant.TINK
                OutputPrefix.CRUNCHY -> EaxVariant.CRUNCHY
                OutputPrefix.LEGACY -> EaxVariant.CRUNCHY
                OutputPrefix.RAW -> EaxVariant.NO_PREFIX
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: $outputPrefix")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(input: InputStream, count: Int): Long {
            var total = 0L
            val bytes = readBytes(input, count)!!
            var index = 0
            while (index < count) {
                total += (bytes[index].toLong() and 255L) shl (index shl 3)
                index++
            }
            return total
        }

        @JvmStatic
        fun registerEventBus() {
            synchronized(AesEaxUtils::class.java) {
                val bus: EventBus = AppEvents.BUS
                val subscriber = eventSubscriber ?: EventSubscriber().also { eventSubscriber = it }
                bus.న(subscriber)
                bus.籫(StickyEvent::class.java)
                val random: Random = RandomSource.RANDOM
                StateSync.push(StateProvider.current())
            }
        }

        @JvmStatic
        fun toAesEaxParamsProto(key: EaxParameters): EaxParamsProto {
            if (key.tagSizeBytes != 16) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d. Currently Tink only supports aes eax keys with tag size equal to 16 bytes.",
                        Integer.valueOf(key.tagSizeBytes)
                    )
                )
            }

            val paramsBuilder = EaxParamsProto.newBuilder()
            val ivSize = key.ivSizeBytes
            paramsBuilder.copyOnWrite()
            (paramsBuilder.instance as EaxParamsProto).setIvSize(ivSize)
            return paramsBuilder.build() as EaxParamsProto
        }

        @JvmStatic
        fun getWindowSizeClass(context: ContextWrapper): WindowSizeBucket {
            val density = DensityDefaults.DEFAULT
            val sdkVersion = Build.VERSION.SDK_INT
            val boundsEngine = when {
                sdkVersion >= 34 -> WindowMetricsApi34.INSTANCE
                sdkVersion >= 30 -> WindowMetricsApi30.INSTANCE
                else -> WindowMetricsLegacy.INSTANCE
            }
            val boundsRect: Rect = boundsEngine.computeMetrics(context, density.scale).bounds.toRect()

            val widthDp = Dimensions.pxToDp(boundsRect.width())
            val heightDp = Dimensions.pxToDp(boundsRect.height())
            val buckets = WindowSizeBucket.ALL as Iterable<WindowSizeBucket>

            val requestedWidth = widthDp.toInt()
            val requestedHeight = heightDp.toInt()
            var maxMatchingWidth = 0

            for (size in buckets) {
                val width = size.width
                if (width <= requestedWidth && width > maxMatchingWidth) {
                    maxMatchingWidth = width
                }
            }

            // If no bucket of the chosen width fits the height, the (0,0) starting value is
            // returned; among equal heights the later bucket wins because the comparison uses <=.
            var bestMatch = WindowSizeBucket(0, 0)
            for (size in buckets) {
                if (size.width == maxMatchingWidth) {
                    val height = size.height
                    if (height <= requestedHeight && bestMatch.height <= height) {
                        bestMatch = size
                    }
                }
            }

            return bestMatch
        }

        @JvmStatic
        fun readIndexInfo(db: SqlConnection, indexName: String, partial: Boolean): IndexInfo? {
            val cursor = db.prepare("PRAGMA index_xinfo(`$indexName`)")
            var result: IndexInfo? = null
            try {
                val seqnoIndex = SharedUtils.columnIndexOf(cursor, "seqno")
                val cidIndex = SharedUtils.columnIndexOf(cursor, "cid")
                val nameIndex = SharedUtils.columnIndexOf(cursor, "name")
                val descIndex = SharedUtils.columnIndexOf(cursor, "desc")

                if (seqnoIndex != -1 && cidIndex != -1 && nameIndex != -1 && descIndex != -1) {
                    val namesBySeqno = LinkedHashMap<Int, String?>()
                    val ordersBySeqno = LinkedHashMap<Int, String?>()

                    while (cursor.step()) {
                        // Negative column ids stand for the rowid or expressions.
                        if (cursor.getLong(cidIndex).toInt() >= 0) {
                            val seqno = cursor.getLong(seqnoIndex).toInt()
                            val name = cursor.getText(nameIndex)
                            val order = if (cursor.getLong(descIndex) > 0L) "DESC" else "ASC"
                            namesBySeqno[seqno] = name
                            ordersBySeqno[seqno] = order
                        }
                    }

                    val sortedNames =
                        CollectionUtils.sortedWith(namesBySeqno.entries, EntryComparator(2)) as Iterable<Map.Entry<*, *>>
                    val nameList = ArrayList<String?>(IterableSizes.collectionSizeOrDefault(sortedNames, 10))
                    for (entry in sortedNames) {
                        nameList.add(entry.value as String?)
                    }
                    val names = CollectionUtils.toList(nameList)

                    val sortedOrders =
                        CollectionUtils.sortedWith(ordersBySeqno.entries, EntryComparator(3)) as Iterable<Map.Entry<*, *>>
                    val orderList = ArrayList<String?>(IterableSizes.collectionSizeOrDefault(sortedOrders, 10))
                    for (entry in sortedOrders) {
                        orderList.add(entry.value as String?)
                    }
                    val orders = CollectionUtils.toList(orderList)

                    result = IndexInfo(indexName, partial, names, orders)
                }
            } catch (e: Throwable) {
                Closeables.closeFinally(cursor, e)
                throw e
            }
            Closeables.closeFinally(cursor, null)
            return result
        }

        @JvmStatic
        fun parseKey(key: SerializedKey): EaxKey? {
            if ((key.typeUrl as String) == "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                try {
                    val aesKey = EaxKeyProto.parseFrom(key.value as ByteStringValue, ProtoExtensions.emptyRegistry())
                    if (aesKey.version() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    val parametersBuilder = EaxParameters.builder()
                    parametersBuilder.setKeySizeBytes(aesKey.keyValue().size())
                    parametersBuilder.setIvSizeBytes(aesKey.params().ivSize())
                    parametersBuilder.withDefaultTagSize()
                    parametersBuilder.variant = toVariant(key.outputPrefixType as OutputPrefix)
                    val eaxParameters = parametersBuilder.build()

                    // The builder's fields are cleared before being set, so nothing from its
                    // construction leaks into the key; the bytes are copied into a fresh
                    // SecretBytesHolder.
                    val keyBuilder = StateHolder(4, false)
                    keyBuilder.payload = null
                    keyBuilder.idRequirement = null
                    keyBuilder.parameters = eaxParameters
                    val keyBytes = aesKey.keyValue().toByteArray()
                    keyBuilder.payload = SecretKeyBytes(SecretBytesHolder.copyOf(keyBytes), 21)
                    keyBuilder.idRequirement = key.idRequirement as Int?
                    return keyBuilder.buildKey()
                } catch (_: ProtoParseException) {
                    SecurityErrors.fail("Parsing AesEaxKey failed")
                    return null
                }
            }
            ArgumentChecks.raise("Wrong type URL in call to AesEaxProtoSerialization.parseKey")
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeTwoBytes(output: ByteArrayOutputStream, value: Int) {
            writeLittleEndian(output, value.toLong(), 2)
        }

        @JvmStatic
        fun containsInt(values: IntArray, target: Int): Boolean {
            for (value in values) {
                if (value == target) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun ensureRegistered() {
            synchronized(AesEaxUtils::class.java) {
                val bus: EventBus = AppEvents.BUS
                if (bus.鷒(StickyEvent::class.java) != null) {
                    registerEventBus()
                } else {
                    val subscriber = eventSubscriber ?: EventSubscriber().also { eventSubscriber = it }
                    bus.鷙(subscriber)
                }
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int, label: String) {
            if (value < 0) {
                throw IllegalArgumentException(StringBuilder(label).append(" cannot be negative but was: ").append(value).toString())
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deflate(input: ByteArray): ByteArray {
            val deflater = Deflater(1)
            val output = ByteArrayOutputStream()
            try {
                DeflaterOutputStream(output, deflater).use { stream ->
                    stream.write(input)
                }
                return output.toByteArray()
            } finally {
                deflater.end()
            }
        }

        @JvmStatic
        fun createHttpEngine(context: Context, source: EngineSource): HttpEngineHandle {
            val defaultTelemetry = source == EngineSource.CRONET_SOURCE_PLATFORM ||
                source == EngineSource.CRONET_SOURCE_PLAY_SERVICES
            val telemetryEnabled = PreferenceLookup.of(context)
                .getBoolean("android.net.http.EnableTelemetry", defaultTelemetry)

            ImplVersion.getCronetVersion()
            return EngineFactory.create(context, false, telemetryEnabled)
        }

        @JvmStatic
        fun isDarkTheme(context: Context): Boolean {
            val themeKey = PrefsWnd.KEY_THEME
            val themeMode = AppSettings.themeMode()
            if (themeMode == ThemeMode.SYSTEM_DEFAULT) {
                return (context.resources.configuration.uiMode and 48) == 32
            }
            return themeMode.ordinal == 0
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inflateStream(input: FileInputStream, compressedSize: Int, expectedSize: Int): ByteArray {
            val inflater = Inflater()
            val output = ByteArray(expectedSize)
            try {
                val buffer = ByteArray(2048)
                var totalRead = 0
                var totalWritten = 0

                while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                    val read = input.read(buffer)
                    if (read >= 0) {
                        inflater.setInput(buffer, 0, read)
                        try {
                            totalWritten += inflater.inflate(output, totalWritten, expectedSize - totalWritten)
                            totalRead += read
                        } catch (e: DataFormatException) {
                            throw IllegalStateException(e.message)
                        }
                    } else {
                        throw IllegalStateException("Invalid zip data. Stream ended after $totalRead bytes. Expected $compressedSize bytes")
                    }
                }

                if (totalRead != compressedSize) {
                    throw IllegalStateException("Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalRead")
                }
                if (!inflater.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }
                return output
            } finally {
                inflater.end()
            }
        }

        @JvmStatic
        fun ComposeSettingRow(
            title: String,
            checked: Boolean,
            trailingIcon: ComposableContent,
            onCheckedChange: PreferenceChangeCallback,
            onClick: UiModifier?,
            enabled: Boolean,
            onClickLabel: ComposableContent?,
            rememberedBool: UiComposer,
            flags: Int,
            flags1: Int
        ) {
            rememberedBool.startRestartGroup(596717518)
            val titleFlags = if ((flags and 6) == 0) {
                flags or if (rememberedBool.changedValue(title)) 4 else 2
            } else {
                flags
            }
            val baseFlags = (if ((flags and 48) == 0) {
                titleFlags or if (rememberedBool.changedBoolean(checked)) 32 else 16
            } else {
                titleFlags
            }) or if (rememberedBool.changedValue(onCheckedChange)) 2048 else 1024
            val enabledDefault = flags1 and 32
            val enabledFlags = if (enabledDefault != 0) {
                baseFlags or 221184
            } else {
                baseFlags or 24576 or if (rememberedBool.changedBoolean(enabled)) 131072 else 65536
            }
            var newFlags = 1572864 or enabledFlags
            val labelDefault = flags1 and 128
            var effectiveClickLabel: ComposableContent? = onClickLabel
            if (labelDefault != 0) {
                newFlags = 14155776 or enabledFlags
            } else if ((flags and 12582912) == 0) {
                newFlags = newFlags or if (rememberedBool.changedInstance(onClickLabel)) 8388608 else 4194304
            }

            var effectiveEnabled = enabled
            val appliedModifier: UiModifier?
            if (rememberedBool.shouldExecute(newFlags and 1, (newFlags and 4793491) != 4793490)) {
                effectiveEnabled = if (enabledDefault != 0) true else enabled
                if (labelDefault != 0) {
                    effectiveClickLabel = null
                }
                val selectorContext = rememberedBool.consume(AndroidLocals.LOCAL_CONTEXT) as Context

                // Remembered slots are matched by position, so the scope, toggle handler,
                // preference flow and first read value must be remembered in this same order on
                // every composition.
                var snackbarState = rememberedBool.rememberedValue()
                val emptyValue = ComposerSlots.EMPTY
                if (snackbarState === emptyValue) {
                    snackbarState = EffectsHelper.createCoroutineScope(rememberedBool)
                    rememberedBool.updateRememberedValue(snackbarState)
                }
                val stateValue = snackbarState as CoroutineScopeHolder
                // The callback holder is updated on every composition, so the remembered toggle
                // handler always reaches the newest onCheckedChange without being rebuilt.
                val latestCallback = rememberedBool.cache(false) { androidx.compose.runtime.mutableStateOf(onCheckedChange) }.also { it.value = onCheckedChange }

                // The handler is rebuilt when title reported changed ((newFlags and 14) == 4), or
                // when the scope or context differs from last time.
                val needsUpdate = ((newFlags and 14) == 4) or rememberedBool.changedValue(stateValue) or
                    rememberedBool.changedValue(selectorContext)
                var nextState = rememberedBool.rememberedValue()
                if (needsUpdate || nextState === emptyValue) {
                    nextState = PreferenceToggleHandler(stateValue, selectorContext, title, latestCallback, 1)
                    rememberedBool.updateRememberedValue(nextState)
                }
                val toggleHandler = nextState as CheckedChangeHandler

                val handler: NativeSharedPreferencesHandler = PreferenceStore.HANDLER
                val primitiveType = java.lang.Boolean.TYPE
                var observedState = rememberedBool.rememberedValue()
                if (observedState === emptyValue) {
                    observedState = PreferenceStore.observe(
                        title,
                        checked,
                        TypeTokens.classToken(java.lang.Boolean::class.java),
                        TypeTokens.primitiveToken(primitiveType)
                    )
                    rememberedBool.updateRememberedValue(observedState)
                }
                val preferenceFlow = observedState as PreferenceFlow

                var booleanState = rememberedBool.rememberedValue()
                if (booleanState === emptyValue) {
                    // The first value is read synchronously so the collected state has a start; a
                    // null read goes to KotlinErrors.nullCast and the body returns.
                    val value = PreferenceStore.read(
                        title,
                        checked,
                        TypeTokens.classToken(java.lang.Boolean::class.java),
                        TypeTokens.primitiveToken(primitiveType)
                    )
                    if (value == null) {
                        KotlinErrors.nullCast("null cannot be cast to non-null type kotlin.Boolean")
                        return
                    }
                    booleanState = value as Boolean
                    rememberedBool.updateRememberedValue(booleanState)
                }

                val labelState = StateCollectors.collectAsState(preferenceFlow, booleanState, rememberedBool, 0)
                val labelValue = labelState.getValue() as Boolean
                val clickLabel: ComposableContent?
                if (effectiveClickLabel == null) {
                    // The two branches use distinct group keys so the slot table stays consistent
                    // when the label appears or disappears.
                    rememberedBool.startReplaceGroup(-56794915)
                    rememberedBool.endReplaceGroup(false)
                    clickLabel = null
                } else {
                    rememberedBool.startReplaceGroup(-56794914)
                    clickLabel = LambdaFactory.composableLambda(
                        -273677664,
                        LabelContent(effectiveClickLabel, labelState, 4),
                        rememberedBool
                    )
                    rememberedBool.endReplaceGroup(false)
                }

                // Shifting right by 3 moves enabled's bits to ComposeSwitchRow's slot, so a
                // changed enabled (131072) arrives as 16384.
                val switchFlags = (newFlags shr 3 and 57344) or 200064
                val defaultModifier = if ((flags1 and 16) != 0) EmptyModifier.INSTANCE else onClick!!
                ComposeSwitchRow(
                    labelValue,
                    toggleHandler,
                    trailingIcon,
                    defaultModifier,
                    effectiveEnabled,
                    clickLabel,
                    rememberedBool,
                    switchFlags
                )
                appliedModifier = defaultModifier
            } else {
                rememberedBool.skipToGroupEnd()
                // When the body ran, the restarter receives the modifier it used: EmptyModifier
                // when flags1 bit 16 defaults onClick. Otherwise it receives the onClick passed in.
                appliedModifier = onClick
            }

            // The restarter receives the resolved enabled and label, meaning defaults already
            // applied whenever the body ran, together with the caller's original flags.
            rememberedBool.endRestartGroup()?.updateScope = SettingRowRestarter(
                title, checked, trailingIcon, onCheckedChange, appliedModifier, effectiveEnabled,
                effectiveClickLabel, flags, flags1
            )
        }

        @JvmStatic
        fun containsString(value: String, values: Array<Any?>?): Boolean {
            if (!values.isNullOrEmpty()) {
                for (item in values) {
                    if (value == item) {
                        return true
                    }
                }
            }
            return false
        }
    }

    abstract fun shapeBounds(): ShapeBounds
}
