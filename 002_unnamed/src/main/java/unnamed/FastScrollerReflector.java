/*
 * Reads a list view's internal fast-scroller object and its track field through reflection. The
 * first list-view constructor looks up the AbsListView field once per process into static state.
 * getScroller reads the current scroller and refreshes the cached track field whenever the
 * scroller instance changes. resetTrackDrawable uses that cached field, so getScroller must run
 * first.
 */
package unnamed;

import android.content.Context;
import android.widget.AbsListView;

import com.lorsaza.gphone.base.widget.blFastScrollBarListView;

import java.lang.reflect.Field;

public final class FastScrollerReflector {
	/**
	 * Set to true before the lookup runs, so later instances skip the lookup even when it failed
	 * and left scrollerField null.
	 */
	public static boolean reflectionInitialized;
	public static Field scrollerField;

	public final Object view;
	public Object scroller, trackField;
    public boolean first;
    public boolean second;

	public FastScrollerReflector(blFastScrollBarListView view) {
		this.view = view;
		if (!reflectionInitialized){
			reflectionInitialized = true;
			try {
				try {
					// Tries "mFastScroller" first; the catch falls back to "mFastScroll".
					scrollerField = AbsListView.class.getDeclaredField("mFastScroller");
					scrollerField.setAccessible(true);
				} catch (NoSuchFieldException e) {
					// On legacy API levels, the fallback field is used only if ScrollBarSupport
					// reports support, and it is enabled first; otherwise there is no field.
					if (ApiLevelChecker.isLegacyApi()){
						if (ScrollBarSupport.isSupported()){
							ScrollBarSupport.enable();
							scrollerField = AbsListView.class.getDeclaredField("mFastScroll");
						} else {
							scrollerField = null;
						}
					} else {
						scrollerField = AbsListView.class.getDeclaredField("mFastScroll");
					}
					if (null != scrollerField){
						scrollerField.setAccessible(true);
					}
				}
			} catch (NoSuchFieldException e) {
				scrollerField = null;
			} catch (Exception e) {
				// ignored.
			}
		}
	}

	/**
	 * Reuses the same fields for other data: scroller holds the context, trackField holds the path
	 * and view holds the dialog builder. The static field lookup is not run here.
	 */
	public FastScrollerReflector(Context context, String path, DialogBuilder2 dialogBuilder, boolean first, boolean second) {
		scroller = context;
		trackField = path;
		view = dialogBuilder;
        this.first = first;
        this.second = second;
	}

	public Object getScroller() {
		Object newScroller = null;

		try {
			// If scrollerField is null or the read fails, the exception is swallowed and the
			// result stays null.
			newScroller = scrollerField.get(view);
		} catch (Exception e) {

		}

		// Compares by identity. The track field is looked up again only when a different scroller
		// instance, or null, appears.
		if (scroller != newScroller) { // reset updated field cache.
			scroller = newScroller;
			if (null != newScroller) {
				Field trackField;
				try {
					// Prefers "mTrackDrawable" and falls back to the "mHasTrackImage" flag; null
					// if neither exists.
					trackField = newScroller.getClass().getDeclaredField("mTrackDrawable");
					trackField.setAccessible(true);
				} catch (NoSuchFieldException e) {
					try {
						trackField = newScroller.getClass().getDeclaredField("mHasTrackImage");
						trackField.setAccessible(true);
					} catch (NoSuchFieldException e2) {
						trackField = null;
					}
				}
				this.trackField = trackField;
			}else{
				this.trackField = null;
			}
		}

		return newScroller;
	}

	/**
	 * Clears the track and returns what was there. A Boolean true is set to false and TRUE is
	 * returned. A Boolean false returns null. Any other value is set to null and its old value is
	 * returned. Any exception returns null.
	 */
	public Object resetTrackDrawable(Object scroller) {
		Object trackDrawable = null;
		Field trackField = (Field) this.trackField;
		if (null != trackField) {
			try {
				trackDrawable = trackField.get(scroller);
				if (trackDrawable instanceof Boolean) {
					if ((Boolean) trackDrawable){
						trackField.set(scroller, false);
					} else {
						trackDrawable = null;
					}
				}else{
					trackField.set(scroller, null);
				}
			} catch (Exception e) {
				trackDrawable = null;
			}
		}
		return trackDrawable;
	}

}
