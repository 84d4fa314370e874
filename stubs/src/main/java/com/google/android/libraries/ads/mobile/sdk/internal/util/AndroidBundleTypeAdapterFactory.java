package com.google.android.libraries.ads.mobile.sdk.internal.util;

/**
 * Stand-in for the next-generation Google Mobile Ads SDK's AndroidBundleTypeAdapterFactory (the
 * SDK is not served), which the code only creates and hands to its JSON mapper's factory list.
 */
public final class AndroidBundleTypeAdapterFactory {
}
