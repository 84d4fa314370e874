/*
 * Runs as a suspend lambda in which caseIndex picks one of three bodies. Case 0 animates the
 * target's height state to a color chosen from its resolved colors, case 1 animates its alpha
 * state to its min or max size, and any other index hands the lambda to scheduleNext. The resumed
 * flag makes each body start its work only once, and a resumption checks the result and returns
 * Unit.
 */
package unnamed

// Each case index runs one of the target node's animation blocks.
class AnimationLambda(
  val target: ListState,
  completion: TaskContinuation,
  val caseIndex: Byte
) : SuspendLambdaBase(2, completion), BinaryFunction {
  var resumed = false

  init {
    val i = -1555496960 - (-4099 - 4)
  }

  override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
    // Indices above 2 become 3, which invokeSuspend handles in its else branch.
    val index: Byte = when (caseIndex.toInt()) {
      0, 1, 2 -> caseIndex
      else -> 3
    }
    return AnimationLambda(target, completion, index)
  }

  override fun invoke(a: Any?, b: Any?): Any? {
    val completion = b as TaskContinuation
    return (create(completion, a) as AnimationLambda).invokeSuspend(KotlinUnit.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineMarker.COROUTINE_SUSPENDED
    when (caseIndex.toInt()) {
      0 -> {
        Preconditions3.throwOnFailure(result)
        if (!resumed) {
          val animatable = target.heightState
          if (animatable != null) {
            // Colors cached on the target are preferred; otherwise they are resolved from the
            // theme scheme and selection color locals.
            val resolvedColors = target.cachedColors
              ?: CommonUtils3.resolveColors((Preconditions3.get(target, ThemeLocal.INSTANCE) as ThemeValues).scheme, Preconditions3.get(target, ColorsLocal.CODEC) as SelectionColors)
            val heightMatches = target.heightMatches
            val widthWrap = target.widthWrap
            // Example: heightMatches false gives the inactive color; true with widthWrap gives the
            // wrapped color; true without it gives the active color.
            val selected = if (!heightMatches) resolvedColors.inactiveColor else if (widthWrap) resolvedColors.wrappedColor else resolvedColors.activeColor
            val colorUtils = ColorUtils(selected)
            // A default spec is used only when heightMatches is true; otherwise an EmptyFactory2
            // spec is passed.
            val spec = if (heightMatches) {
              Preconditions3.get(target, ThemeLocal.INSTANCE) as ThemeValues
              AnimationSpecs.defaultSpec(4)
            } else {
              EmptyFactory2()
            }
            // Set before animating so that a resumption skips the body and returns Unit.
            resumed = true
            if (AnimatedValue.animateTo(animatable, colorUtils, spec, null, this, 12) === suspended) {
              return suspended
            }
          }
        }
      }
      1 -> {
        Preconditions3.throwOnFailure(result)
        if (!resumed) {
          val animatable = target.alphaState
          // The max size is used only when widthWrap and heightMatches are both true.
          val elevation = if (!target.widthWrap || !target.heightMatches) target.minSize else target.maxSize
          val alphaValue = Dimension(elevation)
          val spec = if (target.heightMatches) {
            Preconditions3.get(target, ThemeLocal.INSTANCE) as ThemeValues
            AnimationSpecs.defaultSpec(1)
          } else {
            EmptyFactory2()
          }
          resumed = true
          if (AnimatedValue.animateTo(animatable, alphaValue, spec, null, this, 12) === suspended) {
            return suspended
          }
        }
      }
      else -> {
        Preconditions3.throwOnFailure(result)
        if (!resumed) {
          resumed = true
          // This lambda is passed as the continuation, and the suspended marker is returned no
          // matter what scheduleNext does.
          target.scheduleNext(this)
          return suspended
        }
      }
    }
    return KotlinUnit.INSTANCE
  }
}
