/*
 * Consent checks backed by a lazily held ConsentStore3 and by the consent strings stored under the
 * IABTCF_ preference keys, plus launching of the privacy form and formatting of form errors.
 * hasGdprConsent and hasVendorConsent apply only when the stored flag equals 1, and they then
 * delegate to hasRequiredConsents. That method reads each purpose and vendor string as a row of
 * '1' characters addressed by 1-based position. hasValidConsent and isConsentObtained ask the
 * shared store instead, and showPrivacyForm marks that store pending before handing a ConsentTask
 * to its executor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConsentUtils {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * getConsentState casts this holder's value to ConsentStore3, so the spec must produce that
     * type.
     */
    public static final SynchronizedLazy consentHolder;

    static {
        ByteSpec spec = new ByteSpec((byte) 27);
        consentHolder = new SynchronizedLazy(spec);
    }

    public static boolean hasValidConsent() {
        ConsentStore3 consentState = getConsentState();
        final var provider = consentState.provider;
        // A store flagged as misconfigured returns true at once. Otherwise the stored status
        // counts only when isObtained is true, and it is taken as 0 when it is not; for example
        // status 3 passes, while status 2 or a store that is not obtained returns false.
        if (!provider.prefs.getBoolean("is_pub_misconfigured", false)) {
            int status = consentState.isObtained() ? provider.prefs.getInt("consent_status", 0) : 0;
            if (status != 1 && status != 3) {
                return false;
            }
        }
        return true;
    }

    public static final boolean hasGdprConsent(Context context) {
        // When the flag is not set the check is skipped and consent is assumed. Otherwise purposes
        // 1, 3 and 4 need explicit consent, while purposes 2, 7, 9 and 10 accept either consent or
        // legitimate interest.
        if (isConsentFlagSet(context)) {
            return hasRequiredConsents(context, Logger6.listOf(new Integer[]{1, 3, 4}), Logger6.listOf(new Integer[]{2, 7, 9, 10}));
        }
        return true;
    }

    public static boolean hasRequiredConsents(Context context, List list, List list2) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(WidgetHelper.getPreferencesName(context), 0);
        String purposeConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        // Null is replaced in each of the four strings, so hasConsentBit can call length() on
        // every one of them.
        if (purposeConsents == null) {
            purposeConsents = "";
        }
        String purposeLegitimateInterests = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
        if (purposeLegitimateInterests == null) {
            purposeLegitimateInterests = "";
        }
        String vendorConsents = sharedPreferences.getString("IABTCF_VendorConsents", "");
        if (vendorConsents == null) {
            vendorConsents = "";
        }
        String vendorLegitimateInterests = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
        if (vendorLegitimateInterests == null) {
            vendorLegitimateInterests = "";
        }
        // Vendor position 755 is checked in both the vendor consent string and the vendor
        // legitimate-interest string.
        boolean vendorConsent = hasConsentBit(755, vendorConsents);
        boolean vendorLegitimateInterest = hasConsentBit(755, vendorLegitimateInterests);
        Iterable iterable = list;
        // Every listed purpose needs explicit consent.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (!hasConsentBit(((Number) it.next()).intValue(), purposeConsents)) {
                    return false;
                }
            }
        }
        // Vendor consent is required even when the first list is empty, so vendorConsent is always
        // true by the time the second loop runs.
        if (!vendorConsent) {
            return false;
        }
        Iterable iterable2 = list2;
        // Each of these purposes needs either legitimate interest or consent.
        if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                int intValue = ((Number) it2.next()).intValue();
                // Example: purpose 7 with '0' at index 6 of the consent string still passes,
                // provided index 6 of the legitimate-interest string is '1' and vendor 755 has
                // legitimate interest.
                if (!((hasConsentBit(intValue, purposeLegitimateInterests) && vendorLegitimateInterest) || hasConsentBit(intValue, purposeConsents) && vendorConsent)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasConsentBit(int i, String str) {
        // Positions are 1-based: i = 3 reads charAt(2), so "1101" gives false and "111" gives
        // true. A string shorter than i gives false, and i must be at least 1 or charAt throws.
        return str.length() >= i && str.charAt(i + -1) == '1';
    }

    public static void showPrivacyForm(Activity activity, String str, TypedHolder2 typedHolder2, SlotHolder slotHolder) {
        OutputPrefixType2 outputBuilder = new OutputPrefixType2();
        // The name is applied only when str is non-null and matches the given pattern.
        if (str != null && str.matches("")) {
            outputBuilder.name = str;
        }
        ConsentStore3 consentState = getConsentState();
        AppConfig appConfig = new AppConfig(outputBuilder);
        ConsentFormCallback firstCallback = new ConsentFormCallback(activity, typedHolder2, slotHolder);
        ConsentFormCallback secondCallback = new ConsentFormCallback(activity, typedHolder2, slotHolder);
        // Only pending is written under the store's lock; config and the timestamp added to
        // history are written without it, and both writes come before the task is posted.
        synchronized (consentState.lock) {
            consentState.pending = true;
        }
        consentState.config = appConfig;
        ((Queue) consentState.history.queue.get()).add(System.currentTimeMillis());
        ConsentExecutor consentExecutor = consentState.consentExecutor;
        ConsentTask consentTask = new ConsentTask(consentExecutor, activity, appConfig, firstCallback, secondCallback, (byte) 2);
        ((MainHelper) consentExecutor.mainHelper).execute(consentTask);
    }

    public static ConsentStore3 getConsentState() {
        return (ConsentStore3) consentHolder.getValue();
    }

    public static final boolean isConsentFlagSet(Context context) {
        return 1 == context.getSharedPreferences(WidgetHelper.getPreferencesName(context), 0).getInt("", 0);
    }

    /**
     * Same as hasGdprConsent, except that only purpose 1 needs explicit consent.
     */
    public static final boolean hasVendorConsent(Context context) {
        if (isConsentFlagSet(context)) {
            return hasRequiredConsents(context, Collections.singletonList(1), Logger6.listOf(new Integer[]{2, 7, 9, 10}));
        }
        return true;
    }

    public static final boolean isConsentObtained() {
        // Status 3 is one of the two values that hasValidConsent also accepts.
        return getConsentState().getStatus() == 3;
    }

    public static String describeError(ClickAction clickAction) {
        String error;
        // Codes 1 to 4 get a label, and any other code becomes UNKNOWN. The label, the numeric
        // code and the action's target are joined into the message, so code 2 yields text that
        // contains INTERNET_ERROR and (2).
        switch (clickAction.action) {
            case 1:
                error = "INTERNAL_ERROR";
                break;
            case 2:
                error = "INTERNET_ERROR";
                break;
            case 3:
                error = "INVALID_OPERATION";
                break;
            case 4:
                error = "TIME_OUT";
                break;
            default:
                error = "UNKNOWN";
                break;
        }
        return StringFormatter.begin("Error ", error, "(", clickAction.action, "), ").append((String) clickAction.target).toString();
    }
}
