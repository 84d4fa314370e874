package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.lorsaza.gphone.acc.R;

/**
 * The privacy-policy agreement dialog of the startup wizard. It links the policy; agreeing records
 * the agreement under "blBaseGgPrivacyPolicyAgreeDlgFrg" in the don't-ask-again store and turns
 * analytics on unless the user opted out. With requireAgree it cannot be cancelled and declining
 * closes the window. Subclasses hear of its dismissal through onDismiss().
 */
public abstract class PrivacyDialogBase extends AbstractBase implements DialogInterface.OnClickListener {
    public static final String KEY_AGREED = "blBaseGgPrivacyPolicyAgreeDlgFrg";
    public static final String KEY_REQUIRE_AGREE = PrivacyDialogBase.class.getName() + ".ra";
    public boolean requireAgree;

    public abstract void onDismiss();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            requireAgree = savedInstanceState.getBoolean(KEY_REQUIRE_AGREE, requireAgree);
        }
        setCancelable(!requireAgree);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_REQUIRE_AGREE, requireAgree);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = AlertDialogBuilder.create(requireContext());
        builder.setTitle(R.string.ui_privacy_title)
                .setMessage(HtmlCompat.fromHtml(getString(R.string.ui_privacy_message,
                        getString(R.string.privacy_policy_url)), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(R.string.ui_privacy_agree, this);
        if (requireAgree) {
            builder.setNegativeButton(R.string.ui_privacy_decline, this);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The policy link in the message opens in the browser.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            BaseDialogFragment.setDontAskAgain(KEY_AGREED, true);
            Analytics.setAnalyticsEnabled(requireContext(), !Analytics.isOptedOut());
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismiss();
    }
}
