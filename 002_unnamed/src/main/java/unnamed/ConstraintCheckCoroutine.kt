/*
 * Chooses the flags for a locked constraint step, and whether type is 0 decides which flag goes to
 * runLocked.
 */
package unnamed

/**
 * Runs a [ConstraintStep] for [block] through [ConstraintHost.runLocked].
 * For type 0 the step's first flag is [primaryFlag], but only while the host is not both ready and enabled.
 */
internal suspend fun ConstraintHost.runConstraintStep(type: Byte, primaryFlag: Boolean, secondaryFlag: Boolean, block: suspend () -> Any?): Any? {
	if (type == 0.toByte()) {
		// For example, a host that is both ready and enabled gives forced=false even when
		// primaryFlag is true.
		val forced = (!isReady() || !isEnabled()) && primaryFlag
		return runLocked(secondaryFlag, ConstraintStep(forced, secondaryFlag, this, null, block, 0))
	}
	return runLocked(primaryFlag, ConstraintStep(secondaryFlag, primaryFlag, this, null, block, 1))
}
