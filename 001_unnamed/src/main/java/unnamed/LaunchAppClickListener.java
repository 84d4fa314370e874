/*
 * Click handler that launches the package named in its AppInfo, through AppActions.launchPackage
 * with a null third argument.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LaunchAppClickListener implements View.OnClickListener {
	public final Context context;
	public final AppInfo item;

	public LaunchAppClickListener(Context context, AppInfo item) {
		this.context = context;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		String pkgName = item.packageName;
		AppActions.launchPackage(context, pkgName, null);
	}
}
