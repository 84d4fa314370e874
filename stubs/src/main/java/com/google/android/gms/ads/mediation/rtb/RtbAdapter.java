package com.google.android.gms.ads.mediation.rtb;

/**
 * Stand-in for the Google Mobile Ads SDK's RtbAdapter: the type of a bidding mediation adapter,
 * which the code checks instances against. No adapter is present on this host.
 */
public abstract class RtbAdapter {
}
