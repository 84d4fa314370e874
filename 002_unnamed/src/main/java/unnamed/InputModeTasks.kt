/*
 * Runs the controller's flows in Default or UserInput mode, and resets the controller when handle
 * receives false.
 */
package unnamed

class InputModeTasks(val dispatcher: ExpandedStateController) {

    suspend fun runDefault() {
        dispatcher.runWithFlows(InputMode.Default)
    }

    fun handle(b: Boolean) {
        if (!b) {
            dispatcher.reset()
        }
    }

    suspend fun runUserInput() {
        dispatcher.runWithFlows(InputMode.UserInput)
    }
}
