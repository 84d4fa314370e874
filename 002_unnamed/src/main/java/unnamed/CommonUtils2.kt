/*
 * Gathers unrelated static helpers in the companion of an abstract boundary finder. They cover
 * crash interception that keeps the main looper alive, AES-EAX key and parameter proto conversion,
 * app-widget pinning and id lookup, a composable switch preference, a small least-squares
 * polynomial fit, range coercion and reflective view property setting. Crash handling shares
 * companion state: installHandler sets crashHandler and installed once, and handleFatalError
 * reports an error and then enters runMainLoop. runMainLoop sets exiting and runs Looper.loop
 * forever, forwarding Choreographer frame errors to the saved default handler. The key helpers
 * form inverse pairs that share toOutputPrefix, toProtoOutputPrefix and toAesEaxParams.
 */
package unnamed

import androidx.compose.runtime.cache

import dramerex.AdDimensions
import dramerex.AdSizeSupport
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.View
import android.widget.ImageView
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.util.LinkedHashSet
import java.util.Optional
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Subclasses supply findPrevBoundary and findNextBoundary, which return -1 when no boundary
 * exists; the final BoundaryFinder overrides are built only from those two calls.
 */
abstract class CommonUtils2 : BoundaryFinder {

    abstract fun setSingleLine(single: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    /**
     * Must return -1 when there is no earlier boundary, because getTop treats -1 as that signal.
     */
    abstract fun findPrevBoundary(offset: Int): Int

    abstract fun findNextBoundary(offset: Int): Int

    final override fun getTop(offset: Int): Int {
        // A boundary counts only if another boundary lies before it. For example, with boundaries
        // at 0 and 10 and an offset of 15, the first call gives 10 and the second gives 0, so the
        // result is 10. With an offset of 5, the result is 0, which has nothing before it, so the
        // result is -1.
        val prevBoundary = findPrevBoundary(offset)
        return if (prevBoundary == -1 || findPrevBoundary(prevBoundary) == -1) -1 else prevBoundary
    }

    final override fun getBottom(offset: Int): Int {
        // Mirror of getTop: the next boundary is returned only when a further boundary follows it;
        // otherwise the result is -1.
        val nextBoundary = findNextBoundary(offset)
        return if (nextBoundary == -1 || findNextBoundary(nextBoundary) == -1) -1 else nextBoundary
    }

    /**
     * Passes the next-boundary result through unchanged, including -1, with no second check.
     */
    final override fun getStart(offset: Int): Int = findNextBoundary(offset)

    final override fun getEnd(offset: Int): Int = findPrevBoundary(offset)

    abstract fun isEnabled(): Boolean

    abstract fun wrapTransformation(method: TransformationMethod?): TransformationMethod

    abstract fun applyFilters(filters: Array<InputFilter>?): Array<InputFilter>

    companion object {

        // Created lazily by ensureRegistered or ensureCacheRegistered and then reused, so the bus
        // always receives the same instance.
        @JvmField
        var subscriber: EventSubscriber? = null

        @Volatile
        @JvmField
        var registry: Registry? = null

        @JvmField
        var initEvent: InitEvent? = null

        // Set by runMainLoop before it starts looping; handleFatalError checks it so that a second
        // fatal error does not start a nested loop.
        @JvmField
        var exiting: Boolean = false

        @Volatile
        @JvmField
        var registryCache: Registry? = null

        // Chosen once in installHandler from the running SDK level.
        @JvmField
        var sdkCompat: ApiCompat? = null

        // Set by installHandler. While it is null, forwardChoreographerException and
        // handleFatalError do nothing, and runMainLoop posts no delayed task.
        @JvmField
        var crashHandler: CrashConfig? = null

        @JvmField
        var config: AppConfig? = null

        // Guards installHandler. It is set before the reflective hook runs, so a failed hook is
        // not retried.
        @JvmField
        var installed: Boolean = false

        // The four EAX (de)serializers below pair a key or parameters class or a type URL with a
        // SerializationFunction, each built with its own byte tag.
        @JvmField
        val parametersSerializer: EaxParamsSerializer =
            EaxParamsSerializer(EaxParameters::class.java, SerializationFunction(7.toByte()))

        @JvmField
        val keyTypeSerializer: EaxParamsParser =
            EaxParamsParser("type.googleapis.com/google.crypto.tink.AesEaxKey", SerializationFunction(8.toByte()))

        @JvmField
        val parametersParser: EaxKeySerializer = EaxKeySerializer(EaxKey::class.java, SerializationFunction(9.toByte()))

        @JvmField
        val keySerializer: EaxKeyParser =
            EaxKeyParser("type.googleapis.com/google.crypto.tink.AesEaxKey", SerializationFunction(10.toByte()))

        @JvmField
        val prefixHelper: PrefixHelper = PrefixHelper(PrefixCallback(12.toByte()))

        @JvmField
        val emptyConfig: DefaultConfig = DefaultConfig()

        // A shared zero-length array, so callers need not allocate an empty one.
        @JvmField
        val emptyLongs: LongArray = LongArray(0)

        @JvmField
        val byteSerializer: ByteSerializer = ByteSerializer(12.toByte())

        @JvmField
        val lock: Any = Any()

        @JvmStatic
        fun toBoxedClass(reference: ClassReference): Class<*> {
            // Only primitive classes are mapped to their boxed wrappers. For example, int maps to
            // Integer, and void maps to Void. Reference classes, and any primitive name not
            // listed, are returned as they are.
            val clazz = reference.jClass
            return if (clazz.isPrimitive) {
                when (clazz.name) {
                    "boolean" -> java.lang.Boolean::class.java
                    "byte" -> java.lang.Byte::class.java
                    "char" -> java.lang.Character::class.java
                    "double" -> java.lang.Double::class.java
                    "float" -> java.lang.Float::class.java
                    "int" -> java.lang.Integer::class.java
                    "long" -> java.lang.Long::class.java
                    "short" -> java.lang.Short::class.java
                    "void" -> java.lang.Void::class.java
                    else -> clazz
                }
            } else {
                clazz
            }
        }

        @JvmStatic
        fun installHandler(config: CrashConfig?) {
            // Runs at most once, and only while CrashGuard reports that it is enabled. A later
            // call with a different config is ignored.
            if (!CrashGuard.isEnabled() || installed) return
            installed = true
            crashHandler = config
            // The compat object is picked by SDK level: 28 and up, 26–27, 24–25, and older. The
            // legacy variant gets a different byte tag than the rest.
            sdkCompat = when {
                Build.VERSION.SDK_INT >= 28 -> ApiCompat28(25.toByte())
                Build.VERSION.SDK_INT >= 26 -> ApiCompat26(25.toByte())
                Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24 -> ApiCompat24(25.toByte())
                else -> ApiCompatLegacy(24.toByte())
            }
            // If the reflective hook throws, the method returns before installing the default
            // uncaught handler. crashHandler and installed stay set anyway.
            try {
                hookActivityThreadHandler()
            } catch (_: Throwable) {
                return
            }
            Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler(0.toByte()))
        }

        @JvmStatic
        fun coerceInLongRange(value: Long, range: LongBounds): Long {
            // Rejects an empty range before clamping. Otherwise values below first become first
            // and values above last become last; for example, 12 in 0..10 gives 10.
            val last = range.last
            val first = range.first
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            return if (value < first) {
                first
            } else {
                if (value > last) last else value
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseParameters(serialization: ParametersProtoSerialization): EaxParameters? {
            // Only the AES-EAX type URL is accepted; any other URL goes to ArgumentErrors.fail.
            val typeUrl = serialization.typeUrl as String
            if (typeUrl == "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                val format: EaxKeyFormatProto
                try {
                    // A proto parse failure is rethrown as a GeneralSecurityException that keeps
                    // the original as its cause.
                    format = EaxKeyFormatProto.parseFrom(
                        serialization.value as ProtoBytes,
                        ExtensionRegistry.getEmptyRegistry()
                    )
                } catch (e: InvalidProtoException) {
                    throw GeneralSecurityException("Parsing AesEaxParameters failed: ", e)
                }
                val builder = EaxParameters.builder()
                builder.setKeySizeBytes(format.getKeySize())
                builder.setIvSizeBytes(format.getParams().getIvSize())
                // The tag size is not stored in the format proto, so it always takes the builder
                // default. serializeKey only accepts 16 bytes through toAesEaxParams.
                builder.setDefaultTagSize()
                // The output prefix type decides the variant. LEGACY is read as CRUNCHY, so it
                // does not survive a round trip.
                builder.variant = toOutputPrefix(serialization.outputPrefixType as OutputPrefix)
                return builder.build()
            }
            ArgumentErrors.fail(
                StringHelper.concat("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ", typeUrl)
            )
            return null
        }

        // Hands exceptions thrown from a Choreographer frame to the saved default handler.
        @JvmStatic
        fun forwardChoreographerException(error: Throwable?) {
            // Checks only the 20 frames closest to the bottom of the stack, walking from the last
            // element upward. It looks for Choreographer.doFrame. If that frame is not among them,
            // the error is dropped silently.
            if (error == null || crashHandler == null) return
            val stackTrace = error.stackTrace
            if (stackTrace != null) {
                for (j in stackTrace.indices.reversed()) {
                    if (stackTrace.size - j > 20) return
                    val element = stackTrace[j]
                    if ("android.view.Choreographer" == element.className &&
                        "Choreographer.java" == element.fileName &&
                        "doFrame" == element.methodName
                    ) {
                        val handlerConfig = crashHandler!!
                        try {
                            // The error is handed to the saved default handler on the main thread
                            // while the CrashConfig class lock is held. Any throwable from that
                            // handler is swallowed, so this method never throws.
                            synchronized(CrashConfig::class.java) {
                                val handler = handlerConfig.defaultHandler as Thread.UncaughtExceptionHandler?
                                handler?.uncaughtException(Looper.getMainLooper().thread, error)
                            }
                            return
                        } catch (ignored: Throwable) {
                            return
                        }
                    }
                }
            }
        }

        // Suspends until the view reports its next layout change.
        @JvmStatic
        suspend fun awaitLayout(view: ImageView) {
            // The cancellation handler is registered before the layout listener is added, so a
            // cancelled wait still removes the listener from the view.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val cancellable = CancellableCont(1, ContinuationSupport.intercepted(continuation))
                cancellable.initCancellability()
                val listener = LayoutChangeResumer(cancellable, 4.toByte())
                cancellable.invokeOnCancellation(LayoutListenerRemover(view, listener, 11.toByte()))
                view.addOnLayoutChangeListener(listener)
                // Returns the suspended marker until LayoutChangeResumer resumes the continuation
                // on the next layout pass. It returns the result directly if that has already
                // happened.
                cancellable.getResult()
            }
        }

        @JvmStatic
        fun launchForWidget(window: blBaseGgFrgWnd, widgetClass: Class<*>) {
            // Does nothing on platforms where widgets cannot be pinned.
            if (!PlatformChecks.canPinWidgets()) return
            // If the window is itself a TaskScope, the pin task is tied to that window's lifetime;
            // otherwise it runs in the global scope.
            val scope: TaskScope = if (window is TaskScope) window else GlobalTaskScope.INSTANCE
            scope.launch(CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT, PinWidgetTask(window, widgetClass, null) as suspend CoroutineScope.() -> Unit)
        }

        @JvmStatic
        fun loadDrawable(context: Context, drawableRes: Int): Drawable? {
            return DrawableManager.get().getDrawable(context, drawableRes)
        }

        @JvmStatic
        fun handlePinWidgetIntent(intent: Intent, callback: Callback) {
            // Acts only on the pin-widget request action. The widget id extra must be present and
            // valid before the callback runs.
            if (!PlatformChecks.canPinWidgets()) return
            if (intent.action != "com.lorsaza.gphone.base.appwidget.ActionRequestPinWidget") return
            val extras = intent.extras
            // Bundle.getInt yields 0 for a missing key, and 0 is also INVALID_APPWIDGET_ID. A
            // missing extra and an explicitly invalid id are therefore both skipped.
            val widgetId: Int = extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                ?: AppWidgetManager.INVALID_APPWIDGET_ID
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                callback.invoke(widgetId)
            }
        }

        @JvmStatic
        fun handleFatalError(error: Throwable?) {
            // Does nothing when no crash config was installed, or when the main loop is already
            // being kept alive.
            if (crashHandler == null || exiting) return
            val thread = Looper.getMainLooper().thread
            // Reporting failures are swallowed, so the main loop is always entered even if the
            // reporter itself throws.
            try {
                AppState.current
                if (CrashReporter.isInitialized()) {
                    CrashReporter.getInstance().report(thread, error)
                }
            } catch (ok: Throwable) {
            }
            // Never returns, because runMainLoop has return type Nothing.
            runMainLoop()
        }

        @JvmStatic
        fun clampToNonPositive(value: Float): Float {
            // Returns the smaller of the value and 0. For example, -3 gives -3 and 2 gives 0. NaN
            // fails the comparison and gives 0.
            return if (0.0f > value) value else 0.0f
        }

        @JvmStatic
        fun serializeKey(parameters: EaxParameters): ParametersProtoSerialization {
            val outputPrefix = toProtoOutputPrefix(parameters.variant)
            val formatBuilder = EaxKeyFormatProto.newBuilder()
            // The IV size comes from toAesEaxParams, which throws unless the tag size is 16 bytes.
            // An unsupported variant already threw in toProtoOutputPrefix just above.
            val aesEaxParams = toAesEaxParams(parameters)
            // copyOnWrite must run before each mutation of the builder's instance, so that the
            // setter does not change a message that is already shared.
            formatBuilder.copyOnWrite()
            (formatBuilder.instance as EaxKeyFormatProto).setParams(aesEaxParams)
            val keySize = parameters.keySizeBytes
            formatBuilder.copyOnWrite()
            (formatBuilder.instance as EaxKeyFormatProto).setKeySize(keySize)
            return ParametersProtoSerialization.create(
                "type.googleapis.com/google.crypto.tink.AesEaxKey",
                outputPrefix,
                (formatBuilder.build() as EaxKeyFormatProto).toByteString()
            )
        }

        @JvmStatic
        fun coerceInIntRange(
            value: Int,
            minimum: Int,
            maximum: Int
        ): Int {
            // Same clamping rule as coerceInLongRange, but the bounds are given as two ints.
            // minimum equal to maximum is allowed and returns that value.
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${maximum} is less than minimum ${minimum}.")
            } else {
                return if (value < minimum) minimum else if (value > maximum) maximum else value
            }
        }

        @JvmStatic
        fun canSkipCheck(
            ctx: Context,
            isApp: Boolean
        ): Boolean {
            // Short-circuits in order: a forced flag, then a stored timestamp of 0, and then, only
            // when isApp is true, the allowed flag from preferences.
            return PreferenceFlags.isForced() || 0L == PreferenceFlags.getTimestamp(ctx) || isApp && PreferenceFlags.isAllowed(ctx)
        }

        @JvmStatic
        fun fitPolynomial(
            xs: FloatArray,
            ys: FloatArray,
            degree: Int,
            out: FloatArray
        ) {
            // degree is the number of points read from xs and ys, not the degree of the
            // polynomial.
            if (degree == 0) {
                FitErrors.fail("At least one point must be provided")
            }

            // The fitted polynomial has degree at most 2 and at most points minus 1. For example,
            // 2 points give a line and 5 points give a quadratic.
            val polynomialDegree = min(2, degree - 1)

            // Build the vandermonde matrix where each row represent increasing power of x.
            // The first row is filled with 1.
            val vandermonde = Array(polynomialDegree + 1) { FloatArray(degree) }
            for (i in 0 until degree) {
                vandermonde[0][i] = 1.0f
                for (j in 1..polynomialDegree) {
                    vandermonde[j][i] = vandermonde[j - 1][i] * xs[i]
                }
            }

            // Apply the Gram-Schmidt orthogonalization to each column in the vandermonde matrix.
            val orthogonal = Array(polynomialDegree + 1) { FloatArray(degree) }
            val norms = Array(polynomialDegree + 1) { FloatArray(polynomialDegree + 1) }

            // The orthogonal rows form Q and norms forms the upper-triangular R of a QR
            // decomposition of the Vandermonde rows. norms[i][j] is zero below the diagonal.
            for (i in 0..polynomialDegree) {
                val vi = orthogonal[i]
                System.arraycopy(vandermonde[i], 0, vi, 0, degree)

                for (j in 0 until i) {
                    val vj = orthogonal[j]
                    val dot = dotProduct(vi, vj)
                    for (k in 0 until degree) {
                        vi[k] -= dot * vj[k]
                    }
                }

                val sqrNorm: Float = dotProduct(vi, vi)
                val norm: Float =
                    sqrt(sqrNorm.toDouble()).toFloat().coerceAtLeast(1e-6f)
                val invNorm = 1 / norm
                for (j in 0 until degree) {
                    vi[j] *= invNorm
                }
                val normsI = norms[i]
                for (j in 0..polynomialDegree) {
                    normsI[j] = if (j < i) 0.0f else dotProduct(vi, vandermonde[j])
                }
            }

            // Back substitution solves R·out = Qᵀ·ys from the highest power down, so out[i] is the
            // coefficient of x^i. For example, the points (0,1) and (1,3) give out = [1, 2], that
            // is y = 1 + 2x. out must hold at least min(3, points) entries.
            for (i in polynomialDegree downTo 0) {
                var acc = dotProduct(orthogonal[i], ys)
                val row = norms[i]
                for (j in polynomialDegree downTo i + 1) {
                    acc -= row[j] * out[j]
                }
                out[i] = acc / row[i]
            }
        }

        @JvmStatic
        fun SwitchPreference(
            key: String,
            defaultValue: Boolean,
            prefsName: ComposableContent?,
            title: TextResource,
            icon: UiModifier?,
            dynamic: Boolean,
            repair: ComposableContent?,
            content: UiComposer,
            contentKey: Int,
            contentHashKey: Int
        ) {
            var dynamic = dynamic
            var repair = repair
            val composer = content
            // Follows the composable calling convention. The composer, contentKey and
            // contentHashKey carry the change and default bits, and the remembered slots must be
            // read in the same order on every composition.
            composer.startRestartGroup(596717518)
            // Change flags for each argument, as the composer expects them.
            var flags = if (contentKey and 6 == 0) {
                contentKey or (if (composer.changed(key)) 4 else 2)
            } else {
                contentKey
            }
            if (contentKey and 0x30 == 0) {
                flags = flags or (if (composer.changedBoolean(defaultValue)) 32 else 16)
            }
            flags = flags or (if (composer.changed(title)) 2048 else 1024)
            // Bits of contentHashKey mark dynamic and repair as defaulted. Defaulted arguments are
            // recorded as static instead of being compared.
            val dynamicDefault = contentHashKey and 0x20 != 0
            val withDynamic = if (dynamicDefault) {
                flags or 0x36000
            } else {
                flags or 0x6000 or (if (composer.changedBoolean(dynamic)) 131072 else 65536)
            }
            val repairDefault = contentHashKey and 0x80 != 0
            var dirty = 0x180000 or withDynamic
            if (repairDefault) {
                dirty = 0xd80000 or withDynamic
            } else if (contentKey and 0xc00000 == 0) {
                dirty = dirty or (if (composer.changedInstance(repair)) 8388608 else 4194304)
            }
            val usedIcon: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
                if (dynamicDefault) {
                    dynamic = true
                }
                if (repairDefault) {
                    repair = null
                }
                val context: Context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                // The coroutine scope is created on the first composition and then reused from the
                // slot table.
                var rememberedScope = composer.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (rememberedScope === empty) {
                    rememberedScope = CoroutineLaunch.createScope(composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as TaskScope
                val titleStr = composer.cache(false) { androidx.compose.runtime.mutableStateOf(title) }.also { it.value = title }
                // The change handler is rebuilt when the key changed, or when the remembered scope
                // or the ambient context changed. Otherwise the earlier handler instance is
                // reused.
                val requestArg0 = ((dirty and 0xe) == 4) or
                        composer.changed(coroutineScope) or
                        composer.changed(context)
                var rememberRequest: Any? = composer.rememberedValue()
                if (requestArg0 || rememberRequest === empty) {
                    val handler = PreferenceChangeHandler(coroutineScope, context, key, titleStr, 1.toByte())
                    composer.updateRememberedValue(handler)
                    rememberRequest = handler
                }
                val onChangeObj = rememberRequest as Callback
                PreferenceStore.nativeHandler
                var rememberedFlow = composer.rememberedValue()
                if (rememberedFlow === empty) {
                    // The preference flow and its initial value are each created only when their
                    // slot is empty. On later recompositions the same flow is collected.
                    rememberedFlow = PreferenceStore.flowOf(
                        key, defaultValue, ReflectionSupport.kotlinClass(java.lang.Boolean::class.java),
                        ReflectionSupport.primitiveKotlinClass(java.lang.Boolean.TYPE)
                    )
                    composer.updateRememberedValue(rememberedFlow)
                }
                val init = rememberedFlow as PreferenceFlow
                var initial = composer.rememberedValue()
                if (initial === empty) {
                    initial = PreferenceStore.read(
                        key, defaultValue, ReflectionSupport.kotlinClass(java.lang.Boolean::class.java),
                        ReflectionSupport.primitiveKotlinClass(java.lang.Boolean.TYPE)
                    ) as Boolean
                    composer.updateRememberedValue(initial)
                }
                // The stored boolean is collected as state, so a write through the change handler
                // that reaches the flow recomposes this switch with the new value.
                val pair = StateCollectors.collectAsState(init, initial, composer, 0)
                val value = pair.getValue() as Boolean
                // Trailing content is built only when repair is non-null. Both branches open and
                // close a replace group so that the slot structure stays balanced.
                val content2: ComposableContent? = if (repair == null) {
                    composer.startReplaceGroup(-56794915)
                    composer.endGroup(false)
                    null
                } else {
                    composer.startReplaceGroup(-56794914)
                    val trailing = ComposableLambdas.remember(
                        -273677664,
                        SwitchTrailingContent(repair, pair, 7.toByte()),
                        composer
                    )
                    composer.endGroup(false)
                    trailing
                }
                val modifier = if (contentHashKey and 0x10 != 0) EmptyModifier.INSTANCE else icon!!
                // The outer flags are shifted so that the dynamic change bits line up with
                // SwitchContent's parameter layout. Fixed bits mark the other arguments.
                SwitchContent(
                    value,
                    onChangeObj,
                    prefsName,
                    modifier,
                    dynamic,
                    content2,
                    composer,
                    ((dirty shr 3) and 0xe000) or 0x30d80
                )
                usedIcon = modifier
            } else {
                composer.skipToGroupEnd()
                usedIcon = icon
            }
            // The restart block re-invokes SwitchPreference with the resolved arguments, so a
            // recomposition of just this scope repeats the same call.
            val scope = composer.endRestartGroup()
            scope?.block =
                SwitchPreferenceRestarter(
                    key,
                    defaultValue,
                    prefsName,
                    title,
                    usedIcon,
                    dynamic,
                    repair,
                    contentKey,
                    contentHashKey
                )
        }

        @JvmStatic
        fun SwitchContent(
            isChecked: Boolean,
            onChange: Callback,
            prefsName: ComposableContent?,
            icon: UiModifier,
            dynamic: Boolean,
            repair: ComposableContent?,
            content: UiComposer,
            contentKey: Int
        ) {
            val composer = content
            composer.startRestartGroup(1361130526)
            // Each of the seven parameters gets its own change bits, checked only when the caller
            // has not already provided them in contentKey.
            var flags = if (contentKey and 6 == 0) {
                (if (composer.changedBoolean(isChecked)) 4 else 2) or contentKey
            } else {
                contentKey
            }
            if (contentKey and 0x30 == 0) {
                flags = flags or (if (composer.changedInstance(onChange)) 32 else 16)
            }
            if (contentKey and 0x180 == 0) {
                flags = flags or (if (composer.changedInstance(prefsName)) 256 else 128)
            }
            if (contentKey and 0xc00 == 0) {
                flags = flags or (if (composer.changed(icon)) 2048 else 1024)
            }
            if (contentKey and 0x6000 == 0) {
                flags = flags or (if (composer.changedBoolean(dynamic)) 16384 else 8192)
            }
            if (contentKey and 0x30000 == 0) {
                flags = flags or (if (composer.changedInstance(null)) 131072 else 65536)
            }
            if (contentKey and 0x180000 == 0) {
                flags = flags or (if (composer.changedInstance(repair)) 1048576 else 524288)
            }
            if (composer.shouldExecute(flags and 1, (flags and 0x92493) != 599186)) {
                // The toggle behavior is attached to the passed modifier. dynamic is passed as the
                // toggleable's enabled flag and onChange receives the new checked state.
                val onCheckedChange = ToggleModifiers.toggleable(
                    icon,
                    isChecked,
                    dynamic,
                    ToggleRole(2),
                    onChange
                )
                val thumb = ComposableLambdas.remember(
                    484433745,
                    SwitchThumbContent(isChecked, dynamic),
                    composer
                )
                // The parameter change bits are shifted down to the positions that switchRow
                // expects for its own arguments.
                val shifted = flags shr 6
                PreferenceLayouts.switchRow(
                    (shifted and 0xe) or 0x30000 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000),
                    64,
                    thumb,
                    null,
                    prefsName,
                    repair,
                    composer,
                    onCheckedChange,
                    dynamic
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            scope?.block =
                SwitchContentRestarter(
                    isChecked, onChange, prefsName, icon, dynamic, repair,
                    contentKey
                )
        }

        @JvmStatic
        fun setupActivity(activity: Activity?) {
            RandomSource.random
            // The app state is refreshed before the activity is handed to ActivityTracker.
            val state = AppStateProvider.get()
            state.updater.update(state, false)
            ActionHolder.TAG
            ActivityTracker.track(activity)
        }

        @JvmStatic
        fun intRangeUntil(
            start: Int,
            endExclusive: Int
        ): IntSteps {
            // endExclusive minus 1 would overflow at Int.MIN_VALUE, so that case returns the empty
            // progression. For example, (0, 3) gives 0..2 with step 1.
            if (endExclusive <= Int.MIN_VALUE) {
                return IntSteps.EMPTY
            }
            return IntSteps(
                start,
                endExclusive - 1,
                1
            )
        }

        @JvmStatic
        fun coerceInLong(
            value: Long,
            minimum: Long,
            maximum: Long
        ): Long {
            // Same rule as coerceInIntRange for longs; the error message is assembled with
            // StringHelper.
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    StringHelper.startBuilder(
                        maximum,
                        "Cannot coerce value to an empty range: maximum ",
                        " is less than minimum "
                    ).append(minimum).append('.').toString()
                )
            } else {
                return if (value < minimum) minimum else if (value > maximum) maximum else value
            }
        }

        // Clamps to 0..255 without branching.
        @JvmStatic
        fun clampByte(value: Int): Int {
            // The first step zeroes negative values, because value shr 31 is all ones for them,
            // and then subtracts 255. The second step keeps the result only if it is negative,
            // then adds 255 back. For example, -5 gives 0, 100 gives 100, and 300 gives 45, which
            // is kept as 0 and becomes 255.
            val shifted = (value and (value shr 31).inv()) - 255
            return (shifted and (shifted shr 31)) + 255
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseKey(serialization: KeyProtoSerialization): EaxKey? {
            if ((serialization.typeUrl as String) == "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                try {
                    val parse = EaxKeyProto.parseFrom(serialization.value as ProtoBytes, ExtensionRegistry.getEmptyRegistry())
                    // Keys with a version other than 0 are rejected before any key material is
                    // read.
                    if (parse.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val builder = EaxParameters.builder()
                    // The key size is taken from the length of the stored key bytes, not from a
                    // separate field.
                    builder.setKeySizeBytes(parse.getKeyValue().size())
                    builder.setIvSizeBytes(parse.getParams().getIvSize())
                    builder.setDefaultTagSize()
                    builder.variant = toOutputPrefix(serialization.outputPrefixType as OutputPrefix)
                    val param = builder.build()
                    val keyBuilder = EaxKeyBuilder(4.toByte(), false)
                    keyBuilder.keyBytes = null
                    keyBuilder.idRequirement = null
                    keyBuilder.parameters = param
                    val keyValue = parse.getKeyValue().toByteArray()
                    // The raw key bytes are wrapped through ByteArrayWrapper.copyFrom before they
                    // are stored in the builder.
                    keyBuilder.keyBytes = SecretKeyBytes(
                        ByteArrayWrapper.copyFrom(keyValue),
                        21.toByte()
                    )
                    // The id requirement comes from the serialization, so TINK and CRUNCHY keys
                    // keep their id.
                    keyBuilder.idRequirement = serialization.idRequirement as Int?
                    return keyBuilder.build()
                } catch (e: InvalidProtoException) {
                    KeyErrors.fail("Parsing AesEaxKey failed")
                    return null
                }
            }
            ArgumentErrors.fail("Wrong type URL in call to AesEaxProtoSerialization.parseKey")
            return null
        }

        @JvmStatic
        @Synchronized
        fun ensureRegistered() {
            // This method and ensureCacheRegistered are both @Synchronized on the companion. The
            // call from ensureCacheRegistered into this method re-enters a lock it already holds.
            Events.bus.apply {
                if (subscriber == null) {
                    subscriber = EventSubscriber()
                }
                // The shared subscriber is passed to 躠, and the InitEvent class is passed to 鷦,
                // before the state refresh below.
                this.躠(subscriber)
                this.鷦(InitEvent::class.java)
            }
            RandomSource.random
            StateRefresher.refresh(AppStateProvider.get())
        }

        @JvmStatic
        fun findNextIndex(index: Int): Int {
            // Returns index + 1 for indexes 0 to 2 and 1 for any other index. For example, 2 gives
            // 3 and 5 gives 1.
            var i = 0
            while (i < 3) {
                val number = intArrayOf(1, 2, 3)[i]
                if (number - 1 == index) {
                    return number
                }
                ++i
            }
            return 1
        }

        @JvmStatic
        fun toProtoOutputPrefix(variant: EaxVariant): OutputPrefix {
            // RAW serializes NO_PREFIX. Any other variant throws, because there is no proto prefix
            // type for it.
            return if (variant == EaxVariant.TINK) {
                OutputPrefix.TINK
            } else if (variant == EaxVariant.CRUNCHY) {
                OutputPrefix.CRUNCHY
            } else if (variant == EaxVariant.NO_PREFIX) {
                OutputPrefix.RAW
            } else {
                throw GeneralSecurityException("Unable to serialize variant: ${variant}")
            }
        }

        @JvmStatic
        fun toAesEaxParams(parameters: EaxParameters): EaxParamsProto {
            // Only 16-byte tags can be written. The proto stores only the IV size, so the tag size
            // is implied.
            if (parameters.tagSizeBytes != 16) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d. Currently Tink only supports aes eax keys with tag size equal to 16 bytes.",
                        parameters.tagSizeBytes
                    )
                )
            } else {
                val builder = EaxParamsProto.newBuilder()
                val ivSize = parameters.ivSizeBytes
                builder.copyOnWrite()
                (builder.instance as EaxParamsProto).setIvSize(ivSize)
                return builder.build() as EaxParamsProto
            }
        }

        @JvmStatic
        fun toKeyTemplate(range: IntSteps): IntStepRange {
            // Keeps the endpoints and replaces the step with 2 or -2, following the sign of the
            // original step.
            return IntStepRange(
                range.first,
                range.last,
                if (range.step > 0) 2 else -2
            )
        }

        // Keeps the main looper running after a crash.
        @JvmStatic
        fun runMainLoop(): Nothing {
            // Set first, so that a fatal error raised while looping does not re-enter
            // handleFatalError's loop.
            exiting = true
            if (crashHandler != null) {
                try {
                    // A failure to post the delayed task is swallowed; looping goes ahead
                    // regardless.
                    PlatformSupport.postDelayed(DelayedTask(2.toByte()), 1000L)
                } catch (ignored: Throwable) {
                }
            }

            // Looper.loop is restarted after every throwable. Errors from a Choreographer frame go
            // to the default handler, and all others are dropped.
            while (true) {
                try {
                    while (true) {
                        Looper.loop()
                    }
                } catch (e: Throwable) {
                    forwardChoreographerException(e)
                }
            }
        }

        @JvmStatic
        fun buildStaticLayout(
            text: CharSequence,
            paint: TextPaint,
            width: Int,
            end: Int,
            textDirection: TextDirectionHeuristic,
            alignment: Layout.Alignment,
            maxLines: Int,
            ellipsize: TextUtils.TruncateAt?,
            ellipsizedWidth: Int,
            justificationMode: Int,
            includePad: Boolean,
            breakStrategy: Int,
            lineBreakStyle: Int,
            lineBreakWordStyle: Int,
            hyphenationFrequency: Int
        ): StaticLayout {
            // Every bound is checked before the builder is obtained. The layout always starts at
            // text index 0 and ends at end, which must lie within 0..text length.
            if (end < 0) {
                LayoutErrors.fail("invalid start value")
            }
            val length = text.length
            if (end < 0 || end > length) {
                LayoutErrors.fail("invalid end value")
            }
            if (maxLines < 0) {
                LayoutErrors.fail("invalid maxLines value")
            }
            if (width < 0) {
                LayoutErrors.fail("invalid width value")
            }
            if (ellipsizedWidth < 0) {
                LayoutErrors.fail("invalid ellipsizedWidth value")
            }
            val builder = StaticLayout.Builder.obtain(
                text,
                0,
                end,
                paint,
                width
            )
            builder.setTextDirection(textDirection)
            builder.setAlignment(alignment)
            builder.setMaxLines(maxLines)
            builder.setEllipsize(ellipsize)
            builder.setEllipsizedWidth(ellipsizedWidth)
            // No extra spacing is added and the multiplier is 1, so line height is left as the
            // font gives it.
            builder.setLineSpacing(
                0f,
                1f
            )
            builder.setIncludePad(includePad)
            builder.setBreakStrategy(breakStrategy)
            builder.setHyphenationFrequency(hyphenationFrequency)
            builder.setIndents(null as IntArray?, null as IntArray?)
            // Each setter is called only on the SDK level that introduced it. Older devices ignore
            // justification, fallback spacing, line-break config and the API 35 options.
            if (Build.VERSION.SDK_INT >= 26) {
                LayoutApi26.setJustificationMode(
                    builder,
                    justificationMode
                )
            }
            if (Build.VERSION.SDK_INT >= 28) {
                LayoutApi28.setUseFallbackLineSpacing(
                    builder
                )
            }
            if (Build.VERSION.SDK_INT >= 33) {
                LayoutApi33.setLineBreakConfig(
                    builder,
                    lineBreakStyle,
                    lineBreakWordStyle
                )
            }
            if (Build.VERSION.SDK_INT >= 35) {
                LayoutApi35.configure(builder)
            }
            return builder.build()
        }

        @JvmStatic
        fun getAppWidgetIds(context: Context, widgetProvider: Class<*>): IntArray? {
            val manager = AppWidgetManager.getInstance(context)
            if (manager != null) {
                // Any exception from the lookup, an empty result and a null result all give null.
                // A null result skips the filtering step.
                val ids: IntArray? = try {
                    val found = manager.getAppWidgetIds(
                        ComponentName(
                            context,
                            widgetProvider
                        )
                    )
                    if (found == null || found.size == 0) {
                        null
                    } else {
                        found
                    }
                } catch (ok: Exception) {
                    null
                }
                if (ids != null) {
                    return filterWidgetIds(manager, ids)
                }
            }
            return null
        }

        @JvmStatic
        fun computeLevel(value: Float): Int {
            // Shifts the value by 12, divides by 70 and truncates, with a floor of 1. For example,
            // 100 gives 1 and 200 gives 3.
            return Math.max(1, ((value + 30.0f - 18.0f) / 70.0f).toInt())
        }

        @JvmStatic
        fun <T : Any> optionalOrDefault(
            opt: Optional<*>,
            dv: T?
        ): T {
            // The stored value is cast to T without a check, so a mismatched type only fails where
            // the caller uses it.
            return if (opt.isPresent()) {
                opt.get() as T
            } else {
                dv
            } as T
        }

        @JvmStatic
        fun applyPropertyValue(
            attribute: CustomAttribute,
            view: View,
            values: FloatArray
        ) {
            val clazz = view.javaClass
            // The setter is looked up by name, "set" followed by the attribute name, on the view's
            // runtime class. The parameter type depends on the attribute type ordinal.
            val key = "set" + attribute.name

            try {
                when (AttributeTypes.ordinalOf(attribute.type)) {
                    0 -> {
                        // Integer attributes truncate the first value toward zero.
                        clazz.getMethod(
                            key, Integer.TYPE
                        ).invoke(view, values[0].toInt())
                    }

                    1 -> {
                        clazz.getMethod(
                            key, java.lang.Float.TYPE
                        ).invoke(view, java.lang.Float.valueOf(values[0]))
                    }

                    2 -> {
                        val setter = clazz.getMethod(
                            key, Integer.TYPE
                        )
                        val args = arrayOfNulls<Any>(1)
                        // Color channels are raised to the power 0.4545… (about 1/2.2) before
                        // scaling to 0..255, while alpha is scaled linearly. Each channel is then
                        // clamped with clampByte. For example, a channel of 0.5 becomes 186, and
                        // all ones give 0xFFFFFFFF.
                        val red = clampByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val green = clampByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val blue = clampByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())

                        args[0] = (clampByte((values[3] * 255.0f).toInt()) shl 24) or
                                (red shl 16) or (green shl 8) or blue
                        setter.invoke(view, *args)
                    }

                    3 -> {
                        val drawableSetter = clazz.getMethod(key, Drawable::class.java)
                        val red = clampByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val green = clampByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                        val blue = clampByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())

                        val color = (clampByte((values[3] * 255.0f).toInt()) shl 24) or
                                (red shl 16) or (green shl 8) or blue
                        val drawableArgs = arrayOfNulls<Any>(1)
                        // Same color packing as the integer case, but the color is wrapped in a
                        // new ColorDrawable for setters that take a Drawable.
                        val colorDrawable = ColorDrawable()
                        drawableArgs[0] = colorDrawable
                        colorDrawable.setColor(color)
                        drawableSetter.invoke(view, *drawableArgs)
                    }

                    4 -> {
                        // String attributes cannot be interpolated. This RuntimeException is not
                        // one of the caught types, so it reaches the caller.
                        throw RuntimeException("unable to interpolate strings ${attribute.name}")
                    }

                    5 -> {
                        // Boolean attributes are true only when the first value is strictly above
                        // 0.5.
                        clazz.getMethod(
                            key, java.lang.Boolean.TYPE
                        ).invoke(view, values[0] > 0.5f)
                    }

                    6 -> {
                        clazz.getMethod(
                            key, java.lang.Float.TYPE
                        ).invoke(view, values[0])
                    }
                }
            } catch (e: NoSuchMethodException) {
                // A missing setter, an inaccessible setter, or an exception thrown by the setter
                // is reported through AttributeWarnings and does not propagate.
                AttributeWarnings.warn(view)
            } catch (e: IllegalAccessException) {
                AttributeWarnings.warn(view)
            } catch (e: InvocationTargetException) {
                AttributeWarnings.warn(view)
            }
        }

        // Installs a callback on the handler of the current ActivityThread.
        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchFieldException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun hookActivityThreadHandler() {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val mInstance = activityThreadClass.getDeclaredMethod("currentActivityThread")
                .invoke(null)
            // Reads the private mH handler of the current ActivityThread through reflection. Any
            // reflective failure propagates to installHandler, which catches it.
            val mHField = activityThreadClass.getDeclaredField("mH")
            mHField.isAccessible = true
            val handler = mHField.get(mInstance) as Handler
            val mCallbackField =
                Handler::class.java.getDeclaredField("mCallback")
            mCallbackField.isAccessible = true
            // Sets the handler's mCallback to a HandlerCallback wrapping that handler, replacing
            // whatever callback was set there.
            mCallbackField.set(handler, HandlerCallback(handler, 0.toByte()))
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toOutputPrefix(prefixType: OutputPrefix): EaxVariant {
            return if (prefixType == OutputPrefix.TINK) {
                EaxVariant.TINK
            } else if (prefixType != OutputPrefix.CRUNCHY && prefixType != OutputPrefix.LEGACY) {
                if (prefixType == OutputPrefix.RAW) {
                    EaxVariant.NO_PREFIX
                } else {
                    throw GeneralSecurityException("Unable to parse OutputPrefixType: ${prefixType}")
                }
            } else {
                EaxVariant.CRUNCHY
            }
        }

        @JvmStatic
        fun dotProduct(
            first: FloatArray,
            second: FloatArray
        ): Float {
            // The loop runs over the first array's length, so the second array must be at least as
            // long.
            val size = first.size
            var sum = 0.0f
            for (i in 0 until size) {
                sum += first[i] * second[i]
            }
            return sum
        }

        // Drops widgets whose size options are not yet known.
        @JvmStatic
        fun filterWidgetIds(
            appWidgetManager: AppWidgetManager,
            widgetIds: IntArray
        ): IntArray? {
            val invalidWidgetIds = IntCollections.create()
            for (widgetId in widgetIds) {
                val options = appWidgetManager.getAppWidgetOptions(widgetId)
                // A widget is dropped when any of its four size options reads 0. A missing option
                // also reads 0.
                if (options.getInt("appWidgetMinWidth") == 0 || options.getInt("appWidgetMaxWidth") == 0 ||
                    options.getInt("appWidgetMinHeight") == 0 || options.getInt("appWidgetMaxHeight") == 0
                ) {
                    invalidWidgetIds.add(widgetId)
                }
            }
            // When nothing is dropped, the caller gets back the same array instance.
            if (invalidWidgetIds.isEmpty()) {
                return widgetIds
            }
            // The LinkedHashSet keeps the original order and drops duplicate ids. For example, ids
            // [5, 7] where 7 has a max width of 0 give [5]. If every id is dropped, the result is
            // null.
            val remaining = LinkedHashSet<Any?>(CollectionSizing.mapCapacity(widgetIds.size))
            for (widgetId in widgetIds) {
                remaining.add(widgetId)
            }
            remaining.removeAll(invalidWidgetIds.asCollection())
            return if (remaining.isEmpty()) {
                null
            } else {
                IntArrays.fromCollection(remaining)
            }
        }

        @JvmStatic
        @Synchronized
        fun ensureCacheRegistered() {
            Events.bus.run {
                // When 驂 returns something for InitEvent, the full registration runs. Otherwise
                // only the shared subscriber is created, if needed, and handed to 驐.
                if (驂(InitEvent::class.java) != null) {
                    ensureRegistered()
                } else {
                    if (subscriber == null) {
                        subscriber = EventSubscriber()
                    }
                    this.驐(subscriber)
                }
            }
        }

        @JvmStatic
        fun dispatchAction(holder: ActionHolder, action: Int) {
            // Action 1 runs the first action and action 2 runs the second. Any other value does
            // nothing.
            if (action != 1) {
                if (action == 2) {
                    holder.secondAction.run()
                }
            } else {
                holder.firstAction.run()
            }
        }

        @JvmStatic
        fun parseAdSize(adSize: JsonTree?): AdDimensions? {
            return try {
                AdSizeSupport.INSTANCE
                // A null tree, a missing width or height, or a bad value throws. That exception is
                // recorded and turned into a null result.
                val width = adSize!!.get("width").getAsInt()
                val height = adSize.get("height").getAsInt()
                val fluidHeight = adSize.get("is_fluid_height")
                // is_fluid_height is optional and is false when absent. Note the constructor
                // order: width, fluid flag, height.
                val isFluid = if (fluidHeight != null) fluidHeight.getAsBoolean() else false
                AdDimensions(width, isFluid, height)
            } catch (ok: Exception) {
                val messages = PlatformSupport.errorRecordFor(ok).messages
                val message = ok.message
                // The exception message is added to the error record, or the exception class name
                // when there is no message.
                messages.add(message ?: ok.javaClass.name)
                null
            }
        }

        @JvmStatic
        fun toAxhKey(key: EaxKey): KeyProtoSerialization {
            val keyBuilder = EaxKeyProto.newBuilder()
            // Like serializeKey, this throws for tag sizes other than 16 or for variants with no
            // prefix type.
            val params = toAesEaxParams(key.parameters)
            keyBuilder.copyOnWrite()
            (keyBuilder.instance as EaxKeyProto).setParams(params)
            val bytes = (key.keyBytes.bytes as ByteArrayWrapper).toByteArray()
            val keyValue = ProtoBytes.copyFrom(bytes, 0, bytes.size)
            keyBuilder.copyOnWrite()
            (keyBuilder.instance as EaxKeyProto).setKeyValue(keyValue)
            // Key material is marked symmetric, and the key's id requirement is carried into the
            // serialization unchanged.
            return KeyProtoSerialization.create(
                "type.googleapis.com/google.crypto.tink.AesEaxKey",
                (keyBuilder.build() as EaxKeyProto).toByteString(),
                KeyMaterial.SYMMETRIC,
                toProtoOutputPrefix(key.parameters.variant),
                key.idRequirement
            )
        }

        @JvmStatic
        fun coerceInFloatRange(
            value: Float,
            minimum: Float,
            maximum: Float
        ): Float {
            // Same clamping rule as the int and long versions. NaN bounds fail the comparison and
            // do not throw.
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            } else {
                return if (value < minimum) minimum else if (value > maximum) maximum else value
            }
        }

        @JvmStatic
        fun coerceInDoubleRange(
            value: Double,
            minimum: Double,
            maximum: Double
        ): Double {
            // Same rule for doubles. A NaN value fails both comparisons and is returned unchanged.
            if (minimum > maximum) {
                throw java.lang.IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum ${maximum} is less than minimum ${minimum}."
                )
            } else {
                return if (value < minimum) minimum else if (value > maximum) maximum else value
            }
        }
    }
}
