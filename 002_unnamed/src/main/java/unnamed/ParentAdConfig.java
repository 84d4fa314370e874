/*
 * Holds one parent ad's configuration: the inner ad unit id, a source name, seven lists of
 * tracking URLs, two flags, recursive request parameters, a signal-collection config and reward
 * bundles, each tagged with a snake_case key via @cwr. Every field except rewardsBundles is final
 * and set once in the constructor. rewardsBundles starts as AdFormat.EMPTY_LIST and can be
 * reassigned afterwards. equals, hashCode and toString walk the fields in the same declaration
 * order, so a new field must be added to all three to keep them consistent.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent ad configuration.
 * Contains ad unit information, tracking URLs, and configuration parameters.
 */
public final class ParentAdConfig {

    /** Ad unit identifier for the inner ad */
    @cwr("initial_ad_unit_id")
    public final String innerAdUnitId;

    /** Name of the ad source */
    @cwr("ad_source_name")
    public final String adSourceName;

    /** URLs to track when ad is clicked */
    @cwr("click_urls")
    public final List<String> clickUrls;

    /** URLs to track impressions */
    @cwr("imp_urls")
    public final List<String> impressionUrls;

    /** URLs for manual tracking */
    @cwr("manual_tracking_urls")
    public final List<String> manualTrackingUrls;

    /** URLs to track when the ad is filled */
    @cwr("fill_urls")
    public final List<String> fillUrls;

    /** URLs to track video start events */
    @cwr("video_start_urls")
    public final List<String> videoStartUrls;

    /** URLs to track video rewards */
    @cwr("video_reward_urls")
    public final List<String> videoRewardsUrls;

    /** URLs to track video completion */
    @cwr("video_complete_urls")
    public final List<String> videoCompleteUrls;

    /** Whether the closable area is disabled */
    @cwr("is_closable_area_disabled")
    public final boolean isClosableAreaDisabled;

    /** Parameters for recursive requests */
    @cwr("recursive_request_parameters")
    public final JsonObject recursiveRequestParameters;

    /** Whether analytics logging is enabled */
    @cwr("is_analytics_logging_enabled")
    public final boolean isAnalyticsLoggingEnabled;

    /** Configuration for recursive signal collection */
    @cwr("recursive_signal_collection")
    public final RecursiveSignalConfig recursiveSignalCollectionConfig;

    /** Reward bundles associated with this ad */
    @cwr("rewards")
    public List<Bundle> rewardsBundles;

    /**
     * Takes raw ArrayLists and assigns them to the List fields as given, so later changes to the
     * caller's lists show through. rewardsBundles is not a parameter.
     */
    public ParentAdConfig(
            String innerAdUnitId,
            String adSourceName,
            ArrayList clickUrls,
            ArrayList impressionUrls,
            ArrayList manualTrackingUrls,
            ArrayList fillUrls,
            ArrayList videoStartUrls,
            ArrayList videoRewardsUrls,
            ArrayList videoCompleteUrls,
            boolean isClosableAreaDisabled,
            JsonObject recursiveRequestParameters,
            boolean isAnalyticsLoggingEnabled,
            RecursiveSignalConfig recursiveSignalCollectionConfig
    ) {
        this.innerAdUnitId = innerAdUnitId;
        this.adSourceName = adSourceName;
        this.clickUrls = clickUrls;
        this.impressionUrls = impressionUrls;
        this.manualTrackingUrls = manualTrackingUrls;
        this.fillUrls = fillUrls;
        this.videoStartUrls = videoStartUrls;
        this.videoRewardsUrls = videoRewardsUrls;
        this.videoCompleteUrls = videoCompleteUrls;
        this.isClosableAreaDisabled = isClosableAreaDisabled;
        this.recursiveRequestParameters = recursiveRequestParameters;
        this.isAnalyticsLoggingEnabled = isAnalyticsLoggingEnabled;
        // Rewards are never supplied here; they default to AdFormat.EMPTY_LIST and must be
        // assigned to the public field after construction to carry real bundles.
        this.rewardsBundles = AdFormat.EMPTY_LIST;
        this.recursiveSignalCollectionConfig = recursiveSignalCollectionConfig;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits, and instanceof also rejects null. Fields are then compared one
        // at a time in declaration order, returning false at the first mismatch. Reference fields
        // go through AppUtils4.equalsNullable, and the two booleans use !=.
        if (this == other) {
            return true;
        } else if (!(other instanceof ParentAdConfig)) {
            return false;
        } else {
            ParentAdConfig config = (ParentAdConfig) other;
            if (!AppUtils4.equalsNullable(this.innerAdUnitId, config.innerAdUnitId)) {
                return false;
            } else if (!AppUtils4.equalsNullable(this.adSourceName, config.adSourceName)) {
                return false;
            } else if (!AppUtils4.equalsNullable(this.clickUrls, config.clickUrls)) {
                return false;
            } else if (!AppUtils4.equalsNullable(this.impressionUrls, config.impressionUrls)) {
                return false;
            } else if (!AppUtils4.equalsNullable(this.manualTrackingUrls, config.manualTrackingUrls)) {
                return false;
            } else if (!AppUtils4.equalsNullable(this.fillUrls, config.fillUrls)) {
                return false;
            } else if (!AppUtils4.equalsNullable(this.videoStartUrls, config.videoStartUrls)) {
                return false;
            } else if (!AppUtils4.equalsNullable(this.videoRewardsUrls, config.videoRewardsUrls)) {
                return false;
            } else if (!AppUtils4.equalsNullable(this.videoCompleteUrls, config.videoCompleteUrls)) {
                return false;
            } else if (this.isClosableAreaDisabled != config.isClosableAreaDisabled) {
                return false;
            } else if (!AppUtils4.equalsNullable(this.recursiveRequestParameters, config.recursiveRequestParameters)) {
                return false;
            } else if (this.isAnalyticsLoggingEnabled != config.isAnalyticsLoggingEnabled) {
                return false;
            } else if (!AppUtils4.equalsNullable(this.rewardsBundles, config.rewardsBundles)) {
                return false;
            } else {
                if (!AppUtils4.equalsNullable(this.recursiveSignalCollectionConfig, config.recursiveSignalCollectionConfig)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // innerAdUnitId is dereferenced directly, so hashing requires it to be non-null, unlike
        // the null-guarded rewardsBundles and signal config at the end of the chain. Its hash
        // times 31 seeds the running value.
        int innerAdUnitHashCode = this.innerAdUnitId.hashCode() * 31;
        // Each helper here receives a field and the running hash and returns the next running
        // value. BaseJsCallback.hashList folds in the seven URL lists in declaration order.
        int numberOfFields = CommonUtils.combineHash(innerAdUnitHashCode, this.adSourceName);
        int numberOfFieldsResult = BaseJsCallback.hashList(this.clickUrls, numberOfFields);
        int numberOfFieldsResult2 = BaseJsCallback.hashList(this.impressionUrls, numberOfFieldsResult);
        int numberOfFieldsResult3 = BaseJsCallback.hashList(this.manualTrackingUrls, numberOfFieldsResult2);
        int numberOfFieldsResult4 = BaseJsCallback.hashList(this.fillUrls, numberOfFieldsResult3);
        int numberOfFieldsResult5 = BaseJsCallback.hashList(this.videoStartUrls, numberOfFieldsResult4);
        int numberOfFieldsResult6 = BaseJsCallback.hashList(this.videoRewardsUrls, numberOfFieldsResult5);
        int numberOfFieldsResult7 = BaseJsCallback.hashList(this.videoCompleteUrls, numberOfFieldsResult6);
        // Booleans contribute 1 or 0, and the sum is scaled by 31 before the next field. For a
        // running value of 10 with the closable area disabled, the result is (10 + 1) * 31 = 341.
        int numberOfFieldsResult8 = this.isClosableAreaDisabled ? 1 : 0;
        int numberOfFieldsResult9 = (numberOfFieldsResult7 + numberOfFieldsResult8) * 31;
        // CalcLog.mixHash folds in the JSON parameters, then the analytics flag follows the same
        // add-then-times-31 step.
        int numberOfFieldsResult10 = CalcLog.mixHash(this.recursiveRequestParameters, numberOfFieldsResult9);
        int numberOfFieldsResult11 = this.isAnalyticsLoggingEnabled ? 1 : 0;
        int numberOfFieldsResult12 = (numberOfFieldsResult10 + numberOfFieldsResult11) * 31;
        List rewardsBundlesHashCode = this.rewardsBundles;
        // A null rewards list contributes 0 rather than failing; otherwise the list's own hashCode
        // is added before scaling.
        int rewardsBundlesHashCodeResult = (numberOfFieldsResult12 + (rewardsBundlesHashCode == null ? 0 : rewardsBundlesHashCode.hashCode())) * 31;
        RecursiveSignalConfig signalConfigHashCode = this.recursiveSignalCollectionConfig;
        // Only the config's value field is hashed, not the config object itself, and a null config
        // adds 0. This final term is not scaled.
        int signalConfigHashCodeResult = rewardsBundlesHashCodeResult + (signalConfigHashCode != null ? signalConfigHashCode.value.hashCode() : 0);
        return signalConfigHashCodeResult;
    }

    @Override
    public final String toString() {
        // Fields are copied into locals first, and the output lists them in declaration order,
        // matching equals and hashCode.
        String innerAdUnitId = this.innerAdUnitId;
        String adSourceName = this.adSourceName;
        List clickUrls = this.clickUrls;
        List impressionUrls = this.impressionUrls;
        List manualTrackingUrls = this.manualTrackingUrls;
        List fillUrls = this.fillUrls;
        List videoStartUrls = this.videoStartUrls;
        List videoRewardsUrls = this.videoRewardsUrls;
        List videoCompleteUrls = this.videoCompleteUrls;
        boolean isClosableAreaDisabled = this.isClosableAreaDisabled;
        JsonObject recursiveRequestParameters = this.recursiveRequestParameters;
        boolean isAnalyticsLoggingEnabled = this.isAnalyticsLoggingEnabled;
        List rewardsBundles = this.rewardsBundles;
        RecursiveSignalConfig recursiveSignalCollectionConfig = this.recursiveSignalCollectionConfig;
        // HashUtils.describe is handed the label and value pieces for the first two fields plus
        // the clickUrls label, and it returns the builder that the remaining fields are appended
        // to.
        StringBuilder stringBuilder =
                HashUtils.describe("ParentAdConfig(innerAdUnitId=", innerAdUnitId, ", adSourceName=", adSourceName, ", clickUrls=");
        stringBuilder.append(clickUrls);
        stringBuilder.append(", impressionUrls=");
        stringBuilder.append(impressionUrls);
        stringBuilder.append(", manualTrackingUrls=");
        stringBuilder.append(manualTrackingUrls);
        stringBuilder.append(", fillUrls=");
        stringBuilder.append(fillUrls);
        stringBuilder.append(", videoStartUrls=");
        stringBuilder.append(videoStartUrls);
        stringBuilder.append(", videoRewardsUrls=");
        stringBuilder.append(videoRewardsUrls);
        stringBuilder.append(", videoCompleteUrls=");
        stringBuilder.append(videoCompleteUrls);
        stringBuilder.append(", isClosableAreaDisabled=");
        stringBuilder.append(isClosableAreaDisabled);
        stringBuilder.append(", recursiveRequestParameters=");
        stringBuilder.append(recursiveRequestParameters);
        stringBuilder.append(", isAnalyticsLoggingEnabled=");
        stringBuilder.append(isAnalyticsLoggingEnabled);
        stringBuilder.append(", rewardsBundles=");
        stringBuilder.append(rewardsBundles);
        stringBuilder.append(", recursiveSignalCollectionConfig=");
        stringBuilder.append(recursiveSignalCollectionConfig);
        // The closing parenthesis completes the ParentAdConfig( form opened by the first label.
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
