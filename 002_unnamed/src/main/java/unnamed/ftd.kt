/*
 * On construction, the `started` flag is set once, and only the instance that switches it from
 * false to true turns toggleAction on and posts resetTask to the main thread 200 ms later. toggle
 * hands off to runInternal, which, on a first call, waits for the sync helper and starts a
 * session. It then awaits the helper's result within deadlineValue and runs SessionToggleBlock on
 * the IO dispatcher, blocking until it finishes.
 */
package unnamed

import java.util.Random

class SessionStarter : ToggleBase() {
       init {
           val random: Random = Deadline.random
       }

       val delegate = ServiceLocator.instance().syncHelper

       init {
           // The reset task is only scheduled when the flag is switched on here.
           val flag = started
           if (flag.compareAndSet(false, true)) {
               val task = resetTask
               if (flag.get()) {
                   toggleAction.update(true)
                   val mainHandler = MainThread.handler
                   // Removing resetTask before posting it drops any earlier post of the same task,
                   // so the 200 ms delay starts over.
                   mainHandler.removeCallbacks(task)
                   mainHandler.postDelayed(task, 200L)
               }
           }
       }

       override suspend fun toggle(enabled: Boolean) {
           runInternal(enabled)
       }

       suspend fun runInternal(first: Boolean) {
           val helper = delegate
           val timeout = deadlineValue
           if (first) {
               ArrayUtils.awaitStart(helper)
               helper.startSession()
           }
           val (ready, active) = ArrayUtils.awaitResult(helper, timeout)
           // The block gets the first flag, the same timeout and this instance, so it can tell an
           // opening call from later ones.
           ChannelBuilder.launchAndWait(
               CoroutineScopeHolder.ioDispatcher,
               SessionToggleBlock(first, timeout, this),
           )
       }
}
