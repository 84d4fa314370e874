package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.preference.Preference;

/**
 * Click on the "privacy policy" preference: opens the policy page in a browser tab.
 */
public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    public final Context context;

    public PrivacyPolicyClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        CustomTabLauncher.openUrl(context, Uri.parse(context.getString(com.lorsaza.gphone.acc.free.R.string.privacy_policy_url)));
        return true;
    }
}
