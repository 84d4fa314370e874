package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorsaza.gphone.acc.wnd.AppCacheFrg;

/**
 * The uninstall button of the app details: asks the system to uninstall the app.
 */
public final class AppActionClickListener implements View.OnClickListener {
	public final AppCacheFrg fragment;
	public final AppInfo info;
	public final View card;

	public AppActionClickListener(AppCacheFrg fragment, AppInfo info, View card) {
		this.fragment = fragment;
		this.info = info;
		this.card = card;
	}

	@Override
	public final void onClick(View view) {
		fragment.startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", info.packageName, null)));
	}
}
