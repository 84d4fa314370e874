/*
 * Dialog fragment that shows a privacy policy with clickable links and an agree button. Agreeing
 * records a preference, sets analytics collection, closes the dialog and calls the subclass hook
 * onPolicyAccepted. Cancelling instead finishes the host activity. Touching outside does not
 * dismiss it, so leaving the dialog without agreeing closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class PrivacyPolicyDialog extends DialogFragmentBase implements android.view.View.OnClickListener {
	public static final int NONE = 0;
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.finish();
		}
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.agreeBtn: {
				getContext();
				// Remember that the user has agreed to the privacy policy.
				DialogPrefs.setDontAskAgain("blBaseGgPrivacyPolicyAgreeDlgFrg", true);
				
				// Analytics collection is enabled only when isRestrictedRegion returns false.
				AnalyticsHelper.setCollectionEnabled(v.getContext(), !AnalyticsHelper.isRestrictedRegion());
				
				// Close the dialog.
				FragmentActivity activity = getActivity();
				// Dismissal is tried when there is no activity or a valid one, and skipped for an
				// invalid activity. Failures are swallowed, so onPolicyAccepted still runs in
				// every case.
				if (activity == null) {
					try {
						dismissSafely(false, false);
					} catch (Exception e) {
						// Ignore failures while dismissing.
					}
				} else if (SharedHelpers.isActivityValid(activity)) {
					try {
						dismissSafely(false, false);
					} catch (Exception e) {
						// Ignore failures while dismissing.
					}
				}
				
				onPolicyAccepted();
				
				break;
			}
		}
	}
	
	public abstract void onPolicyAccepted();
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getContext();
		int[] themeAttrs = ThemeAttrs.VALUES;
		// The isDarkMode theme attribute, false by default, picks the dark or light layout.
		boolean isDarkMode = ThemeUtils.resolveBoolean(context.getTheme(), R.attr.isDarkMode, false);
		View view = inflater.inflate(isDarkMode ? R.layout.privacy_policy_dialog_dark : R.layout.privacy_policy_dialog, container, false);
		
		TextView txtView = (TextView) CompatUtils.findViewByIdOrThrow(view, R.id.titleTxt);
		Context appContext = getContext();
		AtomicInteger idCounter = ViewIds.NEXT_ID;
		// The title is formatted with the app's label, loaded through the package manager.
		String appLabel = appContext.getApplicationInfo().loadLabel(PackageUtils.getPackageManager(appContext)).toString();
		txtView.setText(getString(R.string.app_privacy_policy_title, appLabel));
		
		txtView = (TextView) CompatUtils.findViewByIdOrThrow(view, R.id.descView);
		
		txtView = (TextView) CompatUtils.findViewByIdOrThrow(view, R.id.descTxt);
		txtView.setText(Html.fromHtml(getString(R.string.app_privacy_policy_desc, "https://android.appmaker.example/privacy_policy.htm", ""), NONE));
		// LinkMovementMethod makes the links in the HTML description respond to taps.
		txtView.setMovementMethod(LinkMovementMethod.getInstance());
		
		CompatUtils.findViewByIdOrThrow(view, R.id.agreeBtn).setOnClickListener(this);
		
		return view;
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog d = super.onCreateDialog(savedInstanceState);
		// Touching outside no longer cancels, but back still cancels and so reaches onCancel.
		d.setCanceledOnTouchOutside(false);
		return d;
	}
}
