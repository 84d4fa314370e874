/*
 * Reads ad-consent state from two sources: IAB TCF strings in default SharedPreferences, and the
 * UMP ConsentInformation held lazily. hasPurposeAndVendorConsent checks per-purpose bits and
 * vendor 755's bits in those strings. canShowPersonalizedAds and canShowNonPersonalizedAds call it
 * with fixed purpose lists only when the stored gdprApplies flag equals 1, and return true
 * otherwise. canRequestAds and isPrivacyOptionsRequired query ConsentInformation, and formatError
 * turns a UMP FormError into readable text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

public final class ConsentUtils {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * getConsentInformation reads this holder each time, so every consent query goes through the
     * object built by ConsentInfoProvider.
     */
    public static final SynchronizedLazy consentInformation = new SynchronizedLazy(new ConsentInfoProvider());

    /**
     * Returns true only when three things hold: every consentPurposes bit is '1', vendor 755 has
     * consent, and each legitimateInterestPurposes entry passes either by legitimate interest or
     * by consent. A missing key reads as a zero-length string, so any bit check at index 1 or
     * above on it returns false.
     */
    public static boolean hasPurposeAndVendorConsent(Context context, List consentPurposes, List legitimateInterestPurposes) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String purposeConsents = preferences.getString("IABTCF_PurposeConsents", "");
        // Null is replaced with a zero-length string so that hasConsentBit can call length()
        // without a null check.
        if (purposeConsents == null) {
            purposeConsents = "";
        }
        String purposeLegitimateInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "");
        if (purposeLegitimateInterests == null) {
            purposeLegitimateInterests = "";
        }
        String vendorConsents = preferences.getString("IABTCF_VendorConsents", "");
        if (vendorConsents == null) {
            vendorConsents = "";
        }
        String vendorLegitimateInterests = preferences.getString("IABTCF_VendorLegitimateInterests", "");
        if (vendorLegitimateInterests == null) {
            vendorLegitimateInterests = "";
        }
        // Both vendor bits are read once up front and reused for every purpose checked below.
        boolean vendorConsent = hasConsentBit(755, vendorConsents);
        boolean vendorLegitimateInterest = hasConsentBit(755, vendorLegitimateInterests);
        // Each purpose in consentPurposes needs its own consent bit; one missing bit fails the whole check.
        if (!consentPurposes.isEmpty()) {
            for (Object obj : consentPurposes) {
                int purpose = ((Number) obj).intValue();
                boolean purposeConsent = hasConsentBit(purpose, purposeConsents);
                if (!purposeConsent) {
                    return false;
                }
            }
        }
        // Vendor consent is required even when every purpose passes. For example, purposes 1, 3
        // and 4 all set but vendor bit 755 unset gives false.
        if (!vendorConsent) {
            return false;
        }
        // With an empty legitimate-interest list, the consent checks above decide the result
        // alone.
        if (legitimateInterestPurposes.isEmpty()) {
            return true;
        }
        for (Object obj2 : legitimateInterestPurposes) {
            int purpose = ((Number) obj2).intValue();
            boolean purposeLegitimateInterest = hasConsentBit(purpose, purposeLegitimateInterests);
            // Each purpose in legitimateInterestPurposes passes with legitimate interest for both purpose and vendor,
            // or else with consent for both.
            if (!purposeLegitimateInterest || !vendorLegitimateInterest) {
                // Fallback path. For example, if purpose 7's legitimate-interest bit is '0', the
                // check passes only if purpose consent bit 7 is '1' and vendor consent holds.
                boolean purposeConsent = hasConsentBit(purpose, purposeConsents);
                if (!purposeConsent || !vendorConsent) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Codes other than the four listed get the label UNKNOWN, but the raw numeric code still
     * appears in the returned text.
     */
    public static String formatError(FormError formError) {
        String errorName;
        switch (formError.getErrorCode()) {
            case FormError.ErrorCode.INTERNAL_ERROR:
                errorName = "INTERNAL_ERROR";
                break;
            case FormError.ErrorCode.INTERNET_ERROR:
                errorName = "INTERNET_ERROR";
                break;
            case FormError.ErrorCode.INVALID_OPERATION:
                errorName = "INVALID_OPERATION";
                break;
            case FormError.ErrorCode.TIME_OUT:
                errorName = "TIME_OUT";
                break;
            default:
                errorName = "UNKNOWN";
                break;
        }
        // E.g. code 4 gives "Error TIME_OUT(4), " followed by the form error's message.
        return "Error " + errorName + "(" + formError.getErrorCode() + "), " + formError.getMessage();
    }

    public static boolean canRequestAds() {
        return getConsentInformation().canRequestAds();
    }

    public static ConsentInformation getConsentInformation() {
        return (ConsentInformation) consentInformation.getValue();
    }

    public static final boolean isGdprApplicable(Context context) {
        // Only a stored integer 1 counts. A missing key reads as 0, so GDPR is treated as not
        // applying and both canShow methods return true.
        return 1 == PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_gdprApplies", 0);
    }

    public static final boolean canShowPersonalizedAds(Context context) {
        if (isGdprApplicable(context)) {
            // Personalized ads need consent for purposes 1, 3 and 4, plus consent or legitimate
            // interest for purposes 2, 7, 9 and 10.
            return hasPurposeAndVendorConsent(context, CollectionsKt.listOf(new Integer[]{1, 3, 4}), CollectionsKt.listOf(new Integer[]{2, 7, 9, 10}));
        }
        return true;
    }

    public static boolean hasConsentBit(int index, String consentString) {
        // Indexes are 1-based: index 3 reads charAt(2). For example, "1011" with index 2 reads '0'
        // and gives false, and index 5 fails the length check and gives false. Callers must pass
        // an index of 1 or more.
        return consentString.length() >= index && consentString.charAt(index + (-1)) == '1';
    }

    public static final boolean canShowNonPersonalizedAds(Context context) {
        if (isGdprApplicable(context)) {
            // Non-personalized ads need consent only for purpose 1, with the same
            // legitimate-interest list as the personalized check.
            return hasPurposeAndVendorConsent(context, Collections.singletonList(1), CollectionsKt.listOf(new Integer[]{2, 7, 9, 10}));
        }
        return true;
    }

    public static final boolean isPrivacyOptionsRequired() {
        ConsentInformation consentInformation2 = getConsentInformation();
        // Only REQUIRED gives true; every other status gives false.
        return consentInformation2.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
}
