/*
 * Runs one of four coroutine bodies, chosen by `variant`, which each constructor fixes. Variant 0
 * sorts a copy of an app list, 1 updates a widget, 2 shows a countdown badge and then a close
 * control on an overlay view, and 3 passes a code and text on through nu0.a. The constructors pack
 * their arguments into `receiver`, `argument`, `intValue` and `flag`. `create` copies those into a
 * fresh instance for a new continuation, `invoke` starts that copy, and `invokeSuspend` runs the
 * body. In the suspending bodies `flag` records that the body has already reached its suspension
 * point, and the countdown also keeps its remaining seconds in `intValue` across each delay.
 */
package unnamed

import dramerex.es2
import dramerex.hs2
import dramerex.qd4

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider

import java.util.Locale

// One suspend block class shared by four coroutines; `variant` selects which one runs.
class AdOverlayCoroutine : SuspendBlock, TwoArgFunction {
    /**
     * Set only by the constructors: 0 sort, 1 widget update, 2 countdown, 3 report; `create`,
     * `invoke` and `invokeSuspend` all branch on it.
     */
    @JvmField val variant: Byte
    @JvmField val receiver: Any?
    @JvmField val argument: Any?
    @JvmField var intValue: Int = 0
    /**
     * Reverse-order switch for the sort body; in the other bodies it becomes true just before
     * suspending, so that a resume takes the continuation branch.
     */
    @JvmField var flag: Boolean = false

    constructor(view: hs2?, options: es2?, completion: CoroutineContinuation?) : super(2, completion) {
        variant = 2
        receiver = view
        argument = options
    }

    constructor(source: qd4?, code: Int, text: String?, completion: CoroutineContinuation?) : super(2, completion) {
        variant = 3
        receiver = source
        intValue = code
        argument = text
    }

    constructor(
        provider: WidgetFindAppsProvider?,
        context: Context?,
        widgetId: Int,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        variant = 1
        receiver = provider
        argument = context
        intValue = widgetId
    }

    constructor(
        apps: List<*>?,
        sortMode: Int,
        sorter: AppListSorter?,
        reverseOrder: Boolean,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        variant = 0
        receiver = apps
        intValue = sortMode
        argument = sorter
        flag = reverseOrder
    }

    /**
     * Rebuilds an instance of the same variant from the stored fields; no variant keeps `value`.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val kind = variant
        val second = argument
        val first = receiver
        return when (kind.toInt()) {
            0 -> AdOverlayCoroutine(first as List<*>?, intValue, second as AppListSorter?, flag, completion)
            1 -> AdOverlayCoroutine(first as WidgetFindAppsProvider?, second as Context?, intValue, completion)
            2 -> AdOverlayCoroutine(first as hs2?, second as es2?, completion)
            else -> AdOverlayCoroutine(first as qd4?, intValue, second as String?, completion)
        }
    }

    /**
     * Runs the body on a fresh copy bound to the caller's continuation rather than on this object.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = variant
        val unit = UnitValue.INSTANCE
        return when (kind.toInt()) {
            0 -> {
                val taskScope = scope as TaskScope?
                (create(completion as CoroutineContinuation?, taskScope) as AdOverlayCoroutine).invokeSuspend(unit)
            }
            1 -> {
                val taskScope = scope as TaskScope?
                (create(completion as CoroutineContinuation?, taskScope) as AdOverlayCoroutine).invokeSuspend(unit)
            }
            // Builds the fresh countdown instance directly instead of through `create`, with the
            // same arguments.
            2 -> {
                val taskScope = scope as TaskScope?
                val continuation = completion as CoroutineContinuation?
                AdOverlayCoroutine(receiver as hs2?, argument as es2?, continuation).invokeSuspend(unit)
            }
            else -> {
                val taskScope = scope as TaskScope?
                (create(completion as CoroutineContinuation?, taskScope) as AdOverlayCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * Each branch picks up where it left off using `flag`, and for the countdown also `intValue`;
     * returning COROUTINE_SUSPENDED tells the caller the body paused and will resume through this
     * continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = variant
        var suspended: Any? = CoroutineMarkers.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        val second = argument
        val first = receiver
        when (kind.toInt()) {
            0 -> {
                val sorter = second as AppListSorter
                // Mode 0, modes above 8, and mode 8 when FeatureCheck fails all keep this default
                // comparator.
                var comparator = sorter.defaultComparator
                ResultUtils.throwOnFailure(result)
                // Sorting a copy leaves the caller's list untouched; an empty input returns a new
                // empty list and leaves the comparator untouched.
                val list = ArrayList(first as List<*>)
                if (!list.isEmpty()) {
                    when (intValue) {
                        1 -> comparator = sorter.mode1Comparator
                        2 -> comparator = sorter.mode2Comparator
                        3 -> comparator = sorter.mode3Comparator
                        4 -> comparator = sorter.mode4Comparator
                        5 -> comparator = sorter.mode5Comparator
                        6 -> comparator = sorter.mode6Comparator
                        7 -> comparator = sorter.mode7Comparator
                        // Mode 8 switches comparators only when FeatureCheck passes, and
                        // Checks.check runs on the sorter's source first.
                        8 -> if (FeatureCheck.isAvailable()) {
                            Checks.check(sorter.getSource())
                            comparator = sorter.mode8Comparator
                        }
                    }
                    // The direction is written onto the chosen comparator object itself before
                    // sorting; for example, mode 3 with reverseOrder true sorts with
                    // mode3Comparator after its reverseOrder is set to true.
                    comparator.reverseOrder = flag
                    Sorting.sort(list, comparator)
                }
                return list
            }
            1 -> {
                // False on first entry; true when resumed after WidgetUpdater.update suspended.
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val updater = (first as WidgetFindAppsProvider).updater
                    val context = second as Context?
                    val widgetId = intValue
                    // Set before the call, so that a resume after suspension goes straight to the
                    // result check.
                    flag = true
                    // Passes this object as the continuation; if the update completes without
                    // suspending, the body falls through and returns Unit at once.
                    if (WidgetUpdater.update(updater, context, widgetId, this) === suspended) {
                        return suspended
                    }
                }
                suspended = unit
                return suspended
            }
            2 -> {
                val options = second as es2
                val view = first as hs2
                val resumed = flag
                // Counts down on a badge before the picture-in-picture close button is shown.
                run countdown@{
                    var remaining: Int
                    // On resume, intValue holds the number that was showing, so decrementing it
                    // continues the count; for example, 3 becomes 2 after the first one-second
                    // delay.
                    if (resumed) {
                        if (!resumed) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        remaining = intValue
                        ResultUtils.throwOnFailure(result)
                        remaining--
                    } else {
                        ResultUtils.throwOnFailure(result)
                        // If a close control already exists, the countdown is skipped and the code
                        // after it only clears any leftover badge.
                        if (view.i != null) {
                            return@countdown
                        }
                        val flags = options.h.a
                        // The delay flag defaults to 3000 ms, which is 3 in seconds, so the badge
                        // shows 3, 2 and 1 for one second each.
                        remaining = TimeSpan.toLong(
                            (flags.get(
                                "gads:picture_in_picture:close_button_delay_ms",
                                TimeSpans.of(3000, TimeUnitKind.MILLISECONDS),
                                dramerex.`is`.`a$18`
                            ) as TimeSpan).rawValue,
                            TimeUnitKind.SECONDS
                        ).toInt()
                        // A zero or negative count skips straight to showing the close control.
                        if (remaining <= 0) {
                            return@countdown
                        }
                    }
                    while (remaining > 0) {
                        // The badge is built once and reused on later ticks; view.j keeps the
                        // container returned by view.a and view.k keeps its label.
                        if (view.j == null) {
                            val layout = FrameLayout(view.context)
                            val drawable = GradientDrawable()
                            drawable.setShape(0)
                            drawable.setCornerRadius(1000.0f)
                            drawable.setColor(-855638017)
                            layout.setBackground(drawable)
                            val label = TextView(view.context)
                            label.setTextColor(-16777216)
                            label.setIncludeFontPadding(false)
                            label.setTypeface(Typeface.DEFAULT_BOLD)
                            label.setGravity(17)
                            layout.addView(label, FrameLayout.LayoutParams(-2, -2, 17))
                            view.j = view.a(layout)
                            view.k = label
                            view.requestLayout()
                        }
                        val countdownLabel = view.k
                        if (countdownLabel != null) {
                            countdownLabel.setText(String.format(Locale.getDefault(), "%d", remaining))
                        }
                        // The number shown and the resumed flag are saved before the delay, so
                        // that the next resume continues counting from this number.
                        intValue = remaining
                        flag = true
                        if (Delays.delayMillis(1000L, this) === suspended) {
                            return suspended
                        }
                        remaining--
                    }
                    // Reached after the last tick, when the badge is removed and both references
                    // are cleared.
                    val badge = view.j
                    if (badge != null) {
                        view.removeView(badge)
                        view.j = null
                        view.k = null
                    }
                }
                // Every exit from the countdown block reaches this point, including the two skip
                // cases.
                val closeAction = dramerex.tm(options, 1.toByte())
                // This second removal covers a badge still present when the countdown was skipped.
                val badge = view.j
                if (badge != null) {
                    view.removeView(badge)
                    view.j = null
                    view.k = null
                }
                // The close control is added only once, and its click listener wraps the action
                // built from options just above.
                if (view.i == null) {
                    val closeIcon = ImageView(view.context)
                    closeIcon.setImageResource(2131230842)
                    closeIcon.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    val control: OverlayControl = view.a(closeIcon)
                    control.setOnClickListener(ClickAction(closeAction, 10.toByte()))
                    view.i = control
                }
                suspended = unit
                return suspended
            }
            else -> {
                // False on first entry; a resume only checks the result and returns Unit.
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source = first as qd4
                    val reporter = source.a
                    val code = intValue
                    val extras = source.e.q
                    val text = second as String?
                    flag = true
                    // Passes the source's `a`, the code, the source's `e.q` and the text; the body
                    // then returns Unit.
                    dramerex.nu0.a(reporter, code, extras, text)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                suspended = unit
                return suspended
            }
        }
    }
}
