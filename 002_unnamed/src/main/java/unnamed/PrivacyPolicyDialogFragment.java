/*
 * Bottom-sheet dialog asking the user to accept a privacy policy. onCreateView picks a layout by
 * theme, fills the title with the app label and the text with an HTML policy link, and makes this
 * fragment the agree button's listener. An agree tap sets a boolean preference, writes the
 * negation of the current personalized-ads setting, may call applyAgreement, then calls the
 * subclass hook onPrivacyPolicyAgreed. Cancelling finishes the host activity.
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

import java.util.concurrent.atomic.AtomicInteger;

public abstract class PrivacyPolicyDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {
   public static final int DEFAULT_STATE = 0;

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      // With no host activity the cancel only closes the sheet.
      Activity activity;
      activity = getHostActivity();
      if (activity != null) {
         activity.finish();
      }
   }

   @Override
   public final void onClick(View view) {
      // Only the agree button's id is handled; clicks from other views do nothing.
      if (view.getId() == 2131296348) {
         androidx.fragment.app.FragmentActivity host;
         this.requireContext();
         PrefsHelper.putFlag("blBaseGgPrivacyPolicyAgreeDlgFrg", true);
         ToastHelper.setPersonalizedAds(view.getContext(), !ToastHelper.isPersonalizedAds());
         host = getHostActivity();
         // applyAgreement runs when there is no host or the host passes isAttached; its exceptions
         // are swallowed so the hook below still runs.
         if (host == null) {
            try {
               this.applyAgreement(false, false);
            } catch (Exception e) {
            }
         } else if (PrefStateKt.isAttached(host)) {
            try {
               this.applyAgreement(false, false);
            } catch (Exception e) {
            }
         }
         this.onPrivacyPolicyAgreed();
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // Outside touches no longer cancel the sheet, so onCancel fires only through the dialog's
      // other cancel paths.
      dialog.setCanceledOnTouchOutside(false);
      return dialog;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Context context = this.requireContext();
      int[] styleable = StyleableIds.STYLEABLE;
      // A boolean theme attribute, false by default, chooses between two layouts; the web client
      // checks the same attribute before its CSS override.
      View view = inflater.inflate(EncoderBase.getThemeBoolean(context.getTheme(), 2130969372, false) ? 2131493319 : 2131493326, container, false);
      TextView titleView = (TextView) ViewCompatUtils.requireViewById(view, 2131297876);
      Object[] args = new Object[1];
      Context appContext = this.requireContext();
      AtomicInteger counter = IdCounter.NEXT_ID;
      // The title's format argument is the application label, loaded through the package manager.
      args[0] = appContext.getApplicationInfo().loadLabel(PackageHelper2.getPackageManager(appContext)).toString();
      titleView.setText(this.getString(2131886314, args));
      TextView messageView = (TextView) ViewCompatUtils.requireViewById(view, 2131296641);
      TextView policyView = (TextView) ViewCompatUtils.requireViewById(view, 2131296639);
      // The policy string is formatted with the URL and an empty string and parsed as HTML;
      // LinkMovementMethod on the next line makes its links tappable.
      policyView.setText(Html.fromHtml(this.getString(2131886285, "https://privacy.example/privacy_policy.htm", ""), 0));
      policyView.setMovementMethod(LinkMovementMethod.getInstance());
      ViewCompatUtils.requireViewById(view, 2131296348).setOnClickListener(this);
      return view;
   }

   public abstract void onPrivacyPolicyAgreed();
}
