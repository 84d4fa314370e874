package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun getAppIconBitmap(drawable: Drawable): Serializable? {
    // Renders the icon at the fixed size of 16 pixels.
    return getBitmap(drawable, 16)
}

/**
 * The icon as a bitmap and whether the caller owns it: index 0 holds the bitmap, index 1 is true
 * when the bitmap was drawn here (size by size pixels) and the caller recycles it, false when it is
 * the drawable's own bitmap.
 */
private suspend fun getBitmap(drawable: Drawable, size: Int): Serializable? {
    if (drawable is BitmapDrawable && drawable.bitmap != null) {
        return arrayOf<Any?>(drawable.bitmap, false)
    }
    val bmp = withContext(Dispatchers.Default) {
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    }
    val canvas = Canvas(bmp)
    drawable.setBounds(0, 0, size, size)
    withContext(Dispatchers.Main) {
        drawable.draw(canvas)
        canvas.setBitmap(null)
    }
    return arrayOf<Any?>(bmp, true)
}
