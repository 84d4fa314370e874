/*
 * Gathers implementations of many small interfaces into one class whose only state is a tag byte,
 * plus a companion of shared constants and helpers. Most interface methods return fixed values or
 * forward to layout, text, interpolation and encoder utilities, and the tag affects only toString.
 * Message hooks pull an IBinder out of a Message's obj by reflection and pass it to
 * finishActivity, which reaches the activity manager through reflection as well. The companion
 * also holds alignment, bias and weight presets and one shared instance per tag.
 */
package unnamed

import android.content.Intent
import android.os.IBinder
import android.os.Message
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
/**
 * Only toString reads the tag, so every instance answers the other interface methods identically.
 */
class TagConstants(@JvmField val tag: Byte) : EncoderConfigurator, EmptinessCheck, FloatRangeCheck, FloatDefaults,
    SpanResolver, FloatInterpolator, HorizontalArrangement, VerticalArrangement, MessageHook, EquivalencePolicy,
    ByteRangeCopier, ComponentFactory {

    override fun getScale(): Float {
        return 0.0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun toString(): String {
        // Tag 13 yields "StructuralEqualityPolicy" and 27 yields "Arrangement#Center"; any other
        // tag, such as 5, falls back to Any.toString, giving the class name and hash.
        when (tag.toInt()) {
            13 -> return "StructuralEqualityPolicy"
            27 -> return "Arrangement#Center"
        }
        return super.toString()
    }

    override fun getVelocity(): Float = 0f

    override fun consume(i: Int, hzs: LayoutProvider, ints: IntArray, ints1: IntArray) {
        // The layout provider is ignored, and the reverse flag is always false.
        WidgetLayoutUtils.distributeSpaceBetween(i, ints, ints1, false)
    }

    override fun areEquivalent(obj: Any?, obj2: Any?): Boolean {
        return Intents.replyWith(obj, obj2)
    }

    override fun getBounds(): ScrollEdge = throw IllegalStateException("not implemented")

    override fun interpolate(ixc: InterpolationInput, f: Float): Any {
        return Interpolation.valueAt(ixc, f)
    }

    override fun copyRange(bs: ByteArray, i: Int, i2: Int): ByteArray {
        // The second argument is a length, not an end index: for bytes [a,b,c,d,e], i=1 and i2=2
        // give copyOfRange(1, 3), which is [b,c]. A negative length throws
        // IllegalArgumentException, and an end past the array pads the copy with zero bytes.
        return Arrays.copyOfRange(bs, i, i2 + i)
    }

    override fun resolveExecutor(izt1: ComponentLookup): Any {
        // Looks up the entry keyed by a GenericTypeToken of CalcLogJ and Executor; a value that is
        // not an Executor fails the cast with ClassCastException.
        return ExecutorWrapper.wrap(izt1.get(GenericTypeToken(CalcLogJ::class.java, Executor::class.java)) as Executor)
    }

    override fun isBefore(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun finishActivityFromToken(message: Message) {
        try {
            val obj = message.obj
            // Reads a field named "token" from the message payload, unlike the other hooks, which
            // read "arg1". Any Throwable, including a null obj, a missing field, a non-IBinder
            // value or a failing finish call, is swallowed, so the hook simply does nothing.
            val f: Field = obj.javaClass.getDeclaredField("token")
            f.isAccessible = true
            finishActivity(f[obj] as IBinder)
        } catch (e: Throwable) {
        }
    }

    override fun isAfter(f: Float): Boolean {
        return false
    }

    override fun getPosition() = 1f

    override fun finishFromMessage(message: Message) {
        // finishFromMessage, onMessageReceived and onMessageDispatched all delegate to the same
        // arg1-based helper.
        finishActivityFromArg1(message)
    }

    override fun onMessageReceived(message: Message) {
        finishActivityFromArg1(message)
    }

    override fun onMessageDispatched(message: Message) {
        finishActivityFromArg1(message)
    }

    override fun computeSpanPacked(i: Int, bmi1: Arguments): Long {
        // The argument value must be a TextSource, or the cast throws. Start and end offsets found
        // around index i in its text are packed into one Long.
        val s: String = (bmi1.value as TextSource).layout.content.text
        return SemanticsUtils.packStartEnd(TextOffsets.findStart(i, s), TextOffsets.findEnd(i, s))
    }

    override fun arrangeWithDirection(
        hzs: LayoutProvider, i: Int, ints: IntArray, fmp1: Density3, ints2: IntArray) {
        // Passes false for Ltr and true for any other direction; this flag is the only difference
        // from consume.
        if (fmp1 == Density3.Ltr) {
            WidgetLayoutUtils.distributeSpaceBetween(i, ints, ints2, false)
        } else {
            WidgetLayoutUtils.distributeSpaceBetween(i, ints, ints2, true)
        }
    }

    suspend fun invokeSuspending(inh1: Producer?) {
        // The load task on the IO context runs even when the producer is null. The apply task on
        // the main context starts only after this call returns, and only for a non-null producer.
        CoroutineErrors.runCoroutineOrSuspend(CoroutineContexts.ioContext, ProducerLoadTask(inh1, null, 5))
        if (inh1 != null) {
            CoroutineErrors.runCoroutineOrSuspend(CoroutineContexts.mainContext, ProducerApplyTask(inh1, inh1, null, 7))
        }
    }

    override fun configure(brg: Binder2) {
        val batchEncoder = BatchEncoder.INSTANCE
        (brg as BinderRegistry).resolve(BatchModel::class.java, batchEncoder)
        brg.resolve(BatchModelImpl::class.java, batchEncoder)
        val requestEncoder = RequestEncoder.INSTANCE
        brg.resolve(RequestModel::class.java, requestEncoder)
        brg.resolve(RequestModelImpl::class.java, requestEncoder)
        val clientEncoder = ClientEncoder.INSTANCE
        brg.resolve(ClientModel::class.java, clientEncoder)
        brg.resolve(ClientModelImpl::class.java, clientEncoder)
        val deviceEncoder = DeviceEncoder.INSTANCE
        brg.resolve(DeviceModel::class.java, deviceEncoder)
        brg.resolve(DeviceModelImpl::class.java, deviceEncoder)
        val eventEncoder = EventEncoder.INSTANCE
        brg.resolve(EventModel::class.java, eventEncoder)
        brg.resolve(EventModelImpl::class.java, eventEncoder)
        val networkEncoder = NetworkEncoder.INSTANCE
        brg.resolve(NetworkModel::class.java, networkEncoder)
        brg.resolve(NetworkModelImpl::class.java, networkEncoder)
        val complianceEncoder = ComplianceEncoder.INSTANCE
        brg.resolve(ComplianceModel::class.java, complianceEncoder)
        brg.resolve(ComplianceModelImpl::class.java, complianceEncoder)
        val privacyEncoder = PrivacyEncoder.INSTANCE
        brg.resolve(PrivacyModel::class.java, privacyEncoder)
        brg.resolve(PrivacyModelImpl::class.java, privacyEncoder)
        val externalPrivacyEncoder = ExternalPrivacyEncoder.INSTANCE
        brg.resolve(ExternalPrivacyModel::class.java, externalPrivacyEncoder)
        brg.resolve(ExternalPrivacyModelImpl::class.java, externalPrivacyEncoder)
        val originEncoder = OriginEncoder.INSTANCE
        brg.resolve(OriginModel::class.java, originEncoder)
        brg.resolve(OriginModelImpl::class.java, originEncoder)
    }

    companion object {
        @JvmStatic
        fun finishActivityFromArg1(message: Message) {
            try {
                val obj = message.obj
                // Same reflective path as finishActivityFromToken but on the "arg1" field, with
                // every failure ignored.
                val f: Field = obj.javaClass.getDeclaredField("arg1")
                f.isAccessible = true
                finishActivity(f[obj] as IBinder)
            } catch (ignored: Throwable) {
            }
        }

        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun finishActivity(binder: IBinder) {
            // getDeclaredMethod finds only methods declared on that exact runtime class, not
            // inherited ones. A null result from getDefault fails the !! with
            // NullPointerException, and a missing class or method surfaces as the declared checked
            // exceptions.
            val method = Class.forName("android.app.ActivityManagerNative").getDeclaredMethod("getDefault")
            val invoke: Any? = method.invoke(null)
            // Calls finishActivity with the binder, 0, a null Intent and 0.
            invoke!!.javaClass.getDeclaredMethod("finishActivity", IBinder::class.java, Int::class.javaPrimitiveType, Intent::class.java, Int::class.javaPrimitiveType).invoke(invoke, binder, 0, null, 0)
        }

        @JvmStatic
        fun launchInScope(bdt: Action) {
            // A new scope on the unconfined dispatcher runs the ActionTask with code 9. The
            // returned Job is discarded, so callers can neither await nor cancel it.
            CoroutineScope(CoroutineDispatchers.unconfinedDispatcher).launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, ActionTask(bdt, null, 9) as suspend CoroutineScope.() -> Unit)
        }

        @JvmField
        var cachedFlag: Boolean? = null

        /**
         * The nine alignments cover every pairing of -1, 0 and 1 across the two arguments, with 0
         * the middle.
         */
        @JvmField
        val TOP_START = Alignment(-1f, -1f)
        @JvmField
        val TOP_CENTER = Alignment(0f, -1f)
        @JvmField
        val TOP_END = Alignment(1f, -1f)
        @JvmField
        val CENTER_START = Alignment(-1f, 0f)
        @JvmField
        val CENTER = Alignment(0f, 0f)
        @JvmField
        val CENTER_END = Alignment(1f, 0f)
        @JvmField
        val BOTTOM_START = Alignment(-1f, 1f)
        @JvmField
        val BOTTOM_CENTER = Alignment(0f, 1f)
        @JvmField
        val BOTTOM_END = Alignment(1f, 1f)

        /**
         * Bias and Weight each get the same three points: -1, 0 and 1.
         */
        @JvmField
        val BIAS_START = Bias(-1f)
        @JvmField
        val BIAS_CENTER = Bias(0f)
        @JvmField
        val BIAS_END = Bias(1f)

        @JvmField
        val WEIGHT_START = Weight(-1f)
        @JvmField
        val WEIGHT_CENTER = Weight(0f)
        @JvmField
        val WEIGHT_END = Weight(1f)

        /**
         * TAG_8_TYPED is a Logger5, not a TagConstants, and is distinct from TAG_8.
         */
        @JvmField
        val TAG_2 = TagConstants(2)
        @JvmField
        val TAG_8_TYPED = Logger5(8)
        @JvmField
        val TAG_4 = TagConstants(4)
        @JvmField
        val TAG_5 = TagConstants(5)
        @JvmField
        val TAG_6 = TagConstants(6)
        @JvmField
        val TAG_7 = TagConstants(7)
        @JvmField
        val TAG_8 = TagConstants(8)
        @JvmField
        val TAG_9 = TagConstants(9)
        @JvmField
        val TAG_10 = TagConstants(10)
        @JvmField
        val TAG_11 = TagConstants(11)
        @JvmField
        val TAG_12 = TagConstants(12)
        /**
         * TAG_13 is the only shared instance whose toString reports a name; no instance here uses
         * 27.
         */
        @JvmField
        val TAG_13 = TagConstants(13)
        @JvmField
        val TAG_14 = TagConstants(14)
        @JvmField
        val TAG_15 = TagConstants(15)
        @JvmField
        val TAG_16 = TagConstants(16)
        @JvmField
        val TAG_17 = TagConstants(17)
        @JvmField
        val TAG_18 = TagConstants(18)
        @JvmField
        val TAG_19 = TagConstants(19)
        @JvmField
        val TAG_20 = TagConstants(20)
        @JvmField
        val TAG_21 = TagConstants(21)
        @JvmField
        val TAG_22 = TagConstants(22)
        @JvmField
        val TAG_23 = TagConstants(23)
        @JvmField
        val TAG_24 = TagConstants(24)
    }
}
