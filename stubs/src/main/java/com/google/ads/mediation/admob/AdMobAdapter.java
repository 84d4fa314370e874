package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads SDK's AdMobAdapter (not served): the class under which a
 * request's extras for the SDK's own network are filed.
 */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
