/*
 * Holds four unrelated coroutine bodies, and variant picks which one runs. Variant 0 copies a list
 * and passes it to a handler taken from a BaseAppSelectWnd by count. Variant 1 awaits
 * ChannelUtil.waitFor. Variant 2 shows a once-per-second countdown badge on an hs2 view and then
 * adds a close button. Variant 3 makes one nu0.a call. Each constructor fills primary, secondary,
 * count and resumed in its own way, and create rebuilds an instance of the same variant from those
 * fields.
 */
package unnamed

import dramerex.es2
import dramerex.hs2
import dramerex.`is`
import dramerex.nu0
import dramerex.qd4
import dramerex.tm
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider
import java.util.Locale

// Several coroutine bodies share this class; variant selects the one that runs.
class CloseButtonCountdown : SuspendLambda2, BinaryFunction {
    /**
     * 0 to 3, fixed by the constructor used; it selects the branch in create, invoke and
     * invokeSuspend.
     */
    @JvmField val variant: Byte
    /**
     * Its type depends on variant: List, WidgetFindAppsProvider, hs2 or qd4, cast back in each
     * body.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField var count: Int = 0
    /**
     * In variants 1 to 3 this is set just before a possible suspension, so a resume runs only the
     * tail. In variant 0 it is the boolean handed to the chosen handler.
     */
    @JvmField var resumed: Boolean = false

    constructor(hs: hs2, es: es2, completion: Completion) : super(2, completion) {
        variant = 2
        primary = hs
        secondary = es
    }

    constructor(qd: qd4, i: Int, s: String, completion: Completion) : super(2, completion) {
        variant = 3
        primary = qd
        count = i
        secondary = s
    }

    constructor(provider: WidgetFindAppsProvider, context: Context, i: Int, completion: Completion) : super(2, completion) {
        variant = 1
        primary = provider
        secondary = context
        count = i
    }

    constructor(list: List<*>, i: Int, menu: BaseAppSelectWnd, z: Boolean, completion: Completion) : super(2, completion) {
        variant = 0
        primary = list
        count = i
        secondary = menu
        resumed = z
    }

    /**
     * Variants 0, 1 and 3 carry count over, while variant 2 starts with count 0 and resumed false.
     * The value argument is not used.
     */
    override fun create(completion: Completion, value: Any?): Completion {
        val second = secondary
        val first = primary
        return when (variant.toInt()) {
            0 -> CloseButtonCountdown(first as List<*>, count, second as BaseAppSelectWnd, resumed, completion)
            1 -> CloseButtonCountdown(first as WidgetFindAppsProvider, second as Context, count, completion)
            2 -> CloseButtonCountdown(first as hs2, second as es2, completion)
            else -> CloseButtonCountdown(first as qd4, count, second as String, completion)
        }
    }

    /**
     * Variant 2 builds its copy straight from primary and secondary, and the others go through
     * create. Either way a fresh instance runs from the start with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = UnitValue.INSTANCE
        return when (variant.toInt()) {
            2 -> CloseButtonCountdown(primary as hs2, secondary as es2, p2 as Completion).invokeSuspend(done)
            else -> (create(p2 as Completion, p1) as CloseButtonCountdown).invokeSuspend(done)
        }
    }

    override fun invokeSuspend(result: Any?): Any? = when (variant.toInt()) {
        0 -> runList(result)
        1 -> runCountdown(result)
        2 -> runBoundary(result)
        else -> runNative(result)
    }

    /**
     * Returns a copy of the list; an empty copy is returned without choosing or touching any
     * handler.
     */
    private fun runList(result: Any?): Any? {
        val menu = secondary as BaseAppSelectWnd
        ResultChecks.throwOnFailure(result)
        val copy = ArrayList(primary as List<*>)
        if (!copy.isEmpty()) {
            // Counts outside 1 to 8 fall to defaultHandler, and case 8 uses it too below API 26.
            val handler: Handler = when (count) {
                1 -> menu.actionHandler1
                2 -> menu.actionHandler2
                3 -> menu.actionHandler0
                4 -> menu.actionHandler4
                5 -> menu.menuHandler3
                6 -> menu.menuHandler1
                7 -> menu.actionHandler3
                8 -> {
                    if (SdkUtils.isApiLevel26Plus()) {
                        // On API 26 and up, case 8 also calls AnimationHandler.decrement on
                        // menu.tvIgnoredAppsTitleRef() before using menuHandler2.
                        AnimationHandler.decrement(menu.tvIgnoredAppsTitleRef())
                        menu.menuHandler2
                    } else {
                        menu.defaultHandler
                    }
                }
                else -> menu.defaultHandler
            }
            // The handler gets the constructor's boolean as target and then processes the copy
            // through ListUtils.unwrapValue.
            handler.target = resumed
            ListUtils.unwrapValue(copy, handler)
        }
        return copy
    }

    /**
     * One suspension point: first entry awaits ChannelUtil.waitFor with the provider's holder, the
     * context and count; a resume only checks the result.
     */
    private fun runCountdown(result: Any?): Any? {
        val z = resumed
        if (z) {
            if (!z) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val holder = (primary as WidgetFindAppsProvider).holder
            val context = secondary as Context
            val i = count
            resumed = true
            if (ChannelUtil.waitFor(holder, context, i, this) === SuspendState.COROUTINE_SUSPENDED) {
                return SuspendState.COROUTINE_SUSPENDED
            }
        }
        return UnitValue.INSTANCE
    }

    private fun runBoundary(result: Any?): Any? {
        val es = secondary as es2
        val hs = primary as hs2
        val z = resumed
        run countdown@{
            var i: Int
            if (z) {
                if (!z) {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The saved count is the number already shown, so it is lowered before the loop
                // test; a resume at 1 leaves the loop.
                i = count
                ResultChecks.throwOnFailure(result)
                i--
            } else {
                ResultChecks.throwOnFailure(result)
                // An existing close button in hs.i skips the countdown, and addCloseButton below
                // then adds nothing.
                if (hs.i != null) {
                    return@countdown
                }
                // A delay below one whole second gives 0 or less, so the close button appears with
                // no badge.
                i = ctdelay(es)
                if (i <= 0) {
                    return@countdown
                }
            }
            // Shows the remaining seconds in a round badge, one tick per second.
            while (i > 0) {
                // The badge is built on the first tick and kept in hs.j, with its label in hs.k;
                // later ticks only change the text.
                if (hs.j == null) {
                    val container = FrameLayout(hs.getContext()).apply {
                        background = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            cornerRadius = 1000.0f
                            setColor(-855638017)
                        }
                    }
                    val label = TextView(hs.getContext()).apply {
                        setTextColor(-16777216)
                        setIncludeFontPadding(false)
                        typeface = Typeface.DEFAULT_BOLD
                        gravity = Gravity.CENTER
                    }
                    // -2 is WRAP_CONTENT, so the label sizes to its text and sits centred in the
                    // badge.
                    container.addView(label, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
                    hs.j = hs.a(container)
                    hs.k = label
                    hs.requestLayout()
                }
                hs.k?.text = String.format(Locale.getDefault(), "%d", i)
                // count and resumed are saved before the one-second delay, so a resume continues
                // this loop from the same number.
                count = i
                resumed = true
                if (DispatcherHolder.delay(1000L, this) === SuspendState.COROUTINE_SUSPENDED) {
                    return SuspendState.COROUTINE_SUSPENDED
                }
                i--
            }
            removeCountdownView(hs)
        }
        // Reached after the countdown or when it was skipped; removing the badge again does
        // nothing when hs.j is already null.
        val closeAction = tm(es, 1.toByte())
        removeCountdownView(hs)
        addCloseButton(hs, closeAction)
        return UnitValue.INSTANCE
    }

    /**
     * Never suspends: one nu0.a call with qd.a, count, qd.e.q and the string, then Unit.
     */
    private fun runNative(result: Any?): Any? {
        val z = resumed
        if (z) {
            if (!z) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val qd = primary as qd4
            val service = qd.a
            val i = count
            val bundle = qd.e.q
            val s = secondary as String
            resumed = true
            nu0.a(service, i, bundle, s)
        }
        return UnitValue.INSTANCE
    }

    /**
     * Reads the flag with a 3000 ms default as a TimeSpan and converts its raw value with
     * TimeSpan.toLong to SECONDS units. If that yields 3, the badge shows 3, 2, 1.
     */
    private fun ctdelay(es: es2): Int {
        val flags = es.h.a
        return TimeSpan.toLong(
            (flags.read("gads:picture_in_picture:close_button_delay_ms",
                TimeSpanFactory.of(3000, TimeScale.MILLISECONDS), `is`.`a$18`) as TimeSpan).rawValue,
            TimeScale.SECONDS
        ).toInt()
    }

    /**
     * Detaches the badge and clears both references, so a later countdown builds a new one.
     */
    private fun removeCountdownView(hs: hs2) {
        hs.j?.let {
            hs.removeView(it)
            hs.j = null
            hs.k = null
        }
    }

    /**
     * Adds the icon only once. The view wrapped by hs.a runs closeAction on click and is kept in
     * hs.i, and later runs then skip the countdown.
     */
    private fun addCloseButton(hs: hs2, closeAction: tm) {
        if (hs.i == null) {
            val icon = ImageView(hs.getContext()).apply {
                setImageResource(2131230842)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            val wrapped = hs.a(icon)
            wrapped.setOnClickListener(ActionClickListener(closeAction, 10.toByte()))
            hs.i = wrapped
        }
    }
}
