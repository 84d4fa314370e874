/*
 * Immutable record of one adapter test run, holding the adapter name, latency, an optional error,
 * a credentials Bundle and the ad source's identifying strings. The JsonKey annotations attach a
 * label to each field. equals compares all eight fields with null-safe checks. hashCode calls
 * hashCode directly on adapterName, credentials and adSourceInstanceId, so those must be non-null.
 * toString builds a JsonMapper that has a Bundle adapter factory registered and serializes the
 * whole object.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Result of testing one ad source adapter; toString gives it as JSON.
 */
public final class MediationTestResult {
  @JsonKey("Adapter")
  private final String adapterName;

  @JsonKey("Latency")
  private final long latency;

  @JsonKey("Error")
  private final MediationError error;

  @JsonKey("Credentials")
  private final Bundle credentials;

  @JsonKey("Ad Source Name")
  private final String adSourceName;

  @JsonKey("Ad Source ID")
  private final String adSourceId;

  @JsonKey("Ad Source Instance Name")
  private final String adSourceInstanceName;

  @JsonKey("Ad Source Instance ID")
  private final String adSourceInstanceId;

  /**
   * Latency is reset to 0 and the error to null while the rest is kept. Two results for the same
   * source that differ only in latency or error therefore give copies that compare equal.
   */
  public static MediationTestResult withoutLatencyAndError(MediationTestResult original) {
    return new MediationTestResult(
        original.adapterName,
        0,
        /* error= */ null,
        original.credentials,
        original.adSourceName,
        original.adSourceId,
        original.adSourceInstanceName,
        original.adSourceInstanceId);
  }

  public MediationTestResult(
      String adapterName,
      long latency,
      MediationError error,
      Bundle credentials,
      String adSourceName,
      String adSourceId,
      String adSourceInstanceName,
      String adSourceInstanceId) {
    this.adapterName = adapterName;
    this.latency = latency;
    this.error = error;
    this.credentials = credentials;
    this.adSourceName = adSourceName;
    this.adSourceId = adSourceId;
    this.adSourceInstanceName = adSourceInstanceName;
    this.adSourceInstanceId = adSourceInstanceId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediationTestResult)) {
      return false;
    }
    MediationTestResult other = (MediationTestResult) obj;
    if (!Equality.equalsNullSafe(adapterName, other.adapterName)) {
      return false;
    }
    if (latency != other.latency) {
      return false;
    }
    if (!Equality.equalsNullSafe(error, other.error)) {
      return false;
    }
    if (!Equality.equalsNullSafe(credentials, other.credentials)) {
      return false;
    }
    if (!Equality.equalsNullSafe(adSourceName, other.adSourceName)) {
      return false;
    }
    if (!Equality.equalsNullSafe(adSourceId, other.adSourceId)) {
      return false;
    }
    if (!Equality.equalsNullSafe(adSourceInstanceName, other.adSourceInstanceName)) {
      return false;
    }
    if (!Equality.equalsNullSafe(adSourceInstanceId, other.adSourceInstanceId)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 before the next field is folded in; a null error adds 0.
    int result = LongHash.combine(adapterName.hashCode() * 31, latency, 31);
    int withError = (result + (error == null ? 0 : error.hashCode())) * 31;
    int withStrings = StringHash.combine(
        StringHash.combine(
            StringHash.combine((credentials.hashCode() + withError) * 31, adSourceName),
            adSourceId),
        adSourceInstanceName);
    return adSourceInstanceId.hashCode() + withStrings;
  }

  @Override
  public String toString() {
    // Builds a JSON mapper that knows how to write a Bundle, then serializes this result
    FieldExcluder excluder = FieldExcluder.DEFAULT;
    HashMap map = new HashMap<>();
    ArrayList factories = new ArrayList<>();
    ArrayList laterFactories = new ArrayList<>();
    FieldNaming defaultNaming = JsonMapper.DEFAULT_NAMING;
    int dateStyle = JsonMapper.DEFAULT_DATE_STYLE;
    int timeStyle = JsonMapper.DEFAULT_TIME_STYLE;
    ArrayDeque deque = new ArrayDeque<>();
    // This factory is the only one added, so it is what lets the credentials Bundle be written.
    factories.add(new AndroidBundleTypeAdapterFactory());
    FieldNaming naming = FieldNaming.IDENTITY;
    Objects.requireNonNull(naming);
    int size = factories.size();
    // The capacity counts both factory lists plus 3 more slots.
    int capacity = laterFactories.size() + size + 3;
    ArrayList allFactories = new ArrayList<>(capacity);
    allFactories.addAll(factories);
    // Both factory lists are reversed before being joined, the main list first.
    Collections.reverse(allFactories);
    ArrayList reversedLater = new ArrayList<>(laterFactories);
    Collections.reverse(reversedLater);
    allFactories.addAll(reversedLater);
    boolean supported = ExtraTypeSupport.AVAILABLE;
    HashMap mapCopy = new HashMap<>(map);
    new ArrayList<>(factories);
    new ArrayList<>(laterFactories);
    ArrayList dequeCopy = new ArrayList<>(deque);
    return new JsonMapper(excluder, 1, mapCopy, true, naming, allFactories, dateStyle, timeStyle, dequeCopy)
        .toJson(this);
  }

  public long getLatency() {
    return latency;
  }

  public MediationError getError() {
    return error;
  }

  public Bundle getCredentials() {
    return credentials;
  }

  public String getAdapterName() {
    return adapterName;
  }

  public String getAdSourceName() {
    return adSourceName;
  }

  public String getAdSourceId() {
    return adSourceId;
  }

  public String getAdSourceInstanceId() {
    return adSourceInstanceId;
  }

  public String getAdSourceInstanceName() {
    return adSourceInstanceName;
  }
}
