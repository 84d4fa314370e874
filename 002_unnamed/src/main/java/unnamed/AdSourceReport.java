/*
 * Immutable value record for one ad source's result: adapter, latency, error, credentials, and the
 * source and instance names and IDs, each tagged with a ReportField label. Instances come from the
 * constructor or from withoutLatencyAndError, which strips the per-attempt latency and error from
 * an existing report. equals and hashCode both cover all eight fields. toString renders the report
 * as JSON through a JsonMapper whose factory list holds a Bundle type adapter for the credentials.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class AdSourceReport {

    /** The name of the ad source adapter. */
    @ReportField("Adapter")
    private final String adapterName;

    /**
     * Milliseconds as given by the caller. Copies made by withoutLatencyAndError hold 0, and
     * equals compares this field with ==.
     */
    @ReportField("Latency")
    private final long latencyMillis;

    /**
     * Nullable: withoutLatencyAndError stores null here, and hashCode adds 0 for a null error
     * instead of calling its hashCode.
     */
    @ReportField("Error")
    private final fez error;

    /** The credentials of the ad source. */
    @ReportField("Credentials")
    private final Bundle credentials;

    /** The name of the ad source. */
    @ReportField("Ad Source Name")
    private final String adSourceName;

    /** The ID of the ad source. */
    @ReportField("Ad Source ID")
    private final String adSourceId;

    /** The name of the ad source instance. */
    @ReportField("Ad Source Instance Name")
    private final String adSourceInstanceName;

    /** The ID of the ad source instance. */
    @ReportField("Ad Source Instance ID")
    private final String adSourceInstanceId;

    /**
     * Constructs a new {@link AdSourceReport}.
     */
    public AdSourceReport(
            String adapterName,
            long latencyMillis,
            fez error,
            Bundle credentials,
            String adSourceName,
            String adSourceId,
            String adSourceInstanceName,
            String adSourceInstanceId) {

        // References are stored as passed, with no checks or copies. A caller that later mutates
        // the credentials Bundle therefore also changes this report's contents and its equality.
        this.adapterName = adapterName;
        this.latencyMillis = latencyMillis;
        this.error = error;
        this.credentials = credentials;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    /** Makes a copy of {@link AdSourceReport} without latency and error. */
    public static AdSourceReport withoutLatencyAndError(AdSourceReport report) {
        // The copy keeps the same credentials Bundle instance. Two reports that differ only in
        // latency or error produce copies that are equal under equals.
        return new AdSourceReport(
                report.adapterName,
                0L,
                null,
                report.credentials,
                report.adSourceName,
                report.adSourceId,
                report.adSourceInstanceName,
                report.adSourceInstanceId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here; no subclass can
        // reach this check because the class is final.
        if (!(o instanceof AdSourceReport)) {
            return false;
        }
        AdSourceReport other = (AdSourceReport) o;
        return ObjectEquality.equalsNullable(adapterName, other.adapterName)
                && latencyMillis == other.latencyMillis
                && ObjectEquality.equalsNullable(error, other.error)
                && ObjectEquality.equalsNullable(credentials, other.credentials)
                && ObjectEquality.equalsNullable(adSourceName, other.adSourceName)
                && ObjectEquality.equalsNullable(adSourceId, other.adSourceId)
                && ObjectEquality.equalsNullable(adSourceInstanceName, other.adSourceInstanceName)
                && ObjectEquality.equalsNullable(adSourceInstanceId, other.adSourceInstanceId);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals lists them, multiplying by 31 between steps. A
        // null error contributes 0, and adSourceInstanceId's hash is added last without a further
        // multiply.
        return StringHash.versionLock(
                StringHash.versionLock(
                        StringHash.versionLock(
                                ((HashCombiner.combine(adapterName.hashCode() * 31, latencyMillis, 31)
                                        + (error == null ? 0 : error.hashCode()))
                                        * 31
                                        + credentials.hashCode()) * 31,
                                adSourceName),
                        adSourceId),
                adSourceInstanceName)
                + adSourceInstanceId.hashCode();
    }

    // Serializes the report as JSON with a Bundle-aware adapter.
    @Override
    public String toString() {
        JsonExcluder excluder = JsonExcluder.DEFAULT;
        HashMap options = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList extraFactories = new ArrayList<>();
        JsonPolicy defaultPolicy = JsonMapper.DEFAULT_POLICY;
        int primaryStyle = JsonMapper.DEFAULT_STYLE_PRIMARY;
        int secondaryStyle = JsonMapper.DEFAULT_STYLE_SECONDARY;
        ArrayDeque filters = new ArrayDeque<>();
        factories.add(new AndroidBundleTypeAdapterFactory());
        JsonPolicy policy = JsonPolicy.STANDARD;
        Objects.requireNonNull(policy);
        int size = factories.size();
        // Capacity is the size of the two factory lists plus three spare slots; with the single
        // Bundle factory and no extras this is 4. The primary list is reversed before the extras
        // are appended, so later-added factories come first.
        int capacity = extraFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedExtras = new ArrayList<>(extraFactories);
        Collections.reverse(reversedExtras);
        allFactories.addAll(reversedExtras);
        boolean flag = JsonFlags.ENABLED;
        HashMap optionsCopy = new HashMap<>(options);
        new ArrayList<>(factories);
        new ArrayList<>(extraFactories);
        ArrayList filterList = new ArrayList<>(filters);
        // The mapper is built on every call, so each toString allocates a fresh serializer over
        // the current field values.
        return new JsonMapper(excluder, 1, optionsCopy, true, policy, allFactories, primaryStyle, secondaryStyle, filterList).toJson(this);
    }

    public final String getAdSourceName() {
        return adSourceName;
    }

    public final long getLatencyMillis() {
        return latencyMillis;
    }

    public final String getAdSourceId() {
        return adSourceId;
    }

    public final String getAdSourceInstanceId() {
        return adSourceInstanceId;
    }

    public final String getAdapterName() {
        return adapterName;
    }

    public final String getAdSourceInstanceName() {
        return adSourceInstanceName;
    }

    /**
     * Returns the stored Bundle itself, not a copy, so changes made through it affect this report.
     */
    public final Bundle getCredentials() {
        return credentials;
    }

    public final fez getError() {
        return error;
    }
}
