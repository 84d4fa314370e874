package unnamed

import com.lorsaza.gphone.acc.main.CoreApp

/**
 * Holds once the application has finished onCreate.
 */
class PollCondition(private val app: CoreApp) : () -> Boolean {
    override fun invoke(): Boolean = app.created
}
