package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

/// Loads a composition from a raw resource id, with a cache key when the view
/// caches compositions.
public final class LottieAnimationLoader implements Callable {
	public final LottieAnimationView view;
	public final int resId;

	public LottieAnimationLoader(LottieAnimationView view, int resId) {
		this.view = view;
		this.resId = resId;
	}

	@Override
	public final Object call() {
		LottieAnimationView owner = view;
		// Without caching, null is passed as the key. With caching, the key is built from the
		// context and the resource id.
		if (!owner.cacheComposition) {
			Context context = owner.getContext();
			return CompositionFactory.fromResource(resId, context, null);
		} else {
			Context context = owner.getContext();
			return CompositionFactory.fromResource(resId, context, CompositionFactory.cacheKey(context, resId));
		}
	}
}
