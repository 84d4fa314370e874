/*
 * Runs a loop that keeps reading pointer events until the gesture ends, and keeps following one
 * pointer while it does. Each pass gets a MotionEventInfo for LoadState.Main and then one for
 * LoadState.Final. The loop ends when all pointers are released, when a change is consumed or is
 * reported by isWithinBounds, or when the classification is 2. Across passes, released holds the
 * pointer being followed and recompose holds its latest change.
 */
package unnamed

private suspend fun ChannelCoroutine.selectCandidate(
    hovered: BooleanValue2,
    released: AdRef,
    recompose: AdRef,
) {
    var _consumed = false
    while (!_consumed) {
        // Every check in this pass except the Final-stage consumption check reads this Main-stage
        // event.
        var _hovered = (switchTo(LoadState.Main) as MotionEventInfo)
        // The gesture ends once every pointer has been released
        var allReleased = true
        for (index in 0 until _hovered.pointers.size) {
            if (!FocusUtils.isReleased(_hovered.pointers[index])) {
                allReleased = false
                break
            }
        }
        if (allReleased) {
            _consumed = true
        }
        // A change that is consumed or within bounds ends the loop, and one such change is enough.
        for (index in 0 until _hovered.pointers.size) {
            val change = _hovered.pointers[index]
            if (
                change.isConsumed() ||
                FocusUtils.isWithinBounds(change,
                scope.viewConfig,
                touchPadding())
            ) {
                _consumed = true
                break
            }
        }
        // Classification 2 is the only path here that sets hovered.value to true.
        if (_hovered.classification == 2) {
            _consumed = true
            hovered.value = true
        }
        // This second event is read at the Final stage, so consumption done in the later stage
        // also ends the loop.
        val it = (switchTo(LoadState.Final) as MotionEventInfo)
        for (index in 0 until it.pointers.size) {
            if (it.pointers[index].isConsumed()) {
                _consumed = true
                break
            }
        }
        if (SdkUtils.hasNoMatchingItem(_hovered, released.value.id)) {
            // The tracked pointer is gone: switch to another pressed pointer, if any
            val _p: PointerInputChange? = _hovered.pointers.firstOrNull { pointer ->
                pointer.pressed
            }
            if (_p != null) {
                released.value = _p
                recompose.value = _p
                // The continue goes back to the while check, so a _consumed flag set earlier in
                // this pass still ends the loop after the switch.
                continue
            } else _consumed = true
        } else {
            // If no pointer matches the followed id, recompose.value becomes null.
            recompose.value = _hovered.pointers.firstOrNull { pointer ->
                PointerIdUtils.matches(pointer.id, released.value.id)
            }
        }
    }
}
