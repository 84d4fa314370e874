package unnamed

import android.graphics.drawable.Drawable
import java.io.Serializable

public suspend fun getAppIconBitmap(drawable: Drawable): Serializable? {
    // Delegates to AppIconUtils.getBitmap with a fixed argument of 16.
    return AppIconUtils.getBitmap(drawable, 16)
}
