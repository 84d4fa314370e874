/*
 * Icon list entry. A click calls PrefWnd.openMoreApps with the app instance, the icon is a
 * resource drawable tinted with the theme color, and the title comes from a string resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.Random;

public class IconItem extends BaseIconItem {
	@Override
	public final void onClick(View view) {
		Random rand = CoreApp.random;
		PrefWnd.openMoreApps(CoreApp.Companion.getInstance());
	}

	@Override
	public final void bindIcon(ImageView view) {
		Random rand = CoreApp.random;
		Context context = CoreApp.Companion.getInstance();
		Drawable drawable = context.getResources().getDrawable(2131230996);
		if (drawable != null) {
			// mutate gives this drawable its own state, so the tint does not reach other drawables
			// loaded from the same resource.
			Drawable icon = drawable.mutate();
			icon.setTint(ThemeUtils.resolveThemeColor(context));
			// SRC_IN keeps the drawable's alpha shape and fills it with the tint color.
			icon.setTintMode(PorterDuff.Mode.SRC_IN);
			int size = ScreenUtils.dpToPx(40);
			icon.setBounds(0, 0, size, size);
		}

		// If the lookup gives null, the view's image is still set and so cleared.
		view.setImageDrawable(drawable);
	}

	@Override
	public final String getTitle() {
		Random rand = CoreApp.random;
		return CoreApp.Companion.getInstance().getResources().getString(2131886108);
	}
}
