/*
 * Counts down five one-second steps in state.message, raising warning for the last three, then
 * shows the bare prefix and sets done.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun countdown(state: OutputState, prefix: String) {
	val withColor = 3
	var counter = 5
	while (counter > 0) {
		if (counter <= withColor) state.warning.value = true
		state.message.value = "$prefix ($counter)"
		delay(1000.milliseconds)
		counter--
	}
	state.message.value = prefix
	state.done.value = true
}
