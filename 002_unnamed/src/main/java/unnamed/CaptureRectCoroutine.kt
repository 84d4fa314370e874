/*
 * Turns an Android Rect into an IntRect, runs a scroll capture on the session and passes the
 * captured rect back to the consumer.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

class CaptureRectCoroutine(
    val runner: ToggleRunner,
    val session: ScrollCaptureSession,
    val rect: Rect,
    val consumer: Consumer<Rect>,
) {
    suspend fun run() {
        val captured = runner.capture(
            session,
            IntRect(rect.left, rect.top, rect.right, rect.bottom)
        )
        consumer.accept(captured.toRect())
    }
}
