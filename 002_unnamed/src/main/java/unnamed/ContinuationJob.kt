/*
 * Packs many small suspend blocks into one class: the byte state picks which block an instance
 * runs, and two untyped slots plus a boolean carry that block's captured inputs. Most blocks
 * follow one two-call protocol. The first invokeSuspend call does the setup, sets resumed to true
 * and starts a suspending call with this instance as its continuation. If that call returns
 * COROUTINE_SUSPENDED, the value is passed up, and the later resume re-enters invokeSuspend, sees
 * resumed and only checks the result before finishing. create copies the captured inputs into a
 * fresh, unstarted instance, and invoke chains create with an immediate invokeSuspend.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.work.impl.WorkDatabase
import com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd
import java.util.ArrayList
import java.util.Objects

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext
/**
 * Every constructor passes arity 2 to SuspendLambda, matching the two-argument invoke that takes a
 * scope value and a completion continuation.
 */
class ContinuationJob : LambdaBase, Function2<Any?, Any?, Any?> {
  // Selects which suspend block this instance runs.
  @JvmField
  val `$state`: Byte

  /**
   * First captured input. In states 2, 3, 7, 9, 13, 18, 19, 21, 26 and 28, create fills it with
   * the scope value passed to invoke instead. States 9, 18, 19, 21, 26 and 28 set it to null
   * during setup, once its value has been read into a local.
   */
  @JvmField
  var firstArg: Any? = null

  /**
   * False until a block has started its suspending call; invokeSuspend uses it to tell a first run
   * from a resume. States 4 and 12 instead use it as a captured boolean input set at construction.
   */
  @JvmField
  var resumed: Boolean = false

  /**
   * Second captured input, set only by constructors. For states whose scope arrives through
   * firstArg, this is the block's only other captured object.
   */
  @JvmField
  val secondArg: Any?

  constructor(app: AppContext?, preferLight: Boolean, bitmap: Bitmap?, completion: Continuation<*>?) : super(2, completion) {
    // State 4 keeps preferLight in resumed, so this instance may start with resumed already true;
    // that block reads it only as the light or dark choice.
    `$state` = 4
    firstArg = app
    resumed = preferLight
    secondArg = bitmap
  }

  /**
   * Builds a state-27 job. The config argument is not stored anywhere, and create passes null for
   * it when copying.
   */
  constructor(initializer: DataStoreInitializer?, config: InitConfig?, executor: ExecutorHolder?, completion: Continuation<*>?) : super(2, completion) {
    `$state` = 27
    firstArg = initializer
    secondArg = executor
  }

  /**
   * The runner goes into firstArg and the body into secondArg, the reverse of the parameter order;
   * create and invokeSuspend both rely on this placement.
   */
  constructor(completion: Continuation<*>?, body: TransactionBody?, runner: TransactionRunner?) : super(2, completion) {
    `$state` = 25
    firstArg = runner
    secondArg = body
  }

  /**
   * Used by create for states whose firstArg is filled in afterwards from invoke's scope value.
   */
  constructor(second: Any?, completion: Continuation<*>?, state: Byte) : super(2, completion) {
    `$state` = state
    secondArg = second
  }

  /**
   * General constructor used by create for states whose two inputs are both captured objects.
   */
  constructor(first: Any?, second: Any?, completion: Continuation<*>?, state: Byte) : super(2, completion) {
    `$state` = state
    firstArg = first
    secondArg = second
  }

  /**
   * State 12 stores show in resumed; its block reads that as the show flag and never as progress.
   */
  constructor(show: Boolean, window: OverlayWindow?, callback: Callback?, completion: Continuation<*>?) : super(2, completion) {
    `$state` = 12
    resumed = show
    firstArg = window
    secondArg = callback
  }

  /**
   * Returns a new, unstarted instance of the same state with the same captured inputs and
   * completion as its parent. For scope-taking states, value becomes the new firstArg; otherwise
   * value is ignored. For example, a state-6 job holding loader L and list X yields a fresh
   * state-6 job holding L and X, with resumed false.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val second = secondArg
    return when (`$state`.toInt()) {
      0 -> ContinuationJob(firstArg as InteractionSource?, second as InteractionEvent?, completion, 0.toByte())
      1 -> ContinuationJob(firstArg as InteractionSource?, second as InteractionUpdate?, completion, 1.toByte())
      2 -> {
        val job = ContinuationJob(second as ListenerRegistration?, completion, 2.toByte())
        job.firstArg = value
        job
      }
      3 -> {
        val job = ContinuationJob(second as AnchoredLayout?, completion, 3.toByte())
        job.firstArg = value
        job
      }
      // resumed is copied here because state 4 keeps its preferLight input in that field.
      4 -> ContinuationJob(firstArg as AppContext?, resumed, second as Bitmap?, completion)
      5 -> ContinuationJob(firstArg as NativeSizes?, second as SizeListFragment?, completion, 5.toByte())
      6 -> ContinuationJob(firstArg as ItemLoader?, second as List<*>?, completion, 6.toByte())
      7 -> {
        val job = ContinuationJob(second as ConstraintController?, completion, 7.toByte())
        job.firstArg = value as Continuation<*>
        job
      }
      8 -> ContinuationJob(firstArg as AppListPage?, second as List<*>?, completion, 8.toByte())
      9 -> {
        val job = ContinuationJob(second as HideTimer?, completion, 9.toByte())
        job.firstArg = value
        job
      }
      10 -> ContinuationJob(firstArg as BgBatchTaskerWnd?, second as String?, completion, 10.toByte())
      11 -> ContinuationJob(firstArg as BgBatchTaskerWnd?, second as Intent?, completion, 11.toByte())
      // resumed is copied because state 12 keeps its show flag there.
      12 -> ContinuationJob(resumed, firstArg as OverlayWindow?, second as Callback?, completion)
      13 -> {
        val job = ContinuationJob(second as PendingCall?, completion, 13.toByte())
        job.firstArg = value
        job
      }
      14 -> ContinuationJob(firstArg as BringIntoViewNode?, second as Rect?, completion, 14.toByte())
      15 -> ContinuationJob(firstArg as ScrollIntoViewNode?, second as BoundsProvider?, completion, 15.toByte())
      16 -> ContinuationJob(firstArg as InteractionSource?, second as SnapshotStateList<*>?, completion, 16.toByte())
      17 -> ContinuationJob(firstArg as WorkManagerImpl?, second as WorkQuery?, completion, 17.toByte())
      18 -> {
        val job = ContinuationJob(second as ChannelProducer?, completion, 18.toByte())
        job.firstArg = value as Continuation<*>
        job
      }
      19 -> {
        val job = ContinuationJob(second as ScopedTask?, completion, 19.toByte())
        job.firstArg = value
        job
      }
      20 -> ContinuationJob(firstArg as FlowSource?, second as ValueCollector?, completion, 20.toByte())
      21 -> {
        val job = ContinuationJob(second as EventChannel?, completion, 21.toByte())
        job.firstArg = value
        job
      }
      22 -> ContinuationJob(firstArg as DismissState?, second as Runnable?, completion, 22.toByte())
      23 -> ContinuationJob(firstArg as TextFieldController?, second as BringIntoViewRequester?, completion, 23.toByte())
      24 -> ContinuationJob(firstArg as GestureScope?, second as TextFieldController?, completion, 24.toByte())
      25 -> {
        val runner = firstArg as TransactionRunner?
        ContinuationJob(completion, second as TransactionBody?, runner)
      }
      26 -> {
        val job = ContinuationJob(second as ArrayList<*>?, completion, 26.toByte())
        job.firstArg = value
        job
      }
      // The config slot was never stored, so null is passed back in its place.
      27 -> ContinuationJob(firstArg as DataStoreInitializer?, null, second as ExecutorHolder?, completion)
      28 -> {
        val job = ContinuationJob(second as DataStoreInitializer?, completion, 28.toByte())
        job.firstArg = value
        job
      }
      else -> ContinuationJob(firstArg as UsageRefresher?, second as Context?, completion, 29.toByte())
    }
  }

  /**
   * Casts p1 to the scope type this state expects and p2 to the completion. It then builds a fresh
   * job through create and runs that job's first step at once. The scope only matters to states
   * whose create stores it in firstArg.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val unit = UnitValue.INSTANCE
    when (`$state`.toInt()) {
      2 -> {
        val scope = p1 as ListenerScope?
        (create(scope, p2 as Continuation<*>) as ContinuationJob).invokeSuspend(kotlin.Result.success(unit))
        // State 2 always hands COROUTINE_SUSPENDED back to the caller, whatever the first step
        // returned.
        return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
      }
      7, 18 -> {
        val scope = p1 as ProducerScope?
        return (create(scope, p2 as Continuation<*>) as ContinuationJob).invokeSuspend(kotlin.Result.success(unit))
      }
      12 -> {
        val scope = p1 as CoroutineScope?
        (create(scope, p2 as Continuation<*>) as ContinuationJob).invokeSuspend(kotlin.Result.success(unit))
        // State 12's step never suspends, so Unit is returned directly.
        return unit
      }
      19 -> {
        val scope = p1 as TaskScope?
        return (create(scope, p2 as Continuation<*>) as ContinuationJob).invokeSuspend(kotlin.Result.success(unit))
      }
      26 -> {
        val scope = p1 as ProcessScope?
        return (create(scope, p2 as Continuation<*>) as ContinuationJob).invokeSuspend(kotlin.Result.success(unit))
      }
      28 -> {
        val scope = p1 as InitScope?
        return (create(scope, p2 as Continuation<*>) as ContinuationJob).invokeSuspend(kotlin.Result.success(unit))
      }
      else -> {
        val scope = p1 as CoroutineScope?
        return (create(scope, p2 as Continuation<*>) as ContinuationJob).invokeSuspend(kotlin.Result.success(unit))
      }
    }
  }

  /**
   * Every branch first rethrows any failure carried in $result, so an exception from the awaited
   * call surfaces here. A branch that returns COROUTINE_SUSPENDED has set resumed beforehand, so
   * the later resume skips the setup.
   */
  override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
    when (`$state`.toInt()) {
      // Emits the captured event into the source once; a resume has nothing left to do.
      0 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val source = firstArg as InteractionSource
          val event = secondArg as InteractionEvent?
          resumed = true
          // resumed is already true here, so if emit suspends, the resume path will not emit a
          // second time.
          if (source.emit(event, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Same as state 0, but emits an update value.
      1 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val source = firstArg as InteractionSource
          val update = secondArg as InteractionUpdate?
          resumed = true
          if (source.emit(update, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Creates a cancellable continuation that nothing in this block resumes. It acquires the
      // host's lock and stores a PendingRelease for that lock in host.pending. It also registers a
      // CancellationCallback carrying the scope and the registration, so cancellation is the way
      // this wait ends.
      2 -> {
        val scope = firstArg as ListenerScope?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val registration = secondArg as ListenerRegistration
          // The scope is written back so the job still holds it across the suspension.
          firstArg = scope
          resumed = true
          val continuation = CancellableContinuationImpl(1, CoroutineHelpers.intercepted(this))
          continuation.initCancellability()
          val host = registration.host
          val lock = host.lock
          lock.acquire()
          val release = PendingRelease(host, lock)
          host.pending.set(release)
          continuation.invokeOnCancellation(CancellationCallback(scope, registration, 0.toByte()))
          // getResult yields COROUTINE_SUSPENDED while the continuation is still unresumed, which
          // is the expected outcome right after setup.
          if (continuation.getResult() === suspended) {
            return suspended
          }
        }
        NothingHelpers.throwNothing()
        return null
      }
      // Once per frame while the scope is active, re-reads the anchor view's screen location and
      // calls updatePosition only when that location changed. The resumed branch runs the same
      // check for the frame that just ended, then re-enters the loop.
      3 -> {
        val scope = firstArg as CoroutineScope?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
          val layout = secondArg as AnchoredLayout
          val location = layout.locationOnScreen
          if (layout.isAttachedToWindow) {
            // locationOnScreen doubles as the buffer: the old coordinates are saved, then
            // overwritten in place by getLocationOnScreen. For example, old (10, 20) and new (10,
            // 25) differ in y, so the position is updated.
            val oldX = location[0]
            val oldY = location[1]
            layout.anchorView.getLocationOnScreen(location)
            if (oldX != location[0] || oldY != location[1]) {
              layout.updatePosition()
            }
          }
        } else {
          `$result`.getOrThrow()
        }
        var outcome: Any?
        while (true) {
          // The loop ends with Unit as soon as the scope is no longer active, for example after
          // cancellation.
          if (!ScopeHelpers.isActive(scope)) {
            outcome = UnitValue.INSTANCE
            break
          }
          val frameLambda = FrameLambda(14.toByte())
          // firstArg and resumed are set on every pass, so a suspension in the frame wait below
          // resumes into the location check.
          firstArg = scope
          resumed = true
          // When the context carries an InfiniteAnimationPolicy, its onInfiniteOperation result is
          // used in place of waiting on the monotonic frame clock.
          val policy = context.get(ContextKeys.INFINITE_ANIMATION_POLICY) as InfiniteAnimationPolicy?
          val frameResult: Any?
          if (policy == null) {
            frameResult = FrameClocks.getMonotonicFrameClock(context).withFrameNanos(frameLambda, this)
          } else {
            SuspendWrapper(frameLambda, null, 2.toByte())
            frameResult = policy.onInfiniteOperation()
          }
          // A suspended frame wait returns to the caller; the next frame re-enters through the
          // resumed branch.
          if (frameResult === suspended) {
            outcome = suspended
            break
          }
          val layout = secondArg as AnchoredLayout
          val location = layout.locationOnScreen
          if (layout.isAttachedToWindow) {
            val oldX = location[0]
            val oldY = location[1]
            layout.anchorView.getLocationOnScreen(location)
            // An unmoved anchor needs no update, so the loop goes straight back to waiting for the
            // next frame.
            if (oldX == location[0] && oldY == location[1]) {
              continue
            }
            layout.updatePosition()
          }
        }
        return outcome
      }
      // Returns an ARGB color. It takes a palette-derived swatch color from the bitmap, or a
      // resource color as the fallback. That color is then remapped to tone 94 when preferLight is
      // set, or 30 otherwise, keeping its hue, as much of its chroma as fits, and its alpha.
      4 -> {
        `$result`.getOrThrow()
        val appContext: Context = firstArg as AppContext
        val preferLight = resumed
        val bitmap = secondArg as Bitmap?
        var color: Int = run palette@{
          if (bitmap != null) {
            try {
              val builder = PaletteBuilder(bitmap)
              // Caps the palette at 10 colors before generating it.
              builder.maxColorCount = 10
              val palette = builder.generate()
              // Candidates stay in the order primary, secondary, tertiary, and missing swatches
              // are skipped, so the list may be empty.
              val list = ArrayList<Swatch>()
              val primary = palette.getSwatchForTarget(PaletteTargets.PRIMARY) as Swatch?
              if (primary != null) {
                list.add(primary)
              }
              val secondary = palette.getSwatchForTarget(PaletteTargets.SECONDARY) as Swatch?
              if (secondary != null) {
                list.add(secondary)
              }
              val tertiary = palette.getSwatchForTarget(PaletteTargets.TERTIARY) as Swatch?
              if (tertiary != null) {
                list.add(tertiary)
              }
              // With light preferred, the first swatch whose body text is light is taken as is.
              // Otherwise the first swatch with dark body text is passed through adjustLightness
              // with 0.6. Every swatch passes one test or the other, so a non-empty list always
              // returns from one of the two loops.
              if (preferLight) {
                for (swatch in list) {
                  swatch.ensureTextColors()
                  if (ColorContrast.isLight(swatch.bodyTextColor)) {
                    return@palette swatch.rgb
                  }
                }
                for (swatch in list) {
                  swatch.ensureTextColors()
                  if (!ColorContrast.isLight(swatch.bodyTextColor)) {
                    return@palette ColorContrast.adjustLightness(0.6F, swatch.rgb, false)
                  }
                }
              } else {
                // Dark preference mirrors the light case: a swatch with dark body text is taken as
                // is, or else one with light body text is adjusted with the flag set to true.
                for (swatch in list) {
                  swatch.ensureTextColors()
                  if (!ColorContrast.isLight(swatch.bodyTextColor)) {
                    return@palette swatch.rgb
                  }
                }
                for (swatch in list) {
                  swatch.ensureTextColors()
                  if (ColorContrast.isLight(swatch.bodyTextColor)) {
                    return@palette ColorContrast.adjustLightness(0.6F, swatch.rgb, true)
                  }
                }
              }
            } catch (e: Throwable) {
            }
          }
          // Reached only when the bitmap is null, no swatch exists, or palette generation throws.
          appContext.getColor(2131100030)
        }
        val tone: Float = if (preferLight) 94.0F else 30.0F
        // Both fixed tones lie in 0..100, so the remapping below always runs.
        if (tone >= 0.0F && tone <= 100.0F) {
          // The original alpha is saved here and written back over the top byte of the remapped
          // color at the end.
          val alpha = Color.alpha(color)
          val cam = Cam.fromInt(color)
          val hue = cam.hue
          var chroma = cam.chroma
          val viewing = ViewingConditions.DEFAULT
          val toned: Int = run tone@{
            // Colors with chroma under 1, or a tone that rounds to 0 or 100, skip the search and
            // become the gray of that L* from argbFromLstar.
            if (!(chroma < 1.0) && !(Math.round(tone) <= 0.0) && !(Math.round(tone) >= 100.0)) {
              // Clamps the hue into the range 0..360.
              val clampedHue: Float = if (hue < 0.0F) 0.0F else Math.min(360.0F, hue)
              var chromaGuess = chroma
              var chromaLow = 0.0F
              var firstPass = 1
              var bestCam: Cam? = null
              // Outer search on chroma. The first pass tries the full chroma. After that, each
              // miss lowers the ceiling (chroma) to the tried value and each hit raises the floor
              // (chromaLow), until the gap is under 0.4. The last hit is kept in bestCam.
              while (Math.abs(chromaLow - chroma) >= 0.4F) {
                var bestDelta = 1000.0F
                var candidate: Cam? = null
                var bestDistance = 1000.0F
                var high = 100.0F
                var low = 0.0F
                // Binary search over J for a color whose L* matches the requested tone.
                while (Math.abs(low - high) > 0.01F) {
                  val mid = MathHelpers.midpoint(high, low, 2.0F, low)
                  val argb = Cam.fromJch(mid, chromaGuess, clampedHue).viewed(ViewingConditions.DEFAULT)
                  // Linearized channels are weighted by the second row of the sRGB-to-XYZ matrix
                  // to give luminance Y, which is then scaled from 0..100 down to 0..1.
                  val red = ColorMath.linearized(Color.red(argb))
                  val green = ColorMath.linearized(Color.green(argb))
                  val blue = ColorMath.linearized(Color.blue(argb))
                  val row = ColorMath.SRGB_TO_XYZ[1]
                  val redPart = red * row[0]
                  val redGreen = green * row[1] + redPart
                  val y = (blue * row[2] + redGreen) / 100.0F
                  // CIE L* from Y uses slope 903.2963 below 0.008856, and 116·cbrt(Y) − 16 above
                  // it. For example, Y = 0.18 gives cbrt ≈ 0.5646, so L* ≈ 49.5.
                  val lstar: Float = if (y <= 0.008856452F) {
                    y * 903.2963F
                  } else {
                    Math.cbrt(y.toDouble()).toFloat() * 116.0F - 16.0F
                  }
                  val delta = Math.abs(tone - lstar)
                  // A J whose L* lies within 0.2 of the tone is accepted only if the produced
                  // color is close to the requested hue. Close means a distance of at most 1,
                  // computed as 1.41 times the J*a*b* difference raised to 0.63.
                  if (delta < 0.2F) {
                    val found = Cam.fromInt(argb)
                    val reference = Cam.fromJch(found.j, found.chroma, clampedHue)
                    val dJ = found.jstar - reference.jstar
                    val dA = found.astar - reference.astar
                    val dB = found.bstar - reference.bstar
                    val distance = (Math.pow(Math.sqrt((dB * dB + (dA * dA + dJ * dJ)).toDouble()), 0.63) * 1.41).toFloat()
                    if (distance <= 1.0F) {
                      bestDistance = distance
                      bestDelta = delta
                      candidate = found
                    }
                  }
                  // Both best values start at 1000 and reach 0 only on an exact match, which ends
                  // the J search early.
                  if (bestDelta == 0.0F && bestDistance == 0.0F) {
                    break
                  }
                  // If the color is too dark, J must rise, so the lower bound moves up; otherwise
                  // the upper bound moves down.
                  if (lstar < tone) {
                    low = mid
                  } else {
                    high = mid
                  }
                }
                // A hit on the first pass, at full chroma, is returned at once.
                if (firstPass != 0) {
                  if (candidate != null) {
                    return@tone candidate.viewed(viewing)
                  }
                  // With no hit at full chroma, the next pass tries a chroma between chromaLow (0)
                  // and the full chroma.
                  chromaGuess = MathHelpers.midpoint(chroma, chromaLow, 2.0F, chromaLow)
                  firstPass = 0
                } else {
                  // On a miss, the tried chroma becomes the new ceiling. On a hit, it becomes the
                  // floor and its candidate is remembered.
                  if (candidate == null) {
                    chroma = chromaGuess
                  } else {
                    bestCam = candidate
                    chromaLow = chromaGuess
                  }
                  chromaGuess = MathHelpers.midpoint(chroma, chromaLow, 2.0F, chromaLow)
                }
              }
              // If no chroma level ever matched, the result falls back to the gray of the target
              // tone.
              if (bestCam == null) ColorMath.argbFromLstar(tone) else bestCam.viewed(viewing)
            } else {
              ColorMath.argbFromLstar(tone)
            }
          }
          // Keeps the remapped RGB and restores the original alpha. For example, alpha 0x80 with
          // toned 0xFF336699 gives 0x80336699.
          color = (toned and 0xffffff) or (alpha shl 24)
        }
        return color
      }
      // Loads sizes for the fragment's items on the IO dispatcher, using the native size getter
      // the settings pick. It then diffs the new list against the current one, replaces the list
      // contents, and shows either the list or the empty view.
      5 -> {
        val fragment = secondArg as SizeListFragment
        val emptyBinding = fragment.emptyViewBinding
        val list = fragment.items
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val sizes: Any?
        if (resumed) {
          `$result`.getOrThrow()
          sizes = `$result`.getOrNull()
        } else {
          `$result`.getOrThrow()
          val nativeSizes = firstArg as NativeSizes
          val flags = fragment.getSettings().getSizeFlags()
          resumed = true
          // The checks run in order, and the first match wins: any bit in mask 7 selects total
          // size, then 8 cache, 0x10 data and 0x20 code, and no bit falls back to total size. For
          // example, flags 0x18 selects cache size.
          val reference = if ((flags and 7) != 0) {
            FunctionReference(1, nativeSizes, NativeSizes::class.java, "_GetTotalSize", "_GetTotalSize(Ljava/lang/String;)J", 0, 1.toByte())
          } else if ((flags and 8) != 0) {
            FunctionReference(1, nativeSizes, NativeSizes::class.java, "_GetCacheSize", "_GetCacheSize(Ljava/lang/String;)J", 0, 2.toByte())
          } else if ((flags and 0x10) != 0) {
            FunctionReference(1, nativeSizes, NativeSizes::class.java, "_GetDataSize", "_GetDataSize(Ljava/lang/String;)J", 0, 3.toByte())
          } else if ((flags and 0x20) != 0) {
            FunctionReference(1, nativeSizes, NativeSizes::class.java, "_GetCodeSize", "_GetCodeSize(Ljava/lang/String;)J", 0, 4.toByte())
          } else {
            FunctionReference(1, nativeSizes, NativeSizes::class.java, "_GetTotalSize", "_GetTotalSize(Ljava/lang/String;)J", 0, 5.toByte())
          }
          sizes = (suspend { withContext(CoroutineDispatchers.ioDispatcher, SizeQueryBlock(nativeSizes, null, reference) as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
          if (sizes === suspended) {
            return suspended
          }
        }
        val newItems = sizes as List<*>?
        val diff = DiffUtil.calculateDiff(ListDiffCallback(list, newItems, 0.toByte()))
        list.clear()
        list.addAll(newItems as Collection<Any?>)
        // Updates are sent to the adapter only after the backing list already holds the new items.
        diff.dispatchUpdatesTo(fragment.adapterLazy.value as ItemAdapter)
        if (list.isEmpty()) {
          // These are the View visibility codes: 0 visible, 4 invisible, 8 gone.
          fragment.getListView().setVisibility(4)
          (emptyBinding.getValue(fragment, SizeListFragment.PROPERTIES[1]) as TextView).setVisibility(0)
        } else {
          fragment.getListView().setVisibility(0)
          (emptyBinding.getValue(fragment, SizeListFragment.PROPERTIES[1]) as TextView).setVisibility(8)
        }
        return UnitValue.INSTANCE
      }
      // Returns the list unchanged when the selected id is −1, without switching threads.
      // Otherwise it runs LoadBlock on the IO dispatcher and returns that block's list.
      6 -> {
        val list = secondArg as List<*>?
        val loader = firstArg as ItemLoader
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val loaded: Any?
        if (resumed) {
          `$result`.getOrThrow()
          loaded = `$result`.getOrNull()
        } else {
          `$result`.getOrThrow()
          if (loader.getSelectedId() == -1L) {
            return list
          }
          val dispatcher = CoroutineDispatchers.ioDispatcher
          val block = LoadBlock(loader, list, null, 0.toByte())
          resumed = true
          loaded = (suspend { withContext(dispatcher, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
          if (loaded === suspended) {
            return suspended
          }
        }
        return loaded as List<*>?
      }
      // Adds a listener to the controller's tracker, sends the current constraint state into the
      // producer scope, and then waits in awaitClose until the channel closes. At that point
      // UntrackBlock runs with the same listener.
      7 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val scope = (firstArg as Continuation<*>) as ProducerScope
          val controller = secondArg as ConstraintController
          val listener = TrackerListener(controller, scope)
          val tracker = controller.tracker
          synchronized(tracker.lock) {
            // Under the tracker lock, the first listener reads the system state and starts
            // tracking, while later listeners reuse currentState. A listener that is already
            // present is not added again and gets no initial state.
            if (tracker.listeners.add(listener)) {
              if (tracker.listeners.size == 1) {
                tracker.currentState = tracker.readSystemState()
                Logger.get()
                Objects.toString(tracker.currentState)
                tracker.startTracking()
              }
              // isConstrained true means the constraints are not met, and that outcome is sent
              // together with the controller's reason.
              val state = if (controller.isConstrained(tracker.currentState)) {
                ConstraintsNotMet(controller.getReason())
              } else {
                ConstraintsMet.INSTANCE
              }
              scope.trySend(state)
            }
          }
          val untrackController = secondArg as ConstraintController
          val untrack = UntrackBlock(untrackController, listener, 7.toByte())
          resumed = true
          if (CoroutineHelpers.awaitClose(scope, untrack, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Reflects the view model's loading flag in the progress bar and the list's enabled state.
      // It then filters the incoming items, unless they are null or empty, and copies the result
      // into the page's items. After that it updates the empty view and adapter, drops stale
      // selections, and scrolls to a pending item.
      8 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val filtered: List<*>?
        if (resumed) {
          `$result`.getOrThrow()
          filtered = `$result`.getOrNull() as List<*>?
        } else {
          `$result`.getOrThrow()
          val page = firstArg as AppListPage
          val loading = page.getViewModel().loading.get()
          (page.progressBinding.getValue(page, AppListPage.PROPERTIES[1]) as ProgressBar).setVisibility(if (loading) 0 else 8)
          page.getListView().setEnabled(!loading)
          val collection = secondArg as List<*>?
          if (collection == null || collection.isEmpty()) {
            // A null here makes the unfiltered source list be copied below.
            filtered = null
          } else {
            val filterPage = firstArg as AppListPage
            val source = secondArg as List<*>?
            resumed = true
            val filterResult = filterPage.filterItems(source, false, this)
            if (filterResult === suspended) {
              return suspended
            }
            filtered = filterResult as List<*>?
          }
        }
        val page = firstArg as AppListPage
        val items = page.items
        val source = secondArg as List<*>?
        synchronized(items) {
          val target = page.items
          target.clear()
          target.addAll((if (filtered == null) source else filtered) as Collection<Any?>)
        }
        val listPage = firstArg as AppListPage
        val host = listPage.getHostActivity()
        val list3 = listPage.items
        if (list3.isEmpty()) {
          listPage.getListView().setVisibility(4)
          (listPage.emptyBinding.getValue(listPage, AppListPage.PROPERTIES[0]) as TextView).setVisibility(0)
        } else {
          listPage.getListView().setVisibility(0)
          (listPage.emptyBinding.getValue(listPage, AppListPage.PROPERTIES[0]) as TextView).setVisibility(8)
        }
        (listPage.adapterLazy.value as SelectableAdapter).refresh()
        // Stale ids are found by starting from all selected ids and removing each current item's
        // id. For example, selected {1,2,3} with items 1 and 3 leaves {2}, which is removed before
        // the selection callback and the adapter refresh run.
        val selected = listPage.selectedIds
        if (selected.size != 0) {
          val stale = Sets.mutableSet()
          stale.addAll(selected)
          val size = list3.size
          var index = 0
          while (index < size) {
            val item = list3[index]
            index++
            stale.remove((item as AppItem).id)
          }
          if (stale.count > 0) {
            selected.removeAll(stale.asSet())
            listPage.onSelectionChanged()
            (listPage.adapterLazy.value as SelectableAdapter).refresh()
          }
        }
        if (host is ListHost) {
          list3.size
        }
        // The pending key is cleared whether or not it is found. position ends as the index of the
        // first item with that id, or −1 if there is none.
        val key = listPage.pendingScrollKey
        if (key != null) {
          var position = 0
          val iterator = list3.iterator()
          while (true) {
            if (!iterator.hasNext()) {
              position = -1
              break
            }
            val next = position + 1
            if (key == (iterator.next() as AppItem).id) {
              break
            }
            position = next
          }
          if (position >= 0) {
            listPage.pendingScrollKey = null
            listPage.getListView().scrollToPosition(position)
          } else {
            listPage.pendingScrollKey = null
          }
        }
        return UnitValue.INSTANCE
      }
      // Runs only while timer.pending is true. It removes queued hide and show runnables from the
      // main handler, waits on the state through StateAwaits.await, then sets the state to true
      // and posts showRunnable with no delay.
      9 -> {
        val timer = secondArg as HideTimer
        val state = timer.state
        val showRunnable = timer.showRunnable
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
          // The resume path finishes the same way the first run does after its wait: it marks the
          // state shown and posts the show runnable.
          state.setValue(true)
          MainHandler.HANDLER.postDelayed(showRunnable, 0L)
        } else {
          `$result`.getOrThrow()
          if (timer.pending.get()) {
            val handler = MainHandler.HANDLER
            handler.removeCallbacks(timer.hideRunnable)
            handler.removeCallbacks(showRunnable)
            firstArg = null
            resumed = true
            if (StateAwaits.await(state, this) === suspended) {
              return suspended
            }
            state.setValue(true)
            MainHandler.HANDLER.postDelayed(showRunnable, 0L)
          }
        }
        return UnitValue.INSTANCE
      }
      10 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          // Builds an intent with a fixed action, puts the package name in extra "pkg" and sets
          // extra "d" to true, then hands it to the window's handleIntent with false.
          val intent = Intent("com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionOpenAppInfo")
          intent.putExtra("pkg", secondArg as String?)
          intent.putExtra("d", true)
          val wnd = firstArg as BgBatchTaskerWnd
          resumed = true
          if (wnd.handleIntent(intent, false, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Same as state 10, but forwards a ready-made intent.
      11 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val wnd = firstArg as BgBatchTaskerWnd
          val intent = secondArg as Intent?
          resumed = true
          if (wnd.handleIntent(intent, false, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Never suspends. When show is true, it dismisses the overlay window and reports success;
      // otherwise it only reports failure. A null callback is skipped in both cases.
      12 -> {
        val callback = secondArg as Callback?
        `$result`.getOrThrow()
        if (resumed) {
          OverlayWindow.dismiss(firstArg as OverlayWindow?)
          if (callback != null) {
            (callback as CallbackImpl).onSuccess()
          }
        } else if (callback != null) {
          (callback as CallbackImpl).onFailure()
        }
        return UnitValue.INSTANCE
      }
      // Runs the call's block and then its onComplete. An exception from the block propagates, so
      // onComplete does not run in that case.
      13 -> {
        val call = secondArg as PendingCall
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val scope = firstArg as CoroutineScope
          // Pairs the call's target with the coroutine context of the scope this job was invoked
          // with.
          val target = ContextualTarget(call.target as CallTarget?, scope.getCoroutineContext())
          val block = call.block as Function2<Any?, Any?, Any?>
          resumed = true
          if (block.invoke(target, this) === suspended) {
            return suspended
          }
        }
        (call.onComplete as ActionLambda).invoke()
        return UnitValue.INSTANCE
      }
      // Brings the captured rect into view through the node, passing the rect wrapped in an
      // ActionLambda as the bounds argument.
      14 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val node = firstArg as BringIntoViewNode?
          val rect = secondArg as Rect?
          val provider = ActionLambda(rect, 19.toByte())
          resumed = true
          if (BringIntoView.bringIntoView(node, provider, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Same as state 14, but passes a ready-made bounds provider.
      15 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val node = firstArg as ScrollIntoViewNode?
          val provider = secondArg as BoundsProvider?
          resumed = true
          if (BringIntoView.bringIntoView(node, provider, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Collects the source's interactions into the snapshot list through a ListCollector.
      16 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val outcome: Any?
        if (resumed) {
          `$result`.getOrThrow()
          outcome = UnitValue.INSTANCE
        } else {
          `$result`.getOrThrow()
          val interactions = (firstArg as InteractionSource).interactions
          val collector = ListCollector(secondArg as SnapshotStateList<*>?, 1.toByte())
          resumed = true
          SharedFlowImpl.collect(interactions, collector, this)
          outcome = suspended
        }
        return outcome
      }
      // Loads work status for the query. The query runs against the work database on the task
      // executor's serial executor, as the future named "loadStatusFuture", and the awaited value
      // is returned.
      17 -> {
        var outcome: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
          outcome = `$result`.getOrNull()
        } else {
          `$result`.getOrThrow()
          val manager = firstArg as WorkManagerImpl
          val query = secondArg as WorkQuery?
          val database: WorkDatabase = manager.workDatabase
          val executor = manager.workTaskExecutor
          val queryLambda = QueryLambda(query, 25.toByte())
          val serialExecutor = executor.serialExecutor as SerialExecutor
          val databaseLambda = DatabaseLambda(queryLambda, database, 5.toByte())
          val future = Futures.executeAsync(ExecutorTask(serialExecutor, "loadStatusFuture", databaseLambda, 5.toByte()))
          resumed = true
          val awaited = CoroutineHelpers.await(future, this)
          if (awaited !== outcome) {
            outcome = awaited
          }
        }
        return outcome
      }
      // firstArg is cleared before the producer runs; the scope is still passed in from the local.
      18 -> {
        val scope = (firstArg as Continuation<*>) as ProducerScope?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val producer = secondArg as ChannelProducer
          firstArg = null
          resumed = true
          if (producer.produceInto(scope, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // firstArg is cleared before the task runs; the scope is still passed in from the local.
      19 -> {
        val scope = firstArg as TaskScope?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val task = secondArg as ScopedTask
          firstArg = null
          resumed = true
          if (task.run(scope, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Collects the flow source into the captured collector.
      20 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val source = firstArg as FlowSource
          val collector = secondArg as ValueCollector?
          resumed = true
          if (source.collect(collector, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Sends Unit into the channel and wraps the outcome in a ChannelResult. Success gives Unit,
      // and a failure during send or on resume gives ChannelClosed with that exception, so those
      // failures are returned rather than thrown.
      21 -> {
        var value: Any? = UnitValue.INSTANCE
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val outcome: Any?
        if (resumed) {
          outcome = try {
            `$result`.getOrThrow()
            value
          } catch (e: Throwable) {
            ResultFailure(e)
          }
        } else {
          `$result`.getOrThrow()
          val channel = secondArg as EventChannel
          outcome = try {
            firstArg = null
            resumed = true
            if (channel.send(this, value) === suspended) {
              return suspended
            }
            value
          } catch (e: Throwable) {
            ResultFailure(e)
          }
        }
        if (outcome is ResultFailure) {
          val e = ResultHelpers.exceptionOrNull(outcome)
          value = ChannelClosed(e)
        }
        return ChannelResult(value)
      }
      // Animates the offset to the negation of its current value, for example from 120 to −120.
      // Then it sets the visible state to false and runs the callback.
      22 -> {
        val unit = UnitValue.INSTANCE
        val dismiss = firstArg as DismissState
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val offset = dismiss.offset
          resumed = true
          val animated = offset.animateTo(0.0F - offset.value, this)
          if ((if (animated !== suspended) unit else animated) === suspended) {
            return suspended
          }
        }
        val visibleState = dismiss.visibility.visibleState
        (visibleState as MutableBoolState).setValue(java.lang.Boolean.FALSE)
        (secondArg as Runnable).run()
        return unit
      }
      // Scrolls the cursor into view. It takes the offset from the high 32 bits of the packed
      // selection, maps it into transformed text, clamps it to 0..text length, and asks the
      // requester to show that cursor rectangle.
      23 -> {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val field = firstArg as TextFieldController
          val mapping = field.offsetMapping
          val selection = field.getFieldValue().selection
          val offset = mapping.originalToTransformed((selection shr 32).toInt())
          val layoutState = field.layoutState
          val layoutResult = if (layoutState != null) layoutState.getLayoutResult() else null
          // A layout result must exist; the !! throws NullPointerException when the layout state
          // or its result is missing.
          val textLayout = layoutResult!!.value
          val rect = textLayout.getCursorRect(Ranges.coerceIn(offset, 0, textLayout.layoutInput.annotatedString.text.length))
          val requester = secondArg as BringIntoViewRequester
          resumed = true
          if (requester.bringIntoView(rect, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Runs gesture detection with the default config inside a child coroutine scope, routing
      // taps to a TapLambda bound to the field.
      24 -> {
        val unit = UnitValue.INSTANCE
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val scope = firstArg as GestureScope?
          val field = secondArg as TextFieldController?
          val tapLambda = TapLambda(field, 1.toByte())
          resumed = true
          val config = GestureConfigs.DEFAULT
          val scoped = ScopeHelpers.coroutineScope(GestureBlock(scope, config, tapLambda, null, 16.toByte()), this)
          if ((if (scoped !== suspended) unit else scoped) === suspended) {
            return suspended
          }
        }
        return unit
      }
      // Runs the body through runner.runTransaction with false as the first argument, and returns
      // what the transaction yields.
      25 -> {
        var outcome: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
          outcome = `$result`.getOrNull()
        } else {
          `$result`.getOrThrow()
          val runner = firstArg as TransactionRunner
          val block = TransactionBlock(1.toByte(), null, secondArg as TransactionBody?, runner)
          resumed = true
          val transactionResult = runner.runTransaction(false, block, this)
          if (transactionResult !== outcome) {
            outcome = transactionResult
          }
        }
        return outcome
      }
      // Clears firstArg, then hands the list and the scope to the default BatchProcessors
      // processor.
      26 -> {
        val scope = firstArg as ProcessScope?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val processor = BatchProcessors.DEFAULT
          val list = secondArg as ArrayList<*>?
          firstArg = null
          resumed = true
          if (processor.process(list, scope, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      // Runs InitBlock through runTraced under the name "DataStore.InitDataStore.doRun", and
      // returns its value or the suspension marker.
      27 -> {
        val initializer = firstArg as DataStoreInitializer?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var outcome: Any?
        if (resumed) {
          `$result`.getOrThrow()
          outcome = `$result`.getOrNull()
        } else {
          `$result`.getOrThrow()
          val block = InitBlock(secondArg as ExecutorHolder?, initializer, null, 0.toByte())
          resumed = true
          outcome = Coroutines.runTraced("DataStore.InitDataStore.doRun", null, block, this)
          if (outcome === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      // Clears firstArg, then lets the initializer run with the scope kept in the local.
      28 -> {
        val scope = firstArg as InitScope?
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val initializer = secondArg as DataStoreInitializer
          firstArg = null
          resumed = true
          if (initializer.runInit(scope, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
      else -> {
        // Any state not listed above calls refresh on the UsageRefresher with the context, 0 and
        // 0L.
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (resumed) {
          `$result`.getOrThrow()
        } else {
          `$result`.getOrThrow()
          val refresher = firstArg as UsageRefresher
          val context = secondArg as Context?
          resumed = true
          if (refresher.refresh(context, 0, 0L, this) === suspended) {
            return suspended
          }
        }
        return UnitValue.INSTANCE
      }
    }
  }
}
