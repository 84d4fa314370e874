/*
 * Loads an animation composition for a view from a named asset and runs as a Callable.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieCompositionLoader implements Callable {
	public final LottieAnimationView view;

	public final String str;

	public LottieCompositionLoader(LottieAnimationView lottieAnimationView, String str) {
		this.view = lottieAnimationView;
		this.str = str;
	}

	@Override
	public final Object call() {
		LottieAnimationView lottieAnimationView = this.view;
		boolean useCache = lottieAnimationView.cacheComposition;
		String str = this.str;
		// With caching on, the third argument is "asset_" plus the name, e.g. "anim.json" gives
		// "asset_anim.json"; without caching it is null.
		if (useCache) {
			Context context = lottieAnimationView.getContext();
			HashMap hashMap = CompositionCache.cache;
			return CompositionCache.load(context, str, "asset_" + str);
		}
		return CompositionCache.load(lottieAnimationView.getContext(), str, null);
	}
}
