/*
 * Builds an image loader whose instances all share one static memory cache sized from the heap.
 * Each constructor hands that cache to the superclass, then decodes the same blank drawable as
 * both the placeholder and the error bitmap. The two constructors differ only in how they reach
 * resources from their host.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class PlaceholderImageCache extends ImageLoader2 {
	public static final DrawableSizer memoryCache2;

	static {
		// A fifth of the maximum heap, in kilobytes
		final int memCacheSize = (int) ((int) (Runtime.getRuntime().maxMemory() / 1024) * 0.2F);
		memoryCache2 = new DrawableSizer(memCacheSize);
	}

	public PlaceholderImageCache(final Fragment host) {
		super(host, memoryCache2);
		final Context c = host.灦();
		placeholderBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.blank);
		final Bitmap errorBitmap = this.errorBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.blank);
		// decodeResource returns null when decoding fails, so the placeholder falls back to the
		// error bitmap, which may itself be null.
		if (placeholderBitmap == null) {
			placeholderBitmap = errorBitmap;
		}
	}

	public PlaceholderImageCache(final blBaseGgFrgWnd host) {
		super(host, memoryCache2);
		placeholderBitmap = BitmapFactory.decodeResource(host.getResources(), R.drawable.blank);
		final Bitmap errorBitmap = this.errorBitmap = BitmapFactory.decodeResource(host.getResources(), R.drawable.blank);
		if (placeholderBitmap == null) {
			placeholderBitmap = errorBitmap;
		}
	}
}
