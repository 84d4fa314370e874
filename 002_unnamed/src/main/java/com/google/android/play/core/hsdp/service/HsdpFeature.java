/*
 * Names each HSDP feature with its flag key; isFeatureEnabled switches on these constants and
 * requires the flag plus a supported Play Store service.
 */
package com.google.android.play.core.hsdp.service;

/** HSDP features, each backed by a flag key. */
public enum HsdpFeature {
  SERVICE_BASED_HSDP("flag_enable_hsdp_service"),
  SERVICE_BASED_HSDP_PREWARM("flag_enable_hsdp_service_prewarm"),
  HSDP_PERSISTENT_OPEN_AFFORDANCE("flag_enable_hpoa"),
  SERVICE_BASED_HSDP_PERSISTENT_OPEN_AFFORDANCE("flag_enable_hpoa_in_hsdp_service");

  private final String key;

  HsdpFeature(String key) {
    this.key = key;
  }

  /**
   * The helper reads flags through matching string literals, not this getter, so editing a key
   * here alone changes no lookup.
   */
  public String getKey() {
    return key;
  }
}
