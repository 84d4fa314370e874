/*
 * Applies one step of a frame update chosen by phase: 0 sets a color on the host's range, 1 sets a
 * width value on its last range, and any other value waits for a frame. In high-contrast mode both
 * passes use an effect from PreferenceFactory, otherwise a default EffectSpec.
 */
package unnamed

class FrameUpdateTask(private val frameHost: FrameHost, private val phase: Byte) {
  suspend fun run() {
    when (phase.toInt()) {
      0 -> runContrastPass()
      1 -> runColorPass()
      else -> frameHost.waitForFrame()
    }
  }

  private suspend fun runContrastPass() {
    // Without a range the pass does nothing.
    val range = frameHost.range ?: return
    // The session's colors are used when present; otherwise they are resolved from the theme
    // palette and style.
    val cached = frameHost.session
      ?: resolveColorSet(frameHost.readLocal(LocalTheme).palette, frameHost.readLocal(LocalThemeStyle))
    val color = when {
      frameHost.highContrast && frameHost.compact -> cached.wide
      frameHost.highContrast -> cached.fallback
      else -> cached.narrow
    }
    val style = if (frameHost.highContrast) {
      frameHost.readLocal(LocalTheme)
      PreferenceFactory.createEffect(4)
    } else {
      EffectSpec()
    }
    range.setColorPair(color, style)
  }

  private suspend fun runColorPass() {
    val range = frameHost.lastRange
    // The wide width is used only when compact and high contrast are both on.
    val value = if (frameHost.compact && frameHost.highContrast) {
      frameHost.wideWidth
    } else {
      frameHost.narrowWidth
    }
    val valueValue = FloatSecondaryValue(value)
    val style = if (frameHost.highContrast) {
      frameHost.readLocal(LocalTheme)
      PreferenceFactory.createEffect(1)
    } else {
      EffectSpec()
    }
    range.setColorPair(valueValue, style)
  }
}
