package com.google.android.gms.ads.mediation;

/**
 * Stand-in for the Google Mobile Ads SDK's MediationNativeAdapter: the type of a mediation adapter
 * class, which the code checks instances against. No adapter is present on this host.
 */
public interface MediationNativeAdapter {
}
