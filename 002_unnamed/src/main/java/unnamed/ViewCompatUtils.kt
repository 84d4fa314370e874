/*
 * Gathers unrelated static helpers in a companion object and also serves as the abstract base for
 * interpolation curves, which createFromCurves builds from time and value arrays. The helpers
 * adjust text layout, padding and margins, walk view trees, and pack float pairs into one Long for
 * geometry math. Others convert KMS envelope parameters to and from proto key formats and map
 * prefix types to variants, always throwing GeneralSecurityException on unsupported input.
 * Compose-style helpers store state in the composer's remembered slots. The only mutable state
 * shared between calls is the app-ops reflection cache that checkOpCompat fills once under a lock.
 */
package unnamed

import dramerex.a53
import dramerex.p83
import dramerex.s24

import android.app.AppOpsManager
import android.app.AppOpsManager.MODE_ALLOWED
import android.app.AppOpsManager.MODE_DEFAULT
import android.app.AppOpsManager.MODE_ERRORED
import android.app.AppOpsManager.MODE_IGNORED
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.icu.text.DecimalFormatSymbols
import android.os.Build.VERSION.SDK_INT
import android.os.Looper
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.lorsaza.gphone.base.widget.blCoordinatorLayout

import java.io.Closeable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

abstract class ViewCompatUtils
{
    companion object
    {
        // Cached reflective handle for checkOpNoThrow, written once by checkOpCompat; it stays
        // null when reflection is unavailable or the lookup fails.
        @JvmField
        var checkOpNoThrowMethod: Method? = null
        @JvmField
        var sharedInstance: SharedComponent? = null
        // Set to true before the lookups run, so checkOpCompat tries reflection at most once, even
        // when it fails.
        @JvmField
        var appOpsChecked = false
        @JvmField
        var sharedState: SharedState? = null
        @JvmField
        var sharedConfig: SharedConfig? = null
        // This and the next three registrations pair a params serializer, a params parser, a key
        // serializer and a key parser for the same AES-CMAC type URL, so one key type can go both
        // ways between objects and protos.
        @JvmField
        val aesCmacKeyParser = ParamsSerializerRegistration(
            AesCmacParams::class.java,
            SerializationFunction(27))
        @JvmField
        val aesCmacKeyTypeUrl = ParamsParserRegistration(
            "type.googleapis.com/google.crypto.tink.AesCmacKey",
            SerializationFunction(28))
        @JvmField
        val aesCmacKeySerializer = KeySerializerRegistration(AesCmacKeyData::class.java, SerializationFunction(29))
        @JvmField
        val aesCmacKeyManager = KeyParserRegistration(
            "type.googleapis.com/google.crypto.tink.AesCmacKey",
            KeyParsingFunction(0))
        @JvmField
        val defaultKeyFormat = KeyFormatSource(2)
        // Same four-way registration as the AES-CMAC group, here for the KMS envelope AEAD key
        // type URL.
        @JvmField
        val kmsEnvelopeKeyParser = ParamsSerializerRegistration(
            KmsEnvelopeParams::class.java,
            KmsSerializationFunction(19))
        @JvmField
        val kmsEnvelopeKeyTypeUrl = ParamsParserRegistration(
            "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
            KmsSerializationFunction(20))
        @JvmField
        val kmsEnvelopeKeySerializer = KeySerializerRegistration(KmsEnvelopeKey::class.java, KmsSerializationFunction(21))
        @JvmField
        val kmsEnvelopeKeyManager = KeyParserRegistration(
            "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
            KmsSerializationFunction(22))
        @JvmField
        val protoSerializer = ProtoSerializerHolder(ProtoSerializationFunction(0))
        @JvmField
        val defaultConfig = ConfigSource(10)
        // Fifteen names, each read together with the alias at the same index in
        // reservedParamAliases.
        @JvmField
        val reservedUserPropertyNames: Array<String> = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id",
        )
        // Short names, index-aligned with reservedUserPropertyNames.
        @JvmField
        val reservedParamAliases: Array<String> = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid")

        // On API 28+ the view's own metrics params are wrapped. Below that, params are built from
        // a copy of the view's paint plus its break strategy and hyphenation frequency. A
        // direction heuristic is chosen too, so the later view paint can change without altering
        // the params.
        @JvmStatic
        fun createTextParams(view: AppCompatTextView): TextLayoutParams {
            return if (SDK_INT >= 28) {
                TextLayoutParams(PowerUtils.getTextMetricsParams(view))
            } else {
                val paint = TextPaint(view.paint)
                var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
                val breakStrategy = view.breakStrategy
                val hyphenationFrequency = view.hyphenationFrequency
                // Password fields are always laid out left to right, whatever the text direction
                // settings are.
                if (view.transformationMethod is PasswordTransformationMethod) {
                    textDir = TextDirectionHeuristics.LTR
                } else if (SDK_INT >= 28 && (view.inputType and 0x0F) == 3) {
                    val dataDefault: Byte =
                        Character.getDirectionality(
                            PowerUtils.getDigitStrings(DecimalFormatSymbols.getInstance(view.textLocale))[0]
                                .codePointAt(0)
                        )
                    textDir =
                        if (dataDefault == 1.toByte() || dataDefault == 2.toByte()) TextDirectionHeuristics.RTL else TextDirectionHeuristics.LTR
                } else {
                    // View.textDirection values 2 to 7 map to the heuristics of the same names.
                    // Any other value keeps FIRSTSTRONG_LTR, unless the layout direction is RTL
                    // (1), in which case FIRSTSTRONG_RTL is used.
                    val defaultIsRtl = view.layoutDirection == 1
                    when (view.textDirection) {
                        2 -> textDir = TextDirectionHeuristics.ANYRTL_LTR
                        3 -> textDir = TextDirectionHeuristics.LTR
                        4 -> textDir = TextDirectionHeuristics.RTL
                        5 -> textDir = TextDirectionHeuristics.LOCALE
                        6 -> textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR
                        7 -> textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else -> if (defaultIsRtl) {
                            textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        }
                    }
                }
                TextLayoutParams(paint, textDir, breakStrategy, hyphenationFrequency)
            }
        }
        // Inverse of prefixTypeToVariant: TINK, CRUNCHY and LEGACY map by name, NO_PREFIX maps to
        // RAW, and any other variant throws GeneralSecurityException.
        @JvmStatic
        fun variantToPrefixType(variant: ParamsVariant): KeyVariant {
            if (variant == ParamsVariant.TINK) {
                return KeyVariant.TINK
            } else if (variant === ParamsVariant.CRUNCHY) {
                return KeyVariant.CRUNCHY
            } else if (variant === ParamsVariant.LEGACY) {
                return KeyVariant.LEGACY
            } else if (variant === ParamsVariant.NO_PREFIX) {
                return KeyVariant.RAW
            } else {
                throw GeneralSecurityException("Unable to serialize variant: $variant")
            }
        }
        // Forwards level and tag to the shared default log configuration.
        @JvmStatic
        fun dispatchLog(level: Int, tag: String?, message: Int) {
            LogDispatcher.DEFAULT_CONFIG.log(level, tag)
        }
        // Unlisted modes fall to a readable fallback, for example mode 4 gives "UNKNOWN(4)".
        @JvmStatic
        fun modeToString(mode: Int): String {
            return when (mode) {
                MODE_ALLOWED -> "MODE_ALLOWED"
                MODE_IGNORED -> "MODE_IGNORED"
                MODE_ERRORED -> "MODE_ERRORED"
                MODE_DEFAULT -> "MODE_DEFAULT"
                else -> "UNKNOWN($mode)"
            }
        }
        // Depth-first: a child group's descendants are updated before the child itself, and the
        // group passed in keeps its own enabled state. Null children are skipped.
        @JvmStatic
        fun setEnabledRecursively(view: ViewGroup, enabled: Boolean) {
            val count = view.childCount
            for (i in 0 until count) {
                val child = view.getChildAt(i)
                if (child != null) {
                    if (child is ViewGroup) setEnabledRecursively(child, enabled)
                    child.isEnabled = enabled
                }
            }
        }
        // Anonymous classes have an empty simple name, so their full binary name is used instead.
        // The identity hash is printed as hex padded to at least seven digits, so an identity hash
        // of 0x1a2b gives "Name@0001a2b".
        @JvmStatic
        fun identityToString(o: Any): String
        {
            val oc: Class<*> = o.javaClass
            val name: String = if (oc.isAnonymousClass) oc.name else oc.simpleName
            return "$name@" + String.format("%07x", System.identityHashCode(o))
        }
        // Returns a remembered mutable value that starts at 0 and survives recomposition. An
        // effect that captures the owner, that value and the wrapped czd1 is launched, keyed on
        // the owner followed by every element of os. The effect lambda is rebuilt only on first
        // composition or when the owner or the wrapped block changes. The two rememberedValue
        // reads must keep this order on every composition, because the composer hands out
        // remembered slots by position.
        @JvmStatic
        fun composeWithArgs(
            os: Array<Any?>,
            czd1: EffectBlock,
            composer: UiComposer
        ): MutableValue {
            val initial = 0
            val owner = composer.consume(LocalKeys.OWNER) as LocalOwner
            var state = composer.rememberedValue()
            val empty = ComposerEmptyHolder.EMPTY
            if (state === empty) {
                state = androidx.compose.runtime.cej.欗(initial)
                composer.updateRememberedValue(state)
            }
            val awf = state as MutableValue
            val awf2 = androidx.compose.runtime.cej.曮(czd1, composer)
            // Builds the key array as [owner, os...], so with two extra args the effect is keyed
            // on three values.
            val spread = StringListBuilder(2)
            spread.add(owner)
            spread.addSpread(os)
            val list = spread.list
            val awf3 = list.toArray(arrayOfNulls<Any>(list.size))
            val changed = composer.changed(owner) or composer.changedInstance(awf2)
            var effect = composer.rememberedValue()
            if (changed || effect === empty) {
                val lambda = EffectLambda(owner, awf, awf2, null, 10)
                composer.updateRememberedValue(lambda)
                effect = lambda
            }
            EffectLauncher.launchKeyed(awf3, effect as EffectBlock, composer)
            return awf
        }
        // Emits one node whose scope and producer are remembered across recompositions. The node
        // is created on insertion and reused otherwise, and the update lambda is applied only
        // while inserting. When shouldExecute declines, the whole group is skipped. The restart
        // scope reruns this function with the same content and flags.
        @JvmStatic
        fun runComposableBlock(content: ContentBlock, composer: UiComposer, i: Int)
        {
            composer.startRestartGroup(441837433)
            if (composer.shouldExecute(i and 1, (i and 3) != 2))
            {
                var remembered = composer.rememberedValue()
                val empty = ComposerEmptyHolder.EMPTY
                if (remembered === empty) {
                    remembered = ContentScope()
                    composer.updateRememberedValue(remembered)
                }
                val scope = remembered as ContentScope
                var rememberedProducer = composer.rememberedValue()
                if (rememberedProducer === empty) {
                    rememberedProducer = ProducerLambda(2)
                    composer.updateRememberedValue(rememberedProducer)
                }
                val producer = rememberedProducer as Producer
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(producer)
                } else {
                    composer.useNode()
                }
                val update = NodeUpdateLambda(27)
                if (composer.inserting) {
                    composer.applyNodeUpdate(Unit, UpdateWrapper(update, 1))
                }
                ScopeBinder.bind(BindLambda(15), composer, scope)
                content.invoke(scope, composer, 48)
                composer.endNode(true)
            }
            else
            {
                composer.skipToGroupEnd()
            }
            val up: RestartScope? = composer.endRestartGroup()
            // The restart block is set only when endRestartGroup returns a scope; a null scope
            // means there is nothing to rerun.
            up?.updateBlock = RestartLambda(content, i, 4)
        }
        // Serializes the DEK parameters through the globally registered params serializer. The
        // resulting type URL, value and prefix type are copied into a key template, which goes out
        // to bytes and is parsed back into a fresh message. That template is then stored with the
        // KEK URI in a KMS envelope key format. A proto parse failure is rethrown as
        // GeneralSecurityException with the cause attached.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toProtoFormat(parameters: KmsEnvelopeParams): KmsEnvelopeKeyFormat?
        {
            val dekParameters = parameters.dekParameters
            val parser = CryptoRegistry.GLOBAL.lookup(ParamsSerializer::class.java) as ParamsSerializer?
            if (parser != null)
            {
                val kmsEnvelopeAeadKeyFormat = parser.serialize(dekParameters)
                val kmsAeadKeyFormat = KeyTemplateProto.newBuilder()
                // The serializer result is a triple read positionally: type URL, serialized value,
                // then key variant.
                val typeUrl = kmsEnvelopeAeadKeyFormat.first as String?
                kmsAeadKeyFormat.copyOnWrite()
                (kmsAeadKeyFormat.instance as KeyTemplateProto).setTypeUrl(typeUrl)
                val value = kmsEnvelopeAeadKeyFormat.second as ProtoBytes?
                kmsAeadKeyFormat.copyOnWrite()
                (kmsAeadKeyFormat.instance as KeyTemplateProto).setValue(value)
                val prefixType = PrefixTypeConverter.toProto(kmsEnvelopeAeadKeyFormat.third as KeyVariant?)
                kmsAeadKeyFormat.copyOnWrite()
                (kmsAeadKeyFormat.instance as KeyTemplateProto).setOutputPrefixType(prefixType)
                val formatBytes: ByteArray = (kmsAeadKeyFormat.build() as KeyTemplateProto).toByteArray()
                val formatParsed: KeyTemplateProto = try {
                    KeyTemplateProto.parseFrom(formatBytes, ProtoExtensions.empty())
                } catch (e: InvalidProtoException) {
                    throw GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e)
                }
                val format = KmsEnvelopeKeyFormat.newBuilder()
                val kekUri = parameters.kekUri
                format.copyOnWrite()
                (format.instance as KmsEnvelopeKeyFormat).setKekUri(kekUri)
                format.copyOnWrite()
                (format.instance as KmsEnvelopeKeyFormat).setDekTemplate(formatParsed)
                return format.build() as KmsEnvelopeKeyFormat
            }
            else
            {
                // Reached when no params serializer is registered; null is returned only if
                // throwGeneralSecurity itself returns.
                SecurityErrors.throwGeneralSecurity("Provided configuration cannot be used to serialize in ProtoParametersFormat.")
                return null
            }
        }
        // Inverse of variantToPrefixType; RAW maps to NO_PREFIX, and null or any other prefix type
        // throws with the value in the message.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun prefixTypeToVariant(prefixType: KeyVariant?): ParamsVariant
        {
            return if (prefixType === KeyVariant.TINK) {
                ParamsVariant.TINK
            } else if (prefixType === KeyVariant.CRUNCHY) {
                ParamsVariant.CRUNCHY
            } else if (prefixType === KeyVariant.LEGACY) {
                ParamsVariant.LEGACY
            } else {
                if (prefixType === KeyVariant.RAW) {
                    return ParamsVariant.NO_PREFIX
                }
                throw GeneralSecurityException(
                    "Unable to parse OutputPrefixType: $prefixType"
                )
            }
        }
        @JvmStatic
        fun isNotEmpty(list: ArrayList<*>): Boolean {
            return !list.isEmpty()
        }
        // Only views whose layout params support margins are changed; the params are set again so
        // the view is asked to lay out with the new margins.
        @JvmStatic
        fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
            val schedule = v.layoutParams
            if (schedule is ViewGroup.MarginLayoutParams) {
                schedule.setMargins(l, t, r, b)
                v.layoutParams = schedule
            }
        }
        // An empty list makes removeAt(-1) throw IndexOutOfBoundsException.
        @JvmStatic
        fun removeLast(list: ArrayList<Any>): Any
        {
            return list.removeAt(list.size - 1)
        }
        // Each Long packs x in the high 32 bits and y in the low 32 bits. Fraction 0 returns r and
        // fraction 1 returns l: with l = (10, 0), r = (0, 0) and fraction 0.25, x = 0 + 10 * 0.25
        // = 2.5.
        @JvmStatic
        fun lerpPackedFloats(l: Long, r: Long, fraction: Float): Long
        {
            val lx = java.lang.Float.intBitsToFloat((l shr 32).toInt())
            val rx = java.lang.Float.intBitsToFloat((r shr 32).toInt())
            // Adding 0.0f turns a -0.0 result into +0.0, so equal points pack to equal bit
            // patterns.
            val x = rx + (lx - rx) * fraction + 0.0f
            val ly = java.lang.Float.intBitsToFloat((l and 0xFFFFFFFFL).toInt())
            val ry = java.lang.Float.intBitsToFloat((r and 0xFFFFFFFFL).toInt())
            val y = ry + (ly - ry) * fraction + 0.0f
            return packFloatPair(x, y)
        }
        // The y bits are masked because toLong sign-extends: -1.0f becomes 0xFFFFFFFFBF800000, and
        // without the mask the OR would overwrite every x bit with ones.
        @JvmStatic
        fun packFloatPair(x: Float, y: Float): Long
        {
            val rx = java.lang.Float.floatToRawIntBits(x).toLong()
            val ry = java.lang.Float.floatToRawIntBits(y).toLong()
            return rx shl 32 or (ry and 0xFFFFFFFFL)
        }
        // Sets the distance from the view's top to the first baseline. Negative values go to
        // failNegative and change nothing.
        @JvmStatic
        fun setTopFontPadding(view: TextView, padding: Int)
        {
            if (padding < 0) {
                ErrorUtil.failNegative()
                return
            }
            if (SDK_INT >= 28) {
                PowerUtils.setFirstBaselineToTopHeight(view, padding)
            } else {
                val metrics: Paint.FontMetricsInt = view.paint.getFontMetricsInt()
                val vertPadding =
                    if (view.includeFontPadding) metrics.top else metrics.ascent
                if (padding > Math.abs(vertPadding)) {
                    view.setPadding(
                        view.paddingLeft, padding + vertPadding,
                        view.paddingRight, view.paddingBottom
                    )
                }
            }
        }
        // Sets the distance from the last baseline to the bottom through bottom padding. Bottom
        // and descent are positive, so padding 20 with descent 5 gives bottom padding 15; smaller
        // requests leave padding unchanged.
        @JvmStatic
        fun setBottomFontPadding(view: TextView, padding: Int)
        {
            if (padding < 0) {
                ErrorUtil.failNegative()
                return
            }
            val metrics: Paint.FontMetricsInt = view.paint.getFontMetricsInt()
            val vertPadding = if (view.includeFontPadding) metrics.bottom else metrics.descent
            if (padding > Math.abs(vertPadding)) {
                val vPadding = padding - vertPadding
                view.setPadding(
                    view.paddingLeft, view.paddingTop, view.paddingRight, vPadding)
            }
        }
        // Checks every direct child before descending into any of them, so a match at depth one
        // wins over a deeper one in an earlier subtree. Subclasses of blCoordinatorLayout also
        // match, and null is returned when nothing matches.
        @JvmStatic
        fun findCoordinatorLayout(vg: ViewGroup): View?
        {
            val len = vg.childCount
            for (inx in 0 until len)
            {
                val child = vg.getChildAt(inx)
                if (child != null && blCoordinatorLayout::class.java.isAssignableFrom(child.javaClass))
                {
                    return child
                }
            }
            for (inx in 0 until len)
            {
                val cvg = vg.getChildAt(inx)
                if (cvg is ViewGroup)
                {
                    val found = findCoordinatorLayout(cvg)
                    if (found != null)
                    {
                        return found
                    }
                }
            }
            return null
        }
        // The size is converted to pixels and used for all four sides. The TouchAreaExpander is
        // posted on the parent after 1800 ms. Nothing is posted when the parent is not a View,
        // such as the root's view parent.
        @JvmStatic
        fun postDelayedNotify(v: View, over: Int)
        {
            val offset = UnitConverter.toPixels(over)
            val delayedView: View = v.parent as? View ?: return
            delayedView.postDelayed(TouchAreaExpander(v, offset, offset, offset, offset,
                delayedView), 1800L
            )
        }
        // Throws NullPointerException when no view with that id exists under the given view.
        @JvmStatic
        fun requireViewById(view: View, id: Int): View
        {
            return findViewByIdOrNull(view, id) ?: throw NullPointerException()
        }
        @JvmStatic
        fun findViewByIdOrNull(view: View?, id: Int): View?
        {
            return view?.findViewById<View?>(id)
        }
        // The font's recommended line spacing is compared with the requested height, and only the
        // difference is added as extra spacing with multiplier 1. For example, height 24 with a
        // font spacing of 19 adds 5 px; equal values leave spacing untouched.
        @JvmStatic
        fun setFontLineSpacing(view: TextView, height: Int)
        {
            if (height < 0) {
                ErrorUtil.failNegative()
                return
            }
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (height != fontHeight)
            {
                view.setLineSpacing((height - fontHeight).toFloat(), 1.toFloat())
            }
        }
        // crossFadeProgress packs two fractions in the same high/low layout as packFloatPair. Each
        // fraction is applied across the bounds of source inside target, so bounds left 100 and
        // right 300 with x fraction 0.5 give x = 200.
        @JvmStatic
        fun interpolatePoint(source: LayoutCoords, target: LayoutCoords, crossFadeProgress: Long): Long
        {
            val bounds = target.boundsOf(source, false)
            val newX: Float = bounds.left + (bounds.right - bounds.left) *
                java.lang.Float.intBitsToFloat((crossFadeProgress shr 32).toInt())
            val newY: Float = bounds.top + (bounds.bottom - bounds.top) *
                java.lang.Float.intBitsToFloat((crossFadeProgress and 0xFFFFFFFFL).toInt())
            return packFloatPair(newX, newY)
        }
        // Suspends for as long as the channel is consumed. Every recorded snapshot write makes the
        // observer signal the channel, which has room for one element and a pending flag. On each
        // signal the flag is cleared and the global snapshot advances only if it holds
        // modifications. The observer is removed in finally, so cancellation unregisters it.
        @JvmStatic
        suspend fun awaitAndRelease()
        {
            val channel = Channel<Unit>(1)
            val pending = AtomicBoolean(false)
            val observer = WriteObserverLambda(pending, channel, 25)
            // Observers are added under the global lock by reassigning the whole collection, so
            // concurrent registrations do not overwrite each other.
            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.writeObservers = SnapshotGlobals.writeObservers + observer
            }
            // Advancing right after registration applies writes made before the observer existed.
            SnapshotGlobals.advanceGlobalSnapshot()
            val handle = ObserverHandle(observer, 20)
            try {
                channel.consumeEach {
                    pending.set(false)
                    val needNotify = synchronized(SnapshotGlobals.lock) {
                        val modified = SnapshotGlobals.currentGlobalSnapshot.modified
                        modified != null && modified.isNotEmpty()
                    }
                    if (needNotify) {
                        SnapshotGlobals.advanceGlobalSnapshot()
                    }
                }
            } finally {
                handle.dispose()
            }
        }

        // With no pending exception, a failure from close propagates normally. With one, the close
        // failure is attached to it as suppressed, so the first error is the one callers see. A
        // null closeable is ignored.
        @JvmStatic
        fun closeSuppressed(closeable: Closeable?, ex: Throwable?)
        {
            if (closeable != null)
            {
                if (ex == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (th2: Throwable) {
                        ThrowableUtils.addSuppressed(ex, th2)
                    }
                }
            }
        }
        // Replaces the drawing rect's origin with the image's offset inside viewGroup, both
        // measured in window coordinates. An image at (150, 400) inside a parent at (50, 100)
        // yields left 100 and top 300, with right and bottom extended by the view's size.
        @JvmStatic
        fun getRelativeDrawingRect(viewGroup: ViewGroup, view: ImageView, outputRect: Rect)
        {
            view.getDrawingRect(outputRect)
            val loc = IntArray(2)
            view.getLocationInWindow(loc)
            val parentLoc = IntArray(2)
            viewGroup.getLocationInWindow(parentLoc)
            outputRect.left = loc[0] - parentLoc[0]
            outputRect.top = loc[1] - parentLoc[1]
            outputRect.right = outputRect.left + view.getWidth()
            outputRect.bottom = outputRect.top + view.getHeight()
        }
        // On API 26+ a wrapper is replaced by the callback it holds; any other callback, or any
        // callback on older APIs, comes back unchanged.
        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback?
        {
            return if (callback is ActionModeCallbackWrapper && SDK_INT >= 26) callback.wrapped else callback
        }
        // Wraps only on API 26 and 27, only non-null callbacks, and never a callback that is
        // already wrapped, so repeated calls do not nest wrappers.
        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback?
        {
            return if (SDK_INT >= 26 && SDK_INT <= 27 && callback !is ActionModeCallbackWrapper && callback != null)
                ActionModeCallbackWrapper(callback, view) else callback
        }
        // Saturates instead of truncating: 3_000_000_000L gives Int.MAX_VALUE, while toInt alone
        // would wrap to a negative number.
        @JvmStatic
        fun clampToInt(l: Long): Int {
            return if (l > Int.MAX_VALUE) Int.MAX_VALUE else if (l < Int.MIN_VALUE) Int.MIN_VALUE else l.toInt()
        }
        // Adds to the current bottom padding rather than replacing it, so calling twice adds the
        // amount twice.
        @JvmStatic
        fun addBottomPadding(rv: RecyclerView, additionalPaddingBottom: Int)
        {
            rv.setPadding(
                rv.paddingLeft, rv.paddingTop,
                rv.paddingRight,
                rv.paddingBottom + additionalPaddingBottom)
        }
        // Rebuilds the DEK template with a RAW prefix before parsing, so the DEK parameters never
        // carry an ID requirement of their own. The parameter class picks the DEK parsing
        // strategy. A TINK output prefix gives KMS_TINK, RAW keeps KMS_NO_PREFIX, and anything
        // else throws. Parse failures are rethrown with the template in the message.
        @JvmStatic
        fun buildKeyConfig(config: KmsEnvelopeKeyFormat, outputPrefixType: KeyVariant?): KmsEnvelopeParams?
        {
            var variant = ParamsVariant.KMS_NO_PREFIX
            val keyConfig: KeyParams
            try {
                val templateBuilder = KeyTemplateProto.newBuilder()
                val typeUrl = config.getDekTemplate().getTypeUrl()
                templateBuilder.copyOnWrite()
                (templateBuilder.instance as KeyTemplateProto).setTypeUrl(typeUrl)
                val value = config.getDekTemplate().getValue()
                templateBuilder.copyOnWrite()
                (templateBuilder.instance as KeyTemplateProto).setValue(value)
                val rawPrefix = ProtoOutputPrefixType.RAW
                templateBuilder.copyOnWrite()
                (templateBuilder.instance as KeyTemplateProto).setOutputPrefixType(rawPrefix)
                keyConfig = TemplateParser.parseParameters(
                    (templateBuilder.build() as KeyTemplateProto).toByteArray(), CryptoRegistry.GLOBAL)
            } catch (e: GeneralSecurityException) {
                throw GeneralSecurityException(
                    "Unsupported DEK parameters when parsing ${config.getDekTemplate()}",
                    e)
            }
            val dekParsingStrategy: DekStrategy = when (keyConfig) {
                is AesGcmParams -> DekStrategy.ASSUME_AES_GCM
                is XChaCha20Poly1305Params -> DekStrategy.ASSUME_XCHACHA20POLY1305
                is ChaCha20Poly1305Params -> DekStrategy.ASSUME_CHACHA20POLY1305
                is AesCtrHmacAeadParams -> DekStrategy.ASSUME_AES_CTR_HMAC
                is AesEaxParams -> DekStrategy.ASSUME_AES_EAX
                is AesGcmSivParams -> DekStrategy.ASSUME_AES_GCM_SIV
                else -> throw GeneralSecurityException(
                    "Unsupported DEK parameters when parsing $keyConfig")
            }
            if (outputPrefixType !== KeyVariant.TINK) {
                if (outputPrefixType !== KeyVariant.RAW) {
                    throw GeneralSecurityException("Unable to parse OutputPrefixType: $outputPrefixType")
                }
            } else {
                variant = ParamsVariant.KMS_TINK
            }
            val kekUri = config.getKekUri()
            val dekParameters = keyConfig as AeadParams?
            if (kekUri != null) {
                if (dekParameters != null) {
                    if (!dekParameters.hasIdRequirement()) {
                        // Throws unless the chosen strategy is the one that belongs to the DEK
                        // parameters' class.
                        if ((dekParsingStrategy !== DekStrategy.ASSUME_AES_GCM || dekParameters !is AesGcmParams)
                            && (dekParsingStrategy !== DekStrategy.ASSUME_XCHACHA20POLY1305 || dekParameters !is XChaCha20Poly1305Params)
                            && (dekParsingStrategy !== DekStrategy.ASSUME_CHACHA20POLY1305 || dekParameters !is ChaCha20Poly1305Params)
                            && (dekParsingStrategy !== DekStrategy.ASSUME_AES_CTR_HMAC || dekParameters !is AesCtrHmacAeadParams)
                            && (dekParsingStrategy !== DekStrategy.ASSUME_AES_EAX || dekParameters !is AesEaxParams)
                            && (dekParsingStrategy !== DekStrategy.ASSUME_AES_GCM_SIV || dekParameters !is AesGcmSivParams)) {
                            throw GeneralSecurityException(
                                "Cannot use parsing strategy ${dekParsingStrategy.strategyName} when new keys are picked according to $dekParameters.")
                        }
                        return KmsEnvelopeParams(variant, kekUri, dekParsingStrategy, dekParameters)
                    }
                    // DEK parameters with an ID requirement are rejected; null is returned only if
                    // throwGeneralSecurity returns.
                    SecurityErrors.throwGeneralSecurity("dekParametersForNewKeys must not have ID Requirements")
                    return null
                }
                SecurityErrors.throwGeneralSecurity("dekParametersForNewKeys must be set")
                return null
            }
            SecurityErrors.throwGeneralSecurity("kekUri must be set")
            return null
        }
        // A null handler gives null. Otherwise the proxy implements only cls and is loaded with
        // this class's loader; cls must be an interface or newProxyInstance throws
        // IllegalArgumentException.
        @JvmStatic
        fun newProxy(cls: Class<*>, h: InvocationHandler?): Any?
        {
            return if (h == null) null else cls.cast(
                Proxy.newProxyInstance(
                    ViewCompatUtils::class.java.classLoader, arrayOf(cls),
                    h))
        }
        // Looked up by reflection, so a missing class or method, a null result or any thrown error
        // all give an empty set.
        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            return try {
                val methodMethod =
                    Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                val consistencySet: Set<*> = methodMethod.invoke(null) as Set<*>? ?: return Collections.EMPTY_SET

                // Only a set made entirely of int[] entries is accepted.
                for (item in consistencySet) {
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                consistencySet
            } catch (t: Throwable) {
                Collections.EMPTY_SET
            }
        }
        @JvmStatic
        fun getGlobalVisibleBounds(outRect: Rect, view: View): Boolean {
            val fullWidth = view.width
            val fullHeight = view.height
            val edges = view.getGlobalVisibleRect(outRect)
            val left = if (edges) outRect.width() else 0
            val top = if (edges) outRect.height() else 0
            outRect.left = left
            outRect.right = fullWidth
            outRect.top = top
            outRect.bottom = fullHeight
            return edges
        }
        // Builds a new s24 on each call; nothing is cached.
        @JvmStatic
        fun createAdsComponents(): s24 {
            return s24(a53(), dramerex.uq1(), p83(null, 0, 255, false), dramerex.mc())
        }
        // Returns MODE_IGNORED when the app-ops service is unavailable. Otherwise it calls
        // checkOpNoThrow through the cached reflective method. The result is MODE_ERRORED when the
        // method could not be found, the call throws, or it returns null.
        @JvmStatic
        fun checkOpCompat(app: BaseApplication, op: Int,
                          uid: Int,
                          callingPackageName: String?): Int {
            val object_ = app.getSystemService("appops") as AppOpsManager?
            if (object_ == null) {
                return MODE_IGNORED
            }
            val t = Int::class.javaPrimitiveType!!
            // The lock on the companion makes the one-time lookup run for a single caller; later
            // calls only read the cached method.
            synchronized(this) {
            if (!appOpsChecked) {
                appOpsChecked = true
                if (!HiddenApiChecker.canReflect()) {
                    checkOpNoThrowMethod = null
                } else {
                    try {
                        HiddenApiChecker.prepare()
                        AppOpsManager::class.java.getMethod(
                            "checkOp", t, t, String::class.java)
                    } catch (ignored: NoSuchMethodException) {
                    }
                    try {
                        HiddenApiChecker.prepare()
                        checkOpNoThrowMethod = AppOpsManager::class.java.getMethod(
                            "checkOpNoThrow", t, t, String::class.java)
                    } catch (ignored: NoSuchMethodException) {
                        checkOpNoThrowMethod = null
                    }
                }
            }
            }
            if (checkOpNoThrowMethod != null) {
                try {
                    val mode: Int? = checkOpNoThrowMethod!!.invoke(
                        object_, op, uid, callingPackageName) as Int?
                    if (mode != null) {
                        return mode
                    }
                } catch (e: Exception) { // ignored
                }
            }
            return MODE_ERRORED
        }
        // A single time point forces type 2, a ConstantCurve holding times[0] and values[0]
        // whatever type was asked for. Type 0 gives a MonotonicCurve. Every other type gives a
        // LinearCurve whose scratch slope array is sized to the first value row, so all rows are
        // expected to have that length.
        @JvmStatic
        fun createFromCurves(type: Int, times: DoubleArray, values: Array<DoubleArray>): ViewCompatUtils {
            var curveType = type
            if (times.size == 1) {
                curveType = 2
            }
            if (curveType != 0) {
                if (curveType != 2) {
                    val linear = LinearCurve()
                    val length = values[0].size
                    linear.slopeTemp = DoubleArray(length)
                    linear.times = times
                    linear.values = values
                    if (length > 2) {
                        for (s in times.indices) {
                            val slope = values[s][0]
                        }
                    }
                    return linear
                }
                val time = times[0]
                val constant = ConstantCurve()
                constant.time = time
                constant.value = values[0]
                return constant
            }
            return MonotonicCurve(times, values)
        }
    }

    // Implemented by the curve subclasses that createFromCurves returns; fills out with one value
    // per dimension at time t.
    abstract fun getPositions(t: Double, out: DoubleArray)

    abstract fun getSlopes(t: Double, out: DoubleArray)

    // Casts both listeners to ConnectionListener and forwards them, so arguments that do not
    // implement it fail with ClassCastException before buildClient runs.
    open fun buildClientLegacy(context: Context?, looper: Looper?, settings: ClientConfig?, options: Any?,
                               callbacks: ConnectedCallback?, failedListener: FailureListener?): ApiClientHandle {
        return buildClient(context, looper, settings, options, callbacks as ConnectionListener?,
            failedListener as ConnectionListener?)
    }

    abstract fun getPosition(t: Double): Double

    abstract fun getPositionsFloat(t: Double, out: FloatArray)

    // The base version always throws, so a subclass must override this for either build method to
    // work.
    open fun buildClient(context: Context?, looper: Looper?, settings: ClientConfig?, options: Any?,
                         callbacks: ConnectionListener?, failedListener: ConnectionListener?): ApiClientHandle {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    // The time points the curve was built from, for subclasses that keep them.
    abstract fun getTimePoints(): DoubleArray
}
